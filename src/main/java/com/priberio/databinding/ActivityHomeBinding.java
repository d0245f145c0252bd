package com.priberio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;

import com.priberio.R;

/**
 * Typed references for activity_home: the drawer, the included toolbar, the fragment frame, the ad
 * container and the five drawer items, each with its row, indicator and label.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {

  /**
   * The root view of the layout.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * Holds the fragment of the selected drawer item.
   */
  @NonNull
  public final FrameLayout frame;

  /**
   * Included layout_toolbar, held as its own binding rather than as a view.
   */
  @NonNull
  public final LayoutToolbarBinding layoutToolbar;

  @NonNull
  public final LinearLayout llAdContainer;

  @NonNull
  public final LinearLayout llAddFacts;

  @NonNull
  public final LinearLayout llEarnKin;

  @NonNull
  public final LinearLayout llHome;

  @NonNull
  public final LinearLayout llKinWallet;

  @NonNull
  public final LinearLayout llProfile;

  /**
   * Its parent is a FrameLayout, so its layout params are FrameLayout.LayoutParams.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatTextView tvAddFacts;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvEarnKin;

  @NonNull
  public final AppCompatTextView tvHome;

  @NonNull
  public final AppCompatTextView tvKinWallet;

  @NonNull
  public final AppCompatTextView tvProfile;

  @NonNull
  public final View viewAddFacts;

  @NonNull
  public final View viewEarnKin;

  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewKinWallet;

  @NonNull
  public final View viewProfile;

  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DrawerLayout drawerLayout, FrameLayout frame, LayoutToolbarBinding layoutToolbar,
      LinearLayout llAdContainer, LinearLayout llAddFacts, LinearLayout llEarnKin,
      LinearLayout llHome, LinearLayout llKinWallet, LinearLayout llProfile, ScrollView scrollView,
      AppCompatTextView tvAddFacts, AppCompatTextView tvAppVersion, AppCompatTextView tvEarnKin,
      AppCompatTextView tvHome, AppCompatTextView tvKinWallet, AppCompatTextView tvProfile,
      View viewAddFacts, View viewEarnKin, View viewHome, View viewKinWallet, View viewProfile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawerLayout = drawerLayout;
    this.frame = frame;
    this.layoutToolbar = layoutToolbar;
    // Registers the include as a child binding, so rebinding this binding also rebinds it.
    setContainedBinding(this.layoutToolbar);
    this.llAdContainer = llAdContainer;
    this.llAddFacts = llAddFacts;
    this.llEarnKin = llEarnKin;
    this.llHome = llHome;
    this.llKinWallet = llKinWallet;
    this.llProfile = llProfile;
    this.scrollView = scrollView;
    this.tvAddFacts = tvAddFacts;
    this.tvAppVersion = tvAppVersion;
    this.tvEarnKin = tvEarnKin;
    this.tvHome = tvHome;
    this.tvKinWallet = tvKinWallet;
    this.tvProfile = tvProfile;
    this.viewAddFacts = viewAddFacts;
    this.viewEarnKin = viewEarnKin;
    this.viewHome = viewHome;
    this.viewKinWallet = viewKinWallet;
    this.viewProfile = viewProfile;
  }

  /**
   * Uses the app-wide default DataBindingComponent, which is null unless one has been set.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so root layout params apply only once the view is added to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_home, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  /**
   * The view must be the root of an inflated activity_home.
   */
  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from activity_home.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
