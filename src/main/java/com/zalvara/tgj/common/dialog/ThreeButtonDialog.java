/*
 * A full-window dialog with a title, an optional content line and three buttons. Each button
 * dismisses the dialog and then reports which one was pressed to a single listener. Callers set
 * the callback, title and content through setters before the view is built. onCreateView reads
 * those fields once to fill the inflated binding and to wire the three click handlers.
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.DialogFragmentPunchResultBinding;

import java.util.Objects;

public class ThreeButtonDialog extends AppCompatDialogFragment {

    /**
     * Receives every button press. It may stay null, in which case a press only dismisses the
     * dialog.
     */
    private OnButtonClickListener callback;
    private String title;
    private String firstButtonText;
    private String secondButtonText;
    private String thirdButtonText;
    private String content;

    DialogFragmentPunchResultBinding binding;

    /**
     * The style is fixed in the constructor so that it is in place before the dialog is created.
     */
    public ThreeButtonDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Dismisses first, then reports index 1 as a confirming choice. State loss is allowed, so a
     * click that arrives after the host has saved its state does not throw.
     */
    private void onFirstClick(View view) {
        dismissAllowingStateLoss();
        if (callback != null) callback.onButtonClick(true, 1);
    }

    private void onSecondClick(View view) {
        dismissAllowingStateLoss();
        if (callback != null) callback.onButtonClick(true, 2);
    }

    /**
     * The third button is the only one reported with isConfirm false, so a listener that checks
     * only the flag treats it as the cancel choice.
     */
    private void onThirdClick(View view) {
        dismissAllowingStateLoss();
        if (callback != null) callback.onButtonClick(false, 3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Turns off dismissal by the back key and by touches outside the dialog; the three buttons
     * still close it.
     */
    public void disableCancel() {
        setCancelable(false);
    }

    public void setCallback(OnButtonClickListener callback) {
        this.callback = callback;
    }

    /**
     * Read only in onCreateView, so setting it after the view exists does not change the text on
     * screen.
     */
    public void setContent(String content) {
        this.content = content;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Runs before inflation and needs the dialog window to exist already, which is the case by
        // the time onCreateView runs.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        binding = DialogFragmentPunchResultBinding.inflate(inflater, container, false);
        // A null or empty title leaves the layout's own text in place.
        if (!TextUtils.isEmpty(title)) binding.titleText.setText(title);
        // The content line is made visible only when there is text to show.
        if (!TextUtils.isEmpty(content)) {
            binding.contentText.setText(content);
            binding.contentText.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(firstButtonText)) binding.firstConfirmButton.setText(firstButtonText);
        if (!TextUtils.isEmpty(secondButtonText))
            binding.secondSaveButton.setText(secondButtonText);

        binding.firstConfirmButton.setOnClickListener(this::onFirstClick);
        binding.secondSaveButton.setOnClickListener(this::onSecondClick);

        if (!TextUtils.isEmpty(thirdButtonText))
            binding.cancelButton.setText(thirdButtonText);

        binding.cancelButton.setOnClickListener(this::onThirdClick);

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * clickIndex is 1, 2 or 3 in button order, and isConfirm is true for the first two buttons.
     */
    public interface OnButtonClickListener {
        void onButtonClick(boolean isConfirm, int clickIndex);
    }

    /**
     * Makes the window draw the status bar background, sets its color and asks for dark status bar
     * icons. The last call replaces any other system UI visibility flags.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

}
