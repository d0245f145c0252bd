package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;

/**
 * Typed handles to the views of fragment_earn_kin: the included row_fact_detail that shows the
 * fact of the day, and the error text shown in its place.
 */
public abstract class FragmentEarnKinBinding extends ViewDataBinding {
    /**
     * The fact row is an included layout and is exposed as its own binding.
     */
    @NonNull
    public final RowFactDetailBinding rowFactDetail;
    @NonNull
    public final AppCompatTextView tvError;
    protected FragmentEarnKinBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RowFactDetailBinding rowFactDetail, AppCompatTextView tvError) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rowFactDetail = rowFactDetail;
        // Registered as a child, so the row rebinds when this binding does.
        setContainedBinding(this.rowFactDetail);
        this.tvError = tvError;
    }
    @NonNull
    public static FragmentEarnKinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads that take a component do
        // the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEarnKinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentEarnKinBinding>inflateInternal(inflater, R.layout.fragment_earn_kin, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentEarnKinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentEarnKinBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the view is returned unattached, and the layout params from its XML
        // root are not applied.
        return ViewDataBinding.<FragmentEarnKinBinding>inflateInternal(inflater, R.layout.fragment_earn_kin, null, false, component);
    }
    public static FragmentEarnKinBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_earn_kin layout, not one of its child
        // views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentEarnKinBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentEarnKinBinding)bind(component, view, R.layout.fragment_earn_kin);
    }
}
