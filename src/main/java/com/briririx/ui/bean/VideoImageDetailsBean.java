/*
 * Holds the full detail of one work: author, media paths, counters, share link, and two nested
 * lists of recommended products and recommended works. Counters are strings. Only the comment and
 * concern counts have setters, so those two can be changed on the loaded object. The two nested
 * static classes are plain read-only holders for the list items.
 */
package com.briririx.ui.bean;

import java.util.List;

/**
 * 作品详情
 */
public class VideoImageDetailsBean {

    private String ID;
    private String E_MemberID;
    private String E_CreateUser;
    private String E_CreateDate;
    private String E_Content;
    private String E_VerWorker;
    private String E_Worker;
    private String E_Path;
    private String E_Img1;
    private String E_Img2;
    /**
     * Unlike the single-string image fields, this one is an array. The getter returns the array
     * itself, so changes to its elements show in the bean.
     */
    private String[] E_Img3;
    private String E_Name;
    private String E_Plays;
    private String E_GiftPoints;
    private String E_Comments;
    private String E_Concerns;
    private String E_Share;
    private String E_RATE_SHAREURL;
    /**
     * Both lists are returned as held, with no empty fallback like UserBean.getE_Tags. They stay
     * null when they are never set.
     */
    private List<ERATEPRODUCTBean> E_RATE_PRODUCT;
    private List<ERATEVIDEOBean> E_RATE_VIDEO;

    public String getID() {
        return ID;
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

    public String getE_VerWorker() {
        return E_VerWorker;
    }

    public String getE_Worker() {
        return E_Worker;
    }

    public String getE_Path() {
        return E_Path;
    }

    public String getE_Img1() {
        return E_Img1;
    }

    public String getE_Img2() {
        return E_Img2;
    }

    public String[] getE_Img3() {
        return E_Img3;
    }

    public String getE_Name() {
        return E_Name;
    }

    public String getE_Plays() {
        return E_Plays;
    }

    public String getE_GiftPoints() {
        return E_GiftPoints;
    }

    public String getE_Comments() {
        return E_Comments;
    }

    public void setE_Comments(String E_Comments) {
        this.E_Comments = E_Comments;
    }

    public String getE_Concerns() {
        return E_Concerns;
    }

    public void setE_Concerns(String E_Concerns) {
        this.E_Concerns = E_Concerns;
    }

    public String getE_Share() {
        return E_Share;
    }

    public String getE_RATE_SHAREURL() {
        return E_RATE_SHAREURL;
    }

    public List<ERATEPRODUCTBean> getE_RATE_PRODUCT() {
        return E_RATE_PRODUCT;
    }

    public List<ERATEVIDEOBean> getE_RATE_VIDEO() {
        return E_RATE_VIDEO;
    }

    //智能推荐商品
    public static class ERATEPRODUCTBean {

        /**
         * E_PriceTag is kept as a string, so any numeric use needs parsing first.
         */
        private String ID;
        private String E_Img1;
        private String E_Name;
        private String E_PriceTag;

        public String getID() {
            return ID;
        }

        public String getE_Img1() {
            return E_Img1;
        }

        public String getE_Name() {
            return E_Name;
        }

        public String getE_PriceTag() {
            return E_PriceTag;
        }
    }

    //推荐作品
    public static class ERATEVIDEOBean {

        /**
         * Read-only item holding the id, type value, member id, image and name of one recommended
         * work.
         */
        private String ID;
        private String E_TypeVal;
        private String E_MemberID;
        private String E_Img1;
        private String E_Name;

        public String getID() {
            return ID;
        }

        public String getE_TypeVal() {
            return E_TypeVal;
        }

        public String getE_MemberID() {
            return E_MemberID;
        }

        public String getE_Img1() {
            return E_Img1;
        }

        public String getE_Name() {
            return E_Name;
        }
    }
}
