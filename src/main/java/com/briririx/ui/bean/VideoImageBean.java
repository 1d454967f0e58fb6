/*
 * Read-only holder for one work in a list: id, type value, member and creator, play count, name,
 * one image field and content, all strings.
 */
package com.briririx.ui.bean;

public class VideoImageBean {

    private String ID;
    private String E_TypeVal;
    private String E_MemberID;
    private String E_CreateUser;
    private String E_Plays;
    private String E_Name;
    private String E_Img2;
    private String E_Content;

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

    public String getE_Plays() {
        return E_Plays;
    }

    public String getE_Name() {
        return E_Name;
    }

    public String getE_Img2() {
        return E_Img2;
    }

    public String getE_Content() {
        return E_Content;
    }
}
