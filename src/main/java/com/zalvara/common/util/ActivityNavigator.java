/*
 * Keeps the open activities of a flow, so a later screen can close earlier ones by class or
 * close them all.
 */
package com.zalvara.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityNavigator {
    private static final ActivityNavigator INSTANCE = new ActivityNavigator();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityNavigator getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void register(Activity activity) {
        addActivity(activity);
    }

    public void unregister(Activity activity) {
        removeActivity(activity);
    }

    public void finishActivity(Class<?> cls) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activities.remove(activity);
                activity.finish();
            }
        }
    }

    public void finishActivityByClass(Class<?> cls) {
        finishActivity(cls);
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    public void finishAll() {
        finishAllActivities();
    }
}
