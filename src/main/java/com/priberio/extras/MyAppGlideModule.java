/*
 * Registers the app-wide Glide module through the GlideModule annotation, keeping the default
 * configuration.
 */
package com.priberio.extras;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
