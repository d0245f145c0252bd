/*
 * Holds typed references to the activity_facts_list layout: a ViewPager, a FrameLayout, two image
 * views, an ad container, a LinearLayout named lnrNoData and the binding of the included back
 * layout. As in the other layout bindings here, every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_facts_list.
 * DataBindingUtil.getDefaultComponent() is the component whenever none is passed.
 */
package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.priberio.R;

public abstract class ActivityFactsListBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flDetail;

  @NonNull
  public final AppCompatImageView ivPlaceholder;

  @NonNull
  public final AppCompatImageView ivSad;

  /**
   * Binding of the included layout_back, reached as an object rather than a view.
   */
  @NonNull
  public final LayoutBackBinding layoutBack;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout lnrNoData;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Parameters follow the alphabetical order of the field names; layoutBack, the only nested
   * binding, is the only one passed to setContainedBinding.
   */
  protected ActivityFactsListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flDetail, AppCompatImageView ivPlaceholder, AppCompatImageView ivSad,
      LayoutBackBinding layoutBack, LinearLayout llAdContainer, LinearLayout lnrNoData,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDetail = flDetail;
    this.ivPlaceholder = ivPlaceholder;
    this.ivSad = ivSad;
    this.layoutBack = layoutBack;
    setContainedBinding(this.layoutBack);
    this.llAdContainer = llAdContainer;
    this.lnrNoData = lnrNoData;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityFactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_facts_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityFactsListBinding>inflateInternal(inflater, R.layout.activity_facts_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFactsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_facts_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityFactsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no parent layout params apply.
    return ViewDataBinding.<ActivityFactsListBinding>inflateInternal(inflater, R.layout.activity_facts_list, null, false, component);
  }

  public static ActivityFactsListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityFactsListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_facts_list for this cast to succeed.
    return (ActivityFactsListBinding)bind(component, view, R.layout.activity_facts_list);
  }
}
