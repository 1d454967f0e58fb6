/*
 * Gson fills and writes this flat object from one JSON record whose keys include E_User, E_Mail,
 * E_Mobile and E_PWD. Each key is paired with the private field whose @SerializedName carries it.
 * Gson reads and writes those fields directly by reflection, so the getter and setter pairs serve
 * only Java callers, and renaming one of them leaves the JSON unchanged. Every field is a String
 * with no default: a missing key leaves its field null, and numbers and dates stay as unparsed
 * text. The accessors copy references only and never validate, trim or convert.
 */
package com.briririx.ui.bean;

import com.google.gson.annotations.SerializedName;

public class RegistBean {
	/**
	 * Key matching is exact and case sensitive, so only "ID" fills id. A JSON key such as "id" is
	 * skipped like any other unknown key and leaves id null. Unless the Gson instance enables
	 * serializeNulls, null fields are left out on output, so a bean with only id set serializes to
	 * {"ID":"7"}.
	 */
	@SerializedName("ID")
	private String id;
	@SerializedName("E_Language")
	private String eLanguage;
	@SerializedName("E_CreateUser")
	private String eCreateuser;
	/**
	 * E_CreateDate and E_UpdateDate are kept as plain strings with no date parsing. The text is
	 * returned exactly as it arrived, in whatever format the JSON used.
	 */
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
	@SerializedName("E_User")
	private String eUser;
	@SerializedName("E_Mail")
	private String eMail;
	@SerializedName("E_Mobile")
	private String eMobile;
	/**
	 * E_PWD and E_PWDMD5 are independent fields, and nothing in this class derives one from the
	 * other. Setting one through its setter leaves the other unchanged, and each is serialized
	 * separately when it is not null.
	 */
	@SerializedName("E_PWD")
	private String ePwd;
	@SerializedName("E_PWDMD5")
	private String ePwdmd5;
	@SerializedName("E_Name")
	private String eName;
	@SerializedName("E_QQMsn")
	private String eQqmsn;
	/**
	 * The annotation values must match the JSON spelling exactly as written, including the mixed
	 * case of "E_TEl" and the spelling "E_Adress", so a key sent as "E_Tel" would not reach eTel.
	 * A Java field can be renamed without effect as long as its annotation value stays the same.
	 */
	@SerializedName("E_TEl")
	private String eTel;
	@SerializedName("E_Adress")
	private String eAdress;
	@SerializedName("E_HeadImg")
	private String eHeadimg;
	@SerializedName("E_RelationQQ")
	private String eRelationqq;
	@SerializedName("E_RelationSina")
	private String eRelationsina;
	@SerializedName("E_RelationSohu")
	private String eRelationsohu;
	@SerializedName("E_Relation163")
	private String eRelation163;
	@SerializedName("E_PromotionIMemID")
	private String ePromotionimemid;
	@SerializedName("E_PromotionType")
	private String ePromotiontype;
	/**
	 * E_ComMoney and E_Points are stored as text even when the JSON sends numbers. Gson's string
	 * adapter accepts number and boolean tokens, so 120 arrives as "120" and true as "true".
	 * Callers must handle null and parse the value before doing arithmetic. A nested object or
	 * array under any of these keys makes parsing fail.
	 */
	@SerializedName("E_ComMoney")
	private String eCommoney;
	@SerializedName("E_Points")
	private String ePoints;
	@SerializedName("E_IdentityCard")
	private String eIdentitycard;
	@SerializedName("E_MobileVer")
	private String eMobilever;
	/**
	 * E_Level, like E_Sex, E_Marriage and E_Education, is kept as raw text. This class maps no
	 * codes to meanings and accepts any string.
	 */
	@SerializedName("E_Level")
	private String eLevel;
	@SerializedName("E_TrueName")
	private String eTruename;
	@SerializedName("E_Sex")
	private String eSex;
	@SerializedName("E_Weixin")
	private String eWeixin;
	@SerializedName("E_Marriage")
	private String eMarriage;
	@SerializedName("E_Education")
	private String eEducation;
	@SerializedName("E_Birthday")
	private String eBirthday;
	@SerializedName("E_Income")
	private String eIncome;
	/**
	 * The key is "E_TaskCout" exactly as written. The annotation, not the field name, decides
	 * which JSON key is read.
	 */
	@SerializedName("E_TaskCout")
	private String eTaskcout;
	@SerializedName("E_Problem")
	private String eProblem;
	@SerializedName("E_Answer")
	private String eAnswer;
	@SerializedName("E_ChouJianNum")
	private String eChoujiannum;
	@SerializedName("E_ChouJianTime")
	private String eChoujiantime;
	/**
	 * E_Index and E_OrderBy are strings too, so if they are compared as strings, "10" sorts before
	 * "9". Numeric ordering needs parsing first.
	 */
	@SerializedName("E_Index")
	private String eIndex;
	@SerializedName("E_LoginAdd")
	private String eLoginadd;
	@SerializedName("E_LoginFrome")
	private String eLoginfrome;
	@SerializedName("E_LoginLeag")
	private String eLoginleag;
	/**
	 * The login and mobile keys from E_LoginAdd through E_MobileSYS are independent strings. None
	 * is derived from another, and none is filled by this class itself.
	 */
	@SerializedName("E_MobileIME")
	private String eMobileime;
	@SerializedName("E_LoginGonhun")
	private String eLogingonhun;
	@SerializedName("E_MobileSYS")
	private String eMobilesys;
	@SerializedName("E_OrderBy")
	private String eOrderby;

	/**
	 * Only this pair lacks the e prefix, matching its field. Every other accessor keeps the field
	 * name verbatim after get or set.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Every accessor from here on follows one pattern: the getter returns the stored reference,
	 * and the setter replaces it without checks. Passing null clears the field, and with default
	 * Gson settings that key then disappears from the serialized JSON.
	 */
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

	public String geteUser() {
		return eUser;
	}

	public void seteUser(String eUser) {
		this.eUser = eUser;
	}

	public String geteMail() {
		return eMail;
	}

	public void seteMail(String eMail) {
		this.eMail = eMail;
	}

	public String geteMobile() {
		return eMobile;
	}

	public void seteMobile(String eMobile) {
		this.eMobile = eMobile;
	}

	public String getePwd() {
		return ePwd;
	}

	public void setePwd(String ePwd) {
		this.ePwd = ePwd;
	}

	public String getePwdmd5() {
		return ePwdmd5;
	}

	public void setePwdmd5(String ePwdmd5) {
		this.ePwdmd5 = ePwdmd5;
	}

	public String geteName() {
		return eName;
	}

	public void seteName(String eName) {
		this.eName = eName;
	}

	public String geteQqmsn() {
		return eQqmsn;
	}

	public void seteQqmsn(String eQqmsn) {
		this.eQqmsn = eQqmsn;
	}

	public String geteTel() {
		return eTel;
	}

	public void seteTel(String eTel) {
		this.eTel = eTel;
	}

	public String geteAdress() {
		return eAdress;
	}

	public void seteAdress(String eAdress) {
		this.eAdress = eAdress;
	}

	public String geteHeadimg() {
		return eHeadimg;
	}

	public void seteHeadimg(String eHeadimg) {
		this.eHeadimg = eHeadimg;
	}

	public String geteRelationqq() {
		return eRelationqq;
	}

	public void seteRelationqq(String eRelationqq) {
		this.eRelationqq = eRelationqq;
	}

	public String geteRelationsina() {
		return eRelationsina;
	}

	public void seteRelationsina(String eRelationsina) {
		this.eRelationsina = eRelationsina;
	}

	public String geteRelationsohu() {
		return eRelationsohu;
	}

	public void seteRelationsohu(String eRelationsohu) {
		this.eRelationsohu = eRelationsohu;
	}

	public String geteRelation163() {
		return eRelation163;
	}

	public void seteRelation163(String eRelation163) {
		this.eRelation163 = eRelation163;
	}

	public String getePromotionimemid() {
		return ePromotionimemid;
	}

	public void setePromotionimemid(String ePromotionimemid) {
		this.ePromotionimemid = ePromotionimemid;
	}

	public String getePromotiontype() {
		return ePromotiontype;
	}

	public void setePromotiontype(String ePromotiontype) {
		this.ePromotiontype = ePromotiontype;
	}

	public String geteCommoney() {
		return eCommoney;
	}

	public void seteCommoney(String eCommoney) {
		this.eCommoney = eCommoney;
	}

	public String getePoints() {
		return ePoints;
	}

	public void setePoints(String ePoints) {
		this.ePoints = ePoints;
	}

	public String geteIdentitycard() {
		return eIdentitycard;
	}

	public void seteIdentitycard(String eIdentitycard) {
		this.eIdentitycard = eIdentitycard;
	}

	public String geteMobilever() {
		return eMobilever;
	}

	public void seteMobilever(String eMobilever) {
		this.eMobilever = eMobilever;
	}

	public String geteLevel() {
		return eLevel;
	}

	public void seteLevel(String eLevel) {
		this.eLevel = eLevel;
	}

	public String geteTruename() {
		return eTruename;
	}

	public void seteTruename(String eTruename) {
		this.eTruename = eTruename;
	}

	public String geteSex() {
		return eSex;
	}

	public void seteSex(String eSex) {
		this.eSex = eSex;
	}

	public String geteWeixin() {
		return eWeixin;
	}

	public void seteWeixin(String eWeixin) {
		this.eWeixin = eWeixin;
	}

	public String geteMarriage() {
		return eMarriage;
	}

	public void seteMarriage(String eMarriage) {
		this.eMarriage = eMarriage;
	}

	public String geteEducation() {
		return eEducation;
	}

	public void seteEducation(String eEducation) {
		this.eEducation = eEducation;
	}

	public String geteBirthday() {
		return eBirthday;
	}

	public void seteBirthday(String eBirthday) {
		this.eBirthday = eBirthday;
	}

	public String geteIncome() {
		return eIncome;
	}

	public void seteIncome(String eIncome) {
		this.eIncome = eIncome;
	}

	public String geteTaskcout() {
		return eTaskcout;
	}

	public void seteTaskcout(String eTaskcout) {
		this.eTaskcout = eTaskcout;
	}

	public String geteProblem() {
		return eProblem;
	}

	public void seteProblem(String eProblem) {
		this.eProblem = eProblem;
	}

	public String geteAnswer() {
		return eAnswer;
	}

	public void seteAnswer(String eAnswer) {
		this.eAnswer = eAnswer;
	}

	public String geteChoujiannum() {
		return eChoujiannum;
	}

	public void seteChoujiannum(String eChoujiannum) {
		this.eChoujiannum = eChoujiannum;
	}

	public String geteChoujiantime() {
		return eChoujiantime;
	}

	public void seteChoujiantime(String eChoujiantime) {
		this.eChoujiantime = eChoujiantime;
	}

	public String geteIndex() {
		return eIndex;
	}

	public void seteIndex(String eIndex) {
		this.eIndex = eIndex;
	}

	public String geteLoginadd() {
		return eLoginadd;
	}

	public void seteLoginadd(String eLoginadd) {
		this.eLoginadd = eLoginadd;
	}

	public String geteLoginfrome() {
		return eLoginfrome;
	}

	public void seteLoginfrome(String eLoginfrome) {
		this.eLoginfrome = eLoginfrome;
	}

	public String geteLoginleag() {
		return eLoginleag;
	}

	public void seteLoginleag(String eLoginleag) {
		this.eLoginleag = eLoginleag;
	}

	public String geteMobileime() {
		return eMobileime;
	}

	public void seteMobileime(String eMobileime) {
		this.eMobileime = eMobileime;
	}

	public String geteLogingonhun() {
		return eLogingonhun;
	}

	public void seteLogingonhun(String eLogingonhun) {
		this.eLogingonhun = eLogingonhun;
	}

	public String geteMobilesys() {
		return eMobilesys;
	}

	public void seteMobilesys(String eMobilesys) {
		this.eMobilesys = eMobilesys;
	}

	public String geteOrderby() {
		return eOrderby;
	}

	/**
	 * Adding a new JSON key only needs another annotated field. Gson never calls accessors, so a
	 * pair like this one matters only to Java code that reads or sets the value.
	 */
	public void seteOrderby(String eOrderby) {
		this.eOrderby = eOrderby;
	}
}
