/*
 * Confirmation dialog with one or two message lines and two buttons whose texts and colours the
 * caller sets before showing it. The setters only store values, and onCreateView reads them once
 * while inflating, so changes made after the view exists are not shown. Each button is wired to
 * its own click listener class, which dismisses the dialog and reports true or false through
 * OnConfirmListener. Every dismissal is also passed on to the host activity when that activity
 * listens for dismissals.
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
import androidx.fragment.app.FragmentActivity;

import com.zalvara.tgj.R;

import java.util.Objects;

public class ConfirmDialog2 extends AppCompatDialogFragment {

    /**
     * Package-private so NegativeClickListener and PositiveClickListener can read it; it may stay
     * null, in which case the buttons only dismiss.
     */
    OnConfirmListener listener;

    private String secondContent;
    private TextView secondContentText;
    private String contentMessage;
    private String positiveText;
    private String negativeText;
    private TextView contentText;

    /**
     * -1 means keep the layout's own text colour for the second line.
     */
    private int secondTextColor = -1;
    /**
     * Both button colours are colour resource ids resolved through getResources().getColor; 0
     * means keep the layout's colour.
     */
    private int positiveColor = 0;
    private int negativeColor = 0;

    public ConfirmDialog2() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public void setButtonTexts(@NonNull String negative, @NonNull String positive) {
        this.negativeText = negative;
        this.positiveText = positive;
    }

    public void setNegativeColor(int negativeColor) {
        this.negativeColor = negativeColor;
    }

    public void setConfirmListener(OnConfirmListener onConfirmListener) {
        this.listener = onConfirmListener;
    }

    public void setContent(String content) {
        this.contentMessage = content;
    }

    public void setPositiveColor(int color) {
        this.positiveColor = color;
    }

    public void setSecondContent(String content) {
        this.secondContent = content;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor only takes effect on a window that has
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }//去除亮色状态栏文字

        // This call replaces all system UI flags with only the light status bar flag, which gives
        // dark icons.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog already exists at this point, so getDialog() returns it and its window can be
        // styled.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View rootView = inflater.inflate(R.layout.dialog_fragment_confirm, container, false);
        FrameLayout rootLayout = rootView.findViewById(R.id.confirm_root);
        contentText = rootView.findViewById(R.id.content_tv);
        secondContentText = rootView.findViewById(R.id.second_content_tv);

        // Each message line is filled and made visible only when its text is non-empty; otherwise
        // the layout's own text and visibility stay.
        if (!TextUtils.isEmpty(contentMessage)) {
            contentText.setText(contentMessage);
            contentText.setVisibility(View.VISIBLE);
        }
        Button negativeButton = rootView.findViewById(R.id.negative_btn);
        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }

        if (!TextUtils.isEmpty(secondContent)) {
            secondContentText.setText(secondContent);
            secondContentText.setVisibility(View.VISIBLE);
        }

        if (secondTextColor != -1) {
            secondContentText.setTextColor(secondTextColor);
        }


        negativeButton.setOnClickListener(new NegativeClickListener(this));
        Button positiveButton = rootView.findViewById(R.id.positive_btn);
        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }

        if (positiveColor != 0) {
            positiveButton.setTextColor(getResources().getColor(positiveColor));
        }

        if (negativeColor != 0) {
            negativeButton.setTextColor(getResources().getColor(negativeColor));
        }

        positiveButton.setOnClickListener(new PositiveClickListener(this));

        return rootView;
    }



    /**
     * Runs for every dismissal, including those from the button clicks, and passes it on to the
     * host activity only if that activity implements DialogInterface.OnDismissListener.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        FragmentActivity activity = getActivity();
        if (activity instanceof DialogInterface.OnDismissListener) {
            ((DialogInterface.OnDismissListener) activity).onDismiss(dialog);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Receives true from the positive button and false from the negative one, after the dialog has
     * been asked to dismiss.
     */
    public interface OnConfirmListener {
        void onResult(boolean confirm);
    }

}
