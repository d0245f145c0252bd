package com.priberio.transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Inside cube turn in which the pages also shrink as they turn away from the viewer.
 */
public class CubeInScalingTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        page.setCameraDistance(20000);
        float abs = Math.abs(position);
        page.setAlpha(abs > 1 ? 0f : 1f);
        page.setPivotX(position > 0 ? 0 : page.getWidth());
        page.setPivotY(page.getHeight() * 0.5f);
        page.setRotationY(-90f * position);
        // Full size at the centre, down to 70 % one page away.
        float scale = 1f - 0.3f * Math.min(abs, 1f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
