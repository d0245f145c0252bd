/*
 * Maps Android layout resource ids and view tag strings to the binding classes that wrap inflated
 * views, for the AndroidX data binding framework that calls these overrides. getDataBinder turns a
 * layout resource id into a local number from 1 to 25 through a static sparse table. It then
 * checks that the root view's tag equals the expected string before building the matching binding,
 * and returns null for unknown layouts. getLayoutId goes the other way, from tag string to
 * resource id, through a separate hash map, and convertBrIdToString resolves binding variable ids
 * to names. All tables are static and filled once, so each layout must be registered the same way
 * in each of them.
 */
package com.priberio;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.priberio.databinding.ActivityAddFactBindingImpl;
import com.priberio.databinding.ActivityCategoryListBindingImpl;
import com.priberio.databinding.ActivityFactDetailBindingImpl;
import com.priberio.databinding.ActivityFactsListBindingImpl;
import com.priberio.databinding.ActivityHomeBindingImpl;
import com.priberio.databinding.ActivityLoginBindingImpl;
import com.priberio.databinding.ActivityNoConnectionBindingImpl;
import com.priberio.databinding.ActivityPhoneOtpBindingImpl;
import com.priberio.databinding.ActivitySignupBindingImpl;
import com.priberio.databinding.ActivitySplashBindingImpl;
import com.priberio.databinding.AviBindingImpl;
import com.priberio.databinding.DialogLoadingBindingImpl;
import com.priberio.databinding.DialogLogoutBindingImpl;
import com.priberio.databinding.FragmentEarnKinBindingImpl;
import com.priberio.databinding.FragmentFactsRequestBindingImpl;
import com.priberio.databinding.FragmentHomeBindingImpl;
import com.priberio.databinding.FragmentKinWalletBindingImpl;
import com.priberio.databinding.FragmentProfileBindingImpl;
import com.priberio.databinding.LayoutBackBindingImpl;
import com.priberio.databinding.LayoutToolbarBindingImpl;
import com.priberio.databinding.RowAddFactRequestBindingImpl;
import com.priberio.databinding.RowCategoryListBindingImpl;
import com.priberio.databinding.RowFactDetailBindingImpl;
import com.priberio.databinding.RowHomeCardBindingImpl;
import com.priberio.databinding.RowHomeListBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Every layout handled here appears in four places that must agree: a local constant, the
 * resource-to-local table, a switch case with its tag string, and the tag-to-resource map in
 * InnerLayoutIdLookup. Leaving one out makes that layout bind to null or map back to 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for an absent key, so 0
   * is kept to mean the layout is not handled by this mapper.
   */
  private static final int LAYOUT_ACTIVITYADDFACT = 1;

  private static final int LAYOUT_ACTIVITYCATEGORYLIST = 2;

  private static final int LAYOUT_ACTIVITYFACTDETAIL = 3;

  private static final int LAYOUT_ACTIVITYFACTSLIST = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYLOGIN = 6;

  private static final int LAYOUT_ACTIVITYNOCONNECTION = 7;

  private static final int LAYOUT_ACTIVITYPHONEOTP = 8;

  private static final int LAYOUT_ACTIVITYSIGNUP = 9;

  private static final int LAYOUT_ACTIVITYSPLASH = 10;

  private static final int LAYOUT_AVI = 11;

  private static final int LAYOUT_DIALOGLOADING = 12;

  private static final int LAYOUT_DIALOGLOGOUT = 13;

  private static final int LAYOUT_FRAGMENTEARNKIN = 14;

  private static final int LAYOUT_FRAGMENTFACTSREQUEST = 15;

  private static final int LAYOUT_FRAGMENTHOME = 16;

  private static final int LAYOUT_FRAGMENTKINWALLET = 17;

  private static final int LAYOUT_FRAGMENTPROFILE = 18;

  private static final int LAYOUT_LAYOUTBACK = 19;

  private static final int LAYOUT_LAYOUTTOOLBAR = 20;

  private static final int LAYOUT_ROWADDFACTREQUEST = 21;

  private static final int LAYOUT_ROWCATEGORYLIST = 22;

  private static final int LAYOUT_ROWFACTDETAIL = 23;

  private static final int LAYOUT_ROWHOMECARD = 24;

  private static final int LAYOUT_ROWHOMELIST = 25;

  /**
   * Sized for the 25 entries put below; keys are R.layout resource ids and values are the local
   * numbers the switch in getDataBinder tests.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // Runs once when the class is initialized, so the table is filled before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.activity_add_fact, LAYOUT_ACTIVITYADDFACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.activity_category_list, LAYOUT_ACTIVITYCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.activity_fact_detail, LAYOUT_ACTIVITYFACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.activity_facts_list, LAYOUT_ACTIVITYFACTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.activity_no_connection, LAYOUT_ACTIVITYNOCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.activity_phone_otp, LAYOUT_ACTIVITYPHONEOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.avi, LAYOUT_AVI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.dialog_logout, LAYOUT_DIALOGLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.fragment_earn_kin, LAYOUT_FRAGMENTEARNKIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.fragment_facts_request, LAYOUT_FRAGMENTFACTSREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.fragment_kin_wallet, LAYOUT_FRAGMENTKINWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.layout_back, LAYOUT_LAYOUTBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.row_add_fact_request, LAYOUT_ROWADDFACTREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.row_category_list, LAYOUT_ROWCATEGORYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.row_fact_detail, LAYOUT_ROWFACTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.row_home_card, LAYOUT_ROWHOMECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.priberio.R.layout.row_home_list, LAYOUT_ROWHOMELIST);
  }

  /**
   * Returns the binding for a single-root view, or null when layoutId is not registered here. For
   * a registered layout it throws, rather than returning null, if the view's tag is missing or
   * differs from the expected string.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unregistered id, for example a layout this mapper does not list, gives the default 0, so
    // the tag is never read and no exception is raised.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The null check comes before the switch, so a registered layout whose root view has no tag
      // fails with this general message instead of the per-layout one.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Example: R.layout.activity_home maps to 5, which selects the activity_home case; a root
      // tag of "layout/activity_home_0" yields an ActivityHomeBindingImpl, and any other tag
      // throws IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDFACT: {
          // The literal is the receiver of equals, so a tag of any type is compared without a
          // cast, and a non-String tag simply fails the match.
          if("layout/activity_add_fact_0".equals(tag)) {
            return new ActivityAddFactBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatch shows which tag the view actually
          // had.
          throw new IllegalArgumentException("The tag for activity_add_fact is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCATEGORYLIST: {
          if("layout/activity_category_list_0".equals(tag)) {
            return new ActivityCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACTDETAIL: {
          if("layout/activity_fact_detail_0".equals(tag)) {
            return new ActivityFactDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_fact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFACTSLIST: {
          if("layout/activity_facts_list_0".equals(tag)) {
            return new ActivityFactsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_facts_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNOCONNECTION: {
          if("layout/activity_no_connection_0".equals(tag)) {
            return new ActivityNoConnectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_no_connection is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPHONEOTP: {
          if("layout/activity_phone_otp_0".equals(tag)) {
            return new ActivityPhoneOtpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSIGNUP: {
          if("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_AVI: {
          if("layout/avi_0".equals(tag)) {
            return new AviBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for avi is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOGOUT: {
          if("layout/dialog_logout_0".equals(tag)) {
            return new DialogLogoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_logout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARNKIN: {
          if("layout/fragment_earn_kin_0".equals(tag)) {
            return new FragmentEarnKinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earn_kin is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACTSREQUEST: {
          if("layout/fragment_facts_request_0".equals(tag)) {
            return new FragmentFactsRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_facts_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKINWALLET: {
          if("layout/fragment_kin_wallet_0".equals(tag)) {
            return new FragmentKinWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kin_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTBACK: {
          if("layout/layout_back_0".equals(tag)) {
            return new LayoutBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_back is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLBAR: {
          if("layout/layout_toolbar_0".equals(tag)) {
            return new LayoutToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWADDFACTREQUEST: {
          if("layout/row_add_fact_request_0".equals(tag)) {
            return new RowAddFactRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_add_fact_request is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCATEGORYLIST: {
          if("layout/row_category_list_0".equals(tag)) {
            return new RowCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWFACTDETAIL: {
          if("layout/row_fact_detail_0".equals(tag)) {
            return new RowFactDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_fact_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMECARD: {
          if("layout/row_home_card_0".equals(tag)) {
            return new RowHomeCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHOMELIST: {
          if("layout/row_home_list_0".equals(tag)) {
            return new RowHomeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_home_list is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is unregistered, since every one of the 25 cases either returns or
    // throws.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views; only the first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-to-local translation as the single-view variant; an unregistered id skips the
    // tag read and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a registered layout with a tagged first view still reaches the
      // null return; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Inverse of the tag checks in getDataBinder: for example "layout/avi_0" returns R.layout.avi,
   * while a null or unknown tag returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null returns 0 without touching InnerLayoutIdLookup, so that holder class is not initialized
    // for a null tag.
    if (tag == null) {
      return 0;
    }
    // The null test before unboxing is required, because returning tmpVal directly for an unknown
    // tag would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is registered, resolving to "_all"; SparseArray.get returns null for any other id,
   * and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call, naming the base-adapters library mapper as a
   * dependency of this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: under the JVM's class initialization rules, its table is built only when
   * convertBrIdToString first reads sKeys.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // 0 is the value of BR._all, so this pairs that constant with its name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holds the tag-to-resource map, built on first use by getLayoutId. Each key must match the
   * literal tested in the corresponding getDataBinder case, or a tag accepted there would map back
   * to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Each tag must be unique in this map, since a repeated key would overwrite the earlier
      // entry and leave one layout unreachable by tag.
      sKeys.put("layout/activity_add_fact_0", com.priberio.R.layout.activity_add_fact);
      sKeys.put("layout/activity_category_list_0", com.priberio.R.layout.activity_category_list);
      sKeys.put("layout/activity_fact_detail_0", com.priberio.R.layout.activity_fact_detail);
      sKeys.put("layout/activity_facts_list_0", com.priberio.R.layout.activity_facts_list);
      sKeys.put("layout/activity_home_0", com.priberio.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", com.priberio.R.layout.activity_login);
      sKeys.put("layout/activity_no_connection_0", com.priberio.R.layout.activity_no_connection);
      sKeys.put("layout/activity_phone_otp_0", com.priberio.R.layout.activity_phone_otp);
      sKeys.put("layout/activity_signup_0", com.priberio.R.layout.activity_signup);
      sKeys.put("layout/activity_splash_0", com.priberio.R.layout.activity_splash);
      sKeys.put("layout/avi_0", com.priberio.R.layout.avi);
      sKeys.put("layout/dialog_loading_0", com.priberio.R.layout.dialog_loading);
      sKeys.put("layout/dialog_logout_0", com.priberio.R.layout.dialog_logout);
      sKeys.put("layout/fragment_earn_kin_0", com.priberio.R.layout.fragment_earn_kin);
      sKeys.put("layout/fragment_facts_request_0", com.priberio.R.layout.fragment_facts_request);
      sKeys.put("layout/fragment_home_0", com.priberio.R.layout.fragment_home);
      sKeys.put("layout/fragment_kin_wallet_0", com.priberio.R.layout.fragment_kin_wallet);
      sKeys.put("layout/fragment_profile_0", com.priberio.R.layout.fragment_profile);
      sKeys.put("layout/layout_back_0", com.priberio.R.layout.layout_back);
      sKeys.put("layout/layout_toolbar_0", com.priberio.R.layout.layout_toolbar);
      sKeys.put("layout/row_add_fact_request_0", com.priberio.R.layout.row_add_fact_request);
      sKeys.put("layout/row_category_list_0", com.priberio.R.layout.row_category_list);
      sKeys.put("layout/row_fact_detail_0", com.priberio.R.layout.row_fact_detail);
      sKeys.put("layout/row_home_card_0", com.priberio.R.layout.row_home_card);
      // This last put completes 25 entries, one for each local number from 1 to 25.
      sKeys.put("layout/row_home_list_0", com.priberio.R.layout.row_home_list);
    }
  }
}
