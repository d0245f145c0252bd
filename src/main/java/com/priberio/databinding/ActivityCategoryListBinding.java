/*
 * Holds typed references to the activity_category_list layout: a ViewPager, an ad container
 * LinearLayout and the binding of the included back layout. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_category_list. When no
 * component is given, DataBindingUtil.getDefaultComponent() is used.
 * ActivityCategoryListBindingImpl looks the views up and passes them to the protected constructor.
 */
package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.priberio.R;

public abstract class ActivityCategoryListBinding extends ViewDataBinding {

  /**
   * Binding of the included layout_back; its views are reached through this object.
   */
  @NonNull
  public final LayoutBackBinding layoutBack;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final ViewPager viewPager;

  protected ActivityCategoryListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBackBinding layoutBack, LinearLayout llAdContainer, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutBack = layoutBack;
    // Makes this binding the container of layoutBack, so the back layout's rebind requests go
    // through this binding.
    setContainedBinding(this.layoutBack);
    this.llAdContainer = llAdContainer;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null if none was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_category_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityCategoryListBinding>inflateInternal(inflater, R.layout.activity_category_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_category_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so no layout params from a parent are applied.
    return ViewDataBinding.<ActivityCategoryListBinding>inflateInternal(inflater, R.layout.activity_category_list, null, false, component);
  }

  public static ActivityCategoryListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityCategoryListBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from activity_category_list for the cast to hold.
    return (ActivityCategoryListBinding)bind(component, view, R.layout.activity_category_list);
  }
}
