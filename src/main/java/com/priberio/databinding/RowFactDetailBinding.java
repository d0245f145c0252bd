package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;
import com.github.jivimberg.library.AutoResizeTextView;
import com.leinardi.android.speeddial.SpeedDialView;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Typed handles to the views of row_fact_detail: the fact image, the text over its gradient frame,
 * the loader and the tip menu. The row is a pager page and is also included by other layouts. Each
 * field is the view with the matching id and is set once, in the constructor.
 */
public abstract class RowFactDetailBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout clDetail;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageView ivFact;
    @NonNull
    public final AVLoadingIndicatorView loader;
    @NonNull
    public final SpeedDialView speedDial;
    @NonNull
    public final AutoResizeTextView tvFact;
    protected RowFactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clDetail, FrameLayout frame, AppCompatImageView ivFact,
        AVLoadingIndicatorView loader, SpeedDialView speedDial, AutoResizeTextView tvFact) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDetail = clDetail;
        this.frame = frame;
        this.ivFact = ivFact;
        this.loader = loader;
        this.speedDial = speedDial;
        this.tvFact = tvFact;
    }
    @NonNull
    public static RowFactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads that take a component do
        // the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowFactDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowFactDetailBinding>inflateInternal(inflater, R.layout.row_fact_detail, root, attachToRoot, component);
    }
    @NonNull
    public static RowFactDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowFactDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the view is returned unattached, and the layout params from its XML
        // root are not applied.
        return ViewDataBinding.<RowFactDetailBinding>inflateInternal(inflater, R.layout.row_fact_detail, null, false, component);
    }
    public static RowFactDetailBinding bind(@NonNull View view) {
        // The view must be the root of an inflated row_fact_detail layout, not one of its child
        // views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowFactDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowFactDetailBinding)bind(component, view, R.layout.row_fact_detail);
    }
}
