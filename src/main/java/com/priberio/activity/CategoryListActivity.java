/*
 * Shows the category list passed in the intent as a swipeable pager with a cube page transition, a
 * one-time tutorial overlay, an AppLovin banner and an AppLovin interstitial. onCreate runs init,
 * which builds the pager and then calls Adinit to start loading both ads. onBackPressed decides
 * whether to show the interstitial, using the time from SharedPref and the static
 * MyApp.isFirstTime flag. When the shown ad closes, its listener stores a new ad time and finishes
 * the activity. The MoPub listener methods are empty except for destroying a dismissed
 * interstitial.
 */
package com.priberio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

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
import com.priberio.adapter.CategoryListPagerAdapter;
import com.priberio.databinding.ActivityCategoryListBinding;
import com.priberio.extras.MyPrefs;
import com.priberio.transformations.CubeOutScalingTransformation;
import com.github.florent37.tutoshowcase.TutoShowcase;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import java.util.List;

public class CategoryListActivity extends AppCompatActivity  implements MoPubInterstitial.InterstitialAdListener
{
    /**
     * Alias of this, used as the Context and Activity argument throughout.
     */
    private Activity activity=CategoryListActivity.this;
    private ActivityCategoryListBinding binding;
    private MaxInterstitialAd interstitialAd;
    /**
     * Written only in onBackPressed, where it holds the time of the press.
     */
    private long now;
    /**
     * The pause after a closed ad: 90000 ms is 90 s, counted from the moment the ad closes.
     */
    private final Long afterMinute = 90000L;
    private MaxAdView maxAdView;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding= DataBindingUtil.setContentView(activity, R.layout.activity_category_list);
        // SharedPref is initialised before init runs, so every later SharedPref call in this class
        // comes after it.
        SharedPref.init(activity);
        init();
    }
    private void init()
    {
        binding.layoutBack.ivBack.setOnClickListener(view -> {
            onBackPressed();
        });

        MyPrefs myPrefs= MyApp.getApp().getMyPrefs();
        // The flag is saved before the overlay is shown, so the tutorial appears once per stored
        // preference even if the user leaves during it.
        if(!myPrefs.getIsCategoryListTutorialShowed())
        {
            myPrefs.setIsCategoryListTutorialShowed(true);
            displayTutoForList();
        }

        // An unchecked raw List; when the extra is missing or empty no adapter is set and the
        // pager stays blank, but ads still load.
        List categoryList=(List)getIntent().getSerializableExtra("categoryList");
        if(categoryList!=null && categoryList.size()>0)
        {
            binding.viewPager.setPageTransformer(true,new CubeOutScalingTransformation());
            CategoryListPagerAdapter adapter=new CategoryListPagerAdapter(activity,categoryList);
            binding.viewPager.setAdapter(adapter);
        }
        Adinit();
    }
    private void Adinit()
    {
        //ADS FOR Applovin
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        // Consent false and age-restricted true are set before initializeSdk is called.
        AppLovinPrivacySettings.setHasUserConsent(false, activity);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true,activity);
        // The listener only logs, and the ad loads below start right away without waiting for it.
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.e("", "onSdkInitialized: ");
            }
        });
        interstitialAdloadAds();
        bannerAdloadAds();
    }

    private void bannerAdloadAds()
    {
        // Banner Ads For Applovin
        maxAdView = new MaxAdView( getResources().getString(R.string.Applovin_Banner_ID), this );
        // The banner fills the container's width, and its height comes from the banner dimension
        // resource.
        int height = getResources().getDimensionPixelOffset( R.dimen.banner_heignt );
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, height );
        maxAdView.setLayoutParams( params );
        binding. llAdContainer.addView( maxAdView );
        // The container is shown on load, display or expand and removed on load or display
        // failure; hidden, clicked and collapsed leave it as it is.
        maxAdView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                binding.llAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {
                binding.llAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                binding.llAdContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdHidden(MaxAd ad) {
            }


            @Override
            public void onAdClicked(MaxAd ad) {
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                binding.llAdContainer.setVisibility(View.GONE);
            }


            @Override
            public void onAdExpanded(MaxAd ad) {
                binding.llAdContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdCollapsed(MaxAd ad) {
            }
        });

        maxAdView.loadAd();

    }


    private void interstitialAdloadAds()
    {
        //Interstitial Ads iD for Applovin
        interstitialAd = new MaxInterstitialAd(getString(R.string.Applovin_Interstitial_ID),this);
        // Load and display failures both call loadAd again at once, with no delay or retry limit.
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                Log.e("TAG", "onAdLoaded: ");
                 }

            @Override
            public void onAdDisplayed(MaxAd ad)
            {
                Log.e("TAG", "onAdDisplayed: ");
            }

            @Override
            public void onAdHidden(MaxAd ad)
            {
                ///no further ad before afterMinute
                SharedPref.setLastAdTime(System.currentTimeMillis() + afterMinute);
                // Ending the activity here completes the back press that showed the ad, because
                // onBackPressed skipped super when it showed it.
                finish();
            }

            @Override
            public void onAdClicked(MaxAd ad) {
                Log.e("TAG", "onAdClicked: ");
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                Log.e("TAG", "onAdLoadFailed: ");
                ///Again Loading ads by this
                interstitialAd.loadAd();
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

                Log.e("TAG", "onAdDisplayFailed: ");
                ///Again Loading ads by this
                interstitialAd.loadAd();

            }
        });

        interstitialAd.loadAd();

    }

    @Override
    public void onBackPressed()
    {
        //The interstitial is shown on back only once the stored ad time has passed
        ///and only the first time in this app session
        now = System.currentTimeMillis();
        // The ad can only show once the clock reaches the stored time; with a stored time of
        // 1,090,000 ms, a press at 1,050,000 exits at once and one at 1,100,000 goes on to the
        // checks below.
        if (now >= SharedPref.getLasttimewithAdtime()) {
            ///First  , we will check is it loaded or Not and then show ads.
            if (interstitialAd != null) {
                if (interstitialAd.isReady()) {
                    // isFirstTime is static, so clearing it before showAd limits this path to one
                    // interstitial per process; if display then fails, the listener only reloads,
                    // and the next press exits through super.
                    if (MyApp.isFirstTime)
                    {
                        MyApp.isFirstTime=false;
                        interstitialAd.showAd();
                    } else {
                        super.onBackPressed();
                    }
                } else {
                    super.onBackPressed();
                }
            } else {
                super.onBackPressed();
            }
        }
        else
        {
            super.onBackPressed();
        }


    }

    private void displayTutoForList()
    {
       // The overlay is anchored on the pager with a swipe-right hint; its dismiss listener does
       // nothing.
       TutoShowcase.from(activity)
                .setListener(() -> {
                   // Do nothing
                })
                .setContentView(R.layout.tuto_showcase_category_list)
                .setFitsSystemWindows(true)
                .on(R.id.viewPager)
                .displaySwipableRight()
                .animated(true)
                .show();
    }

    @Override
    protected void onDestroy()
    {
        // Both ad objects are always created, because onCreate always reaches Adinit through init.
        maxAdView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }


    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) { }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) { }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) { }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) { }

    /**
     * The only MoPub callback with a body; it destroys the interstitial it is given.
     */
    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial)
    {
        interstitial.destroy();
    }
}
