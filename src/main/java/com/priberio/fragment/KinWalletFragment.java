/*
 * Holds the wallet screen and listens for KIN_BALANCE_UPDATE_BROADCAST only while the fragment is
 * resumed. onResume registers a receiver on the host activity and onPause unregisters it. The
 * field is non-null while a registration is held, which keeps repeated resume calls from
 * registering twice.
 */
package com.priberio.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.priberio.R;
import com.priberio.databinding.FragmentKinWalletBinding;

public class KinWalletFragment extends Fragment {

    private FragmentKinWalletBinding binding;
    private Activity activity;
    private KinBalanceUpdateReceiver kinBalanceUpdateReceiver;

    public static KinWalletFragment newInstance() {
        return new KinWalletFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_kin_wallet, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // activity is set here, before onResume runs, and both receiver helpers depend on it.
        activity = getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        registerKinBalanceUpdateReceiver();
    }

    @Override
    public void onPause() {
        super.onPause();
        unRegisterKinBalanceUpdateReceiver();
    }

    private void registerKinBalanceUpdateReceiver() {
        // Registers only when no receiver is held; otherwise nothing changes.
        if (kinBalanceUpdateReceiver == null) {
            kinBalanceUpdateReceiver = new KinBalanceUpdateReceiver();
            activity.registerReceiver(kinBalanceUpdateReceiver, new IntentFilter("KIN_BALANCE_UPDATE_BROADCAST"));
        }
    }

    private void unRegisterKinBalanceUpdateReceiver() {
        try {
            if (kinBalanceUpdateReceiver != null) {
                activity.unregisterReceiver(kinBalanceUpdateReceiver);
                // Cleared so that the next onResume registers a new receiver.
                kinBalanceUpdateReceiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class KinBalanceUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

        }
    }
}
