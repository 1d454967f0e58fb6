/*
 * Holds one user, with counts, points, level and profile images all kept as strings. Gson writes
 * it and reads it back, because Preferences stores it as JSON. Renaming an unannotated field
 * therefore changes its stored key and loses that value for users already saved. Only the head
 * image can be changed after parsing.
 */
package com.briririx.ui.bean;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户 (登录结果、用户详情)
 */
public class UserBean {

    /**
     * SerializedName keeps the JSON keys ID and E_Name while the Java fields use other names. The
     * other fields have no annotation, so their Java names are the keys.
     */
    @SerializedName("ID")
    private String id;
    @SerializedName("E_Name")
    private String eName;
    private String E_HeadImg;
    private String E_Concern_me;
    private String E_Concern_ta;
    private String E_Points;
    private String E_VerWorker;
    private String E_SharePersonal;
    private String E_Signature;
    private String E_BrokerName;
    private String E_BrokerImg;
    private String E_BGImg;
    private String E_Worker;
    private String E_Sex;
    private List<String> E_Tags;
    private String E_Level;
    private String E_LvName;
    private String E_CreateDate;

    public String getId() {
        return id;
    }

    public String geteName() {
        return eName;
    }

    public String getE_HeadImg() {
        return E_HeadImg;
    }

    public void setE_HeadImg(String E_HeadImg) {
        this.E_HeadImg = E_HeadImg;
    }

    public String getE_Concern_me() {
        return E_Concern_me;
    }

    public String getE_Concern_ta() {
        return E_Concern_ta;
    }

    public String getE_Points() {
        return E_Points;
    }

    public String getE_VerWorker() {
        return E_VerWorker;
    }

    public String getE_SharePersonal() {
        return E_SharePersonal;
    }

    public String getE_Signature() {
        return E_Signature;
    }

    public String getE_BrokerName() {
        return E_BrokerName;
    }

    public String getE_BrokerImg() {
        return E_BrokerImg;
    }

    public String getE_BGImg() {
        return E_BGImg;
    }

    public String getE_Worker() {
        return E_Worker;
    }

    public String getE_Sex() {
        return E_Sex;
    }

    public List<String> getE_Tags() {
        // A missing tag list yields a new empty list on each call, so callers can iterate without
        // a null check. Items added to that fallback list are not kept in the bean.
        return E_Tags == null ? new ArrayList<String>() : E_Tags;
    }

    public String getE_Level() {
        return E_Level;
    }

    public String getE_LvName() {
        return E_LvName;
    }

    public String getE_CreateDate() {
        return E_CreateDate;
    }
}
