/*
 * Collects a phone number with a country-code picker and, once the number is non-empty and the
 * device is online, opens PhoneOTPActivity with the full number in the "PHONE" extra.
 */
package com.priberio.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.priberio.R;
import com.priberio.databinding.ActivityLoginBinding;
import com.priberio.extras.AppUtils;
import com.priberio.extras.ToastUtils;

public class LoginActivity extends AppCompatActivity {
    private Activity activity = LoginActivity.this;
    private ActivityLoginBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(activity, R.layout.activity_login);
        init();
    }

    private void init() {
        // Registering the field lets the picker read and format the number typed there.
        binding.ccp.registerCarrierNumberEditText(binding.etPhoneNumber);
        binding.btnVerify.setOnClickListener(view -> {
            if (checkIsValid()) {
                // The code with plus is joined to the trimmed input, e.g. "+1" and " 5550100 "
                // give "+15550100".
                String mobileNumber = binding.ccp.getSelectedCountryCodeWithPlus() + binding.etPhoneNumber.getText().toString().trim();
                startActivity(new Intent(activity, PhoneOTPActivity.class).putExtra("PHONE", mobileNumber));
            }
        });
    }

    private boolean checkIsValid() {

        // The number is checked as it is sent, after the trim, so spaces alone are rejected too.
        if (TextUtils.isEmpty(binding.etPhoneNumber.getText().toString().trim())) {
            ToastUtils.showToastShort("Please enter your phone number");
            return false;
        } else if (!AppUtils.isOnline(activity)) {
            ToastUtils.showNetworkErrorToast();
            return false;
        }
        return true;
    }
}
