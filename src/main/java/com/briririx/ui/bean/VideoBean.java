/*
 * Gson maps one JSON record with keys such as E_Code, E_Path, E_Img1 and E_Plays onto this flat
 * object. Each key is paired with the field whose @SerializedName carries it. Gson sets the
 * private fields directly, so the accessor pairs exist only for Java callers. All values are
 * Strings without defaults: absent keys stay null, numbers arrive as their text, and the accessors
 * never validate or convert.
 */
package com.briririx.ui.bean;

import com.google.gson.annotations.SerializedName;

public class VideoBean {
	/**
	 * ID and the keys E_Language through E_State use the same spellings as in RegistBean, so both
	 * classes read those shared keys the same way.
	 */
	@SerializedName("ID")
	private String id;
	@SerializedName("E_Code")
	private String eCode;
	@SerializedName("E_Name")
	private String eName;
	@SerializedName("E_ProductID")
	private String eProductid;
	/**
	 * E_Path is stored verbatim. Nothing here checks whether it holds a local path or a remote
	 * address, and nothing resolves it against a base.
	 */
	@SerializedName("E_Path")
	private String ePath;
	@SerializedName("E_Language")
	private String eLanguage;
	@SerializedName("E_CreateUser")
	private String eCreateuser;
	@SerializedName("E_CreateDate")
	private String eCreatedate;
	@SerializedName("E_UpdateUser")
	private String eUpdateuser;
	@SerializedName("E_UpdateDate")
	private String eUpdatedate;
	@SerializedName("E_CreateIP")
	private String eCreateip;
	@SerializedName("E_State")
	private String eState;
	@SerializedName("E_Index")
	private String eIndex;
	@SerializedName("E_MemberID")
	private String eMemberid;
	@SerializedName("E_TypeVal")
	private String eTypeval;
	@SerializedName("E_BrandID")
	private String eBrandid;
	/**
	 * The key here is "E_Leve", not the "E_Level" used in RegistBean, so a record that carries
	 * only "E_Level" leaves eLeve null. Matching is exact and case sensitive.
	 */
	@SerializedName("E_Leve")
	private String eLeve;
	/**
	 * When the JSON sends a number under E_VLeng, E_Points, E_Plays or E_Comments, Gson stores its
	 * text, so 42 becomes "42". Check for null and parse before any arithmetic.
	 */
	@SerializedName("E_VLeng")
	private String eVleng;
	@SerializedName("E_Points")
	private String ePoints;
	@SerializedName("E_Plays")
	private String ePlays;
	@SerializedName("E_Img1")
	private String eImg1;
	@SerializedName("E_Content")
	private String eContent;
	@SerializedName("E_Comments")
	private String eComments;
	@SerializedName("E_Type")
	private String eType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Accessors copy references only. Passing null to a setter clears the field, and default Gson
	 * output then omits that key.
	 */
	public String geteCode() {
		return eCode;
	}

	public void seteCode(String eCode) {
		this.eCode = eCode;
	}

	public String geteName() {
		return eName;
	}

	public void seteName(String eName) {
		this.eName = eName;
	}

	public String geteProductid() {
		return eProductid;
	}

	public void seteProductid(String eProductid) {
		this.eProductid = eProductid;
	}

	public String getePath() {
		return ePath;
	}

	public void setePath(String ePath) {
		this.ePath = ePath;
	}

	public String geteLanguage() {
		return eLanguage;
	}

	public void seteLanguage(String eLanguage) {
		this.eLanguage = eLanguage;
	}

	public String geteCreateuser() {
		return eCreateuser;
	}

	public void seteCreateuser(String eCreateuser) {
		this.eCreateuser = eCreateuser;
	}

	public String geteCreatedate() {
		return eCreatedate;
	}

	public void seteCreatedate(String eCreatedate) {
		this.eCreatedate = eCreatedate;
	}

	public String geteUpdateuser() {
		return eUpdateuser;
	}

	public void seteUpdateuser(String eUpdateuser) {
		this.eUpdateuser = eUpdateuser;
	}

	public String geteUpdatedate() {
		return eUpdatedate;
	}

	public void seteUpdatedate(String eUpdatedate) {
		this.eUpdatedate = eUpdatedate;
	}

	public String geteCreateip() {
		return eCreateip;
	}

	public void seteCreateip(String eCreateip) {
		this.eCreateip = eCreateip;
	}

	public String geteState() {
		return eState;
	}

	public void seteState(String eState) {
		this.eState = eState;
	}

	public String geteIndex() {
		return eIndex;
	}

	public void seteIndex(String eIndex) {
		this.eIndex = eIndex;
	}

	public String geteMemberid() {
		return eMemberid;
	}

	public void seteMemberid(String eMemberid) {
		this.eMemberid = eMemberid;
	}

	public String geteTypeval() {
		return eTypeval;
	}

	public void seteTypeval(String eTypeval) {
		this.eTypeval = eTypeval;
	}

	public String geteBrandid() {
		return eBrandid;
	}

	public void seteBrandid(String eBrandid) {
		this.eBrandid = eBrandid;
	}

	public String geteLeve() {
		return eLeve;
	}

	public void seteLeve(String eLeve) {
		this.eLeve = eLeve;
	}

	public String geteVleng() {
		return eVleng;
	}

	public void seteVleng(String eVleng) {
		this.eVleng = eVleng;
	}

	public String getePoints() {
		return ePoints;
	}

	public void setePoints(String ePoints) {
		this.ePoints = ePoints;
	}

	public String getePlays() {
		return ePlays;
	}

	public void setePlays(String ePlays) {
		this.ePlays = ePlays;
	}

	public String geteImg1() {
		return eImg1;
	}

	public void seteImg1(String eImg1) {
		this.eImg1 = eImg1;
	}

	public String geteContent() {
		return eContent;
	}

	public void seteContent(String eContent) {
		this.eContent = eContent;
	}

	public String geteComments() {
		return eComments;
	}

	public void seteComments(String eComments) {
		this.eComments = eComments;
	}

	public String geteType() {
		return eType;
	}

	/**
	 * eType and eTypeval read the separate keys E_Type and E_TypeVal, so setting one leaves the
	 * other unchanged.
	 */
	public void seteType(String eType) {
		this.eType = eType;
	}
}
