/*
 * Read-only holder for one desire entry: id, updating user, brand name, name and a keys string,
 * all as strings.
 */
package com.briririx.ui.bean;

public class DesireBean {

    private String ID;
    private String E_UpdateUser;
    private String E_BrandName;
    private String E_Name;
    private String E_RateKeys;

    public String getID() {
        return ID;
    }

    public String getE_UpdateUser() {
        return E_UpdateUser;
    }

    public String getE_BrandName() {
        return E_BrandName;
    }

    public String getE_Name() {
        return E_Name;
    }

    public String getE_RateKeys() {
        return E_RateKeys;
    }
}
