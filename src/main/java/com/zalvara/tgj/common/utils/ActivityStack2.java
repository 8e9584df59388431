/*
 * Keeps one static list of open activities so that they can all be finished together.
 */
package com.zalvara.tgj.common.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理活动的堆栈
 */
public class ActivityStack2 {

    public static ActivityStack2 instance;
    public static List<Activity> activities = new ArrayList<>();

    public static synchronized ActivityStack2 getInstance() {
        if (instance == null) {
            instance = new ActivityStack2();
        }
        return instance;
    }

    /**
     * Adds each activity at most once, as judged by equals.
     */
    public void push(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    /**
     * Calls finish() on every listed activity that is not already finishing but leaves the list as
     * it is; entries disappear only through remove.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public void remove(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }
}
