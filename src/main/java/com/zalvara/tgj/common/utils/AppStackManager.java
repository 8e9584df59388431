/*
 * Keeps static lists of activities and fragments so code can find a fragment by class or finish
 * every tracked activity. Every instance shares the same lists, and callers add and remove entries
 * themselves.
 */
package com.zalvara.tgj.common.utils;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class AppStackManager {
    public static AppStackManager instance;

    public static List<Activity> activities = new ArrayList<>();

    public static List<Fragment> fragments = new ArrayList<>();

    public synchronized static AppStackManager getInstance() {
        if (instance == null) {
            instance = new AppStackManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        // The contains check keeps each object listed at most once; addFragment follows the same
        // rule.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        if (activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    public void addFragment(Fragment fragment) {
        if (!fragments.contains(fragment)) {
            fragments.add(fragment);
        }
    }

    public void finishAllActivities() {
        // Only calls finish; entries stay listed until removeActivity runs for them.
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    public Fragment getFragment(Class<?> clazz) {
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                // Matches the exact runtime class, so a subclass of clazz is not found. Returns
                // the first match, or null.
                if (fragment.getClass().equals(clazz)) {
                    return fragment;
                }
            }
        }
        return null;
    }

    public void removeFragment(Fragment fragment) {
        if (fragments.contains(fragment)) {
            fragments.remove(fragment);
        }
    }
}
