/*
 * Read-only holder for one activity entry. Counts, points and remaining amount are all kept as
 * strings, so callers must parse them before doing arithmetic.
 */
package com.briririx.ui.bean;

public class ActivityBean {

    private String ID;
    private String E_Name;
    private String E_BrandName;
    private String E_BrandID;
    private String E_TaskFinishPoint;
    private String E_Clicks;
    private String E_Img1;
    private String E_Surplus;

    public String getID() {
        return ID;
    }

    public String getE_Name() {
        return E_Name;
    }

    public String getE_BrandName() {
        return E_BrandName;
    }

    public String getE_BrandID() {
        return E_BrandID;
    }

    public String getE_TaskFinishPoint() {
        return E_TaskFinishPoint;
    }

    public String getE_Clicks() {
        return E_Clicks;
    }

    public String getE_Img1() {
        return E_Img1;
    }

    public String getE_Surplus() {
        return E_Surplus;
    }
}
