/*
 * Holds the launch screen for three seconds in the foreground, then loads app constants from the
 * database and routes the user. Once the constants load, a first-name lookup picks the next
 * screen: HomeActivity on success, LoginActivity on failure, either one finishing this screen. If
 * the constants fail to load, only an error toast appears and the screen stays.
 */
package com.priberio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.callbacks.Callbacks;
import com.priberio.extras.AppConstants;
import com.priberio.extras.AppUtils;
import com.priberio.extras.ToastUtils;

public class SplashActivity extends AppCompatActivity {
    
    private Activity activity = this;
    
    private Handler handler = new Handler();
    private Runnable myRunnable = () -> {
        // If the delay ends while the app is in the background, the flow is skipped; the next
        // onResume posts it again.
        if (MyApp.isAppInBackground) {
            return;
        }
        getAppConstantsFromFirebase();
    };
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(activity, R.layout.activity_splash);
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Removing first keeps at most one pending run, even if onResume runs twice without a
        // pause.
        handler.removeCallbacks(myRunnable);
        // The start flow runs after three seconds in the foreground. Pausing cancels the wait, and
        // resuming restarts the full delay.
        handler.postDelayed(myRunnable, 3000L);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(myRunnable);
    }
    
    /**
     * Loads the app constants, then routes to HomeActivity or LoginActivity.
     */
    private void getAppConstantsFromFirebase() {
        MyApp.getApp().getFirebaseDatabaseService().getAppConstantsFromFirebase(new Callbacks() {
            @Override
            public void onSuccess() {
                getUserFirstNameFromFirebase();
            }

            @Override
            public void onFailure(Throwable throwable) {
                // There is no retry here; leaving and returning to the screen reruns the whole
                // flow after the delay.
                ToastUtils.showToastShort(AppConstants.ERROR_MESSAGE_2);
            }
        });
    }
    
    private void getUserFirstNameFromFirebase() {
        MyApp.getApp().getFirebaseDatabaseService().getUserFirstNameFromFirebase(new Callbacks() {
            @Override
            public void onSuccess() {
                AppUtils.callActivityWithFinish(activity, HomeActivity.class);
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                AppUtils.callActivityWithFinish(activity, LoginActivity.class);
            }
        });
    }
    
}
