/*
 * Request manager that hands out GlideRequest builders instead of plain RequestBuilder ones, and
 * stores its default options as GlideOptions. The casts in the asBitmap, asGif, asDrawable, load,
 * download and asFile overrides rely on the base methods reaching the overridden as method, which
 * builds a GlideRequest for the requested class. Default options pass through setRequestOptions,
 * which turns plain RequestOptions into GlideOptions before storing them. Options later copied
 * into requests therefore keep the extended type.
 */
package com.priberio.extras;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Wraps Glide's {@link com.bumptech.glide.RequestManager} class with custom
 * extensions. This allows us to expose extensions on the generated Glide API
 * as well as existing methods on RequestManager. For more information see
 * {@link com.bumptech.glide.annotation.GlideExtension @GlideExtension},
 * {@link com.bumptech.glide.annotation.GlideOption @GlideOption},
 * {@link com.bumptech.glide.annotation.GlideType @GlideType}.
 */
public class GlideRequests extends com.bumptech.glide.RequestManager {

    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        // Registers with the given lifecycle through the base constructor, so requests pause,
        // resume and clear with their owner; the tree node lets it reach the request managers of
        // child fragments.
        super(glide, lifecycle, treeNode, context);
    }


    // Overriding methods in RequestManager to change the return value.
    @NonNull
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(
            @NonNull Class<ResourceType> resourceClass) {
        // Builds a fresh GlideRequest bound to this manager's Glide instance and context; the
        // typed helpers below rely on this factory for their GlideRequest results.
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Synchronized so changes to the defaults do not interleave across threads; this one merges
     * into the current defaults, whereas setDefaultRequestOptions below replaces them.
     */
    @SuppressWarnings("CheckResult")
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(
            RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @SuppressWarnings("CheckResult")
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(
            RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Each added listener is notified for the requests this manager starts, in addition to each
     * request's own listeners.
     */
    @Override
    public GlideRequests addDefaultRequestListener(
            RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    /**
     * asBitmap, asGif and asDrawable each pick the transcode class and return a builder of that
     * type.
     */
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * The load overloads yield Drawable builders, so a caller who wants another result type starts
     * from asBitmap, asGif or asFile instead.
     */
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap bitmap) {
        return (GlideRequest<Drawable>) super.load(bitmap);
    }

    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable drawable) {
        return (GlideRequest<Drawable>) super.load(drawable);
    }

    @Override
    public GlideRequest<Drawable> load(@Nullable String string) {
        return (GlideRequest<Drawable>) super.load(string);
    }

    @Override
    public GlideRequest<Drawable> load(@Nullable Uri uri) {
        return (GlideRequest<Drawable>) super.load(uri);
    }

    @Override
    public GlideRequest<Drawable> load(@Nullable File file) {
        return (GlideRequest<Drawable>) super.load(file);
    }

    @Override
    public GlideRequest<Drawable> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequest<Drawable>) super.load(resourceId);
    }

    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<Drawable> load(@Nullable URL url) {
        return (GlideRequest<Drawable>) super.load(url);
    }

    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    @Override
    public GlideRequest<Drawable> load(@Nullable Object model) {
        return (GlideRequest<Drawable>) super.load(model);
    }

    /**
     * These three return builders whose result is a File instead of a decoded image; download also
     * sets the model.
     */
    @NonNull
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @Override
    public GlideRequest<File> download(@Nullable Object model) {
        return (GlideRequest<File>) super.download(model);
    }

    @NonNull
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    /**
     * Replaces all the {@link RequestOptions} currently applied
     * to requests started using the returned {@link RequestManager}.
     *
     * <p> This action also consumes any {@link RequestOptions} previously passed
     * to {@link #applyDefaultRequestOptions(RequestOptions)}. </p>
     *
     * <p>This action does not impact requests already started with this
     * {@link RequestManager}.
     *
     * @param requestOptions The set of options to apply.
     */
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // A GlideOptions instance is stored as given, while any other RequestOptions is first
        // copied onto a new GlideOptions, so a plain options object with centerCrop is stored as a
        // GlideOptions with centerCrop.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
