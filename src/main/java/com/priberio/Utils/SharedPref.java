package com.priberio.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Project Name  :  Facts App
 * Purpose       :  SharedPref keeps the interstitial pacing time in shared preferences
 */
public class SharedPref {

    private static final String PREF_NAME = "ad_prefs";
    private static final String LAST_AD_TIME = "last_ad_time";

    private static SharedPreferences sharedPreferences;

    private SharedPref() {
    }

    /**
     * init must run before the other methods. Later calls only fetch the same preferences again,
     * from the application context so no activity is held.
     */
    public static void init(Context context) {
        sharedPreferences = context.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * setLastAdTime stores the epoch millis before which no interstitial may be shown
     */
    public static void setLastAdTime(Long time) {
        sharedPreferences.edit().putLong(LAST_AD_TIME, time).apply();
    }

    /**
     * getLasttimewithAdtime returns the stored time, or 0 until one is stored, so the first
     * interstitial may show at once.
     */
    public static long getLasttimewithAdtime() {
        return sharedPreferences.getLong(LAST_AD_TIME, 0L);
    }
}
