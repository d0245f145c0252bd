/*
 * Drives the add-fact screen under Robolectric: the category and sub-category are picked from
 * dialogs, the fact is typed, an image is taken or picked and then cropped, and the form is
 * submitted. Setup stores two categories, loads the app constants, signs a user in and starts the
 * screen. openCamera and crop stand in for the camera and the cropper, and crop must come after
 * the camera or gallery result is handed back, because it reads the next activity the screen
 * started. Outcomes are checked through the latest toast and the FactsRequest node.
 */
package com.priberio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.priberio.activity.AddFactActivity;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class AddFactActivityTest extends AppTestSupport {

    /**
     * Prefix of the cropper's intent extra keys that crop() reads.
     */
    private static final String CROPPER = "com.theartofdev.edmodo.cropper.";

    private String uid;
    private ActivityController<AddFactActivity> controller;
    private Activity screen;

    @Before
    public void openAddFact() {
        // Stored in the database replacement before the screen starts; Animals gets one
        // sub-category and Science two.
        put("Categories/Animals", Arrays.asList(subCategory("Birds", "Birds", "")));
        // Human Body has name "HumanBody" and en "Human Body", so the assertions can tell which
        // field ends up in each part of the request.
        put("Categories/Science", Arrays.asList(subCategory("Space", "Space", ""),
                subCategory("HumanBody", "Human Body", "")));
        loadAppConstants();
        // signIn returns the uid that the request's userId must match.
        uid = signIn("+15551230000");
        controller = start(AddFactActivity.class, new Intent(MyApp.getApp(), AddFactActivity.class));
        screen = controller.get();
    }

    @Test
    public void factWithCameraImageIsUploadedAndRequestedAsPending() throws IOException {
        click(R.id.etCategory);
        choose("Science");
        click(R.id.etSubCategory);
        // The dialog lists each sub-category by its en text, in stored order.
        assertEquals(Arrays.asList("Space", "Human Body"), dialogItems());
        choose("Human Body");
        ((TextView) screen.findViewById(R.id.etFact)).setText("  Light bends.  ");

        Intent shot = openCamera();
        // The data is null because the picture is already in the EXTRA_OUTPUT file that openCamera
        // wrote; on this result the screen starts the cropper that crop() then answers.
        shadowOf(screen).receiveResult(shot, Activity.RESULT_OK, null);
        File cropped = crop();

        click(R.id.btnSubmit);
        idle();

        assertEquals("Add fact request submitted successfully", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        Map<?, ?> requests = (Map<?, ?>) read("FactsRequest");
        assertEquals(1, requests.size());
        Map<?, ?> request = (Map<?, ?>) requests.values().iterator().next();
        assertEquals("Science", request.get("category"));
        assertEquals("Human Body", request.get("subCategoryEn"));
        assertEquals("HumanBody", request.get("subCategoryName"));
        // The typed text "  Light bends.  " is stored trimmed.
        assertEquals("Light bends.", request.get("en"));
        assertEquals("Pending", request.get("status"));
        assertEquals(uid, request.get("userId"));
        // The image value is a URI string whose path is the uploaded file.
        File uploaded = new File(Uri.parse((String) request.get("image")).getPath());
        // The upload sits in a folder named after the sub-category's name ("HumanBody"), not its
        // en text.
        assertEquals("HumanBody", uploaded.getParentFile().getName());
        // The bytes must match the cropped file, so the crop output is what gets uploaded.
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), Files.readAllBytes(uploaded.toPath()));
    }

    @Test
    public void cameraResultReachesTheScreenRebuiltWhileTheCameraWasOpen() throws IOException {
        fillTextFields();
        openCamera();

        // Rebuilds the activity while the camera is open, as when the system destroys it.
        controller.recreate();
        screen = controller.get();
        // receiveResult needs an intent recorded on the old instance, so the result is delivered
        // straight to the new one under request code 101.
        shadowOf(screen).callOnActivityResult(101, Activity.RESULT_OK, null);
        File cropped = crop();
        click(R.id.btnSubmit);
        // The category choice does not survive the rebuild, while the fact text and the image do,
        // as the later assertions show.
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());

        click(R.id.etCategory);
        choose("Science");
        click(R.id.etSubCategory);
        choose("Space");
        click(R.id.btnSubmit);
        idle();
        assertEquals("Add fact request submitted successfully", ShadowToast.getTextOfLatestToast());
        Map<?, ?> request = (Map<?, ?>) ((Map<?, ?>) read("FactsRequest")).values().iterator().next();
        assertEquals("Light bends.", request.get("en"));
        File uploaded = new File(Uri.parse((String) request.get("image")).getPath());
        assertArrayEquals(Files.readAllBytes(cropped.toPath()), Files.readAllBytes(uploaded.toPath()));
    }

    @Test
    public void cancelledShotOrCropLeavesNoImage() throws IOException {
        fillTextFields();

        // A cancelled shot must leave the image unset.
        shadowOf(screen).receiveResult(openCamera(), Activity.RESULT_CANCELED, null);
        click(R.id.btnSubmit);
        assertEquals("Please select Fact image", ShadowToast.getTextOfLatestToast());

        click(R.id.ivFact);
        choose("Gallery");
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The gallery answers with a file URI, and the screen then starts the cropper with it.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png("picked", Color.TRANSPARENT))));
        Intent crop = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Cancelling the crop must not keep the picked image either.
        shadowOf(screen).receiveResult(crop, Activity.RESULT_CANCELED, null);
        click(R.id.btnSubmit);
        idle();
        assertEquals("Please select Fact image", ShadowToast.getTextOfLatestToast());
        // Nothing was written, so the node reads back as null.
        assertNull(read("FactsRequest"));
    }

    @Test
    public void refusedRequestKeepsTheFormWithAnError() throws IOException {
        fillTextFields();
        shadowOf(screen).receiveResult(openCamera(), Activity.RESULT_OK, null);
        crop();
        // The screen holds its own firebaseDatabaseService field, and refuseWrites only replaces
        // the app's, so the refusing service is set here too.
        ReflectionHelpers.setField(screen, "firebaseDatabaseService", refuseWrites());

        click(R.id.btnSubmit);
        idle();

        assertEquals("Something went wrong. Please try again.", ShadowToast.getTextOfLatestToast());
        // A refused write leaves the screen open so the user can try again.
        assertFalse(screen.isFinishing());
    }

    /**
     * The checks run in form order: category, sub-category, fact, image, then the network at
     * submit time.
     */
    @Test
    public void eachMissingFieldHasItsToastInFormOrder() throws IOException {
        click(R.id.btnSubmit);
        assertEquals("Please select category", ShadowToast.getTextOfLatestToast());

        click(R.id.etCategory);
        choose("Science");
        click(R.id.btnSubmit);
        assertEquals("Please select sub-category", ShadowToast.getTextOfLatestToast());

        click(R.id.etSubCategory);
        choose("Space");
        // Switching the category to Animals must clear the chosen sub-category, because Space is
        // not one of its own.
        click(R.id.etCategory);
        choose("Animals");
        assertEquals("", ((TextView) screen.findViewById(R.id.etSubCategory)).getText().toString());
        click(R.id.btnSubmit);
        assertEquals("Please select sub-category", ShadowToast.getTextOfLatestToast());

        click(R.id.etSubCategory);
        choose("Birds");
        click(R.id.btnSubmit);
        assertEquals("Please enter fact", ShadowToast.getTextOfLatestToast());

        ((TextView) screen.findViewById(R.id.etFact)).setText("Owls turn their heads.");
        click(R.id.btnSubmit);
        assertEquals("Please select Fact image", ShadowToast.getTextOfLatestToast());

        // Only storage permissions are granted here, since the gallery needs no camera permission.
        shadowOf(MyApp.getApp()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.ivFact);
        choose("Gallery");
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        File picked = png("picked", Color.TRANSPARENT);
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        crop();

        // With no active network every field passes, and submitting fails only on connectivity.
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(R.id.btnSubmit);
        idle();
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertNull(read("FactsRequest"));
    }

    /** Chooses Science and Space and enters the fact, all of the form but its image. */
    private void fillTextFields() {
        // Leaves the image empty, so each caller supplies it through openCamera or the gallery.
        click(R.id.etCategory);
        choose("Science");
        click(R.id.etSubCategory);
        choose("Space");
        ((TextView) screen.findViewById(R.id.etFact)).setText("Light bends.");
    }

    /** Picks Camera from the image dialog, the camera writing a picture; returns the capture intent. */
    private Intent openCamera() throws IOException {
        // Registers a camera activity with a capture filter in the DEFAULT category, so the
        // screen's capture intent resolves to it.
        ComponentName camera = new ComponentName("com.android.camera", "com.android.camera.Camera");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(screen.getPackageManager()).addActivityIfNotPresent(camera);
        shadowOf(screen.getPackageManager()).addIntentFilterForActivity(camera, capture);
        // CAMERA and storage permissions are granted up front, so the Camera choice goes straight
        // to the capture intent.
        shadowOf(MyApp.getApp()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.ivFact);
        choose("Camera");
        Intent shot = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = shot.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output URI must come from the app's FileProvider authority.
        assertEquals("com.priberio.android.fileprovider", output.getAuthority());
        // Writes a 16x16 picture into the external Pictures folder under the URI's last segment,
        // standing in for the camera's write, so the screen finds a real file when the result
        // comes back.
        png(new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment()),
                Color.TRANSPARENT, 16, 16);
        return shot;
    }

    /** Runs the crop the screen asked for (9:16, fixed) and hands its result back; returns the cropped file. */
    private File crop() {
        // Must follow the camera or gallery result; before it, the screen has not started the
        // cropper.
        Intent request = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(CropImageActivity.class.getName(), request.getComponent().getClassName());
        // The screen must ask for a fixed 9:16 aspect ratio.
        assertTrue(request.getBooleanExtra(CROPPER + "FIX_ASPECT_RATIO", false));
        assertEquals(9, request.getIntExtra(CROPPER + "ASPECT_RATIO_X", 0));
        assertEquals(16, request.getIntExtra(CROPPER + "ASPECT_RATIO_Y", 0));
        // Runs the cropper's own activity on the request; its setup already finishes with a
        // result.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, request).setup().get();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Intent result = shadowOf(cropper).getResultIntent();
        // Hands the cropper's result back under the original request intent.
        shadowOf(screen).receiveResult(request, Activity.RESULT_OK, result);
        idle();
        // The result's data URI is the cropped file on disk.
        return new File(result.getData().getPath());
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
        // Idles so the dialogs and posted work that a click triggers have run before the next
        // step.
        idle();
    }

    /**
     * Item labels come from toString on the items of the latest dialog's list.
     */
    private static List<String> dialogItems() {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        String[] items = new String[list.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = list.getItemAtPosition(i).toString();
        }
        return Arrays.asList(items);
    }

    private static void choose(String item) {
        int position = dialogItems().indexOf(item);
        // Fails at once when the dialog does not offer the item, instead of clicking a wrong
        // position.
        assertTrue(item + " not offered", position >= 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, position, position);
        idle();
    }

}
