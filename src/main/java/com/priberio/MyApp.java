/*
 * Keeps one static handle to the running application and builds the Firebase, phone-auth and
 * preference helpers on first use, caching each for reuse. It also holds static data that screens
 * share: the constants model, the user, the category map and ad ids. Connectivity broadcasts and
 * every activity resume both run the same check. That check opens the no-connection screen when
 * the device is offline while the app is in front, and closes that screen once the device is
 * online or the app has gone to the background.
 */
package com.priberio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;

import androidx.multidex.MultiDexApplication;

import com.priberio.activity.NoConnectionActivity;
import com.priberio.extras.AppUtils;
import com.priberio.extras.FirebaseAuthService;
import com.priberio.extras.FirebaseDatabaseService;
import com.priberio.extras.FirebaseStorageService;
import com.priberio.extras.MyPrefs;
import com.priberio.model.AppConstantsModel;
import com.priberio.model.Category;
import com.priberio.model.UserModel;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;

import java.util.List;
import java.util.Map;

public class MyApp extends MultiDexApplication {
    /**
     * Set in onCreate, so getApp returns null before the application has been created.
     */
    private static MyApp myApp;
    private FirebaseDatabaseService firebaseDatabaseService;
    private FirebaseStorageService firebaseStorageService;
    private FirebaseAuthService firebaseAuthService;
    private DatabaseReference databaseReference;
    private StorageReference storageReference;
    private FirebaseAuth firebaseAuth;
    /**
     * Written only by the lifecycle callbacks below: false on each resume and true on each pause.
     * connect reads it so that a network change seen in the background never opens the
     * no-connection screen.
     */
    public static boolean isAppInBackground;
    private MyPrefs myPrefs;
    public static boolean isFirstTime = true;
    public static AppConstantsModel appConstantsModel;
    public static UserModel userModel;
    /**
     * Keys are category names and values are their sub-categories; AddFactActivity loads it
     * through the database service when it is still null.
     */
    public static Map<String, List<Category>> categoryMap;
    private PhoneAuthProvider phoneAuthProvider;
    public static String fbBannerAdsId = "";
    public static String fbInterstitialAdsId = "";

    public static MyApp getApp() {
        return myApp;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the receiver and callbacks are registered, so anything they reach
        // through getApp sees this instance.
        myApp = this;
        registerActivityLifecycleCallbacks(new MyActivityLifecycleCallbacks());
        AppUtils.getHashKey(this);
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered for the whole life of the application; every connectivity change runs connect
        // with the receiver's context.
        registerReceiver(broadcastReceiver, intentFilter);
    }

    private DatabaseReference getDatabaseReference() {
        if(databaseReference == null)
            databaseReference = FirebaseDatabase.getInstance().getReference();

        return databaseReference;
    }

    private StorageReference getStorageReference() {
        if(storageReference == null)
            storageReference = FirebaseStorage.getInstance().getReference();

        return storageReference;
    }

    private FirebaseAuth getFirebaseAuth() {
        if(firebaseAuth == null)
            firebaseAuth = FirebaseAuth.getInstance();

        return firebaseAuth;
    }

    /**
     * Preferences live in the private "priberio" file. The wrapper is built on the first call and
     * reused after that.
     */
    public MyPrefs getMyPrefs() {
        if(myPrefs == null)
            myPrefs = MyPrefs.getInstance(getSharedPreferences("priberio", Context.MODE_PRIVATE));

        return myPrefs;
    }

    public FirebaseAuthService getFirebaseAuthService() {
        if(firebaseAuthService == null)
            firebaseAuthService = new FirebaseAuthService(getFirebaseAuth());

        return firebaseAuthService;
    }

    public FirebaseDatabaseService getFirebaseDatabaseService() {
        // Gets the auth service and preferences through their own getters, so this service shares
        // the same cached instances that the rest of the app receives.
        if(firebaseDatabaseService == null)
            firebaseDatabaseService = new FirebaseDatabaseService(myApp, getDatabaseReference(), getFirebaseAuthService(), getMyPrefs());

        return firebaseDatabaseService;
    }

    public FirebaseStorageService getFirebaseStorageService() {
        if(firebaseStorageService == null)
            firebaseStorageService = new FirebaseStorageService(getStorageReference());

        return firebaseStorageService;
    }

    public PhoneAuthProvider getPhoneAuthProvider() {
        if(phoneAuthProvider == null)
            phoneAuthProvider = PhoneAuthProvider.getInstance();

        return phoneAuthProvider;
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            connect(context);
        }
    };

    /**
     * Online, or offline in the background, closes the no-connection screen if it is showing.
     * Offline with an activity in front opens the screen unless it is already in front, so
     * repeated broadcasts don't stack copies.
     */
    private void connect(Context context) {
        if(AppUtils.isOnline(context) || isAppInBackground) {
            if(NoConnectionActivity.isInFront)
                NoConnectionActivity.activity.finish();
        }
        else if(!NoConnectionActivity.isInFront) {
            Intent intent = new Intent(context, NoConnectionActivity.class);
            // The context may be the receiver's rather than an activity, and starting an activity
            // from a non-activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    private class MyActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
        @Override
        public void onActivityStarted(Activity activity) {}
        @Override
        public void onActivityResumed(Activity activity) {
            isAppInBackground = false;
            // A network change that arrived while the app was in the background did nothing, so
            // the state is checked again on each resume.
            connect(activity);
        }
        @Override
        public void onActivityPaused(Activity activity) {
            isAppInBackground = true;
        }
        @Override
        public void onActivityStopped(Activity activity) {}
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        @Override
        public void onActivityDestroyed(Activity activity) {}
    }
}
