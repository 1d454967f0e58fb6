/*
 * Read-only holder for one LiWu entry with its id, points, image and name, each kept as a string.
 */
package com.briririx.ui.bean;

public class LiWuBean {

    private String ID;
    private String E_Points;
    private String E_Img1;
    private String E_Name;

    public String getID() {
        return ID;
    }

    public String getE_Points() {
        return E_Points;
    }

    public String getE_Img1() {
        return E_Img1;
    }

    public String getE_Name() {
        return E_Name;
    }
}
