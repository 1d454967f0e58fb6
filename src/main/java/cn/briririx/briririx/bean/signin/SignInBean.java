/*
 * Public-field data holder with no methods; every field is a String that stays null until
 * assigned, so readers must check before converting.
 */
package cn.briririx.briririx.bean.signin;

public class SignInBean {

    public String ID;
    public String E_MemID;
    public String E_CreateDate;
    public String E_CreateIP;
    public String E_ISBQ;
    public String E_Points;
    public String E_QDData;
    public String E_QDMData;
    public String E_LQDDay;
}
