/*
 * Shows a non-cancelable permission explanation dialog with an icon, a title and a message, and
 * runs an optional callback when the confirm button is pressed. Callers must set the texts, the
 * icon and the callback before the view is created, because onCreateView reads them once and the
 * setters never touch the views. The confirm click goes to ConfirmClickListener, which reads the
 * callback field directly.
 */
package com.zalvara.tgj.common.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.PermissionDescriptionBinding;

import java.util.Objects;

public class PermissionDescriptionDialog extends AppCompatDialogFragment {
    PermissionDescriptionBinding binding;

    public interface Callback {
        void callback();
    }

    Callback callback;
    /**
     * Zero means no icon was set, so the layout's own image stays.
     */
    private int iconResId;

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;

    public void setTitle(String title) {
        this.title = title;
    }

    private String title;
    public void setIconResId(int iconResId) {
        this.iconResId = iconResId;

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Needs the dialog window, so call it only after the dialog exists. setSystemUiVisibility
     * replaces every visibility flag with the light-status-bar flag rather than adding to them.
     */
    public void applyStatusBarColor(int color) {
        // 设置状态栏背景颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        // 设置浅色状态栏，使状态栏字体为深色
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // getDialog() can be used here because DialogFragment builds the dialog before it asks for
        // the view.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        binding = PermissionDescriptionBinding.inflate(inflater, container, false);
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.shape_rectangle_white_no_stroke);
        if (iconResId != 0) {
            binding.iconImage.setImageResource(iconResId);
        }

        if (!TextUtils.isEmpty(title)) {
            binding.permissionNameText.setText(title);
        }

        if (!TextUtils.isEmpty(message)) {
            binding.descriptionText.setText(message);
        }

        return binding.getRoot();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The listener and the non-cancelable flags are set again on every resume.
        // setCancelable(false) also blocks the back key, so the confirm button is the only way to
        // close the dialog.
        binding.confirmButton.setOnClickListener(new ConfirmClickListener(this));
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().setCancelable(false);
    }
}
