/*
 * Four public String fields, no logic; unset fields read as null.
 */
package cn.briririx.briririx.bean.signin;

public class SignInTopInfo {

    public String E_Points;
    public String E_LQDDay;
    public String E_UserPoints;
    public String E_isqd;
}
