/*
 * Tests the launch path through the splash screen. The launcher intent must point at
 * SplashActivity. After a three-second wait, the splash starts either the home screen or the login
 * screen, depending on the signed-in user's first name. The tests pin down that timing, check that
 * pausing restarts the wait, and cover how the app constants read from the database are handled
 * when they are absent, malformed or partial.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.priberio.activity.HomeActivity;
import com.priberio.activity.LoginActivity;
import com.priberio.activity.SplashActivity;
import com.priberio.extras.AppConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

public class StartFlowTest extends AppTestSupport {

    /**
     * Checks that the package's launch intent targets SplashActivity before starting the activity
     * with that same intent, so the test fails if the launcher entry moves to another activity.
     */
    private static SplashActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(SplashActivity.class.getName(), launcher.getComponent().getClassName());
        return start(SplashActivity.class, launcher).get();
    }

    /**
     * Advances the clock by the full 3000 ms delay and returns the class name of whatever the
     * splash then started, or null when it started nothing.
     */
    private static String screenAfterSplash(SplashActivity splash) {
        idleFor(3000);
        Intent next = nextStarted(splash);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void signedInUserWithFirstNameGoesHomeAfterThreeSeconds() {
        putAppConstants();
        signInAs("+15551234567", user("Ann", null, null));

        SplashActivity splash = launch();
        // At 2900 ms, 100 ms short of the delay, nothing may have been started yet and
        // MyApp.appConstantsModel must still be null.
        idleFor(2900);
        assertNull(nextStarted(splash));
        assertNull(MyApp.appConstantsModel);

        assertEquals(HomeActivity.class.getName(), screenAfterSplash(splash));
        assertTrue(splash.isFinishing());
        // By the end of the delay the model has been filled with the stored constants.
        assertEquals(10L, MyApp.appConstantsModel.getAddFactRewardsInKin());
        assertEquals("test", MyApp.appConstantsModel.getKinAppId());
    }

    @Test
    public void anyoneWithoutFirstNameGoesToLogin() {
        putAppConstants();
        // Three cases all end at login: no one signed in, a phone sign-in with no user given, and
        // a user whose first name is empty.
        assertEquals(LoginActivity.class.getName(), screenAfterSplash(launch()));

        signIn("+15551234567");
        assertEquals(LoginActivity.class.getName(), screenAfterSplash(launch()));

        signInAs("+15557654321", user("", null, null));
        assertEquals(LoginActivity.class.getName(), screenAfterSplash(launch()));
    }

    @Test
    public void pausingRestartsTheThreeSecondWait() {
        putAppConstants();
        ActivityController<SplashActivity> controller = start(SplashActivity.class, null);
        // Trace: 2000 ms run, pause, 2000 ms paused, resume, then 2000 ms more is only 2000 ms
        // since resume, so nothing has started; one more second reaches 3000 ms after resume.
        idleFor(2000);
        controller.pause();
        idleFor(2000);
        controller.resume();
        idleFor(2000);
        assertNull(nextStarted(controller.get()));
        idleFor(1000);
        assertEquals(LoginActivity.class.getName(), nextStarted(controller.get()).getComponent().getClassName());
    }

    @Test
    public void constantsThatCannotBeLoadedShowToastAndStay() {
        // No constants were stored in this test, so the splash stays put and shows
        // ERROR_MESSAGE_2.
        SplashActivity splash = launch();
        assertNull(screenAfterSplash(splash));
        assertEquals(AppConstants.ERROR_MESSAGE_2, ShadowToast.getTextOfLatestToast());

        Map<String, Object> badType = new HashMap<>();
        // A string where a number is expected must make the load fail, leaving the model null.
        badType.put("initialBalance", "lots");
        put("AppConstants", badType);
        // Cleared so the toast checked below comes from the second launch, not the first.
        ShadowToast.reset();
        assertNull(screenAfterSplash(launch()));
        assertNull(MyApp.appConstantsModel);
        assertEquals(AppConstants.ERROR_MESSAGE_2, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void missingConstantKeysKeepDefaults() {
        Map<String, Object> partial = new HashMap<>();
        partial.put("kinAppId", "app-1");
        partial.put("bannerAdID", "banner-1");
        put("AppConstants", partial);

        // Keys that were not stored keep the model's defaults, here 0 for addFactRewardsInKin,
        // while kinAppId is also copied into the preferences.
        assertEquals(LoginActivity.class.getName(), screenAfterSplash(launch()));
        assertNotNull(MyApp.appConstantsModel);
        assertEquals("banner-1", MyApp.appConstantsModel.getBannerAdID());
        assertEquals(0L, MyApp.appConstantsModel.getAddFactRewardsInKin());
        assertEquals("app-1", MyApp.getApp().getMyPrefs().getKinAppid());
    }
}
