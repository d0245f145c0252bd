/*
 * Shows the facts of one category, named by the "categoryName" intent extra, as swipeable pages in
 * a ViewPager, with a banner ad and an interstitial offered on back press. onCreate binds the
 * layout and calls init, which wires the back button, the ads, the one-time tutorial and the
 * looping zoom animation. It then calls getFactList, which asks the Firebase service for the list.
 * On success the list is shuffled and setAdapter builds the pager; on failure the no-data view is
 * shown. A back press either shows a ready interstitial, whose close finishes the activity, or
 * leaves normally, and onDestroy releases the ad objects and pending handler posts.
 */
package com.priberio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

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
import com.priberio.adapter.FactListPagerAdapter;
import com.priberio.callbacks.CallbacksT;
import com.priberio.databinding.ActivityFactsListBinding;
import com.priberio.extras.AppConstants;
import com.priberio.extras.AppUtils;
import com.priberio.extras.LoadingDialog;
import com.priberio.extras.LogUtils;
import com.priberio.extras.ToastUtils;
import com.priberio.model.Facts;
import com.priberio.transformations.CubeInDepthTransformation;
import com.priberio.transformations.CubeInScalingTransformation;
import com.priberio.transformations.CubeInTransformation;
import com.priberio.transformations.CubeOutDepthTransformation;
import com.priberio.transformations.DepthTransformation;
import com.priberio.transformations.FanTransformation;
import com.priberio.transformations.GateTransformation;
import com.priberio.transformations.HingeTransformation;
import com.priberio.transformations.SimpleTransformation;
import com.priberio.transformations.VerticalFlipTransformation;
import com.github.florent37.tutoshowcase.TutoShowcase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Implements Runnable so run() can be posted to handler as a self-repeating timer; onDestroy
 * removes any pending posts.
 */
public class FactsListActivity extends AppCompatActivity implements Runnable {
    /**
     * Kept as a field so lambdas and anonymous listeners can pass this activity as a Context
     * without qualifying this.
     */
    private Activity activity = FactsListActivity.this;
    private ActivityFactsListBinding binding;
    private Animation zoomin;
    /**
     * Typed as List<Object> for the pager adapter; onSuccess fills it with Facts and setAdapter
     * shuffles it in place before handing it over.
     */
    private List<Object> factsList = new ArrayList<>();
    /**
     * Set to true by run() once counted time reaches 180 000 ms; nothing in this class sets it
     * back.
     */
    private boolean showAd = false;
    /**
     * Gates counting in run(): while it is false, currentTime does not grow.
     */
    private boolean addCounter = false;

    private LoadingDialog loadingDialog;
    private MaxInterstitialAd interstitialAd;
    private MaxAdView maxAdView;
    /**
     * Created while the activity is built on the main thread, so posted runnables run there;
     * onDestroy clears every pending post with removeCallbacksAndMessages(null).
     */
    final android.os.Handler handler = new android.os.Handler();
    /**
     * Milliseconds counted by run() while addCounter is true and the app is in the foreground.
     */
    long currentTime;
    /**
     * Time of the latest back press, compared with the stored ad time.
     */
    private long now;
    /**
     * The pause after a closed ad, 90 000 ms. For example, an ad closed at 1 000 000 stores
     * 1 090 000.
     */
    private final Long afterMinute = 90 * 1000L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before init and getFactList, which both touch its views.
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_facts_list);
        loadingDialog = new LoadingDialog(activity);
        init();
        // If the extra is absent, the null is passed unchanged to the Firebase call.
        getFactList(getIntent().getStringExtra("categoryName"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending run() repeats so the timer does not keep posting after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        // Stops the self-restarting zoom loop that the failure path starts.
        binding.ivSad.clearAnimation();
        maxAdView.destroy();
        interstitialAd.destroy();
    }

    private void init() {
        binding.layoutBack.ivBack.setOnClickListener(view -> onBackPressed());
        // SharedPref is initialised before the ad callbacks and onBackPressed read or write the ad
        // time.
        SharedPref.init(activity);
        Adinit();
        // The flag is saved before the tutorial shows, so it appears at most once even if the user
        // leaves mid-tutorial.
        if (!MyApp.getApp().getMyPrefs().getIsFactListTutorialShowed()) {
            MyApp.getApp().getMyPrefs().setIsFactListTutorialShowed(true);
            displayTutoForList();
        }

        zoomin = AnimationUtils.loadAnimation(activity, R.anim.zoomin);
        // onAnimationEnd restarts the same animation, so once started on ivSad it loops until
        // clearAnimation in onDestroy.
        zoomin.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                binding.ivSad.startAnimation(zoomin);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }
    private void Adinit() {
        // The mediation provider and privacy flags (no user consent, age-restricted) are set
        // before initializeSdk, so the SDK starts with them.
        AppLovinSdk.getInstance( this ).setMediationProvider( "max" );
        AppLovinPrivacySettings.setHasUserConsent(false, activity);
        AppLovinPrivacySettings.setIsAgeRestrictedUser(true, activity);
        AppLovinSdk.initializeSdk( FactsListActivity.this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                Log.e("", "onSdkInitialized: ");
            }
        } );
        // Both ad loads start right after the initialize call rather than inside onSdkInitialized,
        // so they do not wait for initialisation to finish.
        interstitialAdloadAds();
        bannerAdloadAds();
    }
    private void bannerAdloadAds() {
        maxAdView = new MaxAdView( getString( R.string.Applovin_Banner_ID ), this );

        // Banner height in pixels from a dimension resource; the width fills the container.
        int height = getResources().getDimensionPixelOffset(R.dimen.banner_heignt);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,height);
        maxAdView.setLayoutParams( layoutParams );

        // The container keeps its layout visibility until a load, display or expand event shows it
        // or a failure sets it GONE, so a failed banner takes no space.
        binding.llAdContainer.addView(maxAdView);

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
                // Stores close time plus afterMinute, then finishes: the ad took the place of the
                // back navigation, so closing it completes leaving the screen.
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
                // A failed load is retried at once by calling loadAd again from the callback.
                interstitialAd.loadAd();

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                Log.e("TAG", "onAdDisplayFailed: " );
                // After a failed show the ad is reloaded so a later back press can try again.
                interstitialAd.loadAd();

            }
        });

        // Load the first ad
        interstitialAd.loadAd();
    }
    @Override
    public void onBackPressed() {
        now= System.currentTimeMillis();
        // The interstitial is offered only when now has reached the time from
        // getLasttimewithAdtime() and an ad is created and ready; every other case does the normal
        // back. E.g. stored 1 090 000 and now 1 000 000 gives the normal back.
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

    private void getFactList(String categoryName) {
        // Being offline only triggers a toast; the request below is still made and its callbacks
        // still close the dialog.
        if (!AppUtils.isOnline(activity)) ToastUtils.showNetworkErrorToast();
        loadingDialog.showDialog();

        // Both callbacks dismiss the loading dialog, so it closes whatever the outcome.
        MyApp.getApp().getFirebaseDatabaseService().getFactListFromFirebase(categoryName, new CallbacksT<List<Facts>>() {
            @Override
            public void onSuccess(List<Facts> list) {
                loadingDialog.dismissDialog();
                // A null list keeps the current contents, empty on first load, and setAdapter
                // still runs, giving a visible pager with no pages.
                if (list != null) {
                    factsList.clear();
                    factsList.addAll(list);
                }

                setAdapter();
            }

            @Override
            public void onFailure(Throwable t) {
                loadingDialog.dismissDialog();
                // On failure the pager and placeholder are hidden, and the no-data block is shown
                // with the looping sad animation.
                binding.viewPager.setVisibility(View.GONE);
                binding.ivPlaceholder.setVisibility(View.GONE);
                binding.lnrNoData.setVisibility(View.VISIBLE);
                binding.ivSad.startAnimation(zoomin);
            }
        });
    }

    private void setAdapter() {
        Random rand = new Random();

        // nextInt(11) yields 0 to 10. Values 0 to 9 each have their own branch, and 10 falls into
        // the else, which reuses CubeOutDepthTransformation, so that effect is picked 2 times in
        // 11.
        int transformerType = rand.nextInt(11);

        // Shuffled in place before the adapter is built, so each load shows the facts in a new
        // order.
        Collections.shuffle(factsList);


        // The true argument reverses the page drawing order, so earlier pages are drawn over later
        // ones while the transform runs.
        if (transformerType == 0) {
            // Simple
            binding.viewPager.setPageTransformer(true, new SimpleTransformation());
        } else if (transformerType == 1) {
            //CubeIn Depth
            binding.viewPager.setPageTransformer(true, new CubeInDepthTransformation());

        } else if (transformerType == 2) {
            //CubeIn Scaling
            binding.viewPager.setPageTransformer(true, new CubeInScalingTransformation());

        } else if (transformerType == 3) {
            //CubeIn
            binding.viewPager.setPageTransformer(true, new CubeInTransformation());
        } else if (transformerType == 4) {

            //Depth
            binding.viewPager.setPageTransformer(true, new DepthTransformation());
        } else if (transformerType == 5) {

            //CubeOut Depth
            binding.viewPager.setPageTransformer(true, new CubeOutDepthTransformation());
        } else if (transformerType == 6) {

            // Fan
            binding.viewPager.setPageTransformer(true, new FanTransformation());
        } else if (transformerType == 7) {

            //Gate
            binding.viewPager.setPageTransformer(true, new GateTransformation());
        } else if (transformerType == 8) {

            //Hinge
            binding.viewPager.setPageTransformer(true, new HingeTransformation());
        } else if (transformerType == 9) {

            //Vertical Flip
            binding.viewPager.setPageTransformer(true, new VerticalFlipTransformation());
        } else {
            // Cube Out Depth
            binding.viewPager.setPageTransformer(true, new CubeOutDepthTransformation());
        }

        // Shows the pager and hides the placeholder and no-data views before the adapter is set,
        // the reverse of the failure path.
        binding.viewPager.setVisibility(View.VISIBLE);
        binding.ivPlaceholder.setVisibility(View.GONE);
        binding.lnrNoData.setVisibility(View.GONE);
        FactListPagerAdapter factListPagerAdapter = new FactListPagerAdapter(activity, factsList);
        binding.viewPager.setAdapter(factListPagerAdapter);

        // Every callback of this listener is empty, so page changes trigger nothing here.
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void displayTutoForList() {
        // Overlays the tutorial layout on the pager with a right-swipe hint; its dismiss listener
        // does nothing.
        TutoShowcase.from(activity).setListener(() -> {
        }).setContentView(R.layout.tuto_showcase_fact).setFitsSystemWindows(true).on(R.id.viewPager).displaySwipableRight().animated(true).show();
    }

    @Override
    public void run() {
        // Reposting first makes the tick repeat every SECOND_1 until onDestroy clears the handler.
        handler.postDelayed(this, AppConstants.SECOND_1);
        // Time grows only while addCounter is true and the app is not in the background.
        if (addCounter && !MyApp.isAppInBackground) currentTime += AppConstants.SECOND_1;
        // 180 * 1000 is 180 000 ms; the first tick at or past it sets showAd, and the !showAd
        // check makes this a one-time switch.
        if (currentTime >= (180 * 1000) && !showAd) {
            showAd = true;
        }
        LogUtils.loge("Loaded Ad" + currentTime);
    }
}
