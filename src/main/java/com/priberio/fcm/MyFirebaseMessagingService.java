/*
 * Receives Firebase Cloud Messaging callbacks: each new registration token is logged and saved in
 * the app's preferences, and each incoming message has its data and notification payloads logged.
 * A message is then turned into a system notification only when a user is signed in and the data
 * field NOTIFICATION_TYPE equals "REQUEST". In that case NotificationHelper builds the
 * notification on its request channel, with a tap intent that opens HomeActivity. Messages of any
 * other type are logged but never shown.
 */
package com.priberio.fcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.priberio.MyApp;
import com.priberio.R;
import com.priberio.activity.HomeActivity;
import com.priberio.extras.FirebaseAuthService;
import com.priberio.extras.LogUtils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        LogUtils.loge("TOKEN: " + token);
        MyApp.getApp().getMyPrefs().setFirebaseToken(token);
        super.onNewToken(token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        //Checking if message contains data payload
        Map<String, String> data = remoteMessage.getData();
        if (data != null) {
            for (String key : data.keySet()) {
                Log.e("FIREBASE", "DATA " + key + " = " + data.get(key));
            }
        }
        //Checking if message contains notification payload
        RemoteMessage.Notification notification = remoteMessage.getNotification();
        if (notification != null) {
            Log.e("FIREBASE", "NOTI " + notification.getTitle());
            Log.e("FIREBASE", "NOTI " + notification.getBody());
        }

        // Both checks return before anything is shown, so a signed-out user never sees a
        // notification.
        FirebaseAuthService firebaseAuthService = MyApp.getApp().getFirebaseAuthService();
        if (firebaseAuthService == null){
            return;
        }
        if (TextUtils.isEmpty(firebaseAuthService.getUid())){
            return;
        }
        // The app name is only a fallback. Whenever a notification payload exists, its title
        // replaces it, even if that title is null.
        String title = getString(R.string.app_name);
        String body = "";
        if (notification != null) {
            title = notification.getTitle();
            body = notification.getBody();
        }
        // This stays "" when the key is absent, and sendNotification shows nothing for an empty
        // type.
        String notificationType = "";
        if (data != null && data.containsKey("NOTIFICATION_TYPE")){
            notificationType = data.get("NOTIFICATION_TYPE");
        }

        sendNotification(title, body, notificationType);
    }

    private void sendNotification(String title, String body, String notificationType) {
        NotificationHelper notificationHelper = new NotificationHelper(this);

        Intent intent = null;
        NotificationCompat.Builder builder = null;
        // The same fixed value is both the PendingIntent request code and the notification id. A
        // new REQUEST message therefore replaces the notification already shown, and
        // FLAG_UPDATE_CURRENT refreshes the extras of the existing PendingIntent instead of
        // creating another.
        int requestCode = 123;

        if (!TextUtils.isEmpty(notificationType) && notificationType.equals("REQUEST")){
            builder = notificationHelper.getRequestNotification(title, body);
            intent = new Intent(MyFirebaseMessagingService.this, HomeActivity.class);
            intent.putExtra("NOTIFICATION_TYPE", notificationType);
        }
        // Only the "REQUEST" branch sets an intent, so every other type ends here without posting.
        if (intent == null){
            return;
        }
        // If HomeActivity is already in the task, CLEAR_TOP closes the activities above it rather
        // than stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (builder != null) {
            builder.setContentIntent(pendingIntent);
            notificationHelper.notify(requestCode, builder);
        }
    }
}
