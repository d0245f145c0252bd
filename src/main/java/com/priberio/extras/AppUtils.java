package com.priberio.extras;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;
import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.callbacks.CallbacksT;
import com.priberio.callbacks.ImageLoadCallback;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Project Name  :  Facts App
 * Purpose       :  AppUtils holds the helpers shared by screens: network check, navigation,
 * permissions, image picking and loading, the tip menu and the push request body.
 */
public class AppUtils {

    /**
     * Assigned once, in the static initializer, and fixed at false.
     */
    static final boolean assertionsOff;

    static {
        assertionsOff = false;
    }

    /**
     * Permissions asked for before the camera opens; storage is asked for separately.
     */
    public static final String[] CameraPermissionPerms = {Manifest.permission.CAMERA};

    /**
     * Permissions asked for before the gallery opens, and before the camera writes its file.
     */
    public static final String[] StoragePermissionPerms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Tip amounts of the speed dial menu and the ids the tip listeners switch on, index for index.
     */
    private static final int[] TIP_AMOUNTS = {1, 2, 5, 10, 20};
    private static final int[] TIP_ACTION_IDS = {R.id.action_1, R.id.action_2, R.id.action_5, R.id.action_10, R.id.action_20};

    private AppUtils() {
    }

    /**
     * isOnline returns true only when there is an active network and it is connected. A connection
     * that is still being set up counts as offline.
     */
    public static boolean isOnline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * callActivity opens the given screen on top of the current one.
     */
    public static void callActivity(Activity activity, Class<?> aClass) {
        activity.startActivity(new Intent(activity, aClass));
    }

    /**
     * callActivityWithFinish opens the given screen and closes the current one, so back does not
     * return to it.
     */
    public static void callActivityWithFinish(Activity activity, Class<?> aClass) {
        activity.startActivity(new Intent(activity, aClass));
        activity.finish();
    }

    /**
     * callActivityWithClearTask opens the given screen as the only one of a fresh task: every
     * screen below it is removed, and back leaves the app.
     */
    public static void callActivityWithClearTask(Activity activity, Class<?> aClass) {
        Intent intent = new Intent(activity, aClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * getHashKey logs the Base64 SHA-1 hash of each signature the app is signed with, as
     * registered with outside services. Any failure is only printed; nothing is returned.
     */
    @SuppressWarnings("deprecation")
    public static void getHashKey(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // An unsigned package, as under test, has no signatures.
            if (packageInfo == null || packageInfo.signatures == null) {
                return;
            }
            for (Signature signature : packageInfo.signatures) {
                MessageDigest messageDigest = MessageDigest.getInstance("SHA");
                messageDigest.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(messageDigest.digest(), Base64.NO_WRAP));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getStatusBarHeight returns the system status bar height in pixels, or 0 when the system
     * defines none.
     */
    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * showGetProfileDialog asks where the picture comes from and hands back the index picked:
     * 0 for Camera, 1 for Gallery. Dismissing the dialog calls nothing.
     */
    public static void showGetProfileDialog(Activity activity, CallbacksT<Integer> callbacks) {
        String[] items = {"Camera", "Gallery"};

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("Choose Image from");
        builder.setItems(items, (dialog, item) -> callbacks.onSuccess(item));
        builder.show();
    }

    /**
     * createImageFile makes a new empty, uniquely named .jpg for the camera to write into. It lies
     * in the app's external Pictures folder, the folder the FileProvider shares.
     */
    public static File createImageFile(Context context) throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Without shared storage there is no folder the FileProvider could hand to the camera.
        if (storageDir == null || (!storageDir.exists() && !storageDir.mkdirs())) {
            throw new IOException("No folder for pictures");
        }
        return File.createTempFile("JPEG_" + timeStamp + "_", ".jpg", storageDir);
    }

    /**
     * getRealPathFromURI returns the file path behind a picked image. A file Uri, such as the
     * cropper's result, gives its own path; a content Uri gives the media DATA column, or null
     * when the provider knows no such file.
     */
    public static String getRealPathFromURI(Activity activity, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }

        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = activity.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (columnIndex >= 0) {
                    return cursor.getString(columnIndex);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * loadImage downloads the image on a background thread and hands back a BitmapDrawable, or
     * null on any failure. The callback runs on that background thread, so callers post view
     * updates to the UI thread themselves.
     */
    public static void loadImage(String url, ImageLoadCallback imageLoadCallback) {
        new Thread(() -> {
            Drawable drawable = null;
            try {
                // Loading as a bitmap makes every image, GIFs included, come back as a
                // BitmapDrawable, which callers cast to for the palette.
                Bitmap bitmap = GlideApp.with(MyApp.getApp()).asBitmap().load(url).submit().get();
                drawable = new BitmapDrawable(MyApp.getApp().getResources(), bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
            imageLoadCallback.onLoaded(drawable);
        }).start();
    }

    /**
     * addTipFABMenuItems adds one action per tip amount (1, 2, 5, 10 and 20 Kin) to the speed dial.
     * The tip listeners tell them apart by the ids R.id.action_1 to R.id.action_20.
     */
    public static void addTipFABMenuItems(SpeedDialView speedDialView) {
        for (int i = 0; i < TIP_AMOUNTS.length; i++) {
            speedDialView.addActionItem(new SpeedDialActionItem.Builder(TIP_ACTION_IDS[i], R.drawable.ic_appicon)
                    .setLabel(TIP_AMOUNTS[i] + " Kin")
                    .setFabImageTintColor(null)
                    .create());
        }
    }

    /**
     * getRequestNotificationHashMap builds the body posted to fcm/send: the target push token under
     * "to", the title and body under "notification", and the extra key-value pairs under "data".
     */
    public static HashMap<String, Object> getRequestNotificationHashMap(Activity activity, String title, String body, String pushToken, HashMap<String, String> data) {
        HashMap<String, Object> notification = new HashMap<>();
        notification.put("title", title);
        notification.put("body", body);

        HashMap<String, Object> map = new HashMap<>();
        map.put("to", pushToken);
        map.put("notification", notification);
        map.put("data", data != null ? data : new HashMap<String, String>());
        return map;
    }
}
