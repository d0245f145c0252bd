package com.priberio.transformations;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Plain slide: pages keep their normal movement and only fade out as they leave the centre.
 */
public class SimpleTransformation implements ViewPager.PageTransformer {

    @Override
    public void transformPage(@NonNull View page, float position) {
        // Pages beyond one page width away are hidden; the centre page is fully opaque.
        page.setAlpha(Math.abs(position) > 1 ? 0f : 1f - Math.abs(position) * 0.5f);
    }
}
