/*
 * Shows a full-window dialog fragment with a phone text field and two buttons, and hands the
 * trimmed entry to a caller-supplied listener. The host registers the listener with
 * setInputListener before showing. onCreateView inflates the layout, makes the status bar
 * transparent with dark icons and wires both buttons, and onResume raises the soft keyboard on the
 * field. Both buttons hide the keyboard and dismiss with state loss allowed, so a click after the
 * host has saved its state does not throw. Only the positive button then reports the text.
 */
package com.zalvara.tgj.common.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.R;

import java.util.Objects;

public class InputPhoneDialog extends AppCompatDialogFragment {

    /**
     * Null until setInputListener is called; the positive button then skips the callback and only
     * closes the dialog.
     */
    OnPhoneConfirmListener onPhoneConfirmListener;

    private String positiveText;
    private String negativeText;
    /**
     * Bound in onCreateView and read by onResume and both click listeners, so those run only after
     * the view exists.
     */
    EditText phoneEditText;

    public InputPhoneDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }


    public interface OnPhoneConfirmListener {
        void onPhoneInput(String phone);
    }

    public void setInputListener(OnPhoneConfirmListener onPhoneConfirmListener) {
        this.onPhoneConfirmListener = onPhoneConfirmListener;
    }

    /**
     * Called from onCreateView, where getDialog() already returns the fragment's dialog. Setting
     * the light-status-bar flag replaces any other system UI visibility flags on the decor view.
     */
    @RequiresApi(23)
    public void setStatusBarColor(@ColorInt int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(statusColor);
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        //设置状态栏的颜色
        setStatusBarColor(getResources().getColor(R.color.transparent));
        View contentView = inflater.inflate(R.layout.dialog_fragment_input_phone, container, false);

        final FrameLayout rootView = contentView.findViewById(R.id.input_phone_dialog_root);

        phoneEditText = contentView.findViewById(R.id.input_phone_et);

        // Button labels come from negativeText and positiveText only when non-empty; a null or
        // empty value keeps the text from the layout.
        Button negativeButton = contentView.findViewById(R.id.negative_btn);

        //设置按钮文字
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }

        negativeButton.setOnClickListener(new NegativeClickListener(this));

        Button positiveButton = contentView.findViewById(R.id.positive_btn);
        //设置按钮文字
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        positiveButton.setOnClickListener(new PositiveClickListener(this));

        return contentView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Showing the keyboard here rather than in onCreateView means it is raised again each time
        // the dialog returns to the foreground.
        KeyboardUtils.showKeyboard(phoneEditText);

    }

    /**
     * Static nested classes keep an explicit reference to the dialog instead of capturing it
     * implicitly.
     */
    static class NegativeClickListener implements View.OnClickListener {
        final InputPhoneDialog dialog;

        @Override
        public void onClick(View v) {
            KeyboardUtils.hideKeyboard(dialog.phoneEditText);
            dialog.dismissAllowingStateLoss();
        }

        NegativeClickListener(InputPhoneDialog dialog) {
            this.dialog = dialog;
        }
    }

    static class PositiveClickListener implements View.OnClickListener {
        final InputPhoneDialog dialog;

        @Override
        public void onClick(View v) {
            // Dismissal comes before the callback, so the listener runs with the dialog already
            // closing. The text is trimmed: "  12345 " arrives as "12345", and input made only of
            // spaces arrives as an empty string.
            KeyboardUtils.hideKeyboard(dialog.phoneEditText);
            dialog.dismissAllowingStateLoss();

            if (dialog.onPhoneConfirmListener != null) {

                dialog.onPhoneConfirmListener.onPhoneInput(dialog.phoneEditText.getText().toString().trim());
            }
        }

        PositiveClickListener(InputPhoneDialog dialog) {
            this.dialog = dialog;
        }
    }
}
