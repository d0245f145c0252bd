package com.priberio.transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages turn as the outside faces of a cube and shrink as they turn away from the viewer.
 */
public class CubeOutScalingTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setCameraDistance(20000);
        float abs = Math.abs(position);
        page.setAlpha(abs > 1 ? 0f : 1f);
        // The left page turns on its right edge, the right page on its left edge.
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
        float scale = 1f - 0.3f * Math.min(abs, 1f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
