/*
 * Wraps a Firebase Realtime Database root for the app: it reads the version, app constants,
 * categories, facts and user records, and writes user updates, fact requests, approved facts and
 * tips. Each read attaches a single-value listener and reports through Callbacks or CallbacksT;
 * several reads also store their result in static fields on MyApp (appConstantsModel, categoryMap,
 * userModel) for other code to pick up. Writes that need the signed-in user get the uid from
 * FirebaseAuthService and do nothing when it is empty. The one long-lived listener, on pending
 * fact requests, is kept in a field so it can be attached once and removed later through
 * removeFactsRequestChildEventListener or onDestroy.
 */
package com.priberio.extras;

import android.content.Context;
import android.text.TextUtils;

import com.priberio.MyApp;
import com.priberio.callbacks.Callbacks;
import com.priberio.callbacks.CallbacksT;
import com.priberio.enums.AddFactRequestStatus;
import com.priberio.model.AddFactRequestModel;
import com.priberio.model.AppConstantsModel;
import com.priberio.model.Category;
import com.priberio.model.Facts;
import com.priberio.model.UserKeyStoreModel;
import com.priberio.model.UserModel;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FirebaseDatabaseService {

    private DatabaseReference userDBReference;
    private DatabaseReference versionDBReference;
    private DatabaseReference appConstantsDBReference;
    private DatabaseReference transactionDBReference;
    private DatabaseReference categoriesDBReference;
    private DatabaseReference factsDBReference;
    private DatabaseReference factsRequestDBReference;
    private DatabaseReference tipDBReference;
    /**
     * Holds the listener while the pending-request query is attached and is null otherwise;
     * getFactRequestListFromFirebase uses it to avoid attaching twice.
     */
    private ChildEventListener factsRequestChildEventListener;

    private Context context;
    private FirebaseAuthService firebaseAuthService;
    private MyPrefs myPrefs;

    /**
     * Resolves every top-level node once from the given root, so the methods below only build
     * paths beneath these fixed children.
     */
    public FirebaseDatabaseService(Context context, DatabaseReference databaseReference, FirebaseAuthService firebaseAuthService, MyPrefs myPrefs) {
        this.context = context;
        this.firebaseAuthService = firebaseAuthService;
        this.myPrefs = myPrefs;
        userDBReference = databaseReference.child("User");
        versionDBReference = databaseReference.child("Version");
        appConstantsDBReference = databaseReference.child("AppConstants");
        transactionDBReference = databaseReference.child("Transactions");
        categoriesDBReference = databaseReference.child("Categories");
        factsDBReference = databaseReference.child("Facts");
        factsRequestDBReference = databaseReference.child("FactsRequest");
        tipDBReference = databaseReference.child("Tip");
    }

    public void getVersionFromFirebase(final CallbacksT<Integer> callbacks) {
        // The offline check only shows a toast; the read is still issued and the callback fires
        // whenever the database answers or cancels.
        if (!AppUtils.isOnline(context)) {
            ToastUtils.showNetworkErrorToast();
        }
        versionDBReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!dataSnapshot.exists()) {
                    callbacks.onFailure(null);
                    return;
                }
                // The Version node is read as a map of platform name to number; the database
                // client returns whole numbers as Long.
                HashMap<String, Object> result = (HashMap<String, Object>) dataSnapshot.getValue();
                if (result != null) {
                    long version = 0;
                    // A node without an "android" key reports version 0 as success rather than
                    // failure; for example {"ios": 5} yields onSuccess(0).
                    if (result.containsKey("android")) {
                        version = (Long) result.get("android");
                    }
                    // The long is narrowed to int, so values beyond the int range would wrap.
                    callbacks.onSuccess((int) version);
                } else {
                    callbacks.onFailure(null);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
                callbacks.onFailure(databaseError.toException());
            }
        });
    }

    public void getAppConstantsFromFirebase(final Callbacks callbacks) {
        if (!AppUtils.isOnline(context)) {
            ToastUtils.showNetworkErrorToast();
        }
        appConstantsDBReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!dataSnapshot.exists()) {
                    callbacks.onFailure(null);
                    return;
                }
                HashMap<String, Object> result = null;
                try {
                    // A node that is not a map, such as a bare string, makes the cast throw; the
                    // catch leaves result null so the failure branch below runs.
                    result = (HashMap<String, Object>) dataSnapshot.getValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (result != null) {
                    // copyAppConstantsData replaces MyApp.appConstantsModel only when every
                    // present key parses; on a parse error the static keeps its earlier value, so
                    // this null check reports whether any constants model exists, including one
                    // from an earlier load.
                    copyAppConstantsData(result);
                    if (MyApp.appConstantsModel != null) {
                        callbacks.onSuccess();
                    } else {
                        callbacks.onFailure(null);
                    }
                } else {
                    callbacks.onFailure(null);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
                callbacks.onFailure(databaseError.toException());
            }
        });
    }

    /**
     * Checks only that the signed-in user's firstName exists and is non-empty; the name itself is
     * not passed on or stored, so callers use this as a "profile completed" test.
     */
    public void getUserFirstNameFromFirebase(final Callbacks callbacks) {
        if (!AppUtils.isOnline(context)) {
            ToastUtils.showNetworkErrorToast();
        }
        // Without a signed-in user there is no path to read, so the callback fails at once with a
        // null exception.
        String uid = firebaseAuthService.getUid();
        if (TextUtils.isEmpty(uid)) {
            callbacks.onFailure(null);
            return;
        }
        userDBReference.child(uid).child("firstName").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!dataSnapshot.exists()) {
                    callbacks.onFailure(null);
                    return;
                }
                if (dataSnapshot.getValue() != null && !TextUtils.isEmpty((String) dataSnapshot.getValue())) {
                    callbacks.onSuccess();
                } else {
                    callbacks.onFailure(null);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
                callbacks.onFailure(databaseError.toException());
            }
        });
    }

    public void getUserDataFromFirebase(final Callbacks callbacks) {
        if (!AppUtils.isOnline(context)) {
            ToastUtils.showNetworkErrorToast();
        }
        String uid = firebaseAuthService.getUid();
        if (TextUtils.isEmpty(uid)) {
            callbacks.onFailure(null);
            return;
        }
        userDBReference.child(uid).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // Parsing and the write to MyApp.userModel are shared with
                // getUserDataFromDataSnapshot, so success here means MyApp.userModel has been
                // refreshed.
                getUserDataFromDataSnapshot(dataSnapshot, callbacks);
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
                callbacks.onFailure(databaseError.toException());
            }
        });
    }

    /**
     * Builds a UserModel for any user id and hands it to the callback without touching
     * MyApp.userModel; unlike the signed-in user's read, it does not copy factOfTheDayTime.
     */
    public void getOtherUserDataFromFirebase(String userId, final CallbacksT<UserModel> callbacks) {
        if (!AppUtils.isOnline(context)) {
            ToastUtils.showNetworkErrorToast();
        }
        userDBReference.child(userId).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (!dataSnapshot.exists()) {
                    callbacks.onFailure(null);
                    return;
                }
                HashMap<String, Object> userModelMap = null;
                try {
                    userModelMap = (HashMap<String, Object>) dataSnapshot.getValue();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // An existing node with no keys is treated like a missing one.
                if (userModelMap != null && userModelMap.keySet().size() != 0) {
                    UserModel userModel = new UserModel();
                    if (userModelMap.containsKey("firstName")) {
                        userModel.setFirstName((String) userModelMap.get("firstName"));
                    }
                    if (userModelMap.containsKey("lastName")) {
                        userModel.setLastName((String) userModelMap.get("lastName"));
                    }
                    if (userModelMap.containsKey("profileUrl")) {
                        userModel.setProfileUrl((String) userModelMap.get("profileUrl"));
                    }
                    if (userModelMap.containsKey("phone")) {
                        userModel.setPhone((String) userModelMap.get("phone"));
                    }
                    if (userModelMap.containsKey("pushToken")) {
                        userModel.setPushToken((String) userModelMap.get("pushToken"));
                    }
                    if (userModelMap.containsKey("isAdmin")) {
                        userModel.setAdmin((Boolean) userModelMap.get("isAdmin"));
                    }
                    if (userModelMap.containsKey("keyStore")) {
                        HashMap<String, Object> keyStoreMap = null;
                        try {
                            keyStoreMap = (HashMap<String, Object>) userModelMap.get("keyStore");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (keyStoreMap != null) {
                            // The nested keyStore map goes through a JSONObject to a JSON string
                            // so Gson can bind it to UserKeyStoreModel by field name.
                            UserKeyStoreModel userKeyStoreModel = new Gson().fromJson(new JSONObject(keyStoreMap).toString(), UserKeyStoreModel.class);
                            userModel.setUserKeyStoreModel(userKeyStoreModel);
                        }
                    }

                    callbacks.onSuccess(userModel);
                } else {
                    callbacks.onFailure(null);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
                callbacks.onFailure(databaseError.toException());
            }
        });
    }

    public void updatePushTokenInFirebase(String token) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pushToken", token);
        updateUserDataToFirebase(map);
    }

    /**
     * updateChildren merges only the given keys into the user's node and leaves other fields in
     * place; without a uid the call is silently dropped and its result is not observed.
     */
    public void updateUserDataToFirebase(HashMap<String, Object> map) {
        String uid = firebaseAuthService.getUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        userDBReference.child(uid).updateChildren(map);
    }

    /**
     * Same merge as updateUserDataToFirebase, but the listener reports completion; when there is
     * no uid it returns early and the listener is never called.
     */
    public void updateUserDataToFirebaseWithListener(HashMap<String, Object> map, OnCompleteListener<Void> listener) {
        String uid = firebaseAuthService.getUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        userDBReference.child(uid).updateChildren(map).addOnCompleteListener(listener);
    }

    public void getCategoriesFromFirebase(final Callbacks callbacks) {
        if (!AppUtils.isOnline(context)) {
            ToastUtils.showNetworkErrorToast();
        }
        categoriesDBReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()) {
                    // The anonymous subclass keeps the generic type at runtime so the client can
                    // build a map from each key to its list of Category.
                    GenericTypeIndicator<Map<String, List<Category>>> t = new GenericTypeIndicator<Map<String, List<Category>>>() {
                    };

                    // The whole Categories node replaces MyApp.categoryMap on each successful
                    // read.
                    MyApp.categoryMap = dataSnapshot.getValue(t);
                    callbacks.onSuccess();
                } else {
                    callbacks.onFailure(null);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
                ToastUtils.showToastShort(databaseError.toException().getMessage());
                callbacks.onFailure(databaseError.toException());
            }
        });
    }

    /**
     * Reads every fact under one category id in child-key order, deserializing each child into
     * Facts; a missing category reports failure, not an empty list.
     */
    public void getFactListFromFirebase(String categoryID, final CallbacksT<List<Facts>> callbacksT) {
        factsDBReference.child(categoryID).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {
                    List<Facts> list = new ArrayList<>();
                    for (DataSnapshot postSnapshot : dataSnapshot.getChildren()) {
                        Facts facts = postSnapshot.getValue(Facts.class);
                        list.add(facts);
                    }
                    callbacksT.onSuccess(list);
                } else {
                    callbacksT.onFailure(null);
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
                databaseError.toException().printStackTrace();
                ToastUtils.showToastShort(databaseError.getMessage());
                callbacksT.onFailure(databaseError.toException());
            }
        });
    }

    /**
     * Stamps the caller's map in place with the creation time, an equal modified time and the
     * requester's uid, then stores it under a new push key, which the client generates so that
     * keys sort by creation order.
     */
    public void addFactRequestDataToFirebaseWithListener(HashMap<String, Object> map, OnCompleteListener<Void> listener) {
        String uid = firebaseAuthService.getUid();
        if (TextUtils.isEmpty(uid)) {
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        map.put("dateTimeInMills", currentTimeMillis);
        map.put("modifiedDateTimeInMills", currentTimeMillis);
        map.put("userId", uid);
        factsRequestDBReference.push().setValue(map).addOnCompleteListener(listener);
    }

    /**
     * Only status and modified time are overwritten on the existing request; a model without a
     * request id has no path, so nothing is written.
     */
    public void updateFactRequestInFirebase(AddFactRequestModel model) {
        if (TextUtils.isEmpty(model.getRequestId())) {
            return;
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("status", model.getStatus());
        map.put("modifiedDateTimeInMills", model.getModifiedDateTimeInMills());
        factsRequestDBReference.child(model.getRequestId()).updateChildren(map);
    }

    public void getFactRequestListFromFirebase(ChildEventListener childEventListener) {
        // A second call while a listener is attached is ignored, so the listener passed to that
        // later call is never registered.
        if (factsRequestChildEventListener != null) {
            return;
        }
        if (!AppUtils.isOnline(context)) {
            ToastUtils.showNetworkErrorToast();
        }
        // Filters the requests to those whose status equals the Pending enum's name, so approving
        // or rejecting one elsewhere moves it out of this query and the listener sees it leave.
        factsRequestChildEventListener = factsRequestDBReference.orderByChild("status").equalTo(AddFactRequestStatus.Pending.name())
                .addChildEventListener(childEventListener);
    }

    /**
     * Appends an approved request as a fact to the list stored under its sub-category name,
     * showing the dialog for the duration of the transaction.
     */
    public void addFactInFirebase(AddFactRequestModel addFactRequestModel, LoadingDialog loadingDialog) {
        if (TextUtils.isEmpty(addFactRequestModel.getCategory())) {
            return;
        }
        loadingDialog.showDialog();


        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", addFactRequestModel.getUserId());
        hashMap.put("category", addFactRequestModel.getSubCategoryName());
        hashMap.put("en", addFactRequestModel.getEn());
        hashMap.put("image", addFactRequestModel.getImage());
        hashMap.put("id", addFactRequestModel.getRequestId());
        hashMap.put("active", true);

        // A transaction is used because the facts for a category are stored as one list, and
        // appending means rewriting it; concurrent approvals would otherwise overwrite each other.
        factsDBReference.child(addFactRequestModel.getSubCategoryName()).runTransaction(new Transaction.Handler() {

            @Override
            public Transaction.Result doTransaction(MutableData mutableData) {
                List<Object> objects = null;
                if (mutableData.getValue() != null) {
                    try {
                        // The client returns a node with sequential integer keys as a List; the
                        // catch keeps a failed cast from escaping the transaction.
                        objects = (List<Object>) mutableData.getValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // An empty category, or one whose value could not be read as a list, starts from a
                // new list containing just this fact.
                if (objects == null) {
                    objects = new ArrayList<>();
                }
                objects.add(hashMap);
                mutableData.setValue(objects);
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot currentData) {
                if (databaseError != null) {
                    databaseError.toException().printStackTrace();
                    ToastUtils.showToastShort(databaseError.getMessage());
                }
                loadingDialog.dismissDialog();
            }
        });
    }

    /**
     * Records a tip under a new push key with both parties, the amount and the current time; the
     * write's completion is not observed, and the catch only covers exceptions thrown while
     * building or issuing it.
     */
    public void addTipDetailInFirebase(String senderUid, String receiverID, long kinAmount) {
        try {
            HashMap<String, Object> map = new HashMap<>();
            map.put("senderKey", senderUid);
            map.put("receiverKey", receiverID);
            map.put("amount", kinAmount);
            map.put("dateTimeInMills", System.currentTimeMillis());
            tipDBReference.push().setValue(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh AppConstantsModel from the known keys and publishes it to MyApp only after
     * all of them parse; a missing key just leaves that field unset.
     */
    private void copyAppConstantsData(HashMap<String, Object> result) {
        try {
            AppConstantsModel appConstantsModel = new AppConstantsModel();

            if (result.containsKey("initialBalance")) {
                // Numeric constants arrive as Long; a value stored with a different type makes the
                // cast throw, skipping the publish below.
                appConstantsModel.setInitialBalance((Long) result.get("initialBalance"));
            }

            if (result.containsKey("developerAddress")) {
                appConstantsModel.setDeveloperAddress((String) result.get("developerAddress"));
            }

            if (result.containsKey("kinAppId")) {
                appConstantsModel.setKinAppId((String) result.get("kinAppId"));
                // The app id is also saved to preferences, so it stays available when this model
                // is not loaded.
                myPrefs.setKinAppid(appConstantsModel.getKinAppId());
            }

            if (result.containsKey("kinApiKey")) {
                appConstantsModel.setKinApiKey((String) result.get("kinApiKey"));
            }

            if (result.containsKey("kinApiUrl")) {
                appConstantsModel.setKinApiUrl((String) result.get("kinApiUrl"));
            }

            if (result.containsKey("addFactRewardsInKin")) {
                appConstantsModel.setAddFactRewardsInKin((Long) result.get("addFactRewardsInKin"));
            }
            if (result.containsKey("factOfTheDayRewardsInKin")) {
                appConstantsModel.setFactOfTheDayRewardsInKin((Long) result.get("factOfTheDayRewardsInKin"));
            }

            if (result.containsKey("bannerAdID")) {
                appConstantsModel.setBannerAdID((String) result.get("bannerAdID"));
            }

            if (result.containsKey("interstitialAdID")) {
                appConstantsModel.setInterstitialAdID((String) result.get("interstitialAdID"));
            }

            // Reached only when every cast above succeeded, so MyApp.appConstantsModel never holds
            // a partly filled model from this call.
            MyApp.appConstantsModel = appConstantsModel;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns the signed-in user's snapshot into a UserModel, stores it in MyApp.userModel and then
     * signals success; a missing, non-map or empty node fails without changing the stored model.
     */
    private void getUserDataFromDataSnapshot(DataSnapshot dataSnapshot, Callbacks callbacks) {
        if (!dataSnapshot.exists()) {
            callbacks.onFailure(null);
            return;
        }

        HashMap<String, Object> userModelMap = null;
        try {
            userModelMap = (HashMap<String, Object>) dataSnapshot.getValue();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (userModelMap == null || userModelMap.keySet().size() == 0) {
            callbacks.onFailure(null);
            return;
        }

        UserModel userModel = new UserModel();

        if (userModelMap.containsKey("firstName")) {
            userModel.setFirstName((String) userModelMap.get("firstName"));
        }
        if (userModelMap.containsKey("lastName")) {
            userModel.setLastName((String) userModelMap.get("lastName"));
        }
        if (userModelMap.containsKey("profileUrl")) {
            userModel.setProfileUrl((String) userModelMap.get("profileUrl"));
        }
        if (userModelMap.containsKey("phone")) {
            userModel.setPhone((String) userModelMap.get("phone"));
        }
        if (userModelMap.containsKey("pushToken")) {
            userModel.setPushToken((String) userModelMap.get("pushToken"));
        }
        if (userModelMap.containsKey("isAdmin")) {
            userModel.setAdmin((Boolean) userModelMap.get("isAdmin"));
        }
        if (userModelMap.containsKey("factOfTheDayTime")) {
            // factOfTheDayTime is read only for the signed-in user and is expected as a Long.
            userModel.setFactOfTheDayTime((Long) userModelMap.get("factOfTheDayTime"));
        }
        if (userModelMap.containsKey("keyStore")) {
            HashMap<String, Object> keyStoreMap = null;
            try {
                keyStoreMap = (HashMap<String, Object>) userModelMap.get("keyStore");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (keyStoreMap != null) {
                UserKeyStoreModel userKeyStoreModel = new Gson().fromJson(new JSONObject(keyStoreMap).toString(), UserKeyStoreModel.class);
                userModel.setUserKeyStoreModel(userKeyStoreModel);
            }
        }
        MyApp.userModel = userModel;
        callbacks.onSuccess();
    }

    /**
     * Removal builds the same ordered, filtered query used when attaching, and the field is
     * cleared either way so a later getFactRequestListFromFirebase can attach again.
     */
    public void removeFactsRequestChildEventListener() {
        if (factsRequestChildEventListener != null) {
            factsRequestDBReference.orderByChild("status").equalTo(AddFactRequestStatus.Pending.name()).removeEventListener(factsRequestChildEventListener);
        }
        factsRequestChildEventListener = null;
    }

    /**
     * Callers run this when their screen is torn down so the pending-request listener does not
     * keep firing after it is gone.
     */
    public void onDestroy() {
        removeFactsRequestChildEventListener();
    }

}
