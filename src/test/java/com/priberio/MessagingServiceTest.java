/*
 * Tests of MyFirebaseMessagingService, fed hand-built RemoteMessage objects. A new token must be
 * stored in the app preferences. A message typed REQUEST must post exactly one notification on the
 * "Requests" channel, whose tap intent opens HomeActivity with the type carried along, but only
 * while a user is signed in. Posted notifications are read back through Robolectric's shadow of
 * the application's NotificationManager.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;
import com.priberio.activity.HomeActivity;
import com.priberio.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

public class MessagingServiceTest extends AppTestSupport {

    /**
     * JUnit builds a new test instance for each test, so each test gets a freshly created service.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();

    @Test
    public void newTokenIsSavedAndRequestPushPostsNotificationOpeningHome() {
        service.onNewToken("token-1");
        assertEquals("token-1", MyApp.getApp().getMyPrefs().getFirebaseToken());

        // Signing in comes first; the signed-out case in the last test shows that no notification
        // is posted without it.
        signIn("+15552220000");
        service.onMessageReceived(message("REQUEST"));

        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Requests", notification.getChannelId());
        assertEquals("Update", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Your fact request was rejected.", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent of the PendingIntent shows which screen a tap opens and which extras
        // reach it.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("REQUEST", open.getStringExtra("NOTIFICATION_TYPE"));
    }

    @Test
    public void requestPushWithoutBodyShowsItsTitle() {
        signIn("+15552220000");
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Update");
        bundle.putString("NOTIFICATION_TYPE", "REQUEST");

        service.onMessageReceived(new RemoteMessage(bundle));

        List<Notification> posted = notifications().getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals("Update", posted.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void noNotificationWhenSignedOutOrNotARequest() {
        // None of the three posts anything: the first arrives while signed out, the second has
        // another type, and the third has no type at all.
        service.onMessageReceived(message("REQUEST"));
        signIn("+15552220000");
        service.onMessageReceived(message("OFFER"));
        service.onMessageReceived(message(null));

        assertTrue(notifications().getAllNotifications().isEmpty());
    }

    /**
     * With a null type the NOTIFICATION_TYPE key is left out entirely rather than stored as null,
     * which is what the untyped case in the signed-out test needs.
     */
    private static RemoteMessage message(String type) {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.e", "1");
        bundle.putString("gcm.n.title", "Update");
        bundle.putString("gcm.n.body", "Your fact request was rejected.");
        if (type != null) {
            bundle.putString("NOTIFICATION_TYPE", type);
        }
        return new RemoteMessage(bundle);
    }

    private static ShadowNotificationManager notifications() {
        return shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE));
    }
}
