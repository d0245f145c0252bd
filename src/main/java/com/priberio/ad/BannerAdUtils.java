/*
 * Manages one Facebook banner ad placed in a given LinearLayout and records how its last load
 * ended, so later calls know whether to request again. initFbBannerAd builds the AdView once, when
 * a banner ID is configured, and attaches a listener that sets the status to Loaded or Error and
 * stamps the error time. It then hands off to loadBannerAd, which requests an ad only when nothing
 * is recorded yet or when the last error is older than the retry window. destroyAdView releases
 * the view and puts the status back to None.
 */
package com.priberio.ad;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.priberio.MyApp;
import com.priberio.extras.AppConstants;

public class BannerAdUtils {
    Activity activity;
    LinearLayout linearLayout;

    BannerAdStatus bannerAdStatus = BannerAdStatus.None;
    AdView fbBannerAdView = null;
    /**
     * Holds -1 when no failed load is waiting for a retry; it is cleared on success and when a
     * retry is issued.
     */
    long lastTimeBannerAdErrorTime = -1;
    long minBannerAdCheckTime = AppConstants.MINUTE_5; // retry a failed ad after 5 minutes

    public BannerAdUtils(Activity activity, LinearLayout linearLayout) {
        this.activity = activity;
        this.linearLayout = linearLayout;
    }

    public void initFbBannerAd() {
        // With no banner ID configured, no view is created, so every later call returns here as
        // well.
        if (TextUtils.isEmpty(MyApp.appConstantsModel.getBannerAdID())) {
            return;
        }

        // The view is built only once per instance, so repeated calls reuse it and only go through
        // the retry check in loadBannerAd.
        if (fbBannerAdView == null) {
            fbBannerAdView = new AdView(activity, MyApp.appConstantsModel.getBannerAdID(), AdSize.BANNER_HEIGHT_50);
            linearLayout.addView(fbBannerAdView);
            fbBannerAdView.setAdListener(new AdListener() {

                @Override
                public void onError(Ad ad, AdError adError) {
                    // Banner ad failed to load
                    bannerAdStatus = BannerAdStatus.Error;
                    lastTimeBannerAdErrorTime = System.currentTimeMillis();
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Banner ad is loaded and ready to be displayed
                    bannerAdStatus = BannerAdStatus.Loaded;
                    lastTimeBannerAdErrorTime = -1;
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Banner ad clicked
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Banner ad impression logged
                }
            });

            // Request an ad
            fbBannerAdView.loadAd();
        }

        loadBannerAd();
    }

    private void loadBannerAd() {
        if (fbBannerAdView == null) {
            return;
        }

        // Example with a five-minute minBannerAdCheckTime: an error 4 minutes ago skips the reload
        // and an error 6 minutes ago reloads. Clearing the time first stops further calls from
        // reloading again until a new error is recorded.
        if (bannerAdStatus == BannerAdStatus.Error && lastTimeBannerAdErrorTime != -1 && System.currentTimeMillis() - lastTimeBannerAdErrorTime > minBannerAdCheckTime) {
            lastTimeBannerAdErrorTime = -1;
            fbBannerAdView.loadAd();
        } else if (bannerAdStatus == BannerAdStatus.None) {
            fbBannerAdView.loadAd();
        }
    }

    public void destroyAdView() {
        if (fbBannerAdView != null) {
            fbBannerAdView.destroy();
            bannerAdStatus = BannerAdStatus.None;
        }
    }
}
