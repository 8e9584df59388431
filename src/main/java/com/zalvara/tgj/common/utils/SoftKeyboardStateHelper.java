/*
 * KeyboardVisibilityListener under the name the circle comment box uses.
 */
package com.zalvara.tgj.common.utils;

import android.view.View;

public class SoftKeyboardStateHelper extends KeyboardVisibilityListener {

    public SoftKeyboardStateHelper(View view) {
        super(view);
    }
}
