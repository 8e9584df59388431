package com.zalvara.tgj;

import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.widget.EditText;

import com.zalvara.api.UserSession;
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

    /** Logs in with a phone and password on the app's password screen and waits for the session. */
    public static UserSession logIn(String phone, String password) {
        PSWLoginActivity login = Robolectric.buildActivity(PSWLoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.input_phone_et)).setText(phone);
        ((EditText) login.findViewById(R.id.input_psw_et)).setText(password);
        login.findViewById(R.id.check_protocol).performClick();
        login.findViewById(R.id.login_btn).performClick();
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        waitUntil(() -> login.isFinishing() && session.isLoggedIn());
        return session;
    }
}
