/*
 * A full-window confirm dialog with a main message, an optional second message and a negative and
 * a positive button. Setters store the texts before the view is built. onCreateView inflates the
 * layout, fills in whatever was set and attaches separate listener objects that hold this dialog.
 * Those listeners dismiss the dialog and report false or true by reading the callback field
 * directly.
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

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.tgj.R;

import java.util.Objects;

public class CallPhoneDialog extends AppCompatDialogFragment {


    public CallPhoneDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Package-visible because NegativeClickListener and PositiveClickListener read it to report
     * the choice. When it is null, a click only dismisses the dialog.
     */
    OnConfirmListener callback;

    private TextView contentView;

    private String secondContent;

    private TextView secondContentView;

    private String content;
    private String negativeButtonText;
    private String positiveButtonText;
    /**
     * Holds a color resource id, not a color value. The value 0 keeps the layout's button color.
     */
    private int positiveTextColor = 0;

    public void setCallback(OnConfirmListener callback) {
        this.callback = callback;
    }

    /**
     * Read only when the view is created. A non-empty value also makes the second line visible.
     */
    public void setSecondContent(String secondContent) {
        this.secondContent = secondContent;
    }

    /**
     * Read only when the view is created. Null or empty keeps the layout's text.
     */
    public void setContent(String content) {
        this.content = content;
    }

    public void setNegativeButtonText(String negativeButtonText) {
        this.negativeButtonText = negativeButtonText;
    }

    public void setPositiveButtonText(String positiveButtonText) {
        this.positiveButtonText = positiveButtonText;
    }

    /**
     * Takes a color resource id. The value 0 keeps the layout's button color.
     */
    public void setPositiveTextColor(int positiveTextColor) {
        this.positiveTextColor = positiveTextColor;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_call_phone_fragment_confirm, container, false);
        FrameLayout rootLayout = view.findViewById(R.id.call_phone_root);
        contentView = view.findViewById(R.id.content_tv);
        secondContentView = view.findViewById(R.id.second_content_tv);
        // Null or empty content keeps whatever text the layout defines.
        if (!TextUtils.isEmpty(content)) {
            contentView.setText(content);
        }
        Button negativeButton = view.findViewById(R.id.negative_btn);
        if (!TextUtils.isEmpty(negativeButtonText)) {
            negativeButton.setText(negativeButtonText);
        }
        if (!TextUtils.isEmpty(secondContent)) {
            secondContentView.setText(secondContent);
            secondContentView.setVisibility(View.VISIBLE);
        }
        // The listener receives this dialog so that it can dismiss it and reach the callback.
        negativeButton.setOnClickListener(new NegativeClickListener(this));
        Button positiveButton = view.findViewById(R.id.positive_btn);
        if (!TextUtils.isEmpty(positiveButtonText)) {
            positiveButton.setText(positiveButtonText);
        }
        // The stored id is resolved through getResources(), so it must name a color resource.
        if(positiveTextColor!=0) {
            positiveButton.setTextColor(getResources().getColor(positiveTextColor));
        }
        positiveButton.setOnClickListener(new PositiveClickListener(this));
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * confirm is false for the negative button and true for the positive one.
     */
    public interface OnConfirmListener {
        void onConfirm(boolean confirm);
    }


    /**
     * Lets the window draw the status bar background, makes that background the given color and
     * requests dark icons. The setSystemUiVisibility call overwrites any other system UI flags.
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
