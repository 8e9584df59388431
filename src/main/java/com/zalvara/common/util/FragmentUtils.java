/*
 * Puts a screen's fragment into its container view.
 */
package com.zalvara.common.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class FragmentUtils {

    // Adds the fragment once; a fragment already added, or one restored into the container when
    // the activity is recreated, is left where it is.
    public static void addFragment(FragmentManager manager, Fragment fragment, int containerId) {
        if (fragment.isAdded() || manager.findFragmentById(containerId) != null) {
            return;
        }
        manager.beginTransaction().add(containerId, fragment).commitAllowingStateLoss();
    }

    // Shows the fragment in the container in place of whatever it held.
    public static void showFragment(FragmentManager manager, Fragment fragment, int containerId) {
        manager.beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }
}
