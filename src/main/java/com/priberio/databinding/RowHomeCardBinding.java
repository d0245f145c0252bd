/*
 * Gives a typed handle on the home card row layout: four final view fields set once by the
 * constructor, plus static factories that either inflate R.layout.row_home_card or bind an
 * existing view. Each overload without a component argument forwards to its deprecated twin, using
 * DataBindingUtil.getDefaultComponent(). Those twins hand the work to ViewDataBinding, which
 * builds the binding for this layout id. The fields are filled once by the constructor.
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

public abstract class RowHomeCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final AppCompatImageView ivImage;
    @NonNull
    public final AppCompatTextView tvCatName;
    @NonNull
    public final AppCompatTextView tvViewMore;
    /**
     * _localFieldCount is the number of observed fields the subclass tracks;
     * RowHomeCardBindingImpl passes 0.
     */
    protected RowHomeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CardView cardView, AppCompatImageView ivImage, AppCompatTextView tvCatName,
        AppCompatTextView tvViewMore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.ivImage = ivImage;
        this.tvCatName = tvCatName;
        this.tvViewMore = tvViewMore;
    }
    @NonNull
    public static RowHomeCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot) {
        // Shorthand for the four-argument form, using the default component set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowHomeCardBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // root supplies the layout params for the inflated card; attachToRoot decides whether the
        // card is also added to root.
        return ViewDataBinding.<RowHomeCardBinding>inflateInternal(inflater, R.layout.row_home_card, root, attachToRoot, component);
    }
    @NonNull
    public static RowHomeCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static RowHomeCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated root gets no layout params from
        // a container.
        return ViewDataBinding.<RowHomeCardBinding>inflateInternal(inflater, R.layout.row_home_card, null, false, component);
    }
    public static RowHomeCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RowHomeCardBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of an inflated row_home_card layout for the cast to succeed.
        return (RowHomeCardBinding)bind(component, view, R.layout.row_home_card);
    }
}
