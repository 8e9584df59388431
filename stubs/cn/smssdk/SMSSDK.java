// Stand-in for SMSSDK (Mob's repository, not served; an SMS service, not rebuilt). No SMS is sent:
// getVerificationCode makes a 4-digit code for the phone (or takes the setting "smssdk.code", a
// Java or Android system property), writes it to the log (tag SMSSDK) and to the Java system
// properties "smssdk.last.code" and "smssdk.sent.<country><phone>" (which the back-end stand-in
// checks, as the SMS service would for the app's server), and reports the event;
// submitVerificationCode checks a code against the one sent to that phone. Events reach the
// registered handlers on the main thread.
package cn.smssdk;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> HANDLERS = new ArrayList<>();
    private static final Map<String, String> SENT = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private SMSSDK() {
    }

    public static synchronized void registerEventHandler(EventHandler handler) {
        if (handler != null && !HANDLERS.contains(handler)) {
            HANDLERS.add(handler);
        }
    }

    public static synchronized void unregisterEventHandler(EventHandler handler) {
        HANDLERS.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        if (!validPhone(country, phone)) {
            report(EVENT_GET_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("invalid phone: " + phone));
            return;
        }
        String code = setting("smssdk.code");
        if (code == null) {
            code = String.format(Locale.ROOT, "%04d", RANDOM.nextInt(10_000));
        }
        synchronized (SMSSDK.class) {
            SENT.put(country + phone, code);
        }
        System.setProperty("smssdk.last.code", code);
        System.setProperty("smssdk.sent." + country + phone, code);
        Log.i("SMSSDK", "verification code for +" + country + " " + phone + ": " + code);
        report(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, Boolean.FALSE);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        String sent;
        synchronized (SMSSDK.class) {
            sent = SENT.get(country + phone);
        }
        if (sent == null || !sent.equals(code)) {
            report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new IllegalArgumentException("wrong verification code"));
            return;
        }
        synchronized (SMSSDK.class) {
            SENT.remove(country + phone);
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("country", country);
        data.put("phone", phone);
        report(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, data);
    }

    private static boolean validPhone(String country, String phone) {
        if (phone == null || !phone.matches("\\d+")) {
            return false;
        }
        return !"86".equals(country) || phone.matches("1\\d{10}");
    }

    private static void report(int event, int result, Object data) {
        List<EventHandler> handlers;
        synchronized (SMSSDK.class) {
            handlers = new ArrayList<>(HANDLERS);
        }
        MAIN.post(() -> {
            for (EventHandler handler : handlers) {
                handler.afterEvent(event, result, data);
            }
        });
    }

    private static String setting(String name) {
        String value = System.getProperty(name);
        if (value == null || value.isEmpty()) {
            try {
                value = (String) Class.forName("android.os.SystemProperties")
                        .getMethod("get", String.class).invoke(null, name);
            } catch (ReflectiveOperationException | RuntimeException e) {
                value = null;
            }
        }
        return value == null || value.isEmpty() ? null : value;
    }
}
