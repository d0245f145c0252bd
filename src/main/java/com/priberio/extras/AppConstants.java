/*
 * Collects shared constants used across the app: database node names, setting keys, user-facing
 * error messages, time spans in milliseconds and activity request codes. Being fields of an
 * interface, all of them are implicitly public, static and final. Many string values equal their
 * own field names, so a key can be written by name where its text is needed. Types that implement
 * the interface can use the names without qualifying them.
 */
package com.priberio.extras;

public interface AppConstants {

    String en = "en";
    String Version = "Version";

    String userId = "userId";
    String Update = "Update";
    String ERROR_MESSAGE = "Something went wrong. Please login again.";
    String ERROR_MESSAGE_2 = "Something went wrong. Please restart app again.";
    String ERROR_MESSAGE_3 = "Something went wrong. Please try again.";

    String MODEL = "MODEL";
    String PHONE = "PHONE";

    /**
     * Node
     **/
    String Tip = "Tip";
    /**
     * Node names used as path keys, each spelled exactly as its field.
     */
    String Categories = "Categories";
    String FactsRequest = "FactsRequest";
    String Facts = "Facts";
    String Transactions = "Transactions";
    String User = "User";
    String AppConstants = "AppConstants";

    /**
     * Time spans in milliseconds: MINUTE_1 = 1000 × 60 = 60000, and MINUTE_5 = 60000 × 5 = 300000.
     */
    long SECOND_1 = 1000;
    long MINUTE_1 = SECOND_1 * 60;
    long MINUTE_5 = MINUTE_1 * 5;

    /**
     * Request Code
     **/
    int PICK_IMAGE_CAMERA = 101;
    /**
     * The four request codes are distinct (101, 102, 1001, 1002), so a result or permission
     * callback can tell them apart.
     */
    int PICK_IMAGE_GALLERY = 102;
    int STORAGE_PERMISSION_CODE = 1002;
    int CAMERA_STORAGE_PERMISSION_CODE = 1001;

    String initialBalance = "initialBalance";
    String factOfTheDayTime = "factOfTheDayTime";
    String factOfTheDayRewardsInKin = "factOfTheDayRewardsInKin";
    String addFactRewardsInKin = "addFactRewardsInKin";
    String developerAddress = "developerAddress";

    String keyStore = "keyStore";

    String kinAppId = "kinAppId";
    String kinApiKey = "kinApiKey";
    String kinApiUrl = "kinApiUrl";

    /** AdMob ID's **/
    String bannerAdID = "bannerAdID";
    String interstitialAdID = "interstitialAdID";

    /**
     * Key names for timestamps in milliseconds, as the "InMills" names suggest.
     */
    String dateTimeInMills = "dateTimeInMills";
    String modifiedDateTimeInMills = "modifiedDateTimeInMills";

    String status = "status";
    String active = "active";
    String isAdmin = "isAdmin";

    String android = "android";
    String firstName = "firstName";
    String lastName = "lastName";

    String profileUrl = "profileUrl";
    String image = "image";
    String profile = "profile";

    String id = "id";

    String phone = "phone";

    String pushToken = "pushToken";

    String NOTIFICATION_TYPE = "NOTIFICATION_TYPE";
    /**
     * Value paired with the NOTIFICATION_TYPE key for request notifications.
     */
    String NOTIFICATION_TYPE_REQUEST = "REQUEST";

    String TIME_TICK_BROADCAST = "TIME_TICK_BROADCAST";
    /**
     * Action strings for broadcasts; a sender and receiver must use the same text.
     */
    String KIN_BALANCE_UPDATE_BROADCAST = "KIN_BALANCE_UPDATE_BROADCAST";

    String category = "category";
    String subCategoryEn = "subCategoryEn";
    String subCategoryName = "subCategoryName";

    String senderKey = "senderKey";
    String receiverKey = "receiverKey";

    String amount = "amount";
}
