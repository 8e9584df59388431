/*
 * Hides or shows the soft keyboard through the system InputMethodManager, either for one EditText
 * or for a whole Activity. Hiding uses a window token, so the view or the activity window must
 * already be attached to a window.
 */
package com.zalvara.common.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
    /**
     * 隐藏EditView的键盘
     *
     * @param EditView
     */
    public static void hideKeyboard(EditText EditView) {
        InputMethodManager imm = (InputMethodManager) EditView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flag 0 asks for the keyboard to be hidden even if it was shown explicitly.
            imm.hideSoftInputFromWindow(EditView.getWindowToken(), 0);
        }
    }

    /**
     * 隐藏整个软键盘
     *
     * @param activity Activity
     */
    public static void hideActivityKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // The decor view's token belongs to the activity window, so this hides the keyboard
        // whichever view has focus. Unlike the EditText variant, there is no null check on the
        // manager.
        imm.hideSoftInputFromWindow(activity.getWindow().getDecorView()
                .getWindowToken(), 0);
    }

    /**
     * 显示EditView的键盘
     *
     * @param EditView
     */
    public static void showKeyboard(EditText EditView) {
        InputMethodManager imm = (InputMethodManager) EditView.getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // If the forced show request could not be sent, this falls back to a toggle that
            // uses the same SHOW_FORCED flag.
            if (!imm.showSoftInput(EditView, InputMethodManager.SHOW_FORCED)) {
                imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,
                        InputMethodManager.HIDE_IMPLICIT_ONLY);
            }
        }
    }
}
