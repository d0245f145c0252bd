/*
 * Tests of the profile section inside HomeActivity, for a signed-in user whose stored record
 * already points at a local picture. openProfile runs before each test: it seeds that user, starts
 * Home and opens the profile section, keeping uid, home and screen for the tests and helpers. The
 * tests edit the names and choose a photo from the gallery or the camera through the chooser
 * dialog. They feed the result back through the activity shadow, click save and read the stored
 * record to check what was written. waitForPhoto idles until Glide has replaced the image, so the
 * photo checks do not race the loader.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.priberio.activity.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ProfileFragmentTest extends AppTestSupport {

    /**
     * Set by openProfile before each test: uid keys the record under "User/", home is the started
     * activity and screen is the profile view returned by openSection.
     */
    private String uid;
    private AppCompatActivity home;
    private View screen;

    @Before
    public void openProfile() throws IOException {
        Map<String, Object> record = user("Ann", null, null);
        // The existing profileUrl is a file URI to a transparent PNG, so the screen has a stored
        // photo to load first.
        record.put("profileUrl", Uri.fromFile(png("old", Color.TRANSPARENT)).toString());
        uid = signInAs("+15551230000", record);
        home = start(HomeActivity.class, null).get();
        screen = openSection(home, R.id.llProfile);
    }

    @Test
    public void profileShowsUserAndSavesNewNamesAndPhoto() throws Exception {
        // The fields show the stored record and not the signed-in number: the record built by user
        // is expected to carry last name "Tester" and phone "+15550000000".
        assertEquals("Ann", text(R.id.etFirstName));
        assertEquals("Tester", text(R.id.etLastName));
        assertEquals("+15550000000", text(R.id.etPhoneNumber));
        ImageView photo = screen.findViewById(R.id.ivProfile);
        // The first loaded picture is kept so that a later wait can tell when it has been
        // replaced.
        Drawable shown = waitForPhoto(photo, null);

        // Storage permissions are granted up front, so the gallery path runs with them held.
        shadowOf(MyApp.getApp()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo.performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Chooser item 1 is the gallery and item 0 is the camera, as in the camera test below.
        chooser.getListView().performItemClick(null, 1, 1);
        idle();
        Intent gallery = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The fragment receives the picked URI through its host activity's result.
        shadowOf(home).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png("new", Color.TRANSPARENT))));
        waitForPhoto(photo, shown);

        ((TextView) screen.findViewById(R.id.etFirstName)).setText("Anna");
        ((TextView) screen.findViewById(R.id.etLastName)).setText("Smith");
        screen.findViewById(R.id.btnSave).performClick();
        idle();

        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        Map<?, ?> saved = (Map<?, ?>) read("User/" + uid);
        assertEquals("Anna", saved.get("firstName"));
        assertEquals("Smith", saved.get("lastName"));
        // The saved profileUrl is a file URI of the uploaded copy, which sits in a "profile"
        // folder and is not empty.
        File uploaded = new File(Uri.parse((String) saved.get("profileUrl")).getPath());
        assertEquals("profile", uploaded.getParentFile().getName());
        assertTrue(uploaded.length() > 0);
    }

    @Test
    public void cancelledShotKeepsTheStoredPhotoAndARefusedSaveIsReported() throws Exception {
        // The stored URL is read before anything changes, so it can be compared after the save.
        Object oldUrl = read("User/" + uid + "/profileUrl");
        waitForPhoto(screen.findViewById(R.id.ivProfile), null);
        withCamera(home);
        shadowOf(MyApp.getApp()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(R.id.ivProfile).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        idle();
        Intent shot = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.getAction());
        // After a cancelled shot, save still succeeds but must keep the stored photo URL
        // unchanged.
        shadowOf(home).receiveResult(shot, Activity.RESULT_CANCELED, null);

        screen.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("Profile updated successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(oldUrl, read("User/" + uid + "/profileUrl"));

        // With writes refused, a save reports the failure and the stored first name stays "Ann".
        refuseWrites();
        ((TextView) screen.findViewById(R.id.etFirstName)).setText("Anna");
        screen.findViewById(R.id.btnSave).performClick();
        idle();
        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", read("User/" + uid + "/firstName"));
    }

    @Test
    public void namesAreRequiredInOrderThenConnectivity() {
        TextView first = screen.findViewById(R.id.etFirstName);
        TextView last = screen.findViewById(R.id.etLastName);
        View save = screen.findViewById(R.id.btnSave);

        first.setText("  ");
        last.setText("");
        save.performClick();
        assertEquals("Please enter your First Name", ShadowToast.getTextOfLatestToast());

        first.setText("Anna");
        save.performClick();
        assertEquals("Please enter your Last Name", ShadowToast.getTextOfLatestToast());

        last.setText("Smith");
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        save.performClick();
        idle();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertEquals("Ann", read("User/" + uid + "/firstName"));
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Lets Glide load until view shows a picture other than before, sized to the view (the placeholder is not). */
    private static Drawable waitForPhoto(ImageView view, Drawable before) throws InterruptedException {
        idleUntil(() -> view.getDrawable() instanceof BitmapDrawable && view.getDrawable() != before
                && view.getDrawable().getIntrinsicWidth() == view.getWidth());
        // The returned drawable is what a later call passes as before, so it waits for a picture
        // that differs from this one.
        return view.getDrawable();
    }
}
