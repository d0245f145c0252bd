package com.priberio.transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Pages turn as the inside walls of a cube, each hinged on the edge it shares with its neighbour.
 */
public class CubeInTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setCameraDistance(20000);
        page.setAlpha(Math.abs(position) > 1 ? 0f : 1f);
        // The left page turns on its right edge, the right page on its left edge.
        page.setPivotX(position > 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(-90f * position);
    }
}
