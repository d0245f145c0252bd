/*
 * Runs the app once under Robolectric from its launcher intent, with
 * FirebaseDatabase.SEED_PROPERTY pointing at the sample JSON, and prints what a user would see.
 * start launches the first activity and idles the main looper in half-second steps until that
 * activity finishes or ten seconds pass. It then launches the one activity that was started, if
 * any, and prints that as well. print walks the window's view tree through collect, which gathers
 * visible text and hints in tree order.
 */
package com.priberio;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The README's start command: starts the app in its host as Android would (the launcher activity
 * of the manifest) with the sample data of stubs/, lets the splash run and prints the screen
 * reached and its visible text. Not a test: surefire runs it only when named with -Dtest.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // The property is set before any activity is built, so it is already in place when the app
        // starts up.
        System.setProperty(FirebaseDatabase.SEED_PROPERTY, "stubs/sample-database.json");
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup takes the activity through create, start and resume, as a real launch would.
        Activity activity = Robolectric.buildActivity(activityClass(launch), launch).setup().get();
        print(activity);
        // At most 20 steps of 500 ms, which is ten seconds of looper time, and the loop stops
        // early once the activity is finishing.
        for (int i = 0; i < 20 && !activity.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Only the first activity this one started is followed; anything that activity launches in
        // turn is not.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            activity = Robolectric.buildActivity(activityClass(next), next).setup().get();
            // One second of idling lets the new screen's posted work run before its text is
            // printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            print(activity);
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity activity) {
        StringBuilder text = new StringBuilder();
        collect(activity.getWindow().getDecorView(), text);
        System.out.println("Screen: " + activity.getClass().getSimpleName() + "\n" + text);
    }

    private static void collect(View view, StringBuilder out) {
        // GONE and INVISIBLE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Text is printed when there is any; otherwise a non-empty hint is printed in
            // brackets, so the output tells hints from entered text.
            if (value != null && value.length() > 0) {
                out.append("  ").append(value).append('\n');
            } else if (hint != null && hint.length() > 0) {
                out.append("  [").append(hint).append("]\n");
            }
        }
        // Children are visited in index order, giving a depth-first walk in layout order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
