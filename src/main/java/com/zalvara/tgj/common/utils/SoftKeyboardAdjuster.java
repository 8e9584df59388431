/*
 * Shrinks an activity's content view while the soft keyboard covers part of the window, and
 * restores it afterwards. attach builds an instance that stays reachable only through the
 * global-layout listener it registers on the first child of android.R.id.content. On each layout
 * pass the listener compares the visible window height with the last one seen. When that height
 * changed, it works out the keyboard height and writes either a fixed height or -1 (MATCH_PARENT)
 * into the child's FrameLayout params through setContentHeight.
 */
package com.zalvara.tgj.common.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Adjusts the height of the screen content to keep it visible when the soft keyboard is shown.
 */
public class SoftKeyboardAdjuster {
    // Fields.
    // The status bar height.
    private int statusBarHeight = 0;

    // The last measured visible window height.
    private int lastKeyboardHeight = 0;

    // The content view's layout params.
    private FrameLayout.LayoutParams contentLayoutParams;

    // The content view.
    private View contentView;

    // Private constructor.
    private SoftKeyboardAdjuster(final Activity activity) {
        // Read once here and added back only on KitKat and later.
        statusBarHeight = getStatusBarHeight(activity);

        // setContentView must already have run: the content frame needs a child, and that child's
        // params must be FrameLayout.LayoutParams.
        final FrameLayout content = activity.findViewById(android.R.id.content);
        this.contentView = content.getChildAt(0);
        this.contentLayoutParams = (FrameLayout.LayoutParams)this.contentView.getLayoutParams();

        this.contentView.getViewTreeObserver().addOnGlobalLayoutListener( new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                View rootView = content.getRootView();
                rootView.getHeight();
                int contentHeight = content.getHeight();

                // Current visible window height.
                int currentKeyboardHeight = computeVisibleHeight();
                // lastKeyboardHeight starts at 0, so the first layout always adjusts. After that,
                // work is skipped until the visible height changes.
                if (currentKeyboardHeight != lastKeyboardHeight) {
                    lastKeyboardHeight = currentKeyboardHeight;

                    // The space taken by the keyboard: a content height of 1800 with a visible
                    // height of 1000 gives 800.
                    int softKeyboardHeight = contentHeight - currentKeyboardHeight;

                    // In multi-window mode any positive difference counts as a keyboard, and the
                    // child is set to exactly the visible height.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                            && activity.isInMultiWindowMode()) {
                        if (softKeyboardHeight > 0) {
                            // Calculate fixed content height.
                            int fixContentHeight = contentHeight - softKeyboardHeight;

                            setContentHeight(fixContentHeight);
                        } else {
                            setContentHeight(-1);
                        }

                    } else {
                        // Otherwise the difference must exceed a quarter of the content height.
                        // With content 1800, a difference of 800 beats 450, so on KitKat the
                        // height becomes 1800 - 800 + status bar (60 gives 1060). A difference of
                        // 100 resets to -1.
                        if (softKeyboardHeight > (contentHeight / 4)) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                                setContentHeight(contentHeight - softKeyboardHeight + statusBarHeight);
                            } else {
                                setContentHeight(contentHeight - softKeyboardHeight );
                            }
                        } else {
                            setContentHeight(-1);
                        }
                    }

                }
            }
        });
    }

    /**
     * The instance is not returned and is never unregistered. Calling this twice registers two
     * listeners that both set the height.
     */
    public static void attach(Activity activity) {
        new SoftKeyboardAdjuster(activity);
    }

    // Calculate visible window height.
    private int computeVisibleHeight() {
        // Calculate the size of current visible window.
        Rect outRect = new Rect();
        // Fills outRect with the part of the window not covered by system decorations such as the
        // keyboard.
        contentView.getWindowVisibleDisplayFrame(outRect);

        return (outRect.bottom - outRect.top);
    }

    // Get system dimension by dimension's name
    private static int getDimenByName(Context context, String name) {
        int ret = 0;

        // Get the dimension's id in system
        int cid = context.getResources().getIdentifier(name, "dimen", "android");

        // Get dimension's value.
        ret = context.getResources().getDimensionPixelSize(cid);

        return ret;
    }

    // Get status bar height.
    private static int getStatusBarHeight(Activity activity) {
        return getDimenByName(activity, "status_bar_height");
    }

    private void setContentHeight(int height) {
        // Equal values are skipped so an unchanged height does not request another layout pass.
        if(contentLayoutParams.height != height) {
            contentLayoutParams.height = height;
            contentView.requestLayout();
        }
    }
}
