package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
        MyApp.getApp().getMyPrefs().setIsCategoryListTutorialShowed(true);
        String image = png("blue", Color.BLUE);
        CategoryListActivity activity = open(category("Cats", "Cute cats", image), category("Dogs", "Loyal dogs", ""));
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());

        View cats = page(pager, "Cute cats");
        View viewMore = cats.findViewById(R.id.tvViewMore);
        idleUntil(() -> viewMore.getVisibility() == View.VISIBLE);
        assertNotNull(((ImageView) cats.findViewById(R.id.ivCatImg)).getDrawable());
        viewMore.performClick();
        assertFacts(nextStarted(activity), "Cats");
        cats.findViewById(R.id.frame).performClick();
        assertFacts(nextStarted(activity), "Cats");

        View dogs = page(pager, "Loyal dogs");
        assertEquals(View.GONE, dogs.findViewById(R.id.tvViewMore).getVisibility());
        dogs.findViewById(R.id.frame).performClick();
        assertFacts(nextStarted(activity), "Dogs");

        activity.findViewById(R.id.ivBack).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(MyApp.isFirstTime);
    }

    @Test
    public void tutorialShowsOnlyOnce() {
        CategoryListActivity first = open(category("Cats", "Cute cats", ""));
        assertTrue(showsTutorial(first));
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

    private static Category category(String name, String en, String image) {
        JsonObject json = new JsonObject();
        json.addProperty("name", name);
        json.addProperty("en", en);
        json.addProperty("image", image);
        return new Gson().fromJson(json, Category.class);
    }

    private static View page(ViewPager pager, String text) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (text.equals(((TextView) page.findViewById(R.id.tvCatName)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + text);
    }

    private static View lastDecorChild(CategoryListActivity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    private static boolean showsTutorial(CategoryListActivity activity) {
        return lastDecorChild(activity).getClass().getName().startsWith("com.github.florent37.tutoshowcase");
    }

    private static void assertFacts(Intent intent, String subCategory) {
        assertEquals(FactsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(subCategory, intent.getStringExtra("categoryName"));
    }
}
