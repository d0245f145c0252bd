/*
 * Tests the home screen. On start it loads the signed-in user's record into MyApp.userModel and
 * writes the stored push token under that user. Each drawer pick sets the toolbar title, shows one
 * indicator view and puts the matching fragment in R.id.frame. Other tests check that the Kin
 * Wallet section registers its balance receiver only while it is shown and resumed, and how a user
 * record with some keys missing is parsed.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.priberio.activity.HomeActivity;
import com.priberio.fragment.EarnKinFragment;
import com.priberio.fragment.FactsRequestFragment;
import com.priberio.fragment.HomeFragment;
import com.priberio.fragment.KinWalletFragment;
import com.priberio.fragment.ProfileFragment;
import com.priberio.model.UserModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.HashMap;
import java.util.Map;

public class HomeActivityTest extends AppTestSupport {

    @Test
    public void loadsUserAndDrawerSwitchesSectionsThenBackCloses() {
        // The token set in preferences before start must end up at User/<uid>/pushToken.
        MyApp.getApp().getMyPrefs().setFirebaseToken("token-1");
        String uid = signInAs("+15551230001", user("Ann", null, "wallet-1"));
        putAppConstants();
        HomeActivity home = start(HomeActivity.class, null).get();

        assertEquals("Ann", MyApp.userModel.getFirstName());
        assertEquals("wallet-1", MyApp.userModel.getUserKeyStoreModel().getPkey());
        assertEquals("token-1", read("User/" + uid + "/pushToken"));
        // The screen starts on the Home section.
        assertSection(home, "Home", home.binding.viewHome, HomeFragment.class);

        pick(home, home.binding.llProfile);
        assertSection(home, "Profile", home.binding.viewProfile, ProfileFragment.class);
        pick(home, home.binding.llEarnKin);
        assertSection(home, "Earn Kin", home.binding.viewEarnKin, EarnKinFragment.class);
        pick(home, home.binding.llAddFacts);
        assertSection(home, "Add Facts", home.binding.viewAddFacts, FactsRequestFragment.class);
        pick(home, home.binding.llHome);
        assertSection(home, "Home", home.binding.viewHome, HomeFragment.class);

        // Back from the Home section finishes the activity.
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void kinWalletSectionHoldsBalanceReceiverOnlyWhileShown() {
        ActivityController<HomeActivity> controller = start(HomeActivity.class, null);
        HomeActivity home = controller.get();
        // There is no balance receiver until the wallet section is shown.
        assertEquals(0, balanceReceivers());

        pick(home, home.binding.llKinWallet);
        assertSection(home, "Kin Wallet", home.binding.viewKinWallet, KinWalletFragment.class);
        assertEquals(1, balanceReceivers());

        // Pausing unregisters the receiver and resuming registers it again, so the count goes 1,
        // 0, 1. Leaving the section then drops it to 0.
        controller.pause();
        assertEquals(0, balanceReceivers());
        controller.resume();
        idle();
        assertEquals(1, balanceReceivers());

        pick(home, home.binding.llHome);
        assertEquals(0, balanceReceivers());
    }

    @Test
    public void userRecordIsParsedWithMissingKeysLeftAtDefaults() {
        // The user is signed in but has no record yet, so starting leaves MyApp.userModel null.
        String uid = signIn("+15551230002");
        start(HomeActivity.class, null);
        assertNull(MyApp.userModel);

        Map<String, Object> record = new HashMap<>();
        record.put("firstName", "Bo");
        record.put("isAdmin", true);
        record.put("factOfTheDayTime", 1234L);
        // Only three keys are stored. All other fields must come back null rather than making the
        // parse fail.
        put("User/" + uid, record);
        start(HomeActivity.class, null);

        UserModel model = MyApp.userModel;
        assertEquals("Bo", model.getFirstName());
        assertTrue(model.isAdmin());
        assertEquals(1234L, model.getFactOfTheDayTime());
        assertNull(model.getLastName());
        assertNull(model.getPhone());
        assertNull(model.getProfileUrl());
        assertNull(model.getUserKeyStoreModel());
    }

    private static void pick(HomeActivity home, View item) {
        // Opens the drawer with the menu icon, taps the item, then idles so the switch can finish.
        home.binding.layoutToolbar.ivMenu.performClick();
        item.performClick();
        idleFor(300);
    }

    private static void assertSection(HomeActivity home, String title, View indicator, Class<? extends Fragment> type) {
        assertEquals(title, home.binding.layoutToolbar.tvTitle.getText().toString());
        // Exactly the chosen indicator is VISIBLE and the others are INVISIBLE, not GONE. The
        // drawer must also be closed again after the pick.
        View[] indicators = {home.binding.viewHome, home.binding.viewProfile, home.binding.viewKinWallet,
                home.binding.viewEarnKin, home.binding.viewAddFacts};
        for (View view : indicators) {
            assertEquals(view == indicator ? View.VISIBLE : View.INVISIBLE, view.getVisibility());
        }
        Fragment shown = home.getSupportFragmentManager().findFragmentById(R.id.frame);
        assertTrue(type.isInstance(shown));
        assertFalse(home.binding.drawerLayout.isDrawerOpen(android.view.Gravity.START));
    }

    private static long balanceReceivers() {
        // Counts receivers registered on the application whose filter includes the balance update
        // action.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(wrapper -> wrapper.intentFilter.hasAction("KIN_BALANCE_UPDATE_BROADCAST"))
                .count();
    }
}
