package com.priberio.model;

/**
 * Settings from the AppConstants node, copied key by key. Keys that are absent keep the defaults:
 * null text and 0 amounts.
 */
public class AppConstantsModel {

    /**
     * Kin given to a new wallet.
     */
    private long initialBalance;
    private String developerAddress;
    private String kinAppId;
    private String kinApiKey;
    private String kinApiUrl;
    /**
     * Kin promised to an author when their fact request is accepted.
     */
    private long addFactRewardsInKin;
    private long factOfTheDayRewardsInKin;
    private String bannerAdID;
    private String interstitialAdID;

    public void setInitialBalance(long initialBalance) {
        this.initialBalance = initialBalance;
    }

    public void setDeveloperAddress(String developerAddress) {
        this.developerAddress = developerAddress;
    }

    public String getKinAppId() {
        return kinAppId;
    }

    public void setKinAppId(String kinAppId) {
        this.kinAppId = kinAppId;
    }

    public void setKinApiKey(String kinApiKey) {
        this.kinApiKey = kinApiKey;
    }

    public void setKinApiUrl(String kinApiUrl) {
        this.kinApiUrl = kinApiUrl;
    }

    public long getAddFactRewardsInKin() {
        return addFactRewardsInKin;
    }

    public void setAddFactRewardsInKin(long addFactRewardsInKin) {
        this.addFactRewardsInKin = addFactRewardsInKin;
    }

    public void setFactOfTheDayRewardsInKin(long factOfTheDayRewardsInKin) {
        this.factOfTheDayRewardsInKin = factOfTheDayRewardsInKin;
    }

    public String getBannerAdID() {
        return bannerAdID;
    }

    public void setBannerAdID(String bannerAdID) {
        this.bannerAdID = bannerAdID;
    }

    public void setInterstitialAdID(String interstitialAdID) {
        this.interstitialAdID = interstitialAdID;
    }
}
