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
 * Binding for fragment_kin_wallet. No view has an id, so the binding holds no fields.
 */
public abstract class FragmentKinWalletBinding extends ViewDataBinding {
    protected FragmentKinWalletBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static FragmentKinWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Uses the default binding component. The deprecated overloads that take a component do
        // the actual inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentKinWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentKinWalletBinding>inflateInternal(inflater, R.layout.fragment_kin_wallet, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentKinWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentKinWalletBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent the view is returned unattached, and the layout params from its XML
        // root are not applied.
        return ViewDataBinding.<FragmentKinWalletBinding>inflateInternal(inflater, R.layout.fragment_kin_wallet, null, false, component);
    }
    public static FragmentKinWalletBinding bind(@NonNull View view) {
        // The view must be the root of an inflated fragment_kin_wallet layout, not one of its child views.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentKinWalletBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentKinWalletBinding)bind(component, view, R.layout.fragment_kin_wallet);
    }
}
