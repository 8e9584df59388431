package com.zalvara.tgj.machineowner;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.oa.attendance.AttendancePunchActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Test helper: an owner on the owner hub, the home screen's third tab, and taps on what a screen
 * shows, found by the words on it.
 */
public final class OwnerHub {

    private OwnerHub() {
    }

    /**
     * Starts the app, logs in as an owner with this phone and opens the hub's tab; waits for
     * the menu the back end grants.
     */
    public static HomeActivity open(String phone) {
        HomeActivity home = AppUser.startApp();
        AppUser.logInAsOwner(phone, "secret");
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.order);
        AppUser.waitUntil(() -> find(home.getWindow().getDecorView(), "资产台账") != null);
        return home;
    }

    /** An owner with this phone on the hub taps a menu there; returns the screen it opens. */
    public static <T extends Activity> T menu(String phone, String words, Class<T> screen) {
        tap(open(phone), words);
        return AppUser.next(screen);
    }

    /** The phone's location is on, with a fix at the site. */
    public static void atTheSite() {
        System.setProperty("baidu.location", "31.15,121.12");
        System.setProperty("baidu.location.address", "中国|上海市|上海市|青浦区||华新路||");
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** An owner at the site opens the hub's 考勤打卡 and taps 打卡 once the place is found. */
    public static AttendancePunchActivity punch(String phone) {
        atTheSite();
        AttendancePunchActivity punch = menu(phone, "考勤打卡", AttendancePunchActivity.class);
        shows(punch, "上海市上海市青浦区华新路");
        tap(punch, "打卡");
        return punch;
    }

    /**
     * Waits until the screen shows these words and taps them (the nearest view that takes the
     * tap) once it shows and is enabled, as a user can only tap such a control.
     */
    public static void tap(Activity screen, String words) {
        View view = shows(screen, words);
        while (!view.isClickable() && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        View target = view;
        AppUser.waitUntil(() -> target.isShown() && target.isEnabled());
        target.performClick();
    }

    /** Taps what shows these words on the dialog the app showed last, once it shows and is enabled. */
    public static void tapDialog(String words) {
        AppUser.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words) != null);
        View view = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words);
        while (!view.isClickable() && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        View target = view;
        AppUser.waitUntil(() -> target.isShown() && target.isEnabled());
        target.performClick();
    }

    /** Waits until the dialog the app showed last shows these words; returns its window's view. */
    public static View dialog(String words) {
        AppUser.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), words) != null);
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    /** Taps what shows these words in a window (a dialog's, from dialog), as tap(View) does. */
    public static void tap(View window, String words) {
        AppUser.waitUntil(() -> find(window, words) != null);
        tap(find(window, words));
    }

    /**
     * Taps the view (or the nearest holding it that takes the tap) once it shows in its window
     * with a size and is enabled, as a finger can only reach such a control.
     */
    public static void tap(View view) {
        while (!view.isClickable() && !view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        View target = view;
        AppUser.waitUntil(() -> target.isShown() && target.getWidth() > 0 && target.getHeight() > 0 && target.isEnabled());
        target.performClick();
        // What the tap set going settles before the next tap, as it does between a finger's taps.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Picks a photo in the gallery the screen opened for a result: a small picture the phone
     * holds, as the gallery hands back a chosen one.
     */
    public static void pickPhoto(Activity screen) {
        Intent[] gallery = new Intent[1];
        AppUser.waitUntil(() -> gallery[0] != null || (gallery[0] = Shadows.shadowOf(screen.getApplication()).getNextStartedActivity()) != null);
        File photo = new File(screen.getCacheDir(), "photo" + System.nanoTime() + ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        LocalMedia picked = new LocalMedia();
        picked.setPath(photo.getPath());
        picked.setMimeType("image/png");
        Shadows.shadowOf(screen).receiveResult(gallery[0], Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(picked))));
    }

    /** Waits until the app's last notice (its toast) says these words. */
    public static void toasted(String words) {
        AppUser.waitUntil(() -> ShadowToast.getLatestToast() != null && words.contentEquals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText()));
    }

    /**
     * Waits until the screen shows these words, scrolling them into the window as a user scrolls
     * to them; returns the view that shows them.
     */
    public static View shows(Activity screen, String words) {
        View decor = screen.getWindow().getDecorView();
        View[] shown = new View[1];
        try {
            AppUser.waitUntil(() -> (shown[0] = onScreen(decor, words)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no \"" + words + "\" on screen in " + texts(decor));
        }
        return shown[0];
    }

    /**
     * The view showing these words if it is in the window, once the lists and scrolling views
     * holding it are scrolled to it; else null.
     */
    private static View onScreen(View decor, String words) {
        for (int turn = 0; turn < 50; turn++) {
            View view = find(decor, words);
            Rect in = new Rect();
            if (view == null || view.getGlobalVisibleRect(in) && in.height() > 0) {
                return view;
            }
            if (!scrollTo(view)) {
                return null;
            }
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return null;
    }

    /**
     * Scrolls the nearest view holding this one that can scroll toward it (down, up or along) a
     * step; false if none can.
     */
    private static boolean scrollTo(View view) {
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        for (ViewParent parent = view.getParent(); parent instanceof View; parent = parent.getParent()) {
            View holder = (View) parent;
            int[] from = new int[2];
            holder.getLocationOnScreen(from);
            int down = Math.max(1, holder.getHeight() / 2);
            int across = Math.max(1, holder.getWidth() / 2);
            if (at[1] >= from[1] + holder.getHeight() && holder.canScrollVertically(1)) {
                holder.scrollBy(0, down);
                return true;
            }
            if (at[1] + view.getHeight() <= from[1] && holder.canScrollVertically(-1)) {
                holder.scrollBy(0, -down);
                return true;
            }
            if (at[0] >= from[0] + holder.getWidth() && holder.canScrollHorizontally(1)) {
                holder.scrollBy(across, 0);
                return true;
            }
        }
        return false;
    }

    /** The first view showing exactly these words, among the views a user sees on the screen. */
    public static View find(View view, String words) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && words.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), words);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The words the views a user sees show, one after another. */
    public static String texts(View view) {
        StringBuilder words = new StringBuilder();
        collect(view, words);
        return words.toString();
    }

    private static void collect(View view, StringBuilder words) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            words.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
