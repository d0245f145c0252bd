package com.priberio.transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Inside cube turn seen from afar: halfway through the turn, when the shared edge is deepest, both
 * pages are at their smallest.
 */
public class CubeInDepthTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setCameraDistance(20000);
        float abs = Math.abs(position);
        page.setAlpha(abs > 1 ? 0f : 1f);
        page.setPivotX(position > 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(-90f * position);
        // 1 at rest, 0.5 at half a page either way, back to 1 a full page away.
        float scale = abs <= 0.5f ? 1f - abs : Math.min(abs, 1f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
