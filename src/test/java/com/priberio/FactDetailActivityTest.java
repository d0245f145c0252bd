/*
 * Opens the fact-request detail screen, passing an AddFactRequestModel as the MODEL extra, and
 * checks what it shows and what its admin buttons write. load always seeds the app constants; for
 * admin runs it also signs in a user flagged isAdmin and loads that user. A request then shows
 * either a coloured status label or, when it is pending and the viewer is an admin, Accept and
 * Decline buttons. Each action is checked in three places: the stored FactsRequest record, the
 * Facts list for the subcategory, and the push request captured by the mock server, which depends
 * on whether the author has a token. The last test checks that the loading dialog still closes
 * when the push reply arrives while the activity is stopped.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priberio.activity.FactDetailActivity;
import com.priberio.model.AddFactRequestModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

public class FactDetailActivityTest extends AppTestSupport {

    private static final String FACT = "Octopuses have three hearts.";

    @Test
    public void showsRequestImageTextAndPendingLabel() throws Exception {
        load(false);
        FactDetailActivity detail = open(request("Pending"));
        TextView text = detail.findViewById(R.id.tvFact);
        // The text is filled in asynchronously, so the test waits until it is not empty before
        // asserting.
        idleUntil(() -> text.getText().length() > 0);

        assertEquals(FACT, text.getText().toString());
        // The 4 by 8 PNG written by request must be the bitmap shown, which proves the image URI
        // was loaded.
        Bitmap shown = ((BitmapDrawable) ((ImageView) detail.findViewById(R.id.ivFact)).getDrawable()).getBitmap();
        assertEquals(4, shown.getWidth());
        assertEquals(8, shown.getHeight());
        assertEquals("Pending", status(detail).getText().toString());
        // For a viewer who is not an admin, no action buttons appear, even on a pending request.
        assertEquals(View.GONE, detail.findViewById(R.id.llAcceptDecline).getVisibility());
    }

    @Test
    public void statusLabelsAndAdminButtons() throws Exception {
        load(false);
        assertLabel(open(request("Pending")), "Pending", R.color.black, R.color.yellow);
        assertLabel(open(request("Accepted")), "Accepted", R.color.white, R.color.green);
        assertLabel(open(request("Declined")), "Declined", R.color.white, R.color.red);

        // Signing in as admin changes only the pending case. Decided requests keep their plain
        // label.
        load(true);
        FactDetailActivity pending = open(request("Pending"));
        assertEquals(View.VISIBLE, pending.findViewById(R.id.llAcceptDecline).getVisibility());
        assertEquals(View.GONE, status(pending).getVisibility());
        assertLabel(open(request("Accepted")), "Accepted", R.color.white, R.color.green);
    }

    @Test
    public void adminAcceptAppendsFactAfterExistingOnesAndPushesAuthor() throws Exception {
        List<Object> facts = new ArrayList<>();
        facts.add(Map.of("id", "f0", "en", "Old one"));
        facts.add(Map.of("id", "f1", "en", "Old two"));
        // Two existing facts under the path named by the request's subCategoryName, "space".
        put("Facts/space", facts);
        put("User/author", user("Bob", "author-token", "author-key"));
        load(true);
        startPushServer();
        FactDetailActivity detail = open(request("Pending"));

        detail.findViewById(R.id.tvAccept).performClick();
        idle();

        assertEquals("Accepted", read("FactsRequest/r1/status"));
        List<?> stored = (List<?>) read("Facts/space");
        // The accepted fact is appended as a third entry, with the request id as its id, and the
        // two older entries keep their places.
        assertEquals(3, stored.size());
        assertEquals("Old two", ((Map<?, ?>) stored.get(1)).get("en"));
        assertEquals("r1", ((Map<?, ?>) stored.get(2)).get("id"));
        assertEquals(FACT, ((Map<?, ?>) stored.get(2)).get("en"));
        assertEquals(View.GONE, detail.findViewById(R.id.llAcceptDecline).getVisibility());
        assertEquals("Accepted", status(detail).getText().toString());

        // Waits up to five seconds for the push. Its "to" field must be the author's token and its
        // body the published message.
        RecordedRequest push = pushServer.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/fcm/send", push.getPath());
        JsonObject body = JsonParser.parseString(push.getBody().readUtf8()).getAsJsonObject();
        assertEquals("author-token", body.get("to").getAsString());
        assertEquals("Your fact has been published successfully. You will get 10 Kin soon in your wallet.",
                body.getAsJsonObject("notification").get("body").getAsString());
    }

    @Test
    public void declineDismissesLoadingWithoutPushForAuthorWithoutTokenAndAfterPushOtherwise() throws Exception {
        // author has no push token and author2 has one, so only the second decline should send a
        // push.
        put("User/author", user("Bob", null, "author-key"));
        put("User/author2", user("Cy", "cy-token", "cy-key"));
        load(true);
        startPushServer();
        FactDetailActivity detail = open(request("Pending"));
        long before = System.currentTimeMillis();

        detail.findViewById(R.id.tvDecline).performClick();
        idle();

        assertEquals("Declined", read("FactsRequest/r1/status"));
        // Decline stamps the modification time with the current clock.
        assertTrue((Long) read("FactsRequest/r1/modifiedDateTimeInMills") >= before);
        assertNull(read("Facts/space"));
        assertEquals("Declined", status(detail).getText().toString());
        // With no token to push to, the loading dialog is already closed and no request reaches
        // the server within half a second.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(pushServer.takeRequest(500, TimeUnit.MILLISECONDS));

        AddFactRequestModel second = request("Pending");
        second.setRequestId("r2");
        second.setUserId("author2");
        open(second).findViewById(R.id.tvDecline).performClick();
        idle();

        JsonObject body = JsonParser.parseString(pushServer.takeRequest(5, TimeUnit.SECONDS).getBody().readUtf8())
                .getAsJsonObject();
        assertEquals("cy-token", body.get("to").getAsString());
        assertEquals("Your fact request was rejected by Priberio team.",
                body.getAsJsonObject("notification").get("body").getAsString());
        // With a token, the dialog stays open until the push is answered, so the test waits for it
        // to close.
        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void loadingClosesWhenThePushIsAnsweredWhileTheAppIsInTheBackground() throws Exception {
        put("User/author", user("Bob", "author-token", "author-key"));
        load(true);
        // The argument holds back the push reply long enough that the dialog is still showing when
        // the activity is stopped.
        startPushServer(1000);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FactDetailActivity.class);
        intent.putExtra("MODEL", request("Pending"));
        ActivityController<FactDetailActivity> controller = start(FactDetailActivity.class, intent);

        controller.get().findViewById(R.id.tvDecline).performClick();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The activity goes to the background before the reply arrives. The dialog must still
        // close, and stay closed after the activity returns to the foreground.
        controller.pause().stop();

        idleUntil(() -> !ShadowDialog.getLatestDialog().isShowing());
        controller.start().resume();
        idle();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private static void load(boolean admin) {
        loadAppConstants();
        if (admin) {
            Map<String, Object> me = user("Ann", null, null);
            me.put("isAdmin", true);
            signInAs("+15551110000", me);
            // The user is loaded right after signing in, so the isAdmin flag is in place before a
            // screen opens.
            loadUser();
        }
    }

    private static FactDetailActivity open(AddFactRequestModel model) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FactDetailActivity.class);
        intent.putExtra("MODEL", model);
        return start(FactDetailActivity.class, intent).get();
    }

    /**
     * Builds request r1 by user author in Science/Space with the fact text. Each call rewrites
     * fact.png in the app files directory as a blue 4 by 8 PNG and points image at its file URI.
     */
    private static AddFactRequestModel request(String status) throws IOException {
        AddFactRequestModel model = new AddFactRequestModel();
        model.setRequestId("r1");
        model.setUserId("author");
        model.setCategory("Science");
        model.setSubCategoryEn("Space");
        model.setSubCategoryName("space");
        model.setEn(FACT);
        File image = png(new File(MyApp.getApp().getFilesDir(), "fact.png"), Color.BLUE, 4, 8);
        model.setImage(Uri.fromFile(image).toString());
        model.setStatus(status);
        return model;
    }

    private static TextView status(FactDetailActivity detail) {
        return detail.findViewById(R.id.tvStatus);
    }

    /**
     * The label must be visible with the given text, and its text and background colours must
     * equal the resolved colour resources. The background must be a plain ColorDrawable.
     */
    private static void assertLabel(FactDetailActivity detail, String text, int textColor, int background) {
        TextView label = status(detail);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(text, label.getText().toString());
        assertEquals(detail.getColor(textColor), label.getCurrentTextColor());
        assertEquals(detail.getColor(background), ((ColorDrawable) label.getBackground()).getColor());
    }
}
