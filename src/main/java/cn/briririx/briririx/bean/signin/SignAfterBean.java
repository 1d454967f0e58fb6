/*
 * Plain data holder with no logic: an int status plus a nested Info whose fields are all public
 * Strings, so numeric or date values stay as text and any parsing falls to whoever reads them.
 */
package cn.briririx.briririx.bean.signin;

public class SignAfterBean {

    public Info info;
    public int status;

    /**
     * Static nested, so an Info can be created without an outer SignAfterBean; fields default to
     * null until set.
     */
    public static class Info {

        public String ID;
        public String E_Money;
        public String E_Points;
        public String E_MemID;
        public String E_CreateDate;
        public String E_CreateIP;
        public String E_ISBQ;
        public String E_BrandID;
        public String E_BrandCnName;
        public String E_CardType;
        public String E_CardType2;
        public String E_Img;
        public String E_QDData;
        public String E_QDMData;
        public String E_Spending;
        public String E_RateKeys;
        public String E_LQDDay;
        public String E_UserPoints;
        public String is_card;
    }
}
