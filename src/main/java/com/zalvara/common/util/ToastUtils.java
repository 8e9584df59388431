/*
 * Shows short, centered toasts with a custom layout through one lazily created, shared instance.
 * The instance keeps the last Toast and cancels it before showing the next, so rapid calls replace
 * the message instead of stacking up.
 */
package com.zalvara.common.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zalvara.common.R;

public class ToastUtils {
    private static ToastUtils instance;
    private Toast toast;

    private ToastUtils() {
    }

    /**
     * The method is synchronized, so concurrent first calls still create only one instance.
     */
    public static synchronized ToastUtils getInstance() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    private void showToastInternal(final Context ctx,
                                   final String toastMsg, final int time,
                                   final boolean useCenter) {

        // The Toast is built on the application context rather than on the context the caller
        // passes in.
        Context context = ctx.getApplicationContext();

        if (this.toast != null) {
            this.toast.cancel();
        }
        toast = new Toast(context);

        // Inflates custom_toast with no parent and writes the message into its toast_tv text view.
        final View customToast = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.custom_toast, null);
        ((TextView) customToast.findViewById(R.id.toast_tv))
                .setText(toastMsg);

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setView(customToast);
        toast.setDuration(time);
        toast.show();

    }

    public void showToast(final Context ctx, final int resId,
                          boolean useCenter) {
        // Resolves the string resource first; both overloads then show the message for
        // Toast.LENGTH_SHORT.
        final String toastMsg = ctx.getResources().getString(resId);

        showToastInternal(ctx, toastMsg, Toast.LENGTH_SHORT, useCenter);
    }

    public void showToast(final Context ctx, final String toastMsg,
                          boolean useCenter) {
        showToastInternal(ctx, toastMsg, Toast.LENGTH_SHORT, useCenter);
    }
}
