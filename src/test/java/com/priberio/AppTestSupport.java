package com.priberio;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.priberio.activity.NoConnectionActivity;
import com.priberio.callbacks.Callbacks;
import com.priberio.extras.FirebaseDatabaseService;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Base of the app's tests: each test starts signed out, with an empty database replacement and
 * the app's static state cleared, and runs under Robolectric as the app's host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestSupport {

    /** The local FCM stand-in started by startPushServer(), or null. */
    protected MockWebServer pushServer;

    @Before
    public void resetApp() {
        ShadowLog.clear();
        FirebaseAuth.getInstance().signOut();
        db().setValue(null);
        MyApp.userModel = null;
        MyApp.appConstantsModel = null;
        MyApp.categoryMap = null;
        MyApp.isFirstTime = true;
        NoConnectionActivity.isInFront = false;
        // FileProvider caches its roots per process; each test has its own files folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // MyPrefs is a process-wide singleton; the tutorial flags must not leak between tests.
        MyApp.getApp().getMyPrefs().clearPrefrenceData();
        idle();
    }

    @After
    public void clearProperties() throws IOException {
        if (pushServer != null) {
            pushServer.shutdown();
        }
        System.clearProperty("fcm.push.url");
    }

    protected static DatabaseReference db() {
        return FirebaseDatabase.getInstance().getReference();
    }

    /** Writes value at path (e.g. "User/uid") and lets the write and its listeners run. */
    protected static void put(String path, Object value) {
        db().child(path).setValue(value);
        idle();
    }

    /** The plain value stored at path, as the database replacement hands it out. */
    protected static Object read(String path) {
        Object[] value = new Object[1];
        db().child(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        idle();
        return value[0];
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The app constants node the splash and the reward texts read. */
    protected static void putAppConstants() {
        Map<String, Object> constants = new HashMap<>();
        constants.put("initialBalance", 100L);
        constants.put("kinAppId", "test");
        constants.put("addFactRewardsInKin", 10L);
        constants.put("factOfTheDayRewardsInKin", 5L);
        put("AppConstants", constants);
    }

    /** Stores the app constants and loads them through the app's own service; fails if loading fails. */
    protected static void loadAppConstants() {
        putAppConstants();
        MyApp.getApp().getFirebaseDatabaseService().getAppConstantsFromFirebase(mustSucceed("constants not loaded"));
        idle();
    }

    /** Loads the signed-in user's record into MyApp.userModel through the app's service; fails if loading fails. */
    protected static void loadUser() {
        MyApp.getApp().getFirebaseDatabaseService().getUserDataFromFirebase(mustSucceed("user not loaded"));
        idle();
    }

    /** Callbacks that fail the test with message failure when the operation fails. */
    private static Callbacks mustSucceed(String failure) {
        return new Callbacks() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(Throwable t) {
                throw new AssertionError(failure, t);
            }
        };
    }

    /**
     * Signs phone in through the sign-in stand-in as the OTP screen does: a code is sent, read
     * from the log, and redeemed. Returns the user's uid.
     */
    protected static String signIn(String phone) {
        String[] verificationId = new String[1];
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phone, 60, TimeUnit.SECONDS, null,
                new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                    @Override
                    public void onVerificationCompleted(com.google.firebase.auth.PhoneAuthCredential credential) {
                    }

                    @Override
                    public void onVerificationFailed(com.google.firebase.FirebaseException exception) {
                    }

                    @Override
                    public void onCodeSent(String id, PhoneAuthProvider.ForceResendingToken token) {
                        verificationId[0] = id;
                    }
                });
        idle();
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential(verificationId[0], lastSmsCode()));
        idle();
        return FirebaseAuth.getInstance().getCurrentUser().getUid();
    }

    /** Signs phone in and stores record as that user's record. Returns the user's uid. */
    protected static String signInAs(String phone, Map<String, Object> record) {
        String uid = signIn(phone);
        put("User/" + uid, record);
        return uid;
    }

    /** The last code the sign-in stand-in "sent", read from the log as a user reads the SMS. */
    protected static String lastSmsCode() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("FirebasePhoneAuth");
        Matcher matcher = Pattern.compile("SMS code (\\d{6})").matcher(logs.get(logs.size() - 1).msg);
        if (!matcher.find()) {
            throw new AssertionError("no code in the log");
        }
        return matcher.group(1);
    }

    /** A user record as the app stores it; wallet key may be null. */
    protected static Map<String, Object> user(String firstName, String pushToken, String walletKey) {
        Map<String, Object> user = new HashMap<>();
        user.put("firstName", firstName);
        user.put("lastName", "Tester");
        user.put("phone", "+15550000000");
        if (pushToken != null) {
            user.put("pushToken", pushToken);
        }
        if (walletKey != null) {
            Map<String, Object> keyStore = new HashMap<>();
            keyStore.put("pkey", walletKey);
            user.put("keyStore", keyStore);
        }
        return user;
    }

    protected static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Installs a camera app that activity's capture intent resolves to; returns activity. */
    protected static <T extends Activity> T withCamera(T activity) {
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "CameraActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        return activity;
    }

    /** The activity the given one started last, or null. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Writes a small one-colour PNG named name.png to the app's cache dir and returns it. */
    protected static File png(String name, int color) throws IOException {
        return png(new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png"), color, 16, 16);
    }

    /** Writes a one-colour PNG of width x height to file (e.g. where the app asked for a photo) and returns it. */
    protected static File png(File file, int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Idles the main looper until condition holds, for results of the app's background threads. */
    protected static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in time");
        }
    }

    /** Starts a local FCM stand-in that answers one push, and points the app's pushes at it. */
    protected void startPushServer() throws IOException {
        startPushServer(0);
    }

    /** As startPushServer(), with the answer sent delayMillis after the push arrives. */
    protected void startPushServer(long delayMillis) throws IOException {
        pushServer = new MockWebServer();
        pushServer.enqueue(new MockResponse().setBody("{}").setHeadersDelay(delayMillis, TimeUnit.MILLISECONDS));
        pushServer.start();
        System.setProperty("fcm.push.url", pushServer.url("/").toString());
    }

    /**
     * Puts in place of the app's database service one whose user and fact-request writes are
     * refused, as the server refuses a write it does not allow; returns it.
     */
    protected static FirebaseDatabaseService refuseWrites() {
        MyApp app = MyApp.getApp();
        FirebaseDatabaseService refusing = new FirebaseDatabaseService(app, db(), app.getFirebaseAuthService(), app.getMyPrefs()) {
            @Override
            public void updateUserDataToFirebaseWithListener(HashMap<String, Object> map, OnCompleteListener<Void> listener) {
                Tasks.<Void>forException(new DatabaseException("Permission denied")).addOnCompleteListener(listener);
            }

            @Override
            public void addFactRequestDataToFirebaseWithListener(HashMap<String, Object> map, OnCompleteListener<Void> listener) {
                updateUserDataToFirebaseWithListener(map, listener);
            }
        };
        ReflectionHelpers.setField(app, "firebaseDatabaseService", refusing);
        return refusing;
    }

    /** Picks the drawer item itemId of the home screen and returns the view of the section shown. */
    protected static View openSection(FragmentActivity home, int itemId) {
        home.findViewById(itemId).performClick();
        idleFor(300);
        return home.getSupportFragmentManager().findFragmentById(R.id.frame).requireView();
    }

    /** The page of pager whose TextView textId shows text. */
    protected static View page(ViewPager pager, int textId, String text) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            if (text.equals(((TextView) page.findViewById(textId)).getText().toString())) {
                return page;
            }
        }
        throw new AssertionError("no page shows " + text);
    }

    /** The view added last to the activity's window, where a tutorial overlay goes. */
    protected static View lastDecorChild(Activity activity) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    /** Whether the one-time tutorial overlay is shown over activity. */
    protected static boolean showsTutorial(Activity activity) {
        return lastDecorChild(activity).getClass().getName().startsWith("com.github.florent37.tutoshowcase");
    }

    /** Asserts the thank-you toast and that one tip of amount went from sender to receiver; returns it. */
    protected static Map<?, ?> assertOneTip(String senderKey, String receiverKey, long amount) {
        assertEquals("Thanks for your contribution", ShadowToast.getTextOfLatestToast());
        Map<?, ?> tips = (Map<?, ?>) read("Tip");
        assertEquals(1, tips.size());
        Map<?, ?> tip = (Map<?, ?>) tips.values().iterator().next();
        assertEquals(senderKey, tip.get("senderKey"));
        assertEquals(receiverKey, tip.get("receiverKey"));
        assertEquals(amount, tip.get("amount"));
        return tip;
    }

    /** A sub-category record as stored in a category's list under Categories. */
    protected static Map<String, Object> subCategory(String name, String en, String image) {
        Map<String, Object> sub = new HashMap<>();
        sub.put("name", name);
        sub.put("en", en);
        sub.put("image", image);
        return sub;
    }
}
