package com.priberio.transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * The leaving page hangs from its top left corner and falls away, fading out, while the next page
 * waits underneath.
 */
public class HingeTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Cancels the slide, so the next page is uncovered in place.
        page.setTranslationX(-position * page.getWidth());
        page.setPivotX(0);
        page.setPivotY(0);
        if (position < -1 || position > 1) {
            page.setAlpha(0f);
        } else if (position <= 0) {
            page.setRotation(90f * Math.abs(position));
            page.setAlpha(1f - Math.abs(position));
        } else {
            page.setRotation(0f);
            page.setAlpha(1f);
        }
    }
}
