/*
 * Read-only holder for one fan entry: its id, head image and name.
 */
package com.briririx.ui.bean;

public class FansBean {

    private String ID;
    private String E_HeadImg;
    private String E_Name;

    public String getID() {
        return ID;
    }

    public String getE_HeadImg() {
        return E_HeadImg;
    }

    public String getE_Name() {
        return E_Name;
    }
}
