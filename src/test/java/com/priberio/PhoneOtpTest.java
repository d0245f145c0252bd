/*
 * Tests of PhoneOTPActivity, opened with the PHONE extra in the way the login screen passes it.
 * They follow a code from being sent, counted as log entries under the FirebasePhoneAuth tag,
 * through the 30-second resend countdown, to submitting a code. A right code lands on HomeActivity
 * for a user with a stored record or on SignupActivity for a new one, while a wrong, empty or
 * offline submit leaves nobody signed in. submit fills the OTP field, clicks and idles;
 * lastSmsCode is the code the tests treat as correct.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.priberio.activity.HomeActivity;
import com.priberio.activity.PhoneOTPActivity;
import com.priberio.activity.SignupActivity;

import in.aabhasjindal.otptextview.OtpTextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class PhoneOtpTest extends AppTestSupport {

    /**
     * Shared by open and by the checks on the signed-in user's phone number.
     */
    private static final String PHONE = "+447700900123";

    private static Activity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneOTPActivity.class).putExtra("PHONE", PHONE);
        return start(PhoneOTPActivity.class, intent).get();
    }

    private static void submit(Activity screen, String code) {
        ((OtpTextView) screen.findViewById(R.id.etOTP)).setOTP(code);
        screen.findViewById(R.id.btnSubmit).performClick();
        idle();
    }

    private static String resendLabel(Activity screen) {
        return ((TextView) screen.findViewById(R.id.tvResend)).getText().toString();
    }

    /**
     * Each sent code adds one log entry under this tag, so the count is the number of codes sent
     * since the log was last cleared.
     */
    private static int codesSent() {
        return ShadowLog.getLogsForTag("FirebasePhoneAuth").size();
    }

    @Test
    public void rightCodeSignsInAndOpensHomeForKnownUser() {
        // A stored user record is created for PHONE and then signed out, so the OTP sign-in finds
        // an existing user. The log is cleared so that no earlier entries under the tag are
        // counted.
        String uid = signInAs(PHONE, user("Ann", null, null));
        FirebaseAuth.getInstance().signOut();
        ShadowLog.clear();

        Activity screen = open();
        assertEquals(1, codesSent());
        assertEquals("The SMS verification code has been sent to the provided phone number", ShadowToast.getTextOfLatestToast());
        // Countdown trace: "30 s" at open, "29 s" after 1 s, still counting at 29 s, and plain
        // "Resend" after 31 s in all.
        assertEquals("Resend in 30 s", resendLabel(screen));
        idleFor(1000);
        assertEquals("Resend in 29 s", resendLabel(screen));
        idleFor(28000);
        // Only the prefix is checked here, since the exact second shown near the end depends on
        // when the timer ticks.
        assertTrue(resendLabel(screen).startsWith("Resend in "));
        idleFor(2000);
        assertEquals("Resend", resendLabel(screen));

        submit(screen, lastSmsCode());
        assertEquals(uid, FirebaseAuth.getInstance().getCurrentUser().getUid());
        Intent next = nextStarted(screen);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the login screens behind Home.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void resendOnlyAfterCountdownAndNewUserGoesToSignup() {
        Activity screen = open();
        String firstCode = lastSmsCode();
        // A click during the countdown must not send another code, so the count stays at 1.
        screen.findViewById(R.id.tvResend).performClick();
        idle();
        assertEquals(1, codesSent());

        // 31 s covers the 30-second countdown, after which the same click sends a second code.
        idleFor(31000);
        screen.findViewById(R.id.tvResend).performClick();
        idle();
        assertEquals(2, codesSent());
        String newCode = lastSmsCode();
        // A resend produces a new code, and the later submit uses that new code.
        assertNotEquals(firstCode, newCode);

        submit(screen, newCode);
        assertEquals(PHONE, FirebaseAuth.getInstance().getCurrentUser().getPhoneNumber());
        // With no stored record the user goes to signup, and the OTP screen finishes.
        assertEquals(SignupActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyCodeOrOfflineShowsToastAndStays() {
        Activity screen = open();

        submit(screen, "");
        assertEquals("Please enter OTP", ShadowToast.getTextOfLatestToast());

        // Offline, even the right code must not sign in or close the screen.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit(screen, lastSmsCode());
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void wrongCodeShowsToastAndCloses() {
        Activity screen = open();
        // Any six-digit code that differs from the real one serves as the wrong code.
        String wrong = lastSmsCode().equals("000000") ? "111111" : "000000";

        submit(screen, wrong);

        // The failure toast must have been shown, the screen closes, nobody is signed in and no
        // screen is started.
        assertTrue(ShadowToast.showedToast("Something went wrong. Please try again."));
        assertTrue(screen.isFinishing());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(nextStarted(screen));
    }
}
