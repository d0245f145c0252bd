/*
 * Tests how the app reacts to losing and regaining the network. The shadow connectivity manager is
 * given a connected or disconnected Wi-Fi network, a connectivity broadcast may announce the
 * change, and the tests then check which activity the foreground screen started. One test checks
 * that repeated offline broadcasts open the no-connection screen once, and that its retry button
 * closes it only when the network is back. The other checks that a change seen while paused takes
 * effect on resume.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.priberio.activity.LoginActivity;
import com.priberio.activity.NoConnectionActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

public class ConnectivityTest extends AppTestSupport {

    /**
     * Only changes what the shadow reports as the active network and sends no broadcast. Code that
     * checks the manager itself, such as the retry button here, still sees the change.
     */
    private static void setNetwork(boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true,
                online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
    }

    private static void setOnline(boolean online) {
        setNetwork(online);
        // The broadcast lets registered receivers react, and idle is called so the work it queued
        // has run before the caller asserts.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
    }

    private static Activity showNoConnection(Activity inFront) {
        // Takes the next activity intent started from inFront and requires it to target the
        // no-connection screen, then starts that screen with the same intent.
        Intent intent = nextStarted(inFront);
        assertEquals(NoConnectionActivity.class.getName(), intent.getComponent().getClassName());
        return start(NoConnectionActivity.class, intent).get();
    }

    @Test
    public void offlineShowsNoConnectionOnceUntilRetryWhenOnline() {
        Activity login = start(LoginActivity.class, null).get();
        assertNull(nextStarted(login));

        setOnline(false);
        Activity screen = showNoConnection(login);
        // A second offline broadcast while the screen is already up must not start another copy of
        // it.
        setOnline(false);
        assertNull(nextStarted(login));

        // While still offline, both retry and the back button must leave the screen open.
        screen.findViewById(R.id.tvRetry).performClick();
        screen.onBackPressed();
        assertFalse(screen.isFinishing());

        // The network comes back with no broadcast, so only the retry click can notice it and
        // close the screen.
        setNetwork(true);
        screen.findViewById(R.id.tvRetry).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void resumeOfflineShowsScreenAndGoingOnlineClosesIt() {
        ActivityController<LoginActivity> login = start(LoginActivity.class, null);
        // While paused, the offline broadcast starts nothing. The no-connection screen appears
        // only after resume.
        login.pause();
        setOnline(false);
        assertNull(nextStarted(login.get()));

        login.resume();
        idle();
        Activity screen = showNoConnection(login.get());

        setOnline(true);
        assertTrue(screen.isFinishing());
    }
}
