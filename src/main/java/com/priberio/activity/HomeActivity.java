/*
 * Hosts the main screen: a locked navigation drawer whose five items swap fragments into one
 * frame, a toolbar menu icon that toggles the drawer, and a banner plus an interstitial ad.
 * onCreate loads the user record and push token, sets up the toolbar, wires the drawer in init and
 * shows Home, then starts the ads. The selected item is marked by making its indicator view
 * visible, and the click handlers read that visibility to skip reselecting the current screen.
 * purpleColor is the highlight colour and can be replaced at runtime through updateColor.
 */
package com.priberio.activity;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.Utils.SharedPref;
import com.priberio.callbacks.Callbacks;
import com.priberio.databinding.ActivityHomeBinding;
import com.priberio.extras.AppUtils;
import com.priberio.extras.FirebaseDatabaseService;
import com.priberio.extras.LoadingDialog;
import com.priberio.fragment.EarnKinFragment;
import com.priberio.fragment.FactsRequestFragment;
import com.priberio.fragment.HomeFragment;
import com.priberio.fragment.KinWalletFragment;
import com.priberio.fragment.ProfileFragment;

public class HomeActivity extends AppCompatActivity {
    /**
     * Public, so code outside the activity can reach its views through it.
     */
    public ActivityHomeBinding binding;
    private Activity activity = HomeActivity.this;
    private LoadingDialog loadingDialog;
    private FirebaseDatabaseService firebaseDatabaseService;
    /**
     * Highlight and default label colours used by changeOtherViews; init sets both and updateColor
     * replaces purpleColor.
     */
    private int purpleColor, blackColor;
    private MaxInterstitialAd interstitialAd;
    private MaxAdView maxAdView;

    private long now;
    /**
     * 90 000 ms; the close time of the interstitial plus this is stored as the next allowed ad
     * time.
     */
    private final Long afterMinute = 90 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding comes first, since every later step in onCreate reads its views.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_home);
        loadingDialog = new LoadingDialog(activity);
        firebaseDatabaseService = MyApp.getApp().getFirebaseDatabaseService();
        // User data loading starts before the UI is wired; the dialog it shows stays up until one
        // of its callbacks runs.
        loadUserData();

        initToolbar();
        init();
        Adinit();

    }
    /**
     * Loads the signed-in user's record into MyApp.userModel and stores the saved push token.
     */
    private void loadUserData() {
        loadingDialog.showDialog();
        // Both callbacks only dismiss the dialog, so a failure shows nothing more.
        firebaseDatabaseService.getUserDataFromFirebase(new Callbacks() {
            @Override
            public void onSuccess() {
                loadingDialog.dismissDialog();
            }

            @Override
            public void onFailure(Throwable throwable) {
                loadingDialog.dismissDialog();
            }
        });
        // Sent straight away, without waiting for the user data request above to finish.
        firebaseDatabaseService.updatePushTokenInFirebase(MyApp.getApp().getMyPrefs().getFirebaseToken());
    }

    private void Adinit() {
        // The provider and privacy flags are set before initializeSdk, and both ad loads start
        // without waiting for onSdkInitialized.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinPrivacySettings.setHasUserConsent(false, activity);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, activity);
        AppLovinSdk.initializeSdk( HomeActivity.this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.e("", "onSdkInitialized: ");
            }
        } );
        interstitialAdloadAds();
        bannerAdloadAds();
    }

    private void bannerAdloadAds() {
        maxAdView = new MaxAdView( getString( R.string.Applovin_Banner_ID ), this );

        // Banner height in pixels from a dimension resource; the width matches the container.
        int height = getResources().getDimensionPixelOffset(R.dimen.banner_heignt);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,height);
        maxAdView.setLayoutParams( layoutParams );

        binding.llAdContainer.addView(maxAdView);

        // Container visibility follows the banner: shown on load, display or expand, and GONE on a
        // load or display failure.
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {
                binding.llAdContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            @Override
            public void onAdLoaded(MaxAd ad) {
                binding.llAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                binding.llAdContainer.setVisibility(View.VISIBLE);

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                binding.llAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                binding.llAdContainer.setVisibility(View.GONE);

            }
        });


        // Load the ad
        maxAdView.loadAd();
    }
    private void interstitialAdloadAds() {
        interstitialAd = new MaxInterstitialAd( getString( R.string.Applovin_Interstitial_ID ), this );
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.e("TAG", "onAdLoaded: " );

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                Log.e("TAG", "onAdDisplayed: " );

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Closing the interstitial saves close time plus afterMinute and then finishes the
                // activity, so the ad stands in for the back navigation that triggered it.
                SharedPref.setLastAdTime(System.currentTimeMillis() + afterMinute);
                finish();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.e("TAG", "onAdClicked: " );

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("TAG", "onAdLoadFailed: " );
                // Load failures reload straight from the callback, with no delay between attempts.
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e("TAG", "onAdDisplayFailed: " );
                // A failed show reloads so a later back press has an ad ready.
                interstitialAd.loadAd();

            }
        });

        // Load the first ad
        interstitialAd.loadAd();
    }
    @Override
    public void onBackPressed() {
        now= System.currentTimeMillis();
        // The ad is shown only when now has reached the stored ad time and an interstitial is both
        // created and ready; every other path does the normal back.
        if(now >= SharedPref.getLasttimewithAdtime()){
            if (interstitialAd != null){
                if (interstitialAd.isReady()){
                    interstitialAd.showAd();
                }else {
                    super.onBackPressed();
                }
            }else {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The ad objects are released before super.onDestroy runs.
        maxAdView.destroy();
        interstitialAd.destroy();
        super.onDestroy();

    }

    private void initToolbar() {
        // Clearing the translucent flag and letting the window draw its own bar backgrounds allows
        // updateColor's status and navigation bar colours to show.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        setSupportActionBar(binding.layoutToolbar.toolbar);
        binding.layoutToolbar.ivMenu.setVisibility(View.VISIBLE);
        binding.layoutToolbar.ivMenu.setOnClickListener(view -> {
            // Each tap toggles the drawer. This icon is the only way to open it, as init locks the
            // drawer against swipes.
            if (binding.drawerLayout.isDrawerOpen(Gravity.START)) {
                binding.drawerLayout.closeDrawer(Gravity.START);
            } else {
                binding.drawerLayout.openDrawer(Gravity.START);
            }
        });
    }

    private void init() {
        SharedPref.init(activity);
        // Both start as R.color.black; purpleColor changes only through updateColor.
        purpleColor = ContextCompat.getColor(activity, R.color.black);
        blackColor = ContextCompat.getColor(activity, R.color.black);

        // The params object is edited in place to push the scroll view down by the status bar
        // height; this runs before the first layout pass, which picks up the margin.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.scrollView.getLayoutParams();
        layoutParams.topMargin = AppUtils.getStatusBarHeight(activity);

        binding.tvAppVersion.setText(activity.getString(R.string.version_, "1.9"));
        binding.llHome.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(Gravity.START);
            // The 300 ms delay lets the drawer close before the fragment swap; the visibility
            // check then skips reloading the screen already shown.
            new Handler().postDelayed(() -> {
                if (binding.viewHome.getVisibility() != View.VISIBLE) {
                    showHomeFragment();
                }
            }, 300);
        });
        binding.llProfile.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(Gravity.START);
            new Handler().postDelayed(() -> {
                // Each item follows the same order: set the title, move the highlight, then
                // replace the frame with a new fragment instance.
                if (binding.viewProfile.getVisibility() != View.VISIBLE) {
                    binding.layoutToolbar.tvTitle.setText(R.string.Profile);
                    changeOtherViews(binding.viewProfile, binding.tvProfile);
                    changeFragment(ProfileFragment.newInstance());
                }
            }, 300);
        });
        binding.llKinWallet.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(Gravity.START);
            new Handler().postDelayed(() -> {
                if (binding.viewKinWallet.getVisibility() != View.VISIBLE) {
                    binding.layoutToolbar.tvTitle.setText(R.string.Kin_Wallet);
                    changeOtherViews(binding.viewKinWallet, binding.tvKinWallet);
                    changeFragment(KinWalletFragment.newInstance());
                }
            }, 300);
        });
        binding.llEarnKin.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(Gravity.START);
            new Handler().postDelayed(() -> {
                if (binding.viewEarnKin.getVisibility() != View.VISIBLE) {
                    binding.layoutToolbar.tvTitle.setText(R.string.Earn_Kin);
                    changeOtherViews(binding.viewEarnKin, binding.tvEarnKin);
                    changeFragment(EarnKinFragment.newInstance());
                }
            }, 300);
        });
        binding.llAddFacts.setOnClickListener(view -> {
            binding.drawerLayout.closeDrawer(Gravity.START);
            new Handler().postDelayed(() -> {
                if (binding.viewAddFacts.getVisibility() != View.VISIBLE) {
                    binding.layoutToolbar.tvTitle.setText(R.string.Add_Facts);
                    changeOtherViews(binding.viewAddFacts, binding.tvAddFacts);
                    changeFragment(FactsRequestFragment.newInstance());
                }
            }, 300);
        });
        // Locked closed: swipes cannot open the drawer, but openDrawer from the menu icon still
        // can.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Home is loaded at start-up, which also makes its indicator visible, so Home clicks are
        // ignored until another item is chosen.
        showHomeFragment();
    }

    /**
     * Public, and it always builds a new HomeFragment rather than reusing one.
     */
    public void showHomeFragment() {
        binding.layoutToolbar.tvTitle.setText(R.string.Home);
        changeOtherViews(binding.viewHome, binding.tvHome);
        changeFragment(HomeFragment.newInstance());
    }

    private void changeFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(binding.frame.getId(), fragment);
        // commitAllowingStateLoss avoids an exception when a delayed click lands after state was
        // saved; such a change may be lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Resets all five indicators and labels and then marks only the given pair, so exactly one
     * indicator is visible afterwards when view is one of the five.
     */
    private void changeOtherViews(View view, AppCompatTextView textView) {
        // INVISIBLE rather than GONE keeps each indicator's space, so the drawer rows do not
        // shift.
        binding.viewHome.setVisibility(View.INVISIBLE);
        binding.viewProfile.setVisibility(View.INVISIBLE);
        binding.viewKinWallet.setVisibility(View.INVISIBLE);
        binding.viewEarnKin.setVisibility(View.INVISIBLE);

        binding.viewAddFacts.setVisibility(View.INVISIBLE);

        binding.tvHome.setTextColor(blackColor);
        binding.tvProfile.setTextColor(blackColor);
        binding.tvKinWallet.setTextColor(blackColor);
        binding.tvEarnKin.setTextColor(blackColor);
        binding.tvAddFacts.setTextColor(blackColor);

        view.setVisibility(View.VISIBLE);
        // The indicator is tinted with the current purpleColor, so a colour change shows on the
        // next call.
        view.setBackgroundTintList(ColorStateList.valueOf(purpleColor));
        textView.setTextColor(purpleColor);
    }

    /**
     * Stores the new highlight colour, applies it to the system bars, toolbar and version text,
     * then re-highlights Home whatever screen is current. E.g. if called while Profile is shown,
     * Home's indicator becomes visible while the frame still holds ProfileFragment.
     */
    public void updateColor(@ColorInt int colorInterger) {
        purpleColor = colorInterger;
        getWindow().setNavigationBarColor(purpleColor);
        getWindow().setStatusBarColor(purpleColor);
        binding.layoutToolbar.toolbar.setBackgroundColor(purpleColor);
        binding.tvAppVersion.setTextColor(purpleColor);
        changeOtherViews(binding.viewHome, binding.tvHome);
    }


}
