/*
 * An input field that shows its text on one line ending in an ellipsis while it is not being
 * edited, and in full while it has focus.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EllipsisEditText extends AppCompatEditText {

    public EllipsisEditText(Context context) {
        this(context, null);
    }

    public EllipsisEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyEllipsis(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        applyEllipsis(focused);
    }

    private void applyEllipsis(boolean focused) {
        setSingleLine(!focused);
        setEllipsize(focused ? null : TextUtils.TruncateAt.END);
    }
}
