/*
 * Tests the Add Facts section of the home screen, which lists records from FactsRequest. A regular
 * user sees only their own pending requests. An admin sees every pending request with Accept and
 * Decline buttons. In both cases the list follows later writes without being reopened. Each test
 * seeds requests, signs in, opens the section through openRequests and reads rows after forcing a
 * layout. Admin actions are then checked in the stored status, the published Facts/space list and
 * the push captured by the mock server.
 */
package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.priberio.activity.AddFactActivity;
import com.priberio.activity.FactDetailActivity;
import com.priberio.activity.HomeActivity;
import com.priberio.model.AddFactRequestModel;

import org.junit.After;
import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.RecordedRequest;

public class FactsRequestTest extends AppTestSupport {

    /**
     * Set by openRequests. close() pauses, stops and destroys it after each test so the home
     * screen does not carry over.
     */
    private ActivityController<HomeActivity> home;

    @After
    public void close() {
        if (home != null) {
            home.pause().stop().destroy();
        }
    }

    @Test
    public void ownPendingRequestsShowLiveAndRowsOpenDetailAndAddScreens() {
        String me = signInAs(false);
        put("FactsRequest/r1", request(me, "Mine", "Pending"));
        put("FactsRequest/r2", request("someoneElse", "Theirs", "Pending"));
        put("FactsRequest/r3", request(me, "Mine, accepted", "Accepted"));
        openRequests();
        // r2 belongs to another user and r3 is already accepted, so only r1 is listed.
        assertEquals(List.of("Mine"), shownFacts());

        // A record added while the screen is open must appear as a new row at the end.
        put("FactsRequest/r4", request(me, "Mine too", "Pending"));
        assertEquals(List.of("Mine", "Mine too"), shownFacts());

        rows().getChildAt(0).performClick();
        // Tapping a row starts the detail screen with that request as its MODEL extra, identified
        // here by request id.
        Intent detail = nextStarted(home.get());
        assertEquals(FactDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("r1", ((AddFactRequestModel) detail.getSerializableExtra("MODEL")).getRequestId());

        home.get().findViewById(R.id.cvAddQuestion).performClick();
        assertEquals(AddFactActivity.class.getName(), nextStarted(home.get()).getComponent().getClassName());
    }

    @Test
    public void adminSeesEveryPendingRequestWithButtonsUntilItLeavesPending() {
        signInAs(true);
        put("FactsRequest/r1", request("u1", "First", "Pending"));
        put("FactsRequest/r2", request("u2", "Second", "Pending"));
        openRequests();
        assertEquals(List.of("First", "Second"), shownFacts());
        View row = rows().getChildAt(0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.llAcceptDecline).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.tvStatus).getVisibility());

        // Changing only the status removes the row, so the list follows updates as well as
        // additions.
        put("FactsRequest/r1/status", "Accepted");
        assertEquals(List.of("Second"), shownFacts());
    }

    @Test
    public void adminAcceptInListPublishesFactAndPushesAuthor() throws Exception {
        put("User/author", user("Bob", "author-token", "author-key"));
        put("FactsRequest/r1", request("author", "Octopuses have three hearts.", "Pending"));
        signInAs(true);
        openRequests();
        startPushServer();
        long before = System.currentTimeMillis();

        rows().getChildAt(0).findViewById(R.id.tvAccept).performClick();
        idle();

        assertEquals("Accepted", read("FactsRequest/r1/status"));
        assertTrue((Long) read("FactsRequest/r1/modifiedDateTimeInMills") >= before);
        // The fact is filed under the request's subCategoryName. It keeps the author's userId,
        // takes the request id as its id and is marked active.
        Map<?, ?> fact = (Map<?, ?>) ((List<?>) read("Facts/space")).get(0);
        assertEquals("r1", fact.get("id"));
        assertEquals("author", fact.get("userId"));
        assertEquals("Octopuses have three hearts.", fact.get("en"));
        assertEquals(true, fact.get("active"));
        // The accepted request leaves the pending list.
        assertEquals(List.of(), shownFacts());

        RecordedRequest push = pushServer.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/fcm/send", push.getPath());
        JsonObject body = JsonParser.parseString(push.getBody().readUtf8()).getAsJsonObject();
        assertEquals("author-token", body.get("to").getAsString());
        JsonObject notification = body.getAsJsonObject("notification");
        assertEquals("Update", notification.get("title").getAsString());
        assertEquals("Your fact has been published successfully. You will get 10 Kin soon in your wallet.",
                notification.get("body").getAsString());
        // Besides the notification, the push carries a data entry marking it as a request
        // notification.
        assertEquals("REQUEST", body.getAsJsonObject("data").get("NOTIFICATION_TYPE").getAsString());
    }

    @Test
    public void declineInListSendsNoPushWhenAuthorLacksWalletKeyOrToken() throws Exception {
        // Each author lacks one of the two, a wallet key or a push token, and neither decline may
        // send a push.
        put("User/noKey", user("Cy", "cy-token", null));
        put("User/noToken", user("Di", null, "di-key"));
        put("FactsRequest/r1", request("noKey", "One", "Pending"));
        put("FactsRequest/r2", request("noToken", "Two", "Pending"));
        signInAs(true);
        openRequests();
        startPushServer();

        rows().getChildAt(0).findViewById(R.id.tvDecline).performClick();
        idle();
        // The declined row disappears, so the next decline also targets row 0.
        assertEquals(List.of("Two"), shownFacts());
        rows().getChildAt(0).findViewById(R.id.tvDecline).performClick();
        idle();

        assertEquals("Declined", read("FactsRequest/r1/status"));
        assertEquals("Declined", read("FactsRequest/r2/status"));
        assertNull(read("Facts/space"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After both declines the dialog is closed and no push reaches the server within half a
        // second.
        assertNull(pushServer.takeRequest(500, TimeUnit.MILLISECONDS));
    }

    private String signInAs(boolean admin) {
        Map<String, Object> me = user("Ann", null, null);
        if (admin) {
            me.put("isAdmin", true);
        }
        return signInAs("+15551110000", me);
    }

    private void openRequests() {
        loadAppConstants();
        home = start(HomeActivity.class, null);
        openSection(home.get(), R.id.llAddFacts);
    }

    /**
     * Idles briefly, then measures and lays out the list at a fixed 1080 by 1920 size so its child
     * rows are laid out and can be read.
     */
    private RecyclerView rows() {
        idleFor(100);
        RecyclerView recyclerView = home.get().findViewById(R.id.recyclerView);
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return recyclerView;
    }

    private List<String> shownFacts() {
        RecyclerView recyclerView = rows();
        List<String> facts = new ArrayList<>();
        // Collects the fact text of each attached row, in display order.
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            facts.add(((TextView) recyclerView.getChildAt(i).findViewById(R.id.tvFact)).getText().toString());
        }
        return facts;
    }

    private static Map<String, Object> request(String userId, String text, String status) {
        Map<String, Object> request = new HashMap<>();
        request.put("userId", userId);
        request.put("category", "Science");
        request.put("subCategoryEn", "Space");
        request.put("subCategoryName", "space");
        request.put("en", text);
        request.put("image", "file:///nowhere.png");
        request.put("status", status);
        request.put("dateTimeInMills", 1L);
        return request;
    }
}
