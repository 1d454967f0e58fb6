/*
 * Carries the logged-in UserBean in a public field set at construction.
 */
package com.briririx.ui.event;

import com.briririx.ui.bean.UserBean;

public class LoginSucessEvent {
    public UserBean userBean;

    public LoginSucessEvent( UserBean userBean) {
        this.userBean = userBean;
    }
}
