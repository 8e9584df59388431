package com.zalvara.tgj.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalvara.tgj.AppUser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Test helper: follows the screens a user opens and reads what they show. open builds the
 * activity that the app started last (as Android would start it), text gathers the visible text
 * of a view tree, and png draws a screen to target/screens/NAME.png when the test runs in native
 * graphics mode, for a look at it.
 */
public final class OnScreen {

    private OnScreen() {
    }

    /** The activity the app asks to start (waiting for the back end if need be), created and resumed. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Class<T> type) {
        Intent[] found = new Intent[1];
        AppUser.waitUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (next.getComponent() != null && next.getComponent().getClassName().equals(type.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        T activity = Robolectric.buildActivity(type, found[0]).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits until the view tree shows the given text. */
    public static void waitFor(View root, String shown) {
        AppUser.waitUntil(() -> text(root).contains(shown));
    }

    public static void waitFor(Activity activity, String shown) {
        waitFor(activity.getWindow().getDecorView(), shown);
    }

    /** Taps the visible text as a finger would: the nearest view around it that takes clicks, once it shows and is enabled. */
    public static void tap(View root, String shown) {
        View view = find(root, shown);
        assertNotNull("\"" + shown + "\" is not on screen", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        View target = view;
        AppUser.waitUntil(() -> target.isShown() && target.isEnabled());
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void tap(Activity activity, String shown) {
        tap(activity.getWindow().getDecorView(), shown);
    }

    private static View find(View view, String shown) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && shown.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the visible TextViews under root, one a line. */
    public static String text(View root) {
        StringBuilder text = new StringBuilder();
        collect(root, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getWidth() > 0 && view.getHeight() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** Draws the activity's window to target/screens/NAME.png (native graphics mode only). */
    public static void png(Activity activity, String name) {
        View root = activity.getWindow().getDecorView();
        if (!"NATIVE".equals(System.getProperty("robolectric.graphicsMode")) || root.getWidth() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A finger pulls the list down far enough to refresh and lets go; returns once its header has had time to close. */
    public static void pullDown(SmartRefreshLayout list) {
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        assertEquals(RefreshState.ReleaseToRefresh, list.getState());
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 800, MotionEvent.ACTION_UP, 100, 700, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }
}
