/*
 * Holds typed references to the activity_fact_detail layout: accept, decline and status text
 * views, two LinearLayouts, and the bindings of two included layouts, layout_back and
 * row_fact_detail. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal
 * or bind with R.layout.activity_fact_detail. Overloads without a component substitute
 * DataBindingUtil.getDefaultComponent(). ActivityFactDetailBindingImpl looks the views up and
 * passes them to the protected constructor.
 */
package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;

public abstract class ActivityFactDetailBinding extends ViewDataBinding {

  @NonNull
  public final LayoutBackBinding layoutBack;

  @NonNull
  public final LinearLayout llAcceptDecline;

  @NonNull
  public final LinearLayout llAdContainer;

  /**
   * Binding of the included row_fact_detail layout, used as a nested binding rather than a view.
   */
  @NonNull
  public final RowFactDetailBinding rowFactDetail;

  @NonNull
  public final AppCompatTextView tvAccept;

  @NonNull
  public final AppCompatTextView tvDecline;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Both included bindings get registered as contained; the Impl passes 2 as the field count, one
   * per include.
   */
  protected ActivityFactDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBackBinding layoutBack, LinearLayout llAcceptDecline, LinearLayout llAdContainer,
      RowFactDetailBinding rowFactDetail, AppCompatTextView tvAccept, AppCompatTextView tvDecline,
      AppCompatTextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBack = layoutBack;
    setContainedBinding(this.layoutBack);
    this.llAcceptDecline = llAcceptDecline;
    this.llAdContainer = llAdContainer;
    this.rowFactDetail = rowFactDetail;
    // Registered like layoutBack, so the row's rebind requests also route through this binding.
    setContainedBinding(this.rowFactDetail);
    this.tvAccept = tvAccept;
    this.tvDecline = tvDecline;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static ActivityFactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_fact_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityFactDetailBinding>inflateInternal(inflater, R.layout.activity_fact_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFactDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_fact_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFactDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent, so no parent layout params apply.
    return ViewDataBinding.<ActivityFactDetailBinding>inflateInternal(inflater, R.layout.activity_fact_detail, null, false, component);
  }

  public static ActivityFactDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFactDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from activity_fact_detail.
    return (ActivityFactDetailBinding)bind(component, view, R.layout.activity_fact_detail);
  }
}
