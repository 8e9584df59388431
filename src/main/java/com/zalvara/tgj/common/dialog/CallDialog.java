/*
 * Shows a full-window bottom panel with a button labelled with the phone number, a cancel button
 * and a tappable background. onCreateView wires these three views to CallClickListener,
 * CancelClickListener and DismissRootClickListener, and each of those filters repeated taps. Only
 * the call button reports to OnCallActionListener, always with action 1, before it dismisses.
 * onResume slides the panel up from below when it is not yet showing.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.tgj.R;

import java.util.Objects;

public class CallDialog extends AppCompatDialogFragment {

    /**
     * Empty by default, so the button has no text if setPhoneNumber is never called; it is read
     * only in onCreateView.
     */
    private String phoneNumber = "";
    /**
     * Package-private so that CallClickListener can read it; when it is null, a call tap only
     * dismisses.
     */
    OnCallActionListener callActionListener;

    private RelativeLayout dialogRoot;
    private RelativeLayout floatBoardLayout;
    // 动画
    private TranslateAnimation slideInAnimation;

    public CallDialog() {
        //全屏式Dialog
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Starts the panel one full own height below its resting place and moves it up over 500 ms; a
     * 400 px tall panel starts 400 px lower.
     */
    private void initAnimation() {
        //动画
        slideInAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0
                , TranslateAnimation.RELATIVE_TO_SELF, 1
                , TranslateAnimation.RELATIVE_TO_SELF, 0);
        slideInAnimation.setDuration(500);
    }

    public void setCallActionListener(OnCallActionListener listener) {
        callActionListener = listener;
    }

    /**
     * Must be called before the view is created; later calls do not change the button's text.
     */
    public void setPhoneNumber(String phone) {
        phoneNumber = phone;
    }

    /**
     * 改变状态栏颜色
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyTransparentStatusBar(int color) {
        // 5.0以上设置状态栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets the window draw behind the status bar so that setStatusBarColor takes effect;
            // getDialog() already returns the dialog when this is called from onCreateView.
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        View decorView = getDialog().getWindow().getDecorView();
        // 自定义需要状态栏图标的颜色。
        int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(option);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 透明状态栏（沉浸式）
        applyTransparentStatusBar(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_fragment_call, container, false);
        // Kept as fields because onResume animates floatBoardLayout after this method returns.
        dialogRoot = view.findViewById(R.id.call_dialog_root);
        floatBoardLayout = view.findViewById(R.id.float_board_layout);
        // 拨打电话按钮
        Button button = view.findViewById(R.id.call_phone_btn);
        button.setText(phoneNumber);
        // Each listener holds this dialog so that it can dismiss it or reach callActionListener.
        button.setOnClickListener(new CallClickListener(this));
        // 取消按钮
        button = view.findViewById(R.id.cancel_btn);
        button.setOnClickListener(new CancelClickListener(this));
        // 背景
        dialogRoot.setOnClickListener(new DismissRootClickListener(this));
        initAnimation();
        return view;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // isShown is false while the panel or one of its ancestors is hidden, so the slide-in runs
        // only then and is not replayed once the panel is visible.
        if (!floatBoardLayout.isShown()) {
            floatBoardLayout.startAnimation(slideInAnimation);
            floatBoardLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    public interface OnCallActionListener {
        void onCallAction(int action);
    }
}
