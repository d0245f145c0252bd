/*
 * Robolectric tests of LoginActivity's verify button. A number with a chosen country code must
 * start PhoneOTPActivity with the full international number, while an empty number or a lost
 * connection must only show a toast. verify types the number, clicks and idles the main looper so
 * posted work runs before the assertions.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.hbb20.CountryCodePicker;
import com.priberio.activity.LoginActivity;
import com.priberio.activity.PhoneOTPActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestSupport {

    private static void verify(Activity login, String number) {
        ((EditText) login.findViewById(R.id.etPhoneNumber)).setText(number);
        login.findViewById(R.id.btnVerify).performClick();
        idle();
    }

    @Test
    public void numberOpensCodeScreenWithFullPhone() {
        Activity login = start(LoginActivity.class, null).get();
        ((CountryCodePicker) login.findViewById(R.id.ccp)).setCountryForPhoneCode(44);

        // Country code 44 plus 7700900123 gives +447700900123.
        verify(login, "7700900123");

        Intent next = nextStarted(login);
        assertEquals(PhoneOTPActivity.class.getName(), next.getComponent().getClassName());
        // Spaces are stripped so the check holds whether or not the passed number carries
        // formatting spaces.
        assertEquals("+447700900123", next.getStringExtra("PHONE").replace(" ", ""));
    }

    @Test
    public void emptyNumberOrOfflineShowsToastAndStays() {
        Activity login = start(LoginActivity.class, null).get();

        // The empty-number check is hit while still online, so its toast comes before any
        // connectivity check.
        verify(login, "");
        assertEquals("Please enter your phone number", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));

        // A null active network makes the screen treat the device as offline; a valid number then
        // still must not leave the screen.
        shadowOf((ConnectivityManager) login.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        verify(login, "7700900123");
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(login));
    }
}
