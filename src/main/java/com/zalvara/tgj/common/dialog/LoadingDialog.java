/*
 * Shows a modal loading dialog with a title, a GIF and an animated image, built through static
 * factory methods. createAndShow stores the message, layout and anchor rule in static fields and
 * then calls show(). show() runs onCreate, which reads those fields to set the content, so every
 * instance sees the values from the most recent call. The dialog never closes on an outside touch;
 * closing with the back key follows the cancelable flag.
 */
package com.zalvara.tgj.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cunoraz.gifview.library.GifView;
import com.zalvara.tgj.R;

public class LoadingDialog extends Dialog {
    private GifView gifView;
    private TextView titleView;
    private Context context;
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
    private static String message;
    private static int layoutResId;
    /**
     * A RelativeLayout rule verb. The value that showLoading passes leaves the inflated layout's
     * position untouched, because applyAnchorRule acts only on 10 or 12.
     */
    private static int anchorRule = 13;

    public LoadingDialog(Context context) {
        this(context, R.style.LoadingDialog);
        this.context = context;
    }
    /**
     * Replaces loading_rl's layout params with wrap-content size, the stored rule and horizontal
     * centering; these params assume loading_rl sits in a RelativeLayout. A missing view is
     * skipped.
     */
    private void applyAnchorRule() {
        if (anchorRule == 10 || anchorRule == 12) {
            RelativeLayout loadingRoot = findViewById(R.id.loading_rl);
            if (loadingRoot != null) {
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(anchorRule);
                lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                loadingRoot.setLayoutParams(lp);
            }
        }
    }

    public static LoadingDialog showLoading(Context context, CharSequence message, boolean cancelable) {
        return createAndShow(context, message, cancelable, 13);
    }

    public static LoadingDialog createAndShow(Context context, CharSequence message, boolean cancelable, int anchorRuleValue) {
        LoadingDialog dialog = new LoadingDialog(context);
        // message must be non-null, since toString() is called on it.
        LoadingDialog.message = message.toString();
        LoadingDialog.anchorRule = anchorRuleValue;
        LoadingDialog.layoutResId = R.layout.progress_anim_dialog;
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        return dialog;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reads the static fields set by createAndShow, so it depends on a factory method having
        // run before show().
        setContentView(layoutResId);
        titleView = findViewById(R.id.loading_title);
        titleView.setText(message);

        gifView = findViewById(R.id.loading_view);
        //显示本地图片
        gifView.setGifResource(R.drawable.loding_view);

        applyAnchorRule();

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Restarts the anim_carrier animation whenever focus changes. Any exception, for example
        // from a missing view or an unset context, is swallowed so the dialog still shows.
        try {
            ImageView spaceshipImage = findViewById(R.id.anim_carrier);
            Animation hyperspaceJumpAnimation = AnimationUtils.loadAnimation(context, R.anim.animation);
            spaceshipImage.startAnimation(hyperspaceJumpAnimation);
        } catch (Exception e) {
            // ignored
        }
    }
    @Override
    public void setTitle(CharSequence title) {
        // Works only after onCreate has bound titleView.
        titleView.setText(title);
    }
}
