package com.priberio.transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages open and close like the two wings of a gate: the leaving page swings away on its left
 * edge while the coming one swings in on its right edge.
 */
public class GateTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Cancels the slide, so both wings turn over the same spot.
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(20000);
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setAlpha(1f);
            page.setPivotX(0);
            page.setRotationY(90f * Math.abs(position));
        } else {
            page.setAlpha(1f);
            page.setPivotX(page.getWidth());
            page.setRotationY(-90f * Math.abs(position));
        }
    }
}
