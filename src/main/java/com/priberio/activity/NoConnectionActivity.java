/*
 * Holds the user on a screen until the device is back online. The retry control closes the screen
 * only when AppUtils.isOnline reports a connection, and back presses do nothing. Two static fields
 * expose the live instance and whether it exists; onCreate sets them and onDestroy clears them.
 */
package com.priberio.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.priberio.R;
import com.priberio.databinding.ActivityNoConnectionBinding;
import com.priberio.extras.AppUtils;

public class NoConnectionActivity extends AppCompatActivity {
    
    /**
     * Static handle to the current instance, readable by other classes without a reference; null
     * before the first onCreate and after onDestroy.
     */
    public static Activity activity;
    /**
     * True from onCreate until onDestroy; onPause and onStop leave it unchanged, so it does not
     * track visibility.
     */
    public static boolean isInFront = false;
    
    private ActivityNoConnectionBinding binding;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_connection);
        activity = this;
        isInFront = true;
        
        init();
    }
    
    private void init() {
        binding.tvRetry.setOnClickListener(v -> {
            // While still offline the tap is ignored and the screen stays.
            if (AppUtils.isOnline(activity)) {
                this.finish();
            }
        });
    }
    
    @Override
    public void onBackPressed() {
        // Back is ignored; the screen closes only through a successful retry
    }
    
    @Override
    protected void onDestroy() {
        super.onDestroy();
        isInFront = false;
        // The static field would otherwise keep the closed screen in memory.
        activity = null;
    }
}
