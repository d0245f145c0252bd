/*
 * Verifies a phone number with an SMS one-time code, then routes the user. The number arrives as
 * the PHONE extra. onStart asks the phone auth provider to send a code unless a verification ID is
 * already stored, and the state callbacks store that ID and the resend token. Submitting the typed
 * code, or an automatic verification, builds a credential that signs in through the auth service.
 * A first-name lookup then sends the user to HomeActivity on success or SignupActivity on failure.
 * A handler counts down from 30, one step per AppConstants.SECOND_1 delay, and the resend control
 * works only once that countdown ends.
 */
package com.priberio.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.callbacks.Callbacks;
import com.priberio.databinding.ActivityPhoneOtpBinding;
import com.priberio.extras.AppConstants;
import com.priberio.extras.AppUtils;
import com.priberio.extras.FirebaseAuthService;
import com.priberio.extras.FirebaseDatabaseService;
import com.priberio.extras.LoadingDialog;
import com.priberio.extras.ToastUtils;
import com.google.firebase.FirebaseException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;

public class PhoneOTPActivity extends AppCompatActivity {
    
    private Activity activity = this;
    
    private ActivityPhoneOtpBinding binding;
    private LoadingDialog loadingDialog;
    
    private String phoneNumber;
    
    private FirebaseAuthService firebaseAuthService;
    private FirebaseDatabaseService firebaseDatabaseService;
    private PhoneAuthProvider phoneAuthProvider;
    private MyOnVerificationStateChangedCallbacks myOnVerificationStateChangedCallbacks = new MyOnVerificationStateChangedCallbacks();
    /**
     * Set in onCodeSent. While it is empty, onStart requests a code and submit aborts with an
     * error.
     */
    private String storedVerificationId;
    /**
     * Token from onCodeSent, passed back on resend so the provider sends a fresh code for the same
     * number.
     */
    private PhoneAuthProvider.ForceResendingToken resendToken;
    
    private Handler handler = new Handler();
    private MyRunnable myRunnable = new MyRunnable();
    /**
     * Steps left before resend is allowed; the label shows this value and each tick lowers it by
     * one.
     */
    private int resendTime = 30;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_phone_otp);
        
        if (getIntent().hasExtra("PHONE")) {
            phoneNumber = getIntent().getStringExtra("PHONE");
        }
        
        // finish does not return from onCreate, so the setup below still runs before the screen
        // closes.
        if (TextUtils.isEmpty(phoneNumber)) {
            finish();
        }
        
        loadingDialog = new LoadingDialog(activity);
        firebaseAuthService = MyApp.getApp().getFirebaseAuthService();
        firebaseDatabaseService = MyApp.getApp().getFirebaseDatabaseService();
        phoneAuthProvider = MyApp.getApp().getPhoneAuthProvider();
        
        init();
    }
    
    @Override
    protected void onStart() {
        super.onStart();
        // A code is requested only on the first start; after a stop and restart, the stored ID
        // keeps the earlier code usable.
        if (TextUtils.isEmpty(storedVerificationId)) callPhoneNumberAuth();
        // Restarts the countdown that onStop removed.
        handler.postDelayed(myRunnable, AppConstants.SECOND_1);
    }
    
    @Override
    protected void onStop() {
        super.onStop();
        loadingDialog.dismissDialog();
        // With the ticker removed and the count reset, a screen stopped at 12 comes back showing
        // 30 and counts down from there.
        handler.removeCallbacks(myRunnable);
        resetResendTime();
    }
    
    private void init() {
        binding.ivBack.setOnClickListener(view -> onBackPressed());
        
        binding.tvResend.setOnClickListener(v -> {
            // The label reads Resend only after the countdown ends, so taps during the wait do
            // nothing.
            if (binding.tvResend.getText().toString().equals(getString(R.string.Resend)))
                callResendPhoneNumberAuth();
        });
        
        binding.btnSubmit.setOnClickListener(v -> {
            // Checks run in order: empty code, then connectivity, then a missing verification ID.
            // A missing ID closes the screen.
            if (TextUtils.isEmpty(binding.etOTP.getOTP().toString()))
                ToastUtils.showToastShort("Please enter OTP");
            else if (!AppUtils.isOnline(activity)) ToastUtils.showNetworkErrorToast();
             else if (TextUtils.isEmpty(storedVerificationId)) {
                ToastUtils.showToastShort("Something went wrong. Please try again.");
                finish();
            } else {
                // The credential pairs the provider's verification ID with the digits the user
                // typed.
                PhoneAuthCredential credential = PhoneAuthProvider.getCredential(storedVerificationId, binding.etOTP.getOTP().toString());
                signInWithPhoneAuthCredential(credential);
            }
        });
        
        resetResendTime();
    }
    
    private void resetResendTime() {
        resendTime = 30;
        binding.tvResend.setText(activity.getString(R.string.Resend_in__s, resendTime));
    }
    
    private class MyRunnable implements Runnable {
        @Override
        public void run() {
            // At 2 the tick shows 1 and posts itself again; at 1 the next tick shows Resend and
            // stops posting, so the label never reads 0.
            if (resendTime > 1) {
                resendTime--;
                binding.tvResend.setText(getString(R.string.Resend_in__s, resendTime));
                handler.postDelayed(myRunnable, AppConstants.SECOND_1);
            } else
                binding.tvResend.setText(activity.getString(R.string.Resend));
        }
    }
    
    private void callPhoneNumberAuth() {
        loadingDialog.showDialog();
        // The 30-second timeout bounds automatic code retrieval. Results arrive on the shared
        // callbacks object, tied to this activity.
        phoneAuthProvider.verifyPhoneNumber(phoneNumber, 30, TimeUnit.SECONDS, activity, myOnVerificationStateChangedCallbacks);
    }
    
    private void callResendPhoneNumberAuth() {
        loadingDialog.showDialog();
        // Each resend starts a new 30 s wait before the next one.
        resetResendTime();
        // Resend is reachable only after the ticker has stopped, so posting it here never runs two
        // tickers at once.
        handler.postDelayed(myRunnable, AppConstants.SECOND_1);
        phoneAuthProvider.verifyPhoneNumber(phoneNumber, 30, TimeUnit.SECONDS, activity, myOnVerificationStateChangedCallbacks, resendToken);
    }
    
    private class MyOnVerificationStateChangedCallbacks extends PhoneAuthProvider.OnVerificationStateChangedCallbacks {
        @Override
        public void onVerificationCompleted(PhoneAuthCredential credential) {
            // When automatic verification carries the SMS code, it is placed in the field before
            // signing in.
            if (!TextUtils.isEmpty(credential.getSmsCode()))
                binding.etOTP.setOTP(credential.getSmsCode());
            signInWithPhoneAuthCredential(credential);
        }
        
        @Override
        public void onVerificationFailed(FirebaseException e) {
            // No ID is stored on failure, so submit will report an error until a later request
            // succeeds.
            e.printStackTrace();
            ToastUtils.showToastShort(e.getMessage());
            loadingDialog.dismissDialog();
        }
        
        @Override
        public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
            super.onCodeSent(verificationId, token);
            ToastUtils.showToastShort("The SMS verification code has been sent to the provided phone number");
            // Stored for submit and for the onStart check.
            storedVerificationId = verificationId;
            resendToken = token;
            loadingDialog.dismissDialog();
        }
        
        @Override
        public void onCodeAutoRetrievalTimeOut(String verificationId) {
            super.onCodeAutoRetrievalTimeOut(verificationId);
            // The timeout only hides the loader; the user can still type the code by hand.
            loadingDialog.dismissDialog();
        }
    }
    
    private void signInWithPhoneAuthCredential(PhoneAuthCredential credential) {
        // Success does not hide the loader, so it stays up through the name lookup that follows.
        loadingDialog.showDialog();
        firebaseAuthService.loginWithCredentials(credential, new Callbacks() {
            @Override
            public void onSuccess() {
                ToastUtils.showToastShort("Your phone number is successfully verified");
                getUserFirstNameFromFirebase();
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                loadingDialog.dismissDialog();
                ToastUtils.showToastShort("Something went wrong. Please try again.");
                // A failed sign-in closes this screen instead of allowing another attempt.
                finish();
            }
        });
    }
    
    private void getUserFirstNameFromFirebase() {
        loadingDialog.showDialog();
        // Success opens HomeActivity and clears the task, so back cannot return here; failure
        // opens SignupActivity and finishes this screen.
        firebaseDatabaseService.getUserFirstNameFromFirebase(new Callbacks() {
            @Override
            public void onSuccess() {
                loadingDialog.dismissDialog();
                AppUtils.callActivityWithClearTask(activity, HomeActivity.class);
            }
            
            @Override
            public void onFailure(Throwable throwable) {
                loadingDialog.dismissDialog();
                AppUtils.callActivityWithFinish(activity, SignupActivity.class);
            }
        });
    }
}
