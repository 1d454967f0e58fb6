/*
 * Holds one feed entry with its author, content, counters, image fields, name and share URL. All
 * counters are strings, so callers must parse them before doing arithmetic. Only E_Concerns has a
 * setter, so the concern count can be updated in place on the loaded object.
 */
package com.briririx.ui.bean;

public class ConcersBean {

    private String ID;
    private String E_TypeVal;
    private String E_MemberID;
    private String E_CreateUser;
    private String E_CreateDate;
    private String E_Content;
    private String E_Plays;
    private String E_Comments;
    private String E_Concerns;
    private String E_GiftPoints;
    private String E_Share;
    private String E_Img1;
    private String E_Img2;
    /**
     * This field is typed Object, unlike the String image fields around it, so callers get an
     * untyped value and must check its runtime type before using it.
     */
    private Object E_Img3;
    private String E_Name;
    private String E_RATE_SHAREURL;

    public String getID() {
        return ID;
    }

    public String getE_TypeVal() {
        return E_TypeVal;
    }

    public String getE_MemberID() {
        return E_MemberID;
    }

    public String getE_CreateUser() {
        return E_CreateUser;
    }

    public String getE_CreateDate() {
        return E_CreateDate;
    }

    public String getE_Content() {
        return E_Content;
    }

    public String getE_Plays() {
        return E_Plays;
    }

    public String getE_Comments() {
        return E_Comments;
    }

    public String getE_Concerns() {
        return E_Concerns;
    }

    public void setE_Concerns(String E_Concerns) {
        this.E_Concerns = E_Concerns;
    }

    public String getE_GiftPoints() {
        return E_GiftPoints;
    }

    public String getE_Share() {
        return E_Share;
    }

    public String getE_Img1() {
        return E_Img1;
    }

    public String getE_Img2() {
        return E_Img2;
    }

    public Object getE_Img3() {
        return E_Img3;
    }

    public String getE_Name() {
        return E_Name;
    }

    public String getE_RATE_SHAREURL() {
        return E_RATE_SHAREURL;
    }
}
