package com.zalvara.tgj;

import android.app.Activity;
import android.app.Instrumentation;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.zalvara.api.ApiClient;
import com.zalvara.api.BaseApiClient;
import com.zalvara.api.UserSession;
import com.zalvara.common.util.CacheStore;
import com.zalvara.tgj.common.push.PushIntentRouter;
import com.zalvara.tgj.common.utils.StsTokenManager;

import org.robolectric.internal.ClassTracker;
import org.robolectric.internal.ShadowProvider;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.annotation.Priority;

/**
 * Test set-up: each test starts on a new install. Robolectric gives each test a new Application
 * but keeps the classes' static state and the screens a test left open, so after every test it
 * calls reset here (this class is named in META-INF/services), before its own resetters. The
 * screens still open close, as when the app's process ends, so that their presenters' requests and
 * location threads stop and do not write into the next test's session. MMKV's stores (device key, ticked agreement and the rest) are
 * emptied, and the app's singletons bound to the last test's Application (the session with its
 * login, udid and location, the API client with its signing interceptor, the cache, the object
 * store's credential manager and the push router with its session) are dropped, to be made again
 * for the next one. The stand-ins' settings that a test sets (the device's location, the SMS code
 * and the codes sent, the third-party user) go back to their values at the start.
 */
@Priority(1)
public class FreshInstall implements ShadowProvider {

    private static final List<String> DEVICE_SETTINGS = Arrays.asList("baidu.", "smssdk.", "sharesdk.");
    private static final Properties START = (Properties) System.getProperties().clone();

    @Override
    public void reset(ClassTracker classTracker) {
        closeScreens();
        ShadowMMKV.reset();
        ReflectionHelpers.setStaticField(UserSession.class, "instance", null);
        ReflectionHelpers.setStaticField(ApiClient.class, "instance", null);
        ReflectionHelpers.setStaticField(BaseApiClient.class, "retrofit", null);
        ReflectionHelpers.setStaticField(CacheStore.class, "instance", null);
        ReflectionHelpers.setStaticField(StsTokenManager.class, "instance", null);
        ReflectionHelpers.setStaticField(PushIntentRouter.class, "instance", null);
        for (String name : System.getProperties().stringPropertyNames()) {
            if (DEVICE_SETTINGS.stream().anyMatch(name::startsWith) && !START.containsKey(name)) {
                System.clearProperty(name);
            }
        }
        for (String name : START.stringPropertyNames()) {
            if (DEVICE_SETTINGS.stream().anyMatch(name::startsWith)) {
                System.setProperty(name, START.getProperty(name));
            }
        }
    }

    private static void closeScreens() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        Stage[] open = {Stage.RESUMED, Stage.PAUSED, Stage.STARTED, Stage.RESTARTED, Stage.STOPPED, Stage.CREATED};
        for (Stage stage : open) {
            for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                try {
                    if (stage == Stage.RESUMED) {
                        instrumentation.callActivityOnPause(screen);
                    }
                    if (stage != Stage.STOPPED && stage != Stage.CREATED) {
                        instrumentation.callActivityOnStop(screen);
                    }
                    instrumentation.callActivityOnDestroy(screen);
                } catch (RuntimeException e) {
                    // A screen whose closing fails in the test's leftovers is left as it is.
                }
            }
        }
    }

    @Override
    public String[] getProvidedPackageNames() {
        return new String[0];
    }

    @Override
    public Collection<Map.Entry<String, String>> getShadows() {
        return Collections.emptyList();
    }
}
