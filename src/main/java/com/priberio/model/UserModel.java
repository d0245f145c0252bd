package com.priberio.model;

/**
 * A user record under User/<uid>, filled key by key from the stored map. Keys that are absent keep
 * the defaults: null text, not admin, factOfTheDayTime 0.
 */
public class UserModel {

    private String firstName;
    private String lastName;
    private String profileUrl;
    private String phone;
    private String pushToken;
    /**
     * Stored as isAdmin.
     */
    private boolean admin;
    /**
     * Epoch millis of the last fact of the day picked for this user; 0 means never.
     */
    private long factOfTheDayTime;
    /**
     * Parsed from the stored keyStore map; null when the user has none.
     */
    private UserKeyStoreModel userKeyStoreModel;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void setPushToken(String pushToken) {
        this.pushToken = pushToken;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public long getFactOfTheDayTime() {
        return factOfTheDayTime;
    }

    public void setFactOfTheDayTime(long factOfTheDayTime) {
        this.factOfTheDayTime = factOfTheDayTime;
    }

    public UserKeyStoreModel getUserKeyStoreModel() {
        return userKeyStoreModel;
    }

    public void setUserKeyStoreModel(UserKeyStoreModel userKeyStoreModel) {
        this.userKeyStoreModel = userKeyStoreModel;
    }
}
