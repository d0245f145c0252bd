// Stands in for the TutoShowcase library (com.github.florent37.tutoshowcase.TutoShowcase): show()
// lays the given layout over the whole activity on a semi-transparent dark background, with plain
// marks on the views named by on(...); a tap anywhere closes it and calls the listener.
package com.github.florent37.tutoshowcase;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Chained calls on the returned ViewActions collect marks on this showcase, and show() then adds
 * the overlay to the decor view; it returns early once the overlay has been shown or dismissed, or
 * while the activity is finishing or destroyed. dismiss() does nothing before show() and nothing
 * after its first run. Each redraw finds every target again, skips targets of zero size, skips
 * marks whose delay has not passed, and draws them relative to the overlay's position in the
 * window. An animated swipe dot advances by elapsed % 1200 / 1200 of its track (1500 ms gives
 * 0.25) and asks for another redraw every 40 ms until 3600 ms have passed, after which it stays at
 * the start of the track.
 */
public final class TutoShowcase {
    /** Called once the overlay has been closed. */
    public interface Listener {
        void onDismissed();
    }

    private static final int BACKGROUND = 0xB3000000;
    /** Length of one swipe hint and how many times it plays when animated. */
    private static final long SWIPE_CYCLE_MS = 1200;
    private static final int SWIPE_CYCLES = 3;

    private final Activity activity;
    private final Overlay overlay;
    private final List<ViewActions> marks = new ArrayList<>();
    private Listener listener;
    private boolean shown;
    private boolean dismissed;
    private long shownAt;

    private TutoShowcase(Activity activity) {
        this.activity = activity;
        this.overlay = new Overlay(activity);
        overlay.setBackgroundColor(BACKGROUND);
        overlay.setClickable(true);
        overlay.setOnClickListener(v -> dismiss());
    }

    public static TutoShowcase from(Activity activity) {
        return new TutoShowcase(activity);
    }

    public TutoShowcase setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /** The layout shown over the activity; a tap on it also closes the overlay. */
    public TutoShowcase setContentView(int layoutRes) {
        overlay.removeAllViews();
        View content = LayoutInflater.from(activity).inflate(layoutRes, overlay, false);
        content.setOnClickListener(v -> dismiss());
        overlay.addView(content);
        return this;
    }

    public TutoShowcase setFitsSystemWindows(boolean fitsSystemWindows) {
        overlay.setFitsSystemWindows(fitsSystemWindows);
        return this;
    }

    /** Marks the activity's view with this id (looked up when drawn). */
    public ViewActions on(int viewId) {
        ViewActions actions = new ViewActions(this, viewId, null);
        marks.add(actions);
        return actions;
    }

    public ViewActions on(View view) {
        ViewActions actions = new ViewActions(this, View.NO_ID, view);
        marks.add(actions);
        return actions;
    }

    /** Puts the overlay over the activity; it is shown at most once. */
    public TutoShowcase show() {
        if (shown || dismissed || activity.isFinishing() || activity.isDestroyed()) {
            return this;
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        decor.addView(overlay, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        shown = true;
        shownAt = SystemClock.uptimeMillis();
        for (ViewActions mark : marks) {
            if (mark.delayMs > 0) {
                overlay.postInvalidateDelayed(mark.delayMs);
            }
        }
        return this;
    }

    /** Removes the overlay and calls the listener, once. */
    public void dismiss() {
        if (!shown || dismissed) {
            return;
        }
        dismissed = true;
        ViewGroup parent = (ViewGroup) overlay.getParent();
        if (parent != null) {
            parent.removeView(overlay);
        }
        if (listener != null) {
            listener.onDismissed();
        }
    }

    /** What to draw on one view of the activity. */
    public static final class ViewActions {
        private final TutoShowcase showcase;
        private final int viewId;
        private final View view;
        private boolean circle;
        private boolean border;
        /** -1 swipe left, 1 swipe right, 0 none. */
        private int swipeDirection;
        private boolean animated;
        private long delayMs;

        ViewActions(TutoShowcase showcase, int viewId, View view) {
            this.showcase = showcase;
            this.viewId = viewId;
            this.view = view;
        }

        public ViewActions displaySwipableLeft() {
            swipeDirection = -1;
            return this;
        }

        public ViewActions displaySwipableRight() {
            swipeDirection = 1;
            return this;
        }

        public ViewActions addCircle() {
            circle = true;
            return this;
        }

        public ViewActions withBorder() {
            border = true;
            return this;
        }

        public ViewActions animated(boolean animated) {
            this.animated = animated;
            return this;
        }

        public ViewActions delayed(int delayMs) {
            this.delayMs = Math.max(0, delayMs);
            return this;
        }

        public ViewActions on(int viewId) {
            return showcase.on(viewId);
        }

        public ViewActions on(View view) {
            return showcase.on(view);
        }

        public TutoShowcase show() {
            return showcase.show();
        }

        View target(Activity activity) {
            return view != null ? view : activity.findViewById(viewId);
        }
    }

    /** The full-screen layer added to the decor view. */
    private final class Overlay extends FrameLayout {
        private final Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] overlayLocation = new int[2];
        private final int[] targetLocation = new int[2];

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setColor(Color.WHITE);
            fill.setStyle(Paint.Style.FILL);
            fill.setColor(0x99FFFFFF);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            float density = getResources().getDisplayMetrics().density;
            long now = SystemClock.uptimeMillis();
            boolean again = false;
            getLocationInWindow(overlayLocation);
            for (ViewActions mark : marks) {
                View target = mark.target(activity);
                if (target == null || target.getWidth() == 0 || target.getHeight() == 0) {
                    continue;
                }
                long elapsed = now - shownAt - mark.delayMs;
                if (elapsed < 0) {
                    continue;
                }
                target.getLocationInWindow(targetLocation);
                float cx = targetLocation[0] - overlayLocation[0] + target.getWidth() / 2f;
                float cy = targetLocation[1] - overlayLocation[1] + target.getHeight() / 2f;
                if (mark.circle) {
                    stroke.setStrokeWidth((mark.border ? 4 : 2) * density);
                    float radius = Math.max(target.getWidth(), target.getHeight()) / 2f + 8 * density;
                    canvas.drawCircle(cx, cy, radius, stroke);
                }
                if (mark.swipeDirection != 0) {
                    float reach = Math.min(target.getWidth() / 3f, 120 * density);
                    float progress = 0f;
                    if (mark.animated && elapsed < SWIPE_CYCLE_MS * SWIPE_CYCLES) {
                        progress = (elapsed % SWIPE_CYCLE_MS) / (float) SWIPE_CYCLE_MS;
                        again = true;
                    }
                    float x = cx + mark.swipeDirection * reach * progress;
                    stroke.setStrokeWidth(3 * density);
                    canvas.drawLine(cx, cy, cx + mark.swipeDirection * reach, cy, stroke);
                    canvas.drawCircle(x, cy, 20 * density, fill);
                }
            }
            if (again) {
                postInvalidateDelayed(40);
            }
        }
    }
}
