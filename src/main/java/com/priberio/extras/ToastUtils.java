package com.priberio.extras;

import android.text.TextUtils;
import android.widget.Toast;

import com.priberio.MyApp;

/**
 * Project Name  :  Facts App
 * Purpose       :  This interface used to show toast on single location
 */
public interface ToastUtils {

    /**
     * INOTA string is defined to show common network error
     */
    String INOTA = "Please check your internet connection";


    /**
     * showToastShort method is used to show short toast message on ui
     *
     * @param message message is passed to show on toast
     */
    static void showToastShort(String message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * showToast method is used to show toast message on ui
     *
     * @param message message is passed to show on toast
     * @param type    toast type is passed to show toast for
     */
    static void showToast(String message, int type) {
        // Null or empty messages are skipped, so nothing is shown.
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Uses the application context so the toast holds no activity. The call must run on a
        // thread with a Looper, as Toast requires.
        Toast.makeText(MyApp.getApp(), message, type).show();
    }

    /**
     * showNetworkErrorToast method is used to show network error
     */
    static void showNetworkErrorToast() {
        showToastShort(INOTA);
    }
}
