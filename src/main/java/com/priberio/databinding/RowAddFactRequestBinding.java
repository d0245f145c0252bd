package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;

/**
 * Typed handles to the views of row_add_fact_request. The root is the CardView cvMain, so it is
 * both a field and the root view. Each field is the view with the matching id and is set once, in
 * the constructor.
 */
public abstract class RowAddFactRequestBinding extends ViewDataBinding {
    @NonNull
    public final CardView cvMain;
    @NonNull
    public final AppCompatImageView ivFact;
    @NonNull
    public final LinearLayout llAcceptDecline;
    @NonNull
    public final AppCompatTextView tvAccept;
    @NonNull
    public final AppCompatTextView tvCategory;
    @NonNull
    public final AppCompatTextView tvDecline;
    @NonNull
    public final AppCompatTextView tvFact;
    @NonNull
    public final AppCompatTextView tvStatus;
    protected RowAddFactRequestBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cvMain, AppCompatImageView ivFact, LinearLayout llAcceptDecline,
        AppCompatTextView tvAccept, AppCompatTextView tvCategory, AppCompatTextView tvDecline,
        AppCompatTextView tvFact, AppCompatTextView tvStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvMain = cvMain;
        this.ivFact = ivFact;
        this.llAcceptDecline = llAcceptDecline;
        this.tvAccept = tvAccept;
        this.tvCategory = tvCategory;
        this.tvDecline = tvDecline;
        this.tvFact = tvFact;
        this.tvStatus = tvStatus;
    }
    @NonNull
    public static RowAddFactRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads that take a component do
        // the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowAddFactRequestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RowAddFactRequestBinding>inflateInternal(inflater, R.layout.row_add_fact_request, root, attachToRoot, component);
    }
    @NonNull
    public static RowAddFactRequestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowAddFactRequestBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the view is returned unattached, and the layout params from its XML
        // root are not applied.
        return ViewDataBinding.<RowAddFactRequestBinding>inflateInternal(inflater, R.layout.row_add_fact_request, null, false, component);
    }
    public static RowAddFactRequestBinding bind(@NonNull View view) {
        // The view must be the root of an inflated row_add_fact_request layout, not one of its child views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowAddFactRequestBinding bind(@NonNull View view, @Nullable Object component) {
        return (RowAddFactRequestBinding)bind(component, view, R.layout.row_add_fact_request);
    }
}
