package com.zalvara.tgj;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.zalvara.api.UserSession;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.common.dialog.TipDialogFragment;
import com.zalvara.tgj.customer.dynamicwebview.DynamicH5WebViewActivity;
import com.zalvara.tgj.customer.login.pswlogin.PSWLoginActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.time.Duration;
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
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("waited 20 s in vain", done.getAsBoolean());
    }

    /**
     * Logs in with a phone and password on the app's password screen (ticking the agreement unless
     * an earlier login left it ticked) and waits for the session.
     */
    public static UserSession logIn(String phone, String password) {
        PSWLoginActivity login = Robolectric.buildActivity(PSWLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.input_psw_et)).setText(password);
        if (!(Boolean) PreferenceUtils.getSharedValue(login, "privacy", false)) {
            login.findViewById(R.id.check_protocol).performClick();
        }
        login.findViewById(R.id.login_btn).performClick();
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        waitUntil(() -> login.isFinishing() && session.isLoggedIn());
        return session;
    }

    /**
     * Logs in and becomes a machine owner as the app makes one: publishes a machine on the publish
     * page, and a second login reads the user that the back end now reports as an owner.
     */
    public static UserSession logInAsOwner(String phone, String password) {
        logIn(phone, password);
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
}
