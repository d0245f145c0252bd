/*
 * Tests the sub-category pager screen, which is opened with an intent whose "categoryList" extra
 * carries Category objects built from JSON through Gson. One test checks that each sub-category
 * gets a page, that its image loads, and that both the view-more label and the page frame open the
 * facts list for that sub-category. The other checks that the tutorial overlay appears only on the
 * first opening.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.priberio.activity.CategoryListActivity;
import com.priberio.activity.FactsListActivity;
import com.priberio.model.Category;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class CategoryListActivityTest extends AppTestSupport {

    @Test
    public void pagesSubCategoriesAndOpensTheirFacts() throws Exception {
        // Marks the tutorial as seen, so no overlay covers the pages.
        MyApp.getApp().getMyPrefs().setIsCategoryListTutorialShowed(true);
        String image = png("blue", Color.BLUE).getPath();
        CategoryListActivity activity = open(category("Cats", "Cute cats", image), category("Dogs", "Loyal dogs", ""));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());

        View cats = page(pager, R.id.tvCatName, "Cute cats");
        View viewMore = cats.findViewById(R.id.tvViewMore);
        // The view-more label only turns visible once loading completes off the main thread, so
        // the test polls for it.
        idleUntil(() -> viewMore.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) cats.findViewById(R.id.ivCatImg)).getDrawable());
        viewMore.performClick();
        // The categoryName extra carries the sub-category's name ("Cats"), not its en text.
        assertFacts(nextStarted(activity), "Cats");
        cats.findViewById(R.id.frame).performClick();
        assertFacts(nextStarted(activity), "Cats");

        View dogs = page(pager, R.id.tvCatName, "Loyal dogs");
        // Dogs has an empty image, so its view-more label stays gone, while its frame still opens
        // its facts.
        assertEquals(View.GONE, dogs.findViewById(R.id.tvViewMore).getVisibility());
        dogs.findViewById(R.id.frame).performClick();
        assertFacts(nextStarted(activity), "Dogs");

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        // Going back leaves MyApp.isFirstTime at the true value that resetApp set.
        assertTrue(MyApp.isFirstTime);
    }

    @Test
    public void tutorialShowsOnlyOnce() {
        CategoryListActivity first = open(category("Cats", "Cute cats", ""));
        assertTrue(showsTutorial(first));
        // Tapping the overlay dismisses it and records in MyPrefs that it was shown; resetApp
        // clears that record between tests.
        lastDecorChild(first).performClick();
        assertFalse(showsTutorial(first));

        CategoryListActivity second = open(category("Cats", "Cute cats", ""));
        assertFalse(showsTutorial(second));
    }

    private static CategoryListActivity open(Category... subCategories) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CategoryListActivity.class)
                .putExtra("categoryList", new ArrayList<>(Arrays.asList(subCategories)));
        return start(CategoryListActivity.class, intent).get();
    }

    /**
     * Built from a JSON object carrying the three fields name, en and image.
     */
    private static Category category(String name, String en, String image) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("en", en);
        json.addProperty("image", image);
        return new Gson().fromJson(json, Category.class);
    }

    private static void assertFacts(Intent intent, String subCategory) {
        assertEquals(FactsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(subCategory, intent.getStringExtra("categoryName"));
    }
}
