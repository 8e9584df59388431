/*
 * Tells whether an EditText's text is taller than its text area by comparing its scroll offset
 * with the scroll range.
 */
package com.zalvara.tgj.common.utils;

import android.widget.EditText;

public class EditTextScrollChecker {

    public static boolean canScroll(EditText editText) {
        boolean canScroll = false;
        int scrollY = editText.getScrollY();
        // The range is the laid-out text height minus the view height less compound paddings.
        // getLayout() is only non-null once the view has been laid out.
        int scrollRange = editText.getLayout().getHeight() -
                (editText.getHeight() - editText.getCompoundPaddingTop() -
                editText.getCompoundPaddingBottom());
        if (scrollRange == 0) {
            return false;
        }
        if (scrollY > 0 || scrollY < scrollRange -1) {
            canScroll = true;
        }
        return canScroll;
    }
}
