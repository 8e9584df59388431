package com.zalvara.tgj;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zalvara.api.UserSession;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.common.dialog.AppUpdateDialog;
import com.zalvara.tgj.common.dialog.TipDialogFragment;
import com.zalvara.tgj.customer.dynamicwebview.DynamicH5WebViewActivity;
import com.zalvara.tgj.common.dialog.PrivacyDialog;
import com.zalvara.tgj.customer.login.pswlogin.PSWLoginActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.splash.SplashActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

/**
 * Test helper: what a user does in the app, through its own screens, with the back-end stand-in
 * answering. The app's requests run on background threads and post their results to the main
 * thread, so a step waits, idling the main looper, until what it expects has happened.
 */
public final class AppUser {

    private AppUser() {
    }

    /** Idles the main looper until done holds, for at most 20 seconds; fails the test otherwise. */
    public static void waitUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 20_000;
        boolean met;
        while (!(met = done.getAsBoolean()) && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("waited 20 s in vain", met);
    }

    /**
     * Enters a phone and password on the app's password screen, ticks the agreement unless an
     * earlier login left it ticked, and presses login; returns the screen.
     */
    public static PSWLoginActivity pressLogIn(String phone, String password) {
        PSWLoginActivity login = Robolectric.buildActivity(PSWLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.input_psw_et)).setText(password);
        agree(login);
        login.findViewById(R.id.login_btn).performClick();
        return login;
    }

    /** Logs in with a phone and password on the app's password screen and waits for the session. */
    public static UserSession logIn(String phone, String password) {
        PSWLoginActivity login = pressLogIn(phone, password);
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        waitUntil(() -> login.isFinishing() && session.isLoggedIn());
        return session;
    }

    /**
     * Logs in and, unless already one, becomes a machine owner as the app makes one: publishes a
     * machine on the publish page, and a second login reads the user that the back end now
     * reports as an owner.
     */
    public static UserSession logInAsOwner(String phone, String password) {
        UserSession session = logIn(phone, password);
        if (session.getUserInfo() != null && session.getUserInfo().getIsOwner() == 1) {
            return session;
        }
        publishMachine("{\"name\":\"25吨汽车吊\",\"secondTypeName\":\"汽车吊\",\"brand\":\"徐工\","
                + "\"province\":\"上海市\",\"city\":\"上海市\",\"address\":\"浦东新区世纪大道1号\","
                + "\"longitude\":\"121.5\",\"latitude\":\"31.2\",\"phone\":\"" + phone + "\"}");
        return logIn(phone, password);
    }

    /**
     * Publishes a machine as the publish page (opened as the type picker opens it) does when its
     * form is sent: form is the form's JSON. Waits for the page's success notice.
     */
    public static void publishMachine(String form) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicH5WebViewActivity.class)
                .putExtra("title", "发布机械").putExtra("toolbar", 0).putExtra("progress", true);
        DynamicH5WebViewActivity page = Robolectric.buildActivity(DynamicH5WebViewActivity.class, intent).setup().get();
        page.publishMachine(form);
        waitUntil(() -> page.getSupportFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof TipDialogFragment));
    }

    /** The text of the app's last toast (ToastUtils shows it in the view toast_tv), "" when none. */
    public static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? "" : ((TextView) toast.getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** The SMS code that the SMSSDK stand-in sends once startApp set it (its smssdk.code setting). */
    public static final String SMS_CODE = "1234";

    /** The screens opened through this helper, the one on top first. */
    private static final Deque<ActivityController<? extends Activity>> SCREENS = new ArrayDeque<>();

    /** The screens that the app started and that have not been opened yet, in order. */
    private static final List<Intent> STARTED = new ArrayList<>();

    /** The screens that the app started for a result and that have not been opened yet. */
    private static final List<Intent> REQUESTS = new ArrayList<>();

    /** The screens that were started for a result, which they hand back when they finish. */
    private static final Set<Activity> FOR_RESULT = new HashSet<>();

    /**
     * Starts the app from its launcher, logged out: the splash screen, the privacy terms agreed in
     * its dialog (on the first start), the back end's latest release declined in the update dialog
     * (以后再说), and the home screen it opens. SMS codes sent from here on are SMS_CODE.
     */
    public static HomeActivity startApp() {
        if (System.getProperty("smssdk.code") == null) {
            System.setProperty("smssdk.code", SMS_CODE);
        }
        SCREENS.clear();
        FOR_RESULT.clear();
        STARTED.clear();
        REQUESTS.clear();
        UserSession.getInstance(RuntimeEnvironment.getApplication()).clear();
        SplashActivity splash = open(SplashActivity.class);
        waitUntil(() -> shown(splash, PrivacyDialog.class) != null || shown(splash, AppUpdateDialog.class) != null);
        if (shown(splash, PrivacyDialog.class) != null) {
            shown(splash, PrivacyDialog.class).getView().findViewById(R.id.positive_btn).performClick();
        }
        dialog(splash, AppUpdateDialog.class).getView().findViewById(R.id.negative_btn).performClick();
        return next(HomeActivity.class);
    }

    /** Waits until the screen shows a dialog of the given type and returns it. */
    public static <T extends DialogFragment> T dialog(FragmentActivity screen, Class<T> type) {
        waitUntil(() -> shown(screen, type) != null);
        return shown(screen, type);
    }

    private static <T extends DialogFragment> T shown(FragmentActivity screen, Class<T> type) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /** Ticks a login screen's agreement box, unless the last login screen left it ticked. */
    public static void agree(Activity login) {
        if (!(Boolean) PreferenceUtils.getSharedValue(login, "privacy", false)) {
            login.findViewById(R.id.check_protocol).performClick();
        }
    }

    /** Opens a screen, as the app's own intents do, on top of those opened before. */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        SCREENS.push(screen);
        return screen.get();
    }

    public static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /**
     * Waits until the app starts a screen of the given type and opens it as Android does: the
     * screen on top goes behind it, paused and stopped, or away when it has finished. Screens of
     * other types that the app started wait for their own turn.
     */
    public static <T extends Activity> T next(Class<T> type) {
        Intent[] started = new Intent[1];
        waitUntil(() -> {
            ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
            for (Intent intent; (intent = app.getNextStartedActivity()) != null; ) {
                STARTED.add(intent);
            }
            for (ShadowActivity.IntentForResult request; (request = app.getNextStartedActivityForResult()) != null; ) {
                if (request.requestCode >= 0) {
                    REQUESTS.add(request.intent);
                }
            }
            for (Intent intent : STARTED) {
                started[0] = started[0] == null && intent.getComponent() != null
                        && type.getName().equals(intent.getComponent().getClassName()) ? intent : started[0];
            }
            return started[0] != null;
        });
        STARTED.remove(started[0]);
        boolean forResult = REQUESTS.remove(started[0]);
        ActivityController<? extends Activity> top = SCREENS.peek();
        if (top != null) {
            top.pause().stop();
            if (top.get().isFinishing()) {
                SCREENS.pop().destroy();
            }
        }
        T screen = open(type, started[0]);
        if (forResult) {
            FOR_RESULT.add(screen);
        }
        return screen;
    }

    /**
     * The screen on top has finished: it and the finished screens below it go away, and the first
     * one left comes back to the front, which is returned.
     */
    public static Activity back() {
        Activity top = SCREENS.peek().get();
        assertTrue("the screen on top has not finished", top.isFinishing());
        SCREENS.pop().pause().stop().destroy();
        while (SCREENS.peek().get().isFinishing()) {
            SCREENS.pop().destroy();
        }
        ActivityController<? extends Activity> under = SCREENS.peek().restart();
        if (FOR_RESULT.remove(top)) {
            ShadowActivity finished = Shadows.shadowOf(top);
            Shadows.shadowOf(under.get()).receiveResult(top.getIntent(), finished.getResultCode(), finished.getResultIntent());
        }
        return under.resume().get();
    }
}
