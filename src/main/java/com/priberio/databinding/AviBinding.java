package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;

/**
 * Binding for avi, a single loading indicator. No view has an id, so the binding holds no fields.
 */
public abstract class AviBinding extends ViewDataBinding {
    protected AviBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static AviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads that take a component do
        // the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AviBinding>inflateInternal(inflater, R.layout.avi, root, attachToRoot, component);
    }
    @NonNull
    public static AviBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AviBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the view is returned unattached, and the layout params from its XML
        // root are not applied.
        return ViewDataBinding.<AviBinding>inflateInternal(inflater, R.layout.avi, null, false, component);
    }
    public static AviBinding bind(@NonNull View view) {
        // The view must be the root of an inflated avi layout, not one of its child views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AviBinding bind(@NonNull View view, @Nullable Object component) {
        return (AviBinding)bind(component, view, R.layout.avi);
    }
}
