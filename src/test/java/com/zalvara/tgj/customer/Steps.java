package com.zalvara.tgj.customer;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: goes from screen to screen as a user does, with the activities Robolectric starts
 * when the app starts them.
 */
public final class Steps {

    private static final Map<Activity, ActivityController<?>> SCREENS = new HashMap<>();

    private Steps() {
    }

    /**
     * Starts the app from its launcher, logs in with this phone through the password screen, then
     * opens the given tab of the home screen that the launcher opened.
     */
    public static HomeActivity home(String phone, int tab) {
        return home(phone, tab, false);
    }

    /** The same, for an owner: one who published a machine (AppUser.logInAsOwner). */
    public static HomeActivity home(String phone, int tab, boolean owner) {
        SCREENS.clear();
        System.setProperty("baidu.location", "39.915,116.404");
        System.setProperty("baidu.location.address", "中国|北京市|北京市|东城区||东长安街|1号|天安门");
        HomeActivity home = AppUser.startApp();
        if (owner) {
            AppUser.logInAsOwner(phone, "pass1234");
        } else {
            AppUser.logIn(phone, "pass1234");
        }
        shadowOf(Looper.getMainLooper()).idle();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /**
     * An owner's lease order, as the hub's lease menu (such as 租赁待确认) lists it, opened from its
     * number in the list.
     */
    public static Activity leaseOrder(String phone, String menu, String number) {
        HomeActivity home = home(phone, R.id.order, true);
        // The hub's first menus; the orders' menus lie below them, where tapText scrolls.
        AppUser.waitUntil(() -> shows(home, "我的机械"));
        tapText(home, menu);
        Activity orders = next(home);
        AppUser.waitUntil(() -> shows(orders, number));
        tapText(orders, number);
        Activity order = next(orders);
        AppUser.waitUntil(() -> shows(order, number));
        return order;
    }

    /** The machine's child order of the lease order in service, opened from its row there. */
    public static Activity childOrder(String phone) {
        Activity order = leaseOrder(phone, "租赁服务中", "ZL-2024-002");
        tapText(order, "ZL-2024-002-1");
        Activity child = next(order);
        AppUser.waitUntil(() -> shows(child, "650吨履带吊"));
        return child;
    }

    /** The screen that the given one started last, opened from the intent the app made. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing was started from " + from, started);
        return open(started);
    }

    /** Opens a screen from the intent the app (or a push) made for it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T open(Intent intent) {
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            SCREENS.put(screen.get(), screen);
            shadowOf(Looper.getMainLooper()).idle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * On the place picker that the given screen started for a result: waits for the device's
     * location (the baidu.location settings) and its address, confirms it, and hands the place
     * back to the screen.
     */
    public static void pickPlace(Activity from) {
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull("no place picker was started", request);
        shadowOf(from).getNextStartedActivity();
        Activity picker = open(request.intent);
        TextView address = picker.findViewById(R.id.address_tv);
        AppUser.waitUntil(() -> address.getText().length() > 0);
        tap(picker, R.id.confirm_btn);
        AppUser.waitUntil(picker::isFinishing);
        shadowOf(from).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Comes back to a screen that another one covered, as when that one closes. */
    public static void returnTo(Activity activity) {
        SCREENS.get(activity).pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view with this id on the screen once it shows and is enabled. */
    public static void tap(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        AppUser.waitUntil(() -> view.isShown() && view.isEnabled());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the visible text on the screen (the view that takes the tap: it, a parent or its list row). */
    public static void tapText(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        for (int row = 0; view == null && row < 20; row++) {
            scrollLists(activity.getWindow().getDecorView(), row);
            view = find(activity.getWindow().getDecorView(), text);
        }
        assertNotNull(text + " is not on the screen", view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) view.getParent();
                int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            view = (View) view.getParent();
        }
        View target = view;
        AppUser.waitUntil(() -> target.isShown() && target.isEnabled());
        target.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The window the app showed last over its screens (a popup). */
    public static View popup(Activity activity) {
        ShadowWindowManagerImpl windows = Shadow.extract(activity.getWindowManager());
        return windows.getViews().get(windows.getViews().size() - 1);
    }

    /** Taps the visible text in the window the app showed last over its screens (a popup). */
    public static void tapInPopup(Activity activity, String text) {
        AppUser.waitUntil(() -> find(popup(activity), text) != null);
        OnScreen.tap(popup(activity), text);
    }

    /** Scrolls every list on the screen to the given row, as a finger does to reach it. */
    private static void scrollLists(View view, int row) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null
                && row < ((RecyclerView) view).getAdapter().getItemCount()) {
            ((RecyclerView) view).scrollToPosition(row);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i), row);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether some visible text on the screen contains this. */
    public static boolean shows(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text) != null;
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
