/*
 * Tests tipping the author of a fact from the facts pager. Each test stores one fact by a given
 * author under Facts/Birds, opens FactsListActivity on that category, and clicks a speed-dial
 * action on the first page. A tip record is expected under Tip only when both the sender and the
 * author have the value passed as user's third argument. When either is missing, only the
 * thank-you toast appears and Tip stays empty.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.priberio.activity.FactsListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TipTest extends AppTestSupport {

    @Test
    public void tipOnPagerFactIsWrittenUnderTip() {
        signInAs("+15551230000", user("Me", null, "GSENDER"));
        loadUser();
        put("User/author", user("Author", null, "GRECEIVER"));
        Activity pager = openPagerWithFactBy("author");

        // The action_5 id is the one expected to produce the amount 5 checked next.
        tip(pager, R.id.action_5);

        // Expects exactly one tip, from GSENDER to GRECEIVER for 5, with a Long timestamp.
        Map<?, ?> tip = assertOneTip("GSENDER", "GRECEIVER", 5L);
        assertTrue(tip.get("dateTimeInMills") instanceof Long);
    }

    @Test
    public void tipIsNotWrittenWhenAWalletKeyIsMissing() {
        String uid = signInAs("+15551230000", user("Me", null, "GSENDER"));
        loadUser();
        put("User/author", user("Author", null, null));
        Activity pager = openPagerWithFactBy("author");

        // First case: the author's third user value is null.
        tip(pager, R.id.action_1);
        assertEquals("Thanks for your contribution", ShadowToast.getTextOfLatestToast());
        assertNull(read("Tip"));

        // Second case: the author now has a value, but the sender's keyStore is deleted and the
        // user reloaded, so the sender side is missing.
        put("User/author", user("Author", null, "GRECEIVER"));
        put("User/" + uid + "/keyStore", null);
        loadUser();
        // Cleared so the toast assertion below belongs to the second tip.
        ShadowToast.reset();
        tip(pager, R.id.action_20);
        assertEquals("Thanks for your contribution", ShadowToast.getTextOfLatestToast());
        assertNull(read("Tip"));
    }

    /**
     * The fact is stored as a one-element list so it becomes the pager's only page, which tip
     * reads through getChildAt(0).
     */
    private static Activity openPagerWithFactBy(String author) {
        Map<String, Object> fact = new HashMap<>();
        fact.put("userId", author);
        fact.put("category", "Birds");
        fact.put("en", "Owls turn their heads.");
        fact.put("image", "");
        fact.put("active", true);
        List<Object> facts = Collections.singletonList(fact);
        put("Facts/Birds", facts);
        Intent intent = new Intent(MyApp.getApp(), FactsListActivity.class).putExtra("categoryName", "Birds");
        return start(FactsListActivity.class, intent).get();
    }

    /**
     * Checks the dial is visible first, so a hidden dial fails clearly instead of clicking an
     * invisible view. It opens the dial with the main button and then clicks the action with the
     * given id. idle after each click lets posted work run before the next step or assertion.
     */
    private static void tip(Activity pager, int actionId) {
        ViewPager viewPager = pager.findViewById(R.id.viewPager);
        SpeedDialView speedDial = viewPager.getChildAt(0).findViewById(R.id.speedDial);
        assertEquals(View.VISIBLE, speedDial.getVisibility());
        speedDial.getMainFab().performClick();
        idle();
        FabWithLabelView action = speedDial.findViewById(actionId);
        action.getFab().performClick();
        idle();
    }
}
