/*
 * Robolectric tests of the login screen. A blank phone or password sets an error on its field and
 * sends no request. A wrong password toasts and saves no user. A correct password, or a
 * third-platform tap, finishes the screen with the user saved in Preferences.
 */
package com.briririx.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.briririx.host.backend.Backend;
import com.briririx.ui.R;
import com.briririx.ui.TestSupport;
import com.briririx.ui.preference.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    Backend backend = TestSupport.backend();
    /**
     * Declared after the backend field so that the backend exists before the activity starts;
     * field initialisers run in order.
     */
    LoginActivity login = TestSupport.start(LoginActivity.class, LoginActivity.startIntent(RuntimeEnvironment.getApplication()));

    /**
     * Fills both fields, taps login and settles, so the backend's reply and any toast are handled
     * before the caller asserts.
     */
    void submit(String phone, String password) {
        ((EditText) login.findViewById(R.id.login_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password_et)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
        TestSupport.settle();
    }

    @Test
    public void byPhoneAndPassword() {
        submit("", "123456");
        assertEquals("请输入手机号", ((EditText) login.findViewById(R.id.login_phone_et)).getError().toString());
        submit("13800000001", "");
        assertEquals("请输入密码", ((EditText) login.findViewById(R.id.login_password_et)).getError().toString());
        // Neither blank submit reached the login endpoint.
        assertFalse(backend.calls.contains("api/account/login"));

        // The wrong password leaves the screen open and saves nothing.
        submit("13800000001", "000000");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(Preferences.getUserBean(login));

        // The seeded credentials for user 1 succeed, and the saved user carries id 1.
        submit("13800000001", "123456");
        assertTrue(login.isFinishing());
        assertEquals("1", Preferences.getUserBean(login).getId());
    }

    @Test
    public void byThirdPlatform() {
        // The third-platform tap logs in with no typed credentials.
        login.findViewById(R.id.login_qq_tv).performClick();
        TestSupport.settle();
        assertTrue(login.isFinishing());
        String id = Preferences.getUserBean(login).getId();
        // The login created a backend user with the platform's name and uid, and that user's id is
        // the one saved.
        assertEquals("QQ用户", backend.find("users", "ID", id).get("E_Name").getAsString());
        assertNotNull(backend.find("users", "E_Uid", "qq_uid"));
    }
}
