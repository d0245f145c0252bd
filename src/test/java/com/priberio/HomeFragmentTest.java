/*
 * Robolectric tests of the home screen's category browsing, driven through HomeActivity with two
 * categories seeded into the stubbed database by putCategories. Each test starts the activity,
 * then works the card stack, the list and the fb toggle through real view clicks and synthetic
 * touch events. Sub-category navigation is checked by inspecting the intent the screen starts,
 * through assertSubCategories, rather than by running CategoryListActivity. The first two tests
 * mark the tutorial as seen, while the tutorial test leaves that preference unset so the overlay
 * appears.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.priberio.activity.CategoryListActivity;
import com.priberio.activity.HomeActivity;
import com.priberio.model.Category;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragmentTest extends AppTestSupport {

    @Test
    public void categoriesShowAsCardsAndListTintTheBarsAndOpenTheirSubCategories() throws Exception {
        // Marking the tutorial as seen keeps its overlay off this screen; the tutorial test shows
        // that it appears otherwise.
        MyApp.getApp().getMyPrefs().setIsHomeTutorialShowed(true);
        // Both categories share the same solid dark-red picture, so the expected bar tint does not
        // depend on which card is on top.
        String image = png("dark-red", Color.rgb(153, 0, 0)).getPath();
        putCategories(image);
        HomeActivity home = start(HomeActivity.class, null).get();
        RecyclerView cards = home.findViewById(R.id.cardStackView);
        RecyclerView list = home.findViewById(R.id.recyclerView);
        View fb = home.findViewById(R.id.fb);

        // The expected tint is rgb(152, 0, 0), not the picture's rgb(153, 0, 0), so this pins the
        // exact color the screen derives rather than the raw pixel.
        int tint = Color.rgb(152, 0, 0);
        // The tint can arrive after start returns, so the test idles until the status bar reaches
        // it before checking the toolbar and fb.
        idleUntil(() -> home.getWindow().getStatusBarColor() == tint);
        assertEquals(tint, ((ColorDrawable) home.binding.layoutToolbar.toolbar.getBackground()).getColor());
        assertEquals(tint, fb.getBackgroundTintList().getDefaultColor());

        // Animals and Space give exactly two cards.
        assertEquals(2, cards.getAdapter().getItemCount());
        // "View more" and the card body must both open the same sub-category list for the top
        // card.
        View top = topCard(cards);
        top.findViewById(R.id.tvViewMore).performClick();
        assertSubCategories(nextStarted(home), name(top));
        top.findViewById(R.id.cardView).performClick();
        assertSubCategories(nextStarted(home), name(top));

        // fb switches from the card stack to the list; idleFor(1000) lets the switch settle before
        // the visibility checks.
        fb.performClick();
        idleFor(1000);
        assertEquals(View.GONE, cards.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        // The second row is used, and checked to differ from the first, so the click proves that
        // each row passes its own category and not always the first one.
        View row = list.getChildAt(1);
        assertNotEquals(name(list.getChildAt(0)), name(row));
        row.findViewById(R.id.cardView).performClick();
        assertSubCategories(nextStarted(home), name(row));

        // A second click on fb restores the card stack.
        fb.performClick();
        idleFor(1000);
        assertEquals(View.VISIBLE, cards.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void swipingTheLastCardAddsAnotherRound() {
        MyApp.getApp().getMyPrefs().setIsHomeTutorialShowed(true);
        // An empty image path gives no picture to take a color from, and the test expects the fb
        // tint to stay black in that case.
        putCategories("");
        HomeActivity home = start(HomeActivity.class, null).get();
        RecyclerView cards = home.findViewById(R.id.cardStackView);

        String first = name(topCard(cards));
        swipeLeft(cards);
        assertEquals(2, cards.getAdapter().getItemCount());
        assertNotEquals(first, name(topCard(cards)));

        swipeLeft(cards);
        // Two items, two swipes: the count doubles to 4 and the order starts again.
        assertEquals(4, cards.getAdapter().getItemCount());
        assertEquals(first, name(topCard(cards)));
        assertEquals(Color.BLACK, home.findViewById(R.id.fb).getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void tutorialShowsItsThreeStepsOnlyOnce() {
        putCategories("");
        HomeActivity first = start(HomeActivity.class, null).get();
        for (int step = 0; step < 3; step++) {
            assertTrue(showsTutorial(first));
            lastDecorChild(first).performClick();
            idle();
        }
        assertFalse(showsTutorial(first));

        HomeActivity second = start(HomeActivity.class, null).get();
        assertFalse(showsTutorial(second));
    }

    /**
     * Animals holds two sub-categories and Space holds one; assertSubCategories hard-codes these
     * names, so both places must change together.
     */
    private static void putCategories(String image) {
        put("Categories/Animals", Arrays.asList(subCategory("Cats", "Cats facts", image),
                subCategory("Dogs", "Dogs facts", image)));
        put("Categories/Space", Arrays.asList(subCategory("Stars", "Stars facts", image)));
    }

    /**
     * The last child in the stack's layout order is treated as the top card, the one drawn above
     * the others.
     */
    private static View topCard(RecyclerView cards) {
        return cards.getChildAt(cards.getChildCount() - 1);
    }

    private static String name(View card) {
        return ((TextView) card.findViewById(R.id.tvCatName)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    private static void assertSubCategories(Intent intent, String category) {
        List<String> names = category.equals("Animals") ? Arrays.asList("Cats", "Dogs") : Arrays.asList("Stars");
        assertEquals(CategoryListActivity.class.getName(), intent.getComponent().getClassName());
        List<Category> subCategories = (List<Category>) intent.getSerializableExtra("categoryList");
        assertNotNull(subCategories);
        List<String> shown = new ArrayList<>();
        for (Category subCategory : subCategories) {
            shown.add(subCategory.getName());
        }
        assertEquals(names, shown);
    }

    private static void swipeLeft(RecyclerView cards) {
        // Synthesizes a left swipe from the center: a down event, ten moves of 25 px each 10 ms
        // apart, then an up at 250 px left after 110 ms. idleFor(1000) lets the card animation and
        // any adapter change finish.
        long down = SystemClock.uptimeMillis();
        float x = cards.getWidth() / 2f;
        float y = cards.getHeight() / 2f;
        cards.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            cards.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 10, MotionEvent.ACTION_MOVE, x - i * 25, y, 0));
        }
        cards.dispatchTouchEvent(MotionEvent.obtain(down, down + 110, MotionEvent.ACTION_UP, x - 250, y, 0));
        idleFor(1000);
    }
}
