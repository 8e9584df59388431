/*
 * Shows a full-window dialog with one text field, an optional title, hint, length limit and button
 * labels, and hands the trimmed text to an InputNameCallback when confirm is pressed. The setters
 * only store values in fields that onCreateView reads while building the view, so they must be
 * called before the view is created. Confirm handling lives in InputNameConfirmListener, which
 * reads inputField and callback directly. Cancel only hides the keyboard and dismisses.
 */
package com.zalvara.tgj.common.dialog;

import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.R;

import java.util.Objects;

public class InputNameDialog extends AppCompatDialogFragment {
    private String inputText;
    private String titleText;
    private String positiveText;
    private String negativeText;
    /**
     * -1, or any value not above zero, means onCreateView installs no length filter.
     */
    private int maxLength = -1;
    private String hintText;

    /**
     * Package-visible so InputNameConfirmListener can hide the keyboard for it and read its text.
     */
    EditText inputField;
    InputNameCallback callback;

    public InputNameDialog() {
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Hides the keyboard before dismissing. dismissAllowingStateLoss lets this run even after the
     * host has saved its state.
     */
    private void hideKeyboardAndDismiss(View v) {
        KeyboardUtils.hideKeyboard(inputField);
        dismissAllowingStateLoss();
    }

    public void setInputText(String text) {
        inputText = text;
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    public void setHintText(String hintHint) {
        this.hintText = hintHint;
    }

    public void setCallback(InputNameCallback callback) {
        this.callback = callback;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setWindowStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window)
                    .addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        //（android6.0 以后可以对状态栏文字颜色和图标进行修改）
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                8192
        );
    }

    public void setTitleText(String title) {
        this.titleText = title;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs on every view creation and relies on the dialog and its window having been created
        // before onCreateView.
        setWindowStatusBarColor(getResources().getColor(R.color.transparent));
        View v = inflater.inflate(R.layout.dialog_fragment_input_name, container, false);

        inputField = v.findViewById(R.id.input_phone_et);
        TextView title = v.findViewById(R.id.tv_title);
        Button cancelBtn = v.findViewById(R.id.negative_btn);
        if (!TextUtils.isEmpty(negativeText)) cancelBtn.setText(negativeText);

        // setFilters replaces any filters the layout set. With maxLength 20, text typed or pasted
        // past 20 characters is cut to the first 20.
        if (maxLength > 0) inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength) {
        }});

        cancelBtn.setOnClickListener(view -> hideKeyboardAndDismiss(view));

        Button confirm = v.findViewById(R.id.positive_btn);
        if (!TextUtils.isEmpty(positiveText)) confirm.setText(positiveText);

        // The listener holds this dialog rather than the callback, so a callback set after the
        // view is built is still used at click time.
        confirm.setOnClickListener(new InputNameConfirmListener(InputNameDialog.this));
        // A null inputText leaves the field empty.
        inputField.setText(inputText);

        if (!TextUtils.isEmpty(titleText)) title.setText(titleText);
        if (!TextUtils.isEmpty(hintText))
            inputField.setHint(hintText);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public interface InputNameCallback {
        /**
         * Receives the field's text with leading and trailing whitespace removed; it may be an
         * empty string.
         */
        void onInputConfirmed(String name);
    }

}
