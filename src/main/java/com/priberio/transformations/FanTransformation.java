package com.priberio.transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages stay in place and swing open like the blades of a fan, hinged on their left edge.
 */
public class FanTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Cancels the slide, so every page turns on the same spot.
        page.setTranslationX(-position * page.getWidth());
        page.setPivotX(0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setCameraDistance(20000);
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f);
            // The leaving page folds away to one side, the coming one unfolds from the other.
            page.setRotationY((position <= 0 ? -120f : 120f) * Math.abs(position));
        }
    }
}
