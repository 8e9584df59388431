/*
 * A DrawerLayout that blocks the Back key: onKeyDown returns false for Back without calling the
 * superclass, so DrawerLayout's own Back handling never runs. Every other key goes to the default
 * handling.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

public class TGJDrawerLayout extends DrawerLayout {

    public TGJDrawerLayout(@NonNull Context context) {
        super(context);
    }

    public TGJDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TGJDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning false reports the key as unhandled, so it can still reach handlers further
            // up.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
