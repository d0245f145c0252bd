/*
 * Gives a typed handle on the home list row layout, with final fields for the card, the category
 * image, the next arrow image and the category name. The static factories inflate
 * R.layout.row_home_list with or without a parent, or wrap a view that is already inflated. Every
 * overload without a component forwards to its deprecated twin using the default component from
 * DataBindingUtil. ViewDataBinding then builds the concrete binding.
 */
package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;

public abstract class RowHomeListBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView ivCatImg;
    @NonNull
    public final AppCompatImageView ivNext;
    @NonNull
    public final AppCompatTextView tvCatName;
    /**
     * Stores the four views exactly as the subclass passes them; the subclass decides which slot
     * feeds which parameter.
     */
    protected RowHomeListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, AppCompatImageView ivCatImg, AppCompatImageView ivNext,
        AppCompatTextView tvCatName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivCatImg = ivCatImg;
        this.ivNext = ivNext;
        this.tvCatName = tvCatName;
    }
    @NonNull
    public static RowHomeListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot) {
        // Delegates with the default component, so callers never pass one themselves.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowHomeListBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true, the inflated row is added to root as well as taking its
        // layout params.
        return ViewDataBinding.<RowHomeListBinding>inflateInternal(inflater, R.layout.row_home_list, root, attachToRoot, component);
    }
    @NonNull
    public static RowHomeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowHomeListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null parent is passed with attachToRoot false, so the view is created detached.
        return ViewDataBinding.<RowHomeListBinding>inflateInternal(inflater, R.layout.row_home_list, null, false, component);
    }
    public static RowHomeListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowHomeListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id row_home_list lets the library pick the binding class; view must be that
        // layout's root.
        return (RowHomeListBinding)bind(component, view, R.layout.row_home_list);
    }
}
