/*
 * Holds typed references to the views of the activity_add_fact layout: category, sub-category and
 * fact text fields with their TextInputLayouts, an image view, a submit button, an ad container
 * LinearLayout, and the binding of the included toolbar layout. Every static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_add_fact. The
 * overloads that take no component pass DataBindingUtil.getDefaultComponent().
 * ActivityAddFactBindingImpl looks the views up and passes them to the protected constructor.
 */
package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ActivityAddFactBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final TextInputEditText etCategory;

  @NonNull
  public final TextInputEditText etFact;

  @NonNull
  public final TextInputEditText etSubCategory;

  @NonNull
  public final AppCompatImageView ivFact;

  /**
   * This is the included toolbar's own binding, not a view, so the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final TextInputLayout tilCategory;

  @NonNull
  public final TextInputLayout tilFact;

  @NonNull
  public final TextInputLayout tilSubCategory;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks; the Impl
   * passes 1, the slot of the toolbar binding.
   */
  protected ActivityAddFactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, TextInputEditText etCategory, TextInputEditText etFact,
      TextInputEditText etSubCategory, AppCompatImageView ivFact, LayoutToolbarBinding layoutToolbar,
      LinearLayout llAdContainer, TextInputLayout tilCategory, TextInputLayout tilFact,
      TextInputLayout tilSubCategory) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etCategory = etCategory;
    this.etFact = etFact;
    this.etSubCategory = etSubCategory;
    this.ivFact = ivFact;
    this.layoutToolbar = layoutToolbar;
    // Registers this binding as the container of the toolbar binding, so the library routes the
    // toolbar's rebind requests through this binding.
    setContainedBinding(this.layoutToolbar);
    this.llAdContainer = llAdContainer;
    this.tilCategory = tilCategory;
    this.tilFact = tilFact;
    this.tilSubCategory = tilSubCategory;
  }

  @NonNull
  public static ActivityAddFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns whatever component was set on DataBindingUtil, which can be
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_fact, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_add_fact into root and returns the binding for the new tree; the
    // view is added to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityAddFactBinding>inflateInternal(inflater, R.layout.activity_add_fact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddFactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_add_fact, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityAddFactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent supplies layout params.
    return ViewDataBinding.<ActivityAddFactBinding>inflateInternal(inflater, R.layout.activity_add_fact, null, false, component);
  }

  public static ActivityAddFactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityAddFactBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_add_fact, since the library
    // picks the binding class by that layout id.
    return (ActivityAddFactBinding)bind(component, view, R.layout.activity_add_fact);
  }
}
