/*
 * Shows a full-window dialog whose panel slides up from below and offers three buttons. Each
 * button, and a tap on the root layout, is handled by a separate listener class in this package.
 * Each listener reports a number through OnGenderSelectedListener and then dismisses the dialog.
 * onCreateView inflates the layout, colors the status bar, wires the four listeners and builds the
 * animation; onResume then plays it. The listeners read the package-private callback field at
 * click time, so setOnGenderSelectedListener may be called any time before a click.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.zalvara.tgj.R;

import java.util.Objects;

public class GenderSelectDialog extends AppCompatDialogFragment {

    private TranslateAnimation slideInAnimation;

    private RelativeLayout rootLayout;
    private RelativeLayout floatBoardLayout;

    /**
     * May stay null; every listener checks it and still dismisses the dialog without reporting
     * anything.
     */
    OnGenderSelectedListener callback;

    public GenderSelectDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    private void initAnimation() {
        // Moves the view only vertically, from one full height of itself below its place (Y
        // fraction 1.0) up to its laid-out position (0.0); a 400 px panel starts 400 px lower and
        // rises over 500 ms.
        slideInAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideInAnimation.setDuration(500);
    }

    public void setOnGenderSelectedListener(OnGenderSelectedListener listener){
        this.callback = listener;
    }

    /**
     * The light-status-bar flag needs API 23, hence the RequiresApi mark. getDialog() is
     * dereferenced without a check, so this may only run once the dialog exists, as it does by
     * onCreateView.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setFullScreenStatusBar(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {   //21表示5.0
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }

        //状态栏使用深色图标
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setFullScreenStatusBar(getResources().getColor(R.color.transparent));
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.dialog_gender_select, container, false);

        floatBoardLayout = root.findViewById(R.id.float_board_layout);
        rootLayout = root.findViewById(R.id.gender_dialog_root);

        Button takePhotoBtn = root.findViewById(R.id.take_photo_btn);
        takePhotoBtn.setOnClickListener(new TakePhotoClickListener(this));

        Button galleryBtn = root.findViewById(R.id.gallery_btn);
        galleryBtn.setOnClickListener(new GalleryClickListener(this));

        Button cancelBtn = root.findViewById(R.id.cancel_btn);
        cancelBtn.setOnClickListener(new CancelClickListener(this));

        rootLayout.setOnClickListener(new RootClickListener(this));

        // onResume uses both this animation and floatBoardLayout found above, so onCreateView must
        // have run first.
        initAnimation();

        return root;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // The slide plays only while the panel is not shown, so resuming with the panel already
        // visible does not replay it.
        if (!floatBoardLayout.isShown()) {
            floatBoardLayout.startAnimation(slideInAnimation);
            floatBoardLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }

    public interface OnGenderSelectedListener {
        /**
         * 选择性别
         * @param gender 1表示选择拍照，2表示选择从相册上传，3表示取消
         */
        void onGenderSelected(int gender);
    }
}
