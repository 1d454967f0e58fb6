/*
 * Checks that the stored user bean round-trips through Preferences and drives the login flag.
 * Nothing stored means no user and not logged in. Storing a user must read back its fields and set
 * the flag, and storing null must clear both.
 */
package com.briririx.ui.preference;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.briririx.ui.bean.UserBean;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void storedUserIsReadBackAndLogoutClearsIt() {
        Context context = RuntimeEnvironment.getApplication();
        assertNull(Preferences.getUserBean(context));
        assertFalse(AppPrefrences.getInstance(context).isLogined());

        // The bean is built from the JSON keys ID, E_Name and E_Points, so the read-back also
        // checks that they come out through getId, geteName and getE_Points.
        UserBean user = new Gson().fromJson("{\"ID\":\"7\",\"E_Name\":\"小红\",\"E_Points\":\"30\"}", UserBean.class);
        Preferences.storeUserBean(context, user);
        UserBean read = Preferences.getUserBean(context);
        assertEquals("7", read.getId());
        assertEquals("小红", read.geteName());
        assertEquals("30", read.getE_Points());
        assertTrue(AppPrefrences.getInstance(context).isLogined());

        // Storing null acts as logout: both the stored user and the login flag must be cleared.
        Preferences.storeUserBean(context, null);
        assertNull(Preferences.getUserBean(context));
        assertFalse(AppPrefrences.getInstance(context).isLogined());
    }
}
