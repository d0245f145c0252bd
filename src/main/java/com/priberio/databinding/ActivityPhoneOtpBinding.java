/*
 * Typed holder for activity_phone_otp. The constructor stores four views handed in by a subclass,
 * the inflate overloads resolve a component and reach inflateInternal with this layout, and the
 * bind overloads map an existing view of it.
 */
package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.priberio.R;
import in.aabhasjindal.otptextview.OtpTextView;

/**
 * Typed references for activity_phone_otp: the back icon, the code field, the resend label and
 * the submit button.
 */
public abstract class ActivityPhoneOtpBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatButton btnSubmit;

  /**
   * The code entry view, a library widget rather than an EditText.
   */
  @NonNull
  public final OtpTextView etOTP;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatTextView tvResend;

  /**
   * Protected in an abstract class, so a subclass passes the views, already cast from its mapped
   * array, in this parameter order.
   */
  protected ActivityPhoneOtpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSubmit, OtpTextView etOTP, AppCompatImageView ivBack,
      AppCompatTextView tvResend) {
    // _localFieldCount sizes the table of observed fields before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etOTP = etOTP;
    this.ivBack = ivBack;
    this.tvResend = tvResend;
  }

  @NonNull
  public static ActivityPhoneOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component so this call ends in the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_phone_otp, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhoneOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root, while false uses root only for layout params.
    return ViewDataBinding.<ActivityPhoneOtpBinding>inflateInternal(inflater, R.layout.activity_phone_otp, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPhoneOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with root null and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_phone_otp, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityPhoneOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPhoneOtpBinding>inflateInternal(inflater, R.layout.activity_phone_otp, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_phone_otp.
   */
  public static ActivityPhoneOtpBinding bind(@NonNull View view) {
    // Supplies the default component, and then the deprecated overload casts the result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityPhoneOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_phone_otp.
    return (ActivityPhoneOtpBinding)bind(component, view, R.layout.activity_phone_otp);
  }
}
