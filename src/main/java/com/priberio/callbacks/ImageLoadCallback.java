/*
 * Callback that hands a Drawable to whoever is waiting for it.
 */
package com.priberio.callbacks;

import android.graphics.drawable.Drawable;

public interface ImageLoadCallback {

    void onLoaded(Drawable drawable);
}
