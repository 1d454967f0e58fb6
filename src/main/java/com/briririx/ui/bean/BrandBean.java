/*
 * Read-only holder for one brand: its id, logo, brand name, an image and a company title, all as
 * strings.
 */
package com.briririx.ui.bean;

public class BrandBean {

    private String ID;
    private String E_Logo;
    private String E_BrandCnName;
    private String E_Img3;
    private String E_CompanyTitle;

    public String getID() {
        return ID;
    }

    public String getE_Logo() {
        return E_Logo;
    }

    public String getE_BrandCnName() {
        return E_BrandCnName;
    }

    public String getE_Img3() {
        return E_Img3;
    }

    public String getE_CompanyTitle() {
        return E_CompanyTitle;
    }
}
