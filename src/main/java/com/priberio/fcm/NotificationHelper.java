/*
 * Builds and posts notifications for the app. On Android O and above the constructor registers two
 * high-importance channels, a default one with a green light and a request one with a red light,
 * before any notification can be posted. The two public builder methods each return a
 * NotificationCompat.Builder bound to one of those channels. Both share the styling applied by
 * setBuilderData and are handed back to notify for posting. The system NotificationManager is
 * looked up once and cached for the channel, notify and cancel calls.
 */
package com.priberio.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;

import androidx.core.app.NotificationCompat;

import com.priberio.R;

public class NotificationHelper extends ContextWrapper {

    private NotificationManager manager;

    public NotificationHelper(Context base) {
        super(base);
        //Create notification channel if Android Version is Oreo or Above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            // The channel id is also used as its user-visible name. Creating a channel whose id
            // already exists adds no duplicate, so building a new helper for every message keeps
            // the same two channels.
            NotificationChannel channel = new NotificationChannel(getString(R.string.default_notification_channel_id), getString(R.string.default_notification_channel_id), NotificationManager.IMPORTANCE_HIGH);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getManager().createNotificationChannel(channel);

            NotificationChannel notificationChannelRequest = new NotificationChannel(getString(R.string.notification_channel_id_request), getString(R.string.notification_channel_id_request), NotificationManager.IMPORTANCE_HIGH);
            notificationChannelRequest.setLightColor(Color.RED);
            notificationChannelRequest.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            getManager().createNotificationChannel(notificationChannelRequest);
        }
    }

    public NotificationCompat.Builder getDefaultNotification(String title, String body){
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.default_notification_channel_id));
        setBuilderData(builder, title, body);
        return builder;
    }

    public NotificationCompat.Builder getRequestNotification(String title, String body){
        // This builder is tied to the request channel, so it inherits that channel's importance
        // and red light on Android O and above.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext(), getString(R.string.notification_channel_id_request));
        setBuilderData(builder, title, body);
        return builder;
    }

    private void setBuilderData(NotificationCompat.Builder builder, String title, String body){
        builder.setContentTitle(title);
        // The body is parsed as HTML, so markup in the message shows as styled text. BigTextStyle
        // shows the full text when the notification is expanded. A push without a body has none.
        if (body == null) body = "";
        builder.setContentText(Html.fromHtml(body));
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(Html.fromHtml(body)));
        builder.setSmallIcon(getSmallIcon());
        // The launcher bitmap is decoded from resources on every call; nothing caches it.
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        // On versions below O, which have no channels, the priority and the DEFAULT_ALL sound,
        // vibration and lights decide how the notification alerts. AutoCancel removes it once it
        // is tapped.
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setAutoCancel(true);
    }

    /**
     * Posting again with an id that is already showing replaces that notification instead of
     * adding one.
     */
    public void notify(int id, NotificationCompat.Builder notification){
        getManager().notify(id, notification.build());
    }

    public void clearAllNotification(){
        getManager().cancelAll();
    }

    /**
     * The manager is fetched lazily on first use and then reused, so the constructor and the later
     * notify and cancel calls share one instance.
     */
    private NotificationManager getManager() {
        if (manager == null){
            manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return manager;
    }

    private int getSmallIcon(){
        return R.drawable.ic_appicon;
    }

}
