/*
 * Shows a full-window dialog whose board slides up from the bottom and holds a button labelled
 * with the stored phone number and a cancel button. onCreateView inflates the layout and hands the
 * dialog to three small listener classes. The phone button reports action 1 to CallListener and
 * dismisses, while cancel and taps on the root layout only dismiss. The slide animation is built
 * in onCreateView and started in onResume, so setPhoneNumber must be called before the view is
 * created to change the label.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.tgj.R;

import java.util.Objects;

public class DeleteCommentDialog extends AppCompatDialogFragment {
    /**
     * Empty until setPhoneNumber is called; the button shows whatever value is set when the view
     * is created.
     */
    private String phoneNumber = "";
    private TranslateAnimation slideAnimation;
    private RelativeLayout rootLayout;
    private RelativeLayout boardLayout;
    /**
     * Package-private so CallClickListener can read it; when null, a tap on the phone button only
     * dismisses.
     */
    CallListener callback;

    public DeleteCommentDialog() {
        this.setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Moves the board from one own-height below up into place over 500 ms.
     */
    private void initSlideAnimation() {
        this.slideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 1.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
        this.slideAnimation.setDuration(500L);
    }

    public void setCallback(CallListener callback) {
        this.callback = callback;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(this.getDialog().getWindow()).addFlags(-2147483648);
            this.getDialog().getWindow().setStatusBarColor(color);
        }

        this.getDialog().getWindow().getDecorView().setSystemUiVisibility(8192);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.applyStatusBarColor(this.getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_comment_delete, container, false);
        this.rootLayout = view.findViewById(R.id.call_dialog_root);
        this.boardLayout = view.findViewById(R.id.float_board_layout);
        Button callPhoneBtn = view.findViewById(R.id.call_phone_btn);
        callPhoneBtn.setText(this.phoneNumber);
        callPhoneBtn.setOnClickListener(new CallClickListener(this));
        Button cancelBtn = view.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new CancelClickListener(this));
        this.rootLayout.setOnClickListener(new DismissClickListener(this));

        this.initSlideAnimation();
        return view;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // The isShown check keeps the slide from replaying on later resumes once the board is
        // already visible.
        if (!this.boardLayout.isShown()) {
            this.boardLayout.startAnimation(this.slideAnimation);
            this.boardLayout.setVisibility(View.VISIBLE);
        }

        super.onResume();
    }

    public interface CallListener {
        void onCall(int action);
    }
}
