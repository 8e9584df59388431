package com.zalvara.tgj.binding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view binding finds each view it needs, with the type it casts to, in the layout it
 * inflates, so no screen fails with "Missing required view" or a ClassCastException.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingLayoutsTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // As the app does at start, for the layouts holding Fresco's image views.
        Fresco.initialize(app);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app,
                com.zalvara.tgj.R.style.Theme_MaterialComponents_Light_NoActionBar));
        File sources = new File("src/main/java/com/zalvara/tgj/binding");
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : sources.list()) {
            Class<?> type;
            try {
                type = Class.forName("com.zalvara.tgj.binding." + name.replace(".java", ""));
            } catch (ClassNotFoundException e) {
                // Not in this build yet.
                continue;
            }
            try {
                Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
                inflate.invoke(null, inflater, new FrameLayout(app), false);
                inflated++;
            } catch (NoSuchMethodException e) {
                // Include-only bindings are bound by the bindings of the layouts that include them.
            } catch (InvocationTargetException e) {
                failures.add(type.getSimpleName() + ": " + e.getCause());
            }
        }
        assertTrue(failures.toString(), failures.isEmpty());
        assertTrue(inflated > 100);
    }
}
