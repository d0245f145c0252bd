package com.priberio.transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Outside cube turn with depth: halfway through the turn, both faces are at their smallest, as if
 * the cube moved away while turning.
 */
public class CubeOutDepthTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setCameraDistance(20000);
        float abs = Math.abs(position);
        page.setAlpha(abs > 1 ? 0f : 1f);
        page.setPivotX(position < 0 ? page.getWidth() : 0);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(90f * position);
        // 1 at rest, 0.5 at half a page either way, back to 1 a full page away.
        float scale = abs <= 0.5f ? 1f - abs : Math.min(abs, 1f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
