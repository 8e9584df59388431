/*
 * Declares a NestedScrollView subclass that adds no behavior. Its three constructors only forward
 * to the matching superclass constructors, so it scrolls exactly like NestedScrollView.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class StopAutoScrollView extends NestedScrollView {
    public StopAutoScrollView(@NonNull Context context) {
        super(context);
    }

    public StopAutoScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public StopAutoScrollView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
