/*
 * Starts the facts pager for a subcategory name, passed as the categoryName extra, and reads back
 * the pages it builds. Facts seeded under Facts/<name> become pager pages, and the pager must have
 * a page transformer set. A fact with an image gets text coloured from the image and a gradient
 * frame; one without an image keeps white text. Other tests check that the order varies across
 * repeated launches and that a name with no facts shows only the no-data view.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.priberio.activity.FactsListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class FactsListActivityTest extends AppTestSupport {

    @Test
    public void showsTheSubCategoryFactsWithATransitionAndImageColouredText() throws Exception {
        // The image is solid pink, so any colour taken from it is this pink, and the text colour
        // must match it exactly.
        int pink = Color.rgb(248, 160, 160);
        put("Facts/Cats", Arrays.asList(fact("Cats purr", png("pink", pink).getPath()), fact("Cats nap", "")));
        FactsListActivity activity = open("Cats");
        ViewPager pager = activity.findViewById(R.id.viewPager);

        assertEquals(View.VISIBLE, pager.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lnrNoData).getVisibility());
        assertEquals(2, pager.getAdapter().getCount());
        // The transformer is only reachable through ViewPager's private field, so it is read by
        // reflection to confirm one was set.
        Field transformer = ViewPager.class.getDeclaredField("mPageTransformer");
        transformer.setAccessible(true);
        assertNotNull(transformer.get(pager));

        // Pages are bound asynchronously, so the test waits until both have text. The comparison
        // uses sets because the order is shuffled.
        idleUntil(() -> texts(pager).size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("Cats purr", "Cats nap")), new HashSet<>(texts(pager)));
        View purr = page(pager, R.id.tvFact, "Cats purr");
        assertEquals(pink, ((TextView) purr.findViewById(R.id.tvFact)).getCurrentTextColor());
        assertTrue(purr.findViewById(R.id.frame).getBackground() instanceof GradientDrawable);
        TextView nap = page(pager, R.id.tvFact, "Cats nap").findViewById(R.id.tvFact);
        assertEquals(Color.WHITE, nap.getCurrentTextColor());
    }

    @Test
    public void factsComeShuffled() throws Exception {
        List<Object> facts = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            facts.add(fact("Fact " + i, ""));
        }
        put("Facts/Stars", facts);
        boolean reordered = false;
        // Up to 12 launches of four facts. If each fact is equally likely to come first, "Fact 0"
        // leads every time with chance (1/4)^12, about one in 16.7 million.
        for (int run = 0; run < 12 && !reordered; run++) {
            ViewPager pager = open("Stars").findViewById(R.id.viewPager);
            idleUntil(() -> !texts(pager).isEmpty());
            reordered = !texts(pager).get(0).equals("Fact 0");
        }
        assertTrue(reordered);
    }

    @Test
    public void subCategoryWithoutFactsShowsTheNoDataView() {
        // With the choreographer paused, no frame callbacks run, so the visibilities checked are
        // the ones set while the activity started.
        ShadowChoreographer.setPaused(true);
        FactsListActivity activity = open("Empty");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.lnrNoData).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.viewPager).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ivPlaceholder).getVisibility());
    }

    private static FactsListActivity open(String subCategory) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FactsListActivity.class)
                .putExtra("categoryName", subCategory);
        return start(FactsListActivity.class, intent).get();
    }

    private static Map<String, Object> fact(String en, String image) {
        Map<String, Object> fact = new HashMap<>();
        fact.put("userId", "author");
        fact.put("category", "Cats");
        fact.put("en", en);
        fact.put("image", image);
        // The id is "request-" plus the text length: "Cats purr" gives request-9 and "Cats nap"
        // gives request-8, while every "Fact n" text gives request-6.
        fact.put("id", "request-" + en.length());
        fact.put("active", true);
        return fact;
    }

    /** Texts of the instantiated pages, in the order the pager created them. */
    private static List<String> texts(ViewPager pager) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < pager.getChildCount(); i++) {
            CharSequence text = ((TextView) pager.getChildAt(i).findViewById(R.id.tvFact)).getText();
            // Pages not yet bound have empty text and are skipped, so the list can be shorter than
            // the child count.
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        return texts;
    }
}
