/*
 * Reports soft-keyboard show and hide events to registered callbacks by watching global layout
 * passes of a view. The constructor registers the instance on the view's ViewTreeObserver. Each
 * pass estimates the keyboard height as the root view height minus the visible window frame
 * height. The keyboardShown flag makes callbacks fire only on transitions, not on every pass.
 */
package com.zalvara.tgj.common.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

/**
 * 软键盘可见性打开监听
 */

public class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Entries are never removed; null entries are allowed and skipped when notifying.
     */
    private final List<KeyboardVisibilityCallback> callbacks =
            new LinkedList<>();
    private final View view;
    private boolean keyboardShown;

    /**
     * 键盘改变监听
     */
    public interface KeyboardVisibilityCallback {

        /**
         * 键盘已显示
         * @param keyboardHeight 键盘高度
         */
        void onKeyboardShown(final int keyboardHeight);

        /**
         * 键盘已隐藏
         */
        void onKeyboardHidden();
    }

    public KeyboardVisibilityListener(final View view) {
        this(view, false);
    }

    /**
     * keyboardShown seeds the starting state, so passing true means the first event can only be a
     * hide.
     */
    public KeyboardVisibilityListener(final View view, boolean keyboardShown) {
        this.view = view;
        this.keyboardShown = keyboardShown;
        // Layout passes are handled from construction on, even before any callback is added.
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    private void notifyHidden() {
        for (final KeyboardVisibilityCallback listener : this.callbacks) {
            if (listener != null) {
                listener.onKeyboardHidden();
            }
        }
    }

    private void notifyShown(final int keyboardHeight) {
        for (final KeyboardVisibilityCallback listener :
                this.callbacks) {
            if (listener != null) {
                listener.onKeyboardShown(keyboardHeight);
            }
        }
    }

    /**
     * 添加监听
     * @param listener the listener to notify
     */
    public void addCallback(final KeyboardVisibilityCallback listener) {
        this.callbacks.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        // Root view height minus the visible frame height is taken as the keyboard height
        final Rect actualPosition = new Rect();
        this.view.getWindowVisibleDisplayFrame(actualPosition);
        final int screenHeight = this.view.getRootView().getHeight();
        final int keyboardHeight = (screenHeight - (actualPosition.bottom - actualPosition.top));

        // Anything above 240 counts as open. With a root height of 1920 and a visible frame 1100
        // tall, onKeyboardShown(820) fires once. Later passes stay silent until the height drops
        // to 240 or less.
        if (!this.keyboardShown && keyboardHeight > 240) {
            this.keyboardShown = true;
            notifyShown(keyboardHeight);
        } else if (this.keyboardShown && keyboardHeight <= 240) {
            this.keyboardShown = false;
            notifyHidden();
        }
    }
}
