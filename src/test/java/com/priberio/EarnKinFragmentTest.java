/*
 * Tests the Earn Kin drawer section. It seeds one category, one fact under Facts/Birds written by
 * user author, and two users with wallet keys GRECEIVER and GSENDER, then opens the section on a
 * fresh home screen for each check. The stored factOfTheDayTime decides what is shown. A value at
 * least a day old lets the fact appear and rewrites the time to now. A younger value shows the
 * remaining wait in tvError instead. Tipping from the speed dial is checked against the seeded
 * keys.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.leinardi.android.speeddial.FabWithLabelView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.priberio.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EarnKinFragmentTest extends AppTestSupport {

    /**
     * One day in milliseconds, the gap the tests treat as the point where a new fact of the day is
     * allowed.
     */
    private static final long DAY = 86400000L;
    private static final String FACT = "Owls turn their heads.";

    /**
     * Id returned by signInAs in seed, used to build this user's User/... paths.
     */
    private String uid;

    @Before
    public void seed() {
        put("Categories/Animals", Collections.singletonList(subCategory("Birds", "Birds", "")));
        Map<String, Object> fact = new HashMap<>();
        fact.put("userId", "author");
        fact.put("en", FACT);
        fact.put("image", "");
        put("Facts/Birds", Collections.singletonList(fact));
        put("User/author", user("Author", null, "GRECEIVER"));
        loadAppConstants();
        uid = signInAs("+15551230000", user("Me", null, "GSENDER"));
    }

    @Test
    public void factOfTheDayIsPickedOncePerDayAndImageTapTogglesText() throws InterruptedException {
        long before = System.currentTimeMillis();
        // One day and one minute in the past, so the fact is already due when the section opens.
        put("User/" + uid + "/factOfTheDayTime", before - DAY - 60000);
        View screen = openEarnKin();

        TextView text = screen.findViewById(R.id.tvFact);
        waitForText(text, FACT);
        assertEquals(View.GONE, screen.findViewById(R.id.tvError).getVisibility());
        long stored = (Long) read("User/" + uid + "/factOfTheDayTime");
        // The stored time must lie between the test start and now, which shows it was rewritten
        // when the fact was shown.
        assertTrue(stored >= before && stored <= System.currentTimeMillis());

        View image = screen.findViewById(R.id.ivFact);
        // The first tap hides the text and its frame, and a second tap shows both again.
        image.performClick();
        assertEquals(View.GONE, text.getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.frame).getVisibility());
        image.performClick();
        assertEquals(View.VISIBLE, text.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.frame).getVisibility());

        // Reopening right away finds today's fact already taken. About 24 hours minus a few
        // seconds remain, shown as "23 Hours", and the stored time must not change.
        TextView error = openEarnKin().findViewById(R.id.tvError);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("Your next fact of the day comes in 23 Hours.", error.getText().toString());
        assertEquals(stored, read("User/" + uid + "/factOfTheDayTime"));
    }

    @Test
    public void withinTheDayTheTimeLeftIsShownInSecondsMinutesOrHours() {
        // 45.9 seconds left may shrink by a few seconds while the screen starts, hence the 40 to
        // 45 pattern. 5.5 minutes shows as "5 minutes" and 3.5 hours as "3 Hours", so each amount
        // is cut down to a whole unit.
        assertTrue(timeLeftShownFor(45900).matches("4[0-5] seconds"));
        assertEquals("5 minutes", timeLeftShownFor(5 * 60000 + 30000));
        assertEquals("3 Hours", timeLeftShownFor(3 * 3600000 + 1800000));
    }

    @Test
    public void tipOnFactOfTheDayIsWrittenUnderTip() throws InterruptedException {
        View screen = openEarnKin();
        waitForText(screen.findViewById(R.id.tvFact), FACT);

        SpeedDialView speedDial = screen.findViewById(R.id.speedDial);
        speedDial.getMainFab().performClick();
        idle();
        ((FabWithLabelView) speedDial.findViewById(R.id.action_10)).getFab().performClick();
        idle();

        assertOneTip("GSENDER", "GRECEIVER", 10L);
    }

    private String timeLeftShownFor(long millisLeft) {
        // Backdates the last pick so that exactly millisLeft remain before a day has passed since
        // it.
        put("User/" + uid + "/factOfTheDayTime", System.currentTimeMillis() - DAY + millisLeft);
        TextView error = openEarnKin().findViewById(R.id.tvError);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Strips the fixed sentence around the amount, so "Your next fact of the day comes in 5
        // minutes." becomes "5 minutes".
        return error.getText().toString()
                .replace("Your next fact of the day comes in ", "").replace(".", "");
    }

    /** Starts the home screen for the signed-in user and picks Earn Kin in its drawer. */
    private static View openEarnKin() {
        return openSection(start(HomeActivity.class, null).get(), R.id.llEarnKin);
    }

    /** Lets the fact load in the background until view shows expected. */
    private static void waitForText(TextView view, String expected) throws InterruptedException {
        idleUntil(() -> expected.equals(view.getText().toString()));
        assertEquals(expected, view.getText().toString());
    }
}
