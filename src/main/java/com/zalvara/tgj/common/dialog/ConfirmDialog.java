/*
 * Shows a full-window result dialog with a message, an optional subtitle and error icon, and up to
 * three buttons, and reports the choice through OnConfirmListener. The setters only store values,
 * and onCreateView copies them into the inflated views, so they must be called before the dialog
 * is shown. The cancel button reports false, while the confirm button and knowBtn both report
 * true. Each button first dismisses, with state loss allowed, and then calls the listener.
 */
package com.zalvara.tgj.common.dialog;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.PunchRecordResultDialogBinding;

import java.util.Objects;

public class ConfirmDialog extends AppCompatDialogFragment {

    PunchRecordResultDialogBinding binding;
    private OnConfirmListener confirmListener;
    // 初始化变量
    private String contentText;
    private String cancelText;
    private String subtitleText;
    private String confirmText;
    private String extraText;
    /**
     * Zero means keep the layout's text color; any other value is read as a color resource id.
     */
    private int confirmTextColor = 0;

    /**
     * -1 means leave the layout's visibility alone; any other value goes to setVisibility as it
     * is, so View.GONE (8) hides the view.
     */
    private int thirdVisibility = -1;
    private int secondaryVisibility = -1;
    private boolean showErrorIcon = false;

    public ConfirmDialog() {
        //全屏式Dialog
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Dismisses first, allowing state loss so the call does not throw after state is saved, and
     * then reports false; with no listener it only dismisses.
     */
    private void onCancelClicked(View view) {
        dismissAllowingStateLoss();
        if (confirmListener != null) {
            confirmListener.onConfirm(false);
        }
    }

    private void onConfirmClicked(View view) {
        dismissAllowingStateLoss();
        if (confirmListener != null) {
            confirmListener.onConfirm(true);
        }
    }

    /**
     * Reports true exactly as the confirm button does, so the listener cannot tell the two buttons
     * apart.
     */
    private void onSecondaryClicked(View view) {
        dismissAllowingStateLoss();
        if (confirmListener != null) {
            confirmListener.onConfirm(true);
        }
    }

    /**
     * Becomes the text of knowBtn; an empty string keeps the layout's text.
     */
    public void setExtraText(@NonNull String extraText) {
        this.extraText = extraText;
    }

    /**
     * Acts only on a dialog that already exists; before the dialog is created the call does
     * nothing and the value is not kept.
     */
    public void setOutsideCancelable(boolean outsideCancelable) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(outsideCancelable);
        }
    }

    /**
     * Makes the fragment non-cancelable, which blocks both the back key and taps outside the
     * dialog.
     */
    public void disableBackCancel() {
        setCancelable(false);
    }

    public void setConfirmListener(OnConfirmListener listener) {
        confirmListener = listener;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    /**
     * Controls the visibility of knowBtn, whatever the parameter is called.
     */
    public void setSecondaryVisibility(int thirdVisibility) {
        this.secondaryVisibility = thirdVisibility;
    }

    public void setShowErrorIcon(boolean showErrorIcon) {
        this.showErrorIcon = showErrorIcon;
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    /**
     * 改变状态栏颜色
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyTransparentStatusBar(int color) {
        // 5.0以上设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        View decorView = getDialog().getWindow().getDecorView();
        // 自定义需要状态栏图标的颜色。
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
    }

    /**
     * Controls the visibility of twoBtnLayout.
     */
    public void setThirdVisibility(int visibility) {
        thirdVisibility = visibility;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            contentText = savedInstanceState.getString("contentText");
            cancelText = savedInstanceState.getString("cancelText");
            subtitleText = savedInstanceState.getString("subtitleText");
            confirmText = savedInstanceState.getString("confirmText");
            extraText = savedInstanceState.getString("extraText");
            confirmTextColor = savedInstanceState.getInt("confirmTextColor", 0);
            thirdVisibility = savedInstanceState.getInt("thirdVisibility", -1);
            secondaryVisibility = savedInstanceState.getInt("secondaryVisibility", -1);
            showErrorIcon = savedInstanceState.getBoolean("showErrorIcon", false);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("contentText", contentText);
        outState.putString("cancelText", cancelText);
        outState.putString("subtitleText", subtitleText);
        outState.putString("confirmText", confirmText);
        outState.putString("extraText", extraText);
        outState.putInt("confirmTextColor", confirmTextColor);
        outState.putInt("thirdVisibility", thirdVisibility);
        outState.putInt("secondaryVisibility", secondaryVisibility);
        outState.putBoolean("showErrorIcon", showErrorIcon);
    }

    /**
     * The stored ints go to setVisibility unchecked, which the lint suppression allows.
     */
    @SuppressLint("WrongConstant")
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 透明状态栏（沉浸式）
        applyTransparentStatusBar(getResources().getColor(R.color.transparent));
        binding = PunchRecordResultDialogBinding.inflate(inflater, container, false);
        // Set every time, so a null content leaves the message empty.
        binding.contentTv.setText(contentText);

        if (!TextUtils.isEmpty(cancelText)) {
            binding.cancelBtn.setText(cancelText);
        }
        // The error icon can only be switched on; false keeps the layout's image.
        if (showErrorIcon) {
            binding.imgState.setBackgroundResource(R.mipmap.icon_punch_error);
        }

        // The subtitle view is made visible only when there is text; otherwise it keeps the
        // layout's visibility.
        if (!TextUtils.isEmpty(subtitleText)) {
            binding.secondContentTv.setText(subtitleText);
            binding.secondContentTv.setVisibility(View.VISIBLE);
        }

        binding.cancelBtn.setOnClickListener(this::onCancelClicked);

        if (!TextUtils.isEmpty(confirmText)) {
            binding.positiveBtn.setText(confirmText);
        }
        if (confirmTextColor != 0) {
            binding.positiveBtn.setTextColor(getResources().getColor(confirmTextColor));
        }

        // Only a value other than the -1 sentinel overrides the layout's visibility, so the
        // defaults show whatever the layout declares.
        if (thirdVisibility != -1) {
            binding.twoBtnLayout.setVisibility(thirdVisibility);
        }
        if (secondaryVisibility != -1) {
            binding.knowBtn.setVisibility(secondaryVisibility);
        }
        if (!TextUtils.isEmpty(extraText)) {
            binding.knowBtn.setText(extraText);
        }
        // knowBtn is wired even when it is hidden, so making it visible later still works.
        binding.positiveBtn.setOnClickListener(this::onConfirmClicked);
        binding.knowBtn.setOnClickListener(this::onSecondaryClicked);
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface OnConfirmListener {
        void onConfirm(boolean confirmed);
    }

}
