/*
 * Shows a full-window tip dialog with a message, an optional title and one button. onCreate reads
 * the message and button label from the fragment arguments. onCreateView inflates the layout,
 * applies the texts and colors, and attaches EnterpriseTipOkListener to the button and
 * EnterpriseTipCloseListener to the root layout; both listeners reach back into this fragment to
 * dismiss it. Values from the setters are read only in onCreateView, so they must be set before
 * the dialog is shown.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.zalvara.tgj.R;

import java.util.Objects;

public class EnterpriseTipDialog extends AppCompatDialogFragment {
    private String title;
    private String tipContent;
    private String buttonText;
    private FrameLayout rootLayout;
    /**
     * -1 marks an unset color. When titleColor is set, it colors the content text view;
     * buttonColor colors the button label.
     */
    int titleColor = -1;
    int buttonColor = -1;
    private EnterpriseCancelListener dismissListener;
    /**
     * Package-private so EnterpriseTipOkListener can call it after it dismisses the dialog. It is
     * reached only from that listener's accepted clicks.
     */
    EnterpriseConfirmListener confirmListener;

    public void setTipContent(String tipContent) {
        this.tipContent = tipContent;
    }

    public EnterpriseTipDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setStatusBarColor(int statusBarColor) {
        // Needs getDialog() to exist already. That holds when this runs from onCreateView, because
        // the dialog is created before the view. Under the M requirement the LOLLIPOP check always
        // passes, and the light-status-bar flag is set in every case.
        int currentAPIVersion;
        currentAPIVersion = Build.VERSION.SDK_INT;
        if (currentAPIVersion >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(statusBarColor);
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }


    public interface EnterpriseCancelListener {
        void onCancel();
    }

    public interface EnterpriseConfirmListener {
        void onConfirm();
    }

    public void setDialogTitle(String dialogTitle) {
        this.title = dialogTitle;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().setCanceledOnTouchOutside(true);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A present bundle replaces any text set earlier through setTipContent, because a missing
        // key yields null. The fallbacks in onCreateView then apply.
        Bundle bundle = getArguments();
        if (bundle != null) {
            tipContent = bundle.getString("tip_content");
            buttonText = bundle.getString("button_text");
        }
        setCancelable(false);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setStatusBarColor(getResources().getColor(R.color.transparent));
        View root = inflater.inflate(R.layout.dialog_enterprise_identifer, container, false);
        rootLayout = root.findViewById(R.id.tip_dialog_root);
        TextView contentView = root.findViewById(R.id.content_tv);
        TextView titleView = root.findViewById(R.id.tv_title);
        if (titleColor != -1) {
            contentView.setTextColor(titleColor);
        }
        // A null or empty value keeps the text that the layout defines.
        if (!TextUtils.isEmpty(tipContent)) {
            contentView.setText(tipContent);
        }
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        Button okButton = root.findViewById(R.id.close_btn);
        if (buttonColor != -1) {
            okButton.setTextColor(buttonColor);
        }
        // Falls back to a fixed label when the arguments held no button text.
        okButton.setText(TextUtils.isEmpty(buttonText) ? "我知道了" : buttonText);
        okButton.setOnClickListener(new EnterpriseTipOkListener(this));
        // Taps on the root layout around the card only dismiss the dialog; confirmListener is not
        // called on this path.
        rootLayout.setOnClickListener(new EnterpriseTipCloseListener(this));
        return root;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal, whether it comes from the button, the root layout or elsewhere.
        if (dismissListener != null) {
            dismissListener.onCancel();
        }
    }

}
