/*
 * Makes every bottom navigation item view show the checked state held by its own menu item, so the
 * displayed selection matches the menu data.
 */
package com.zalvara.tgj.common.utils;

import android.annotation.SuppressLint;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class NavigationUtils {

    @SuppressLint("RestrictedApi")
    public static void syncCheckedItems (BottomNavigationView navigation) {


        // Assumes the menu view is the navigation view's first child; RestrictedApi is suppressed
        // because these item classes are restricted library API.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) navigation.getChildAt(0);
        for (int i = 0; i < menuView.getChildCount(); i++) {
            BottomNavigationItemView itemView =
                        (BottomNavigationItemView) menuView.getChildAt(i);
                itemView.setChecked(itemView.getItemData().isChecked());
        }
    }
}
