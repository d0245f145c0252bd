package com.priberio.transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages flip over their horizontal centre line, like a card turned top over bottom.
 */
public class VerticalFlipTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Cancels the slide, so the flip happens in place.
        page.setTranslationX(-position * page.getWidth());
        page.setCameraDistance(20000);
        // Past half a page the page is edge-on, and from there the other page's face is shown.
        page.setVisibility(Math.abs(position) < 0.5f ? View.VISIBLE : View.INVISIBLE);
        page.setRotationX(180f * position);
    }
}
