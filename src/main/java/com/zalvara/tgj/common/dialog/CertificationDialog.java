/*
 * Shows a full-window dialog fragment with a confirm text and a close icon, reports the user's
 * choice through ConfirmCallback, and then dismisses itself. onCreateView sets the status bar
 * look, inflates the layout and attaches one listener to each control. Both listeners run the same
 * repeat-click check against state shared through AspectClickUtils and ClickConfig before calling
 * their own handleClick. Set the callback before the dialog is clicked; if none is set, a click
 * still dismisses the dialog.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jhon.cameralibrary.util.LogUtil;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;

import java.util.Objects;

public class CertificationDialog extends AppCompatDialogFragment {
    private TextView approveText;
    private ImageView closeButton;

    public CertificationDialog() {
        // The style is set in the constructor so that it is in place before the fragment builds
        // its dialog window.
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * This may be null; each handleClick checks for that, so a click with no callback only
     * dismisses.
     */
    ConfirmCallback callback;

    public void setCallback(ConfirmCallback callback) {
        this.callback = callback;
    }

    public interface ConfirmCallback {
        void onResult(boolean isConfirm);
    }


    /**
     * This reads getDialog(), so it works only once the dialog exists, as it does when
     * onCreateView runs. The light status bar flag needs API 23, hence the annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            // The window must draw system bar backgrounds, or setStatusBarColor has no visible
            // effect.
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // A back press or an outside touch dismisses through onDismiss without running either
        // listener, so the callback is not called in that case.
        setCancelable(true);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.certification_dialog, container, false);

        ConstraintLayout rootLayout = view.findViewById(R.id.approve_root);

        approveText = view.findViewById(R.id.tv_approve);
        closeButton = view.findViewById(R.id.approve_close);

        // The close icon reports false and the approve text reports true; both then dismiss.
        closeButton.setOnClickListener(new CertificationDialog.CancelClickListener());
        approveText.setOnClickListener(new CertificationDialog.ConfirmClickListener());

        return view;
    }

    class CancelClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The last clicked view, last time and interval live on this shared instance, so a
            // click on one control can throttle the other.
            AspectClickUtils aspect = AspectClickUtils.aspectOf();
            LogUtil.log("ProceedingJoinPoint", "onClick");
            // Ignores repeated clicks that come within the configured interval
            try {
                // When throttling is disabled, every click is handled at once and no state is
                // recorded.
                if (!ClickConfig.getInstance().isEnabled()) {
                    handleClick(v);
                    return;
                }
                if (AspectClickUtils.getLastClickView(aspect) != null) {
                    // Example with a 500 ms interval: the same view is clicked at 1000 and again
                    // at 1300. The second click is dropped, but the last time moves to 1300, so a
                    // third click at 1700 (400 ms later) is dropped too. Steady tapping keeps
                    // extending the block. A different view passes this check.
                    if (AspectClickUtils.getLastClickView(aspect) == v && System.currentTimeMillis()
                            - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                        < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setLastClickView(aspect, v);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                // The interval and filter are refreshed only after a click is accepted, so a new
                // ClickConfig value governs the next comparison.
                AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getClickFilter(aspect) == null) {
                    handleClick(v);
                    return;
                }
                // A click the filter rejects has still updated the last view and time above.
                if (AspectClickUtils.getClickFilter(aspect).accept(v)) {
                    handleClick(v);
                }
            } catch (Throwable e) {
                // Any failure is only printed, and the dialog then stays open.
                e.printStackTrace();
            }
        }

        private void handleClick(View v) {
            if (callback != null) {
                callback.onResult((false));
            }
            dismiss();
        }

    }

    /**
     * Uses the same throttling logic as CancelClickListener but reports true to the callback.
     */
    class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            AspectClickUtils aspect = AspectClickUtils.aspectOf();
            LogUtil.log("ProceedingJoinPoint", "onClick");
            // Ignores repeated clicks that come within the configured interval
            try {
                if (!ClickConfig.getInstance().isEnabled()) {
                    handleClick(v);
                    return;
                }
                if (AspectClickUtils.getLastClickView(aspect) != null) {
                    if (AspectClickUtils.getLastClickView(aspect) == v && System.currentTimeMillis()
                            - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getClickInterval(aspect)) {
                        AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                        return;
                    }
                } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                        < AspectClickUtils.getClickInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
                AspectClickUtils.setLastClickView(aspect, v);
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                AspectClickUtils.setClickInterval(aspect, ClickConfig.getInstance().getInterval());
                AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getFilter());
                if (AspectClickUtils.getClickFilter(aspect) == null) {
                    handleClick(v);
                    return;
                }
                if (AspectClickUtils.getClickFilter(aspect).accept(v)) {
                    handleClick(v);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        private void handleClick(View v) {
            if (callback != null) {
                callback.onResult((true));
            }
            dismiss();
        }
    }



    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

}
