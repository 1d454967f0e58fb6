/*
 * Holds one comment with its author and content. Only the clicks and read values have setters, so
 * those two can be changed on a loaded object while the other fields stay as received.
 */
package com.briririx.ui.bean;

public class CommentBean {

    private String ID;
    private String E_MemberID;
    private String E_CreateUser;
    private String E_Content;
    private String E_Clicks;
    private String E_Read;

    public String getID() {
        return ID;
    }

    public String getE_MemberID() {
        return E_MemberID;
    }

    public String getE_CreateUser() {
        return E_CreateUser;
    }

    public String getE_Content() {
        return E_Content;
    }

    public String getE_Clicks() {
        return E_Clicks;
    }

    public void setE_Clicks(String E_Clicks) {
        this.E_Clicks = E_Clicks;
    }

    public String getE_Read() {
        return E_Read;
    }

    public void setE_Read(String E_Read) {
        this.E_Read = E_Read;
    }
}
