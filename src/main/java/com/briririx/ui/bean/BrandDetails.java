/*
 * Holds one record's data as plain properties, mostly strings plus two lists and a nested
 * credentials object, each reached through a matching getter and setter. Nothing is computed,
 * validated or converted: each setter stores its argument as given and each getter returns the
 * stored value, null until set. The nested ECredentialsBean works the same way and is attached
 * through setE_Credentials, so a full record is built by creating both objects and wiring them
 * together.
 */
package com.briririx.ui.bean;

import java.util.List;

/**
 * With no constructor declared, Java supplies the no-argument one, so a fresh instance has every
 * field null and callers fill it through the setters in any order.
 */
public class BrandDetails {

    /**
     * Each scalar field here, from ID through E_BConcerns, is a String whatever its content, so
     * any numeric, date or flag reading is left to the caller.
     */
    private String ID;
    private String E_Name;
    private String E_Mail;
    private String E_Mobile;
    private String E_PWDMD5;
    private String E_Contact;
    private String E_QQMsn;
    private String E_TEl;
    private String E_Adress;
    private String E_WxID;
    private String E_Img1;
    private String E_Img3;
    private String E_CreateDate;
    private String E_CompanyTitle;
    private String E_UpdateDate;
    private String E_CreateIP;
    private String E_State;
    private String E_Logins;
    private String E_Logo;
    private String E_Tags;
    private String E_VrVideo;
    private String E_Video;
    private String E_WebUrl;
    private String E_WbConf;
    private String E_WxConf;
    private String E_ClassType;
    private String E_BrandCnName;
    private String E_BrandEnName;
    private String E_BrandID;
    private String E_Points;
    private String E_Level;
    private String E_CredenState;
    private String E_PayMoney;
    private String E_Concerns;
    private String E_TaskCounts;
    private String E_IsClose;
    private String E_AgentID;
    private String E_Flags;
    private String E_Index;
    private String E_Token;
    private String E_PastDesc;
    private String E_BConcerns;

    /**
     * Unlike the fields above, this one holds a list of strings; it stays null, not empty, until
     * setE_Img2 is called.
     */
    private List<String> E_Img2;

    /**
     * Holds FansBean elements; like E_Img2 it starts null, so code that loops over it should check
     * for null first.
     */
    private List<FansBean> E_RATE_MEMBER;

    /**
     * Returns null for a fresh instance; no default identifier is generated.
     */
    public String getID() {
        return ID;
    }

    /**
     * Accepts any value, including null or an empty string, and overwrites the previous one
     * without checks.
     */
    public void setID(String ID) {
        this.ID = ID;
    }

    public String getE_Name() {
        return E_Name;
    }

    public void setE_Name(String E_Name) {
        this.E_Name = E_Name;
    }

    public String getE_Mail() {
        return E_Mail;
    }

    public void setE_Mail(String E_Mail) {
        this.E_Mail = E_Mail;
    }

    public String getE_Mobile() {
        return E_Mobile;
    }

    public void setE_Mobile(String E_Mobile) {
        this.E_Mobile = E_Mobile;
    }

    /**
     * Returns exactly the string last stored by setE_PWDMD5; the bean applies no transformation in
     * either direction.
     */
    public String getE_PWDMD5() {
        return E_PWDMD5;
    }

    public void setE_PWDMD5(String E_PWDMD5) {
        this.E_PWDMD5 = E_PWDMD5;
    }

    public String getE_Contact() {
        return E_Contact;
    }

    public void setE_Contact(String E_Contact) {
        this.E_Contact = E_Contact;
    }

    public String getE_QQMsn() {
        return E_QQMsn;
    }

    public void setE_QQMsn(String E_QQMsn) {
        this.E_QQMsn = E_QQMsn;
    }

    public String getE_TEl() {
        return E_TEl;
    }

    public void setE_TEl(String E_TEl) {
        this.E_TEl = E_TEl;
    }

    public String getE_Adress() {
        return E_Adress;
    }

    public void setE_Adress(String E_Adress) {
        this.E_Adress = E_Adress;
    }

    public String getE_WxID() {
        return E_WxID;
    }

    public void setE_WxID(String E_WxID) {
        this.E_WxID = E_WxID;
    }

    public String getE_Img1() {
        return E_Img1;
    }

    public void setE_Img1(String E_Img1) {
        this.E_Img1 = E_Img1;
    }

    public String getE_Img3() {
        return E_Img3;
    }

    public void setE_Img3(String E_Img3) {
        this.E_Img3 = E_Img3;
    }

    /**
     * The value comes back as stored text; any date handling must parse it outside this class.
     */
    public String getE_CreateDate() {
        return E_CreateDate;
    }

    public void setE_CreateDate(String E_CreateDate) {
        this.E_CreateDate = E_CreateDate;
    }

    public String getE_CompanyTitle() {
        return E_CompanyTitle;
    }

    public void setE_CompanyTitle(String E_CompanyTitle) {
        this.E_CompanyTitle = E_CompanyTitle;
    }

    public String getE_UpdateDate() {
        return E_UpdateDate;
    }

    public void setE_UpdateDate(String E_UpdateDate) {
        this.E_UpdateDate = E_UpdateDate;
    }

    public String getE_CreateIP() {
        return E_CreateIP;
    }

    public void setE_CreateIP(String E_CreateIP) {
        this.E_CreateIP = E_CreateIP;
    }

    public String getE_State() {
        return E_State;
    }

    public void setE_State(String E_State) {
        this.E_State = E_State;
    }

    public String getE_Logins() {
        return E_Logins;
    }

    public void setE_Logins(String E_Logins) {
        this.E_Logins = E_Logins;
    }

    public String getE_Logo() {
        return E_Logo;
    }

    public void setE_Logo(String E_Logo) {
        this.E_Logo = E_Logo;
    }

    public String getE_Tags() {
        return E_Tags;
    }

    public void setE_Tags(String E_Tags) {
        this.E_Tags = E_Tags;
    }

    public String getE_VrVideo() {
        return E_VrVideo;
    }

    public void setE_VrVideo(String E_VrVideo) {
        this.E_VrVideo = E_VrVideo;
    }

    public String getE_Video() {
        return E_Video;
    }

    public void setE_Video(String E_Video) {
        this.E_Video = E_Video;
    }

    public String getE_WebUrl() {
        return E_WebUrl;
    }

    public void setE_WebUrl(String E_WebUrl) {
        this.E_WebUrl = E_WebUrl;
    }

    public String getE_WbConf() {
        return E_WbConf;
    }

    public void setE_WbConf(String E_WbConf) {
        this.E_WbConf = E_WbConf;
    }

    public String getE_WxConf() {
        return E_WxConf;
    }

    public void setE_WxConf(String E_WxConf) {
        this.E_WxConf = E_WxConf;
    }

    public String getE_ClassType() {
        return E_ClassType;
    }

    public void setE_ClassType(String E_ClassType) {
        this.E_ClassType = E_ClassType;
    }

    public String getE_BrandCnName() {
        return E_BrandCnName;
    }

    public void setE_BrandCnName(String E_BrandCnName) {
        this.E_BrandCnName = E_BrandCnName;
    }

    public String getE_BrandEnName() {
        return E_BrandEnName;
    }

    public void setE_BrandEnName(String E_BrandEnName) {
        this.E_BrandEnName = E_BrandEnName;
    }

    public String getE_BrandID() {
        return E_BrandID;
    }

    public void setE_BrandID(String E_BrandID) {
        this.E_BrandID = E_BrandID;
    }

    /**
     * Returned as text; if a caller needs it as a number it must parse it and handle null itself.
     */
    public String getE_Points() {
        return E_Points;
    }

    public void setE_Points(String E_Points) {
        this.E_Points = E_Points;
    }

    public String getE_Level() {
        return E_Level;
    }

    public void setE_Level(String E_Level) {
        this.E_Level = E_Level;
    }

    public String getE_CredenState() {
        return E_CredenState;
    }

    public void setE_CredenState(String E_CredenState) {
        this.E_CredenState = E_CredenState;
    }

    public String getE_PayMoney() {
        return E_PayMoney;
    }

    public void setE_PayMoney(String E_PayMoney) {
        this.E_PayMoney = E_PayMoney;
    }

    public String getE_Concerns() {
        return E_Concerns;
    }

    public void setE_Concerns(String E_Concerns) {
        this.E_Concerns = E_Concerns;
    }

    public String getE_TaskCounts() {
        return E_TaskCounts;
    }

    public void setE_TaskCounts(String E_TaskCounts) {
        this.E_TaskCounts = E_TaskCounts;
    }

    /**
     * There is no boolean accessor; callers read the raw string and must decide themselves how to
     * interpret it, null included.
     */
    public String getE_IsClose() {
        return E_IsClose;
    }

    public void setE_IsClose(String E_IsClose) {
        this.E_IsClose = E_IsClose;
    }

    public String getE_AgentID() {
        return E_AgentID;
    }

    public void setE_AgentID(String E_AgentID) {
        this.E_AgentID = E_AgentID;
    }

    public String getE_Flags() {
        return E_Flags;
    }

    public void setE_Flags(String E_Flags) {
        this.E_Flags = E_Flags;
    }

    public String getE_Index() {
        return E_Index;
    }

    public void setE_Index(String E_Index) {
        this.E_Index = E_Index;
    }

    public String getE_Token() {
        return E_Token;
    }

    public void setE_Token(String E_Token) {
        this.E_Token = E_Token;
    }

    public String getE_PastDesc() {
        return E_PastDesc;
    }

    public void setE_PastDesc(String E_PastDesc) {
        this.E_PastDesc = E_PastDesc;
    }

    public String getE_BConcerns() {
        return E_BConcerns;
    }

    public void setE_BConcerns(String E_BConcerns) {
        this.E_BConcerns = E_BConcerns;
    }

    /**
     * Returns the stored list itself, not a copy, so additions or removals through the result
     * change this bean's contents too.
     */
    public List<String> getE_Img2() {
        return E_Img2;
    }

    /**
     * Keeps the caller's reference, so later changes to that list are visible here; passing null
     * clears the field.
     */
    public void setE_Img2(List<String> E_Img2) {
        this.E_Img2 = E_Img2;
    }

    /**
     * Same sharing rule as getE_Img2: the returned list is the bean's own reference.
     */
    public List<FansBean> getE_RATE_MEMBER() {
        return E_RATE_MEMBER;
    }

    /**
     * Stores the given list reference unchanged; no copying or null check takes place.
     */
    public void setE_RATE_MEMBER(List<FansBean> E_RATE_MEMBER) {
        this.E_RATE_MEMBER = E_RATE_MEMBER;
    }


    /**
     * Declared after the other accessors but behaves like any field: null until setE_Credentials
     * attaches an ECredentialsBean.
     */
    private ECredentialsBean E_Credentials;
    /**
     * Returns the attached nested object itself, so setters called on the result update this
     * record's credentials in place.
     */
    public ECredentialsBean getE_Credentials() {
        return E_Credentials;
    }

    public void setE_Credentials(ECredentialsBean E_Credentials) {
        this.E_Credentials = E_Credentials;
    }

    /**
     * Being static, this nested class holds no reference to an enclosing BrandDetails and can be
     * created on its own, then attached with setE_Credentials.
     */
    public static class ECredentialsBean {

        /**
         * All six fields are Strings starting as null; the class declares no constructor, so the
         * implicit no-argument one is used.
         */
        private String authname;
        private String authority;
        private String business;
        private String business_no;
        private String company;
        private String trademark;

        /**
         * The accessors run in a different order from the field declarations; that order has no
         * effect on behaviour.
         */
        public String getTrademark() {
            return trademark;
        }

        public void setTrademark(String trademark) {
            this.trademark = trademark;
        }

        public String getAuthority() {
            return authority;
        }

        public void setAuthority(String authority) {
            this.authority = authority;
        }

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getBusiness_no() {
            return business_no;
        }

        public void setBusiness_no(String business_no) {
            this.business_no = business_no;
        }

        public String getBusiness() {
            return business;
        }

        public void setBusiness(String business) {
            this.business = business;
        }

        public String getAuthname() {
            return authname;
        }

        /**
         * Like every setter in this file, it overwrites the field with no validation.
         */
        public void setAuthname(String authname) {
            this.authname = authname;
        }
    }
}
