/*
 * Typed holder for activity_no_connection. Each inflate overload resolves a component and reaches
 * inflateInternal with that layout, and each bind overload maps an existing view for that layout.
 * The subclass constructor supplies tvRetry from its mapped views.
 */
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
 * Typed references for activity_no_connection: only the retry label.
 */
public abstract class ActivityNoConnectionBinding extends ViewDataBinding {

  /**
   * Set once in the constructor, from mapped slot 1.
   */
  @NonNull
  public final AppCompatTextView tvRetry;

  /**
   * Protected, so only the subclass builds it, and _localFieldCount sizes the observed-field
   * table, where the subclass passes 0.
   */
  protected ActivityNoConnectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvRetry = tvRetry;
  }

  @NonNull
  public static ActivityNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so this path ends in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_no_connection, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNoConnectionBinding>inflateInternal(inflater, R.layout.activity_no_connection, root, attachToRoot, component);
  }

  /**
   * No parent, so the tree is inflated detached, with root null and attachToRoot false.
   */
  @NonNull
  public static ActivityNoConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_no_connection, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityNoConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNoConnectionBinding>inflateInternal(inflater, R.layout.activity_no_connection, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_no_connection.
   */
  public static ActivityNoConnectionBinding bind(@NonNull View view) {
    // Same default-component step as inflate, and then the deprecated overload maps the view.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityNoConnectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_no_connection.
    return (ActivityNoConnectionBinding)bind(component, view, R.layout.activity_no_connection);
  }
}
