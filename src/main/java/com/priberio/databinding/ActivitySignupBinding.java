/*
 * Gives typed access to the six id-bearing views of activity_signup. Every inflate overload ends
 * in inflateInternal with R.layout.activity_signup, and bind does the same for a view that is
 * already inflated. The overloads without a component fill in the default one. The overloads
 * without a parent pass a null parent and do not attach. The fields are final and set once, from
 * the views handed to the constructor.
 */
package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;

/**
 * Typed references for activity_signup: the back icon, the profile picture with its label, the two
 * name fields and the save button.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatEditText etFirstName;

  @NonNull
  public final AppCompatEditText etLastName;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatTextView tvProfile;

  /**
   * The views arrive already found by the subclass. _localFieldCount sizes the base class's table
   * of observed fields.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSave, AppCompatEditText etFirstName, AppCompatEditText etLastName,
      AppCompatImageView ivBack, AppCompatImageView ivProfile, AppCompatTextView tvProfile) {
    // The base class stores the root and component first, and Java requires this call to come
    // before the field assignments.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etFirstName = etFirstName;
    this.etLastName = etLastName;
    this.ivBack = ivBack;
    this.ivProfile = ivProfile;
    this.tvProfile = tvProfile;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set through DataBindingUtil.setDefaultComponent,
    // or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_signup, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root. When it is false, root only
    // supplies the layout params, and a null root leaves them unresolved.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less form: the result is never attached to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_signup, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This is the same as calling inflate with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_signup.
   */
  public static ActivitySignupBinding bind(@NonNull View view) {
    // Uses the default component, as the short inflate overloads do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_signup.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}
