package com.priberio.extras;

import android.content.SharedPreferences;

/**
 * Project Name  :  Facts App
 * Purpose       :  MyPrefs used to store values in shared preferences.
 */
public class MyPrefs {

    private final static String KIN_APPID = "kin_appid";
    private final static String FIREBASE_TOKEN = "firebase_token";
    private final static String SHOW_HOME_TUTORIALS = "show_home_tutorials";
    private final static String SHOW_CATEGORY_LIST_TUTORIALS = "show_category_list_tutorials";
    private final static String SHOW_FACT_LIST_TUTORIALS = "show_fact_list_tutorials";

    private SharedPreferences sharedPreferences;
    private static MyPrefs myPrefs;

    /**
     * getInstance returns the single MyPrefs instance,
     * creating it with the passed shared preferences on first call
     */
    public static MyPrefs getInstance(SharedPreferences sharedPreferences) {
        // Only the first call's preferences are used; later arguments are ignored for the life of
        // the process.
        if (myPrefs == null) {
            myPrefs = new MyPrefs(sharedPreferences);
        }
        return myPrefs;
    }

    /**
     * Constructor to initialise private shared preferences
     */
    private MyPrefs(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * clearPrefrenceData method is used to clear all keys same time
     */
    public void clearPrefrenceData() {
        // Clears every key, including the tutorial flags, so all tutorials show again. apply
        // writes to disk asynchronously.
        sharedPreferences.edit().clear().apply();
    }

    /**
     * getKinAppid is used to get kin appid of Facts App
     */
    public String getKinAppid() {
        // Returns an empty string when no id has been stored yet.
        return sharedPreferences.getString(KIN_APPID, "");
    }

    /**
     * setKinAppid is used to set kin appid of Facts App
     */
    public void setKinAppid(String kinAppid) {
        // apply updates the in-memory value at once, so a following get sees it before the disk
        // write finishes.
        sharedPreferences.edit().putString(KIN_APPID, kinAppid).apply();
    }

    /**
     * getFirebaseToken is used to get firebase token of Facts App
     */
    public String getFirebaseToken() {
        return sharedPreferences.getString(FIREBASE_TOKEN, "");
    }

    /**
     * setFirebaseToken is used to set firebase token of Facts App
     */
    public void setFirebaseToken(String firebaseToken) {
        sharedPreferences.edit().putString(FIREBASE_TOKEN, firebaseToken).apply();
    }


    /**
     * getIsHomeTutorialShowed is used to get a boolean value of home tutorial is showed or not
     */
    public boolean getIsHomeTutorialShowed() {
        // Defaults to false, so the tutorial counts as not shown until the setter stores true.
        return sharedPreferences.getBoolean(SHOW_HOME_TUTORIALS, false);
    }

    /**
     * setIsHomeTutorialShowed is used to set a boolean value of home tutorial is showed
     */
    public void setIsHomeTutorialShowed(boolean isShowed) {
        sharedPreferences.edit().putBoolean(SHOW_HOME_TUTORIALS, isShowed).apply();
    }

    /**
     * getIsCategoryListTutorialShowed is used to get a boolean value of category list tutorial is showed or not
     */
    public boolean getIsCategoryListTutorialShowed() {
        return sharedPreferences.getBoolean(SHOW_CATEGORY_LIST_TUTORIALS, false);
    }

    /**
     * setIsCategoryListTutorialShowed is used to set a boolean value of category list tutorial is showed
     */
    public void setIsCategoryListTutorialShowed(boolean isShowed) {
        sharedPreferences.edit().putBoolean(SHOW_CATEGORY_LIST_TUTORIALS, isShowed).apply();
    }

    /**
     * getIsFactListTutorialShowed is used to get a boolean value of fact list tutorial is showed or not
     */
    public boolean getIsFactListTutorialShowed() {
        return sharedPreferences.getBoolean(SHOW_FACT_LIST_TUTORIALS, false);
    }

    /**
     * setIsFactListTutorialShowed is used to set a boolean value of fact list tutorial is showed
     */
    public void setIsFactListTutorialShowed(boolean isShowed) {
        sharedPreferences.edit().putBoolean(SHOW_FACT_LIST_TUTORIALS, isShowed).apply();
    }

}
