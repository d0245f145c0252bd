package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;

/**
 * Typed references for layout_back, the bar with a back icon that several screens include.
 */
public abstract class LayoutBackBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivBack;

  protected LayoutBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null unless one has been set.
   */
  @NonNull
  public static LayoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_back, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutBackBinding>inflateInternal(inflater, R.layout.layout_back, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout params apply only once the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_back, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutBackBinding>inflateInternal(inflater, R.layout.layout_back, null, false, component);
  }

  /**
   * The view must be the root of an inflated layout_back.
   */
  public static LayoutBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from layout_back.
    return (LayoutBackBinding)bind(component, view, R.layout.layout_back);
  }
}
