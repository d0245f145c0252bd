package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Typed handles to the views of row_category_list. The root is the FrameLayout frame, which the
 * pager adapter casts when it removes a page. Each field is the view with the matching id and is
 * set once, in the constructor.
 */
public abstract class RowCategoryListBinding extends ViewDataBinding {
    @NonNull
    public final AVLoadingIndicatorView avi2;
    @NonNull
    public final FrameLayout frame;
    @NonNull
    public final AppCompatImageView ivCatImg;
    @NonNull
    public final AppCompatTextView tvCatName;
    @NonNull
    public final AppCompatTextView tvViewMore;
    protected RowCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AVLoadingIndicatorView avi2, FrameLayout frame, AppCompatImageView ivCatImg,
        AppCompatTextView tvCatName, AppCompatTextView tvViewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avi2 = avi2;
        this.frame = frame;
        this.ivCatImg = ivCatImg;
        this.tvCatName = tvCatName;
        this.tvViewMore = tvViewMore;
    }
    @NonNull
    public static RowCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads that take a component do
        // the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowCategoryListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowCategoryListBinding>inflateInternal(inflater, R.layout.row_category_list, root, attachToRoot, component);
    }
    @NonNull
    public static RowCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowCategoryListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the view is returned unattached, and the layout params from its XML
        // root are not applied.
        return ViewDataBinding.<RowCategoryListBinding>inflateInternal(inflater, R.layout.row_category_list, null, false, component);
    }
    public static RowCategoryListBinding bind(@NonNull View view) {
        // The view must be the root of an inflated row_category_list layout, not one of its child views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowCategoryListBinding)bind(component, view, R.layout.row_category_list);
    }
}
