package com.priberio.extras;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatTextView;

import com.priberio.MyApp;
import com.priberio.R;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Objects;

/**
 * Project Name  :  Facts App
 * Purpose       :  LoadingDialog used to show common loading dialog and dismissed as per callbacks
 */
public class LoadingDialog extends AppCompatDialog {


    private AppCompatTextView tvMessage;
    private AVLoadingIndicatorView progressBar;

    /**
     * Constructor to initialise dialog when activity is passed
     *
     * @param activity activity is passed
     */
    public LoadingDialog(Activity activity) {
        super(activity);
        // Initialised in the constructor so the views exist before any show or message call.
        initProgressDialog();
    }

    /**
     * initProgressDialog is used to init dialog members
     */
    private void initProgressDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent background leaves only the layout content visible. requireNonNull fails at
        // construction if the dialog has no window.
        Objects.requireNonNull(getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_loading);
        // Back press and outside touches cannot close the dialog, so only dismissDialog closes it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvMessage = findViewById(R.id.tvMessage);
        progressBar = findViewById(R.id.progressBar);
        // Set after setContentView so the window is full width and wraps its content height.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * showDialog method shows the progress loader
     */
    public void showDialog() {
        // Posted to the main looper so it can be called from any thread. isShowing is checked when
        // the post runs, so repeated calls show the dialog once.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (!isShowing() && !MyApp.isAppInBackground)
                    show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * dismissDialog method removes the visibility of loader
     */
    public void dismissDialog() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // Dismissal also runs while the app is in the background, so a load that ends
                // there leaves no dialog behind.
                if (isShowing())
                    dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * showDialogMessage method shows the progress message
     */
    public void showDialogMessage() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // Posted on the same looper as showDialog, so it runs after an earlier show
                // request.
                tvMessage.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * hideDialogMessage method removes the visibility of message
     */
    public void hideDialogMessage() {
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                tvMessage.setVisibility(View.GONE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
