/*
 * Tests of SignupActivity for a phone user who is signed in but has no stored record yet. open
 * signs in, stores a push token and grants camera and storage permissions, keeping uid for
 * savedUser, which reads the "User/" record back. choosePhotoFrom picks an item in the chooser
 * dialog and returns the activity it started for a result, which the tests answer through the
 * shadow; save then fills both names and clicks save. A successful save writes the names, phone
 * and push token, plus an uploaded profileUrl only when a photo was picked or shot, then starts
 * HomeActivity. Validation errors, being offline and refused writes all leave the screen in place.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.priberio.activity.HomeActivity;
import com.priberio.activity.SignupActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Map;

public class SignupTest extends AppTestSupport {

    private static final String PHONE = "+15551112222";

    /**
     * Set by open; savedUser reads the wrong path if open has not run first.
     */
    private String uid;

    private Activity open() {
        uid = signIn(PHONE);
        // The token is stored before the screen starts, and the saved record is expected to carry
        // it as pushToken.
        MyApp.getApp().getMyPrefs().setFirebaseToken("token-1");
        Activity signup = start(SignupActivity.class, null).get();
        shadowOf(signup.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return signup;
    }

    /**
     * The chooser opens from the tvProfile label. Item 0 is the camera and item 1 is the gallery.
     */
    private static ShadowActivity.IntentForResult choosePhotoFrom(Activity signup, int item) {
        signup.findViewById(R.id.tvProfile).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, item, item);
        idle();
        return shadowOf(signup).getNextStartedActivityForResult();
    }

    private static void awaitPhotoShown(Activity signup) throws InterruptedException {
        ImageView photo = signup.findViewById(R.id.ivProfile);
        // The assert repeats the condition, so the test fails here if the wait ends without a
        // bitmap shown.
        idleUntil(() -> photo.getDrawable() instanceof BitmapDrawable);
        assertTrue(photo.getDrawable() instanceof BitmapDrawable);
    }

    private static void save(Activity signup, String firstName, String lastName) {
        ((EditText) signup.findViewById(R.id.etFirstName)).setText(firstName);
        ((EditText) signup.findViewById(R.id.etLastName)).setText(lastName);
        signup.findViewById(R.id.btnSave).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> savedUser() {
        return (Map<String, Object>) read("User/" + uid);
    }

    private static void assertUploadedProfile(Object profileUrl) {
        // The upload is expected under firebase-storage/profile and must not be empty.
        File uploaded = new File(Uri.parse((String) profileUrl).getPath());
        assertEquals("profile", uploaded.getParentFile().getName());
        assertEquals("firebase-storage", uploaded.getParentFile().getParentFile().getName());
        assertTrue(uploaded.length() > 0);
    }

    @Test
    public void galleryPhotoAndNamesSaveUserAndOpenHome() throws Exception {
        Activity signup = open();
        ShadowActivity.IntentForResult pick = choosePhotoFrom(signup, 1);
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File picture = png("picked", Color.RED);
        shadowOf(signup).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        awaitPhotoShown(signup);

        save(signup, "Ann", "Lee");

        Map<String, Object> user = savedUser();
        assertEquals("Ann", user.get("firstName"));
        assertEquals("Lee", user.get("lastName"));
        assertEquals(PHONE, user.get("phone"));
        assertEquals("token-1", user.get("pushToken"));
        assertUploadedProfile(user.get("profileUrl"));
        assertEquals(HomeActivity.class.getName(), nextStarted(signup).getComponent().getClassName());
    }

    @Test
    public void cameraPhotoIsUploaded() throws Exception {
        // withCamera returns the same activity it is given, so the test keeps using it.
        Activity signup = withCamera(open());

        ShadowActivity.IntentForResult capture = choosePhotoFrom(signup, 0);
        // The capture intent carries an EXTRA_OUTPUT URI. The test expects a matching file to
        // exist already in the app's external Pictures folder, under the URI's last path segment.
        // It writes a 16x16 red PNG there in place of a camera shot and returns RESULT_OK with no
        // data, since the picture lives in that file.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File shared = new File(signup.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        assertTrue(shared.exists());
        png(shared, Color.RED, 16, 16);
        shadowOf(signup).receiveResult(capture.intent, Activity.RESULT_OK, null);
        awaitPhotoShown(signup);

        save(signup, "Ann", "Lee");

        assertUploadedProfile(savedUser().get("profileUrl"));
        assertEquals(HomeActivity.class.getName(), nextStarted(signup).getComponent().getClassName());
    }

    @Test
    public void cancelledShotSavesNoPhoto() {
        Activity signup = withCamera(open());
        ShadowActivity.IntentForResult capture = choosePhotoFrom(signup, 0);
        // A cancelled shot leaves no photo, so the saved record must have no profileUrl key at
        // all.
        shadowOf(signup).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);

        save(signup, "Ann", "Lee");

        assertFalse(savedUser().containsKey("profileUrl"));
        assertEquals(HomeActivity.class.getName(), nextStarted(signup).getComponent().getClassName());
    }

    @Test
    public void refusedWriteKeepsTheScreenWithAnError() {
        Activity signup = open();
        // Writes are refused before the save, so the save fails, shows the error toast and must
        // neither start Home nor finish.
        refuseWrites();

        save(signup, "Ann", "Lee");

        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(signup));
        assertFalse(signup.isFinishing());
    }

    @Test
    public void namesRequiredOnlineThenSavedWithoutPhoto() {
        Activity signup = open();

        // A single space counts as an empty first name.
        save(signup, " ", "");
        assertEquals("Please enter your First Name", ShadowToast.getTextOfLatestToast());
        save(signup, "Ann", "");
        assertEquals("Please enter your Last Name", ShadowToast.getTextOfLatestToast());
        ConnectivityManager connectivity = (ConnectivityManager) signup.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is kept so it can be restored later on the same screen.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        save(signup, "Ann", "Lee");
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        // Nothing is written and nothing is started while offline.
        assertNull(savedUser());
        assertNull(nextStarted(signup));

        // Once the network is back, the same screen saves the names without a photo and moves on
        // to Home.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        save(signup, "Ann", "Lee");
        assertEquals("Ann", savedUser().get("firstName"));
        assertFalse(savedUser().containsKey("profileUrl"));
        assertEquals(HomeActivity.class.getName(), nextStarted(signup).getComponent().getClassName());
    }
}
