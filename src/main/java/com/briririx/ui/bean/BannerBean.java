/*
 * Serializable, read-only pair holding one banner's image value and its URL.
 */
package com.briririx.ui.bean;

import java.io.Serializable;

public class BannerBean implements Serializable {

    private String E_Img1;
    private String E_URL;

    public String getE_Img1() {
        return E_Img1;
    }

    public String getE_URL() {
        return E_URL;
    }
}
