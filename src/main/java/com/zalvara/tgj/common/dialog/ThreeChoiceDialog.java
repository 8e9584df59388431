/*
 * Shows a full-window dialog whose panel slides up into view with three choice buttons. The chosen
 * button is reported to a ChoiceListener as 1, 2 or 3, and then the dialog closes. Button texts
 * and colors are stored by setters and applied when the view is inflated; the text setters and
 * setSecondButtonColor also update the views if they already exist. Tapping the surrounding
 * container closes the dialog without reporting a choice. The slide animation is built in
 * onCreateView and played in onResume only while the panel is not yet shown.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.DialogFragmentPhotoPathSelectBinding;

import java.util.Objects;

public class ThreeChoiceDialog extends AppCompatDialogFragment {
    private TranslateAnimation slideAnimation;
    DialogFragmentPhotoPathSelectBinding binding;

    public ThreeChoiceDialog() {
        // setStyle must run before the dialog is created, so the FullWindowDialog style is applied
        // here in the constructor.
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public interface ChoiceListener {
        void onChoice(int index);
    }

    private ChoiceListener listener;
    private String firstButtonText;

    private String secondButtonText;

    private String thirdButtonText;

    /**
     * Zero means no color was set, so the layout's own text color is kept. The same holds for the
     * other two colors.
     */
    private int firstButtonColor;

    public void setSecondButtonColor(@ColorRes int secondButtonColor) {
        this.secondButtonColor = secondButtonColor;
        if (secondButtonColor != 0 && binding != null) {
            binding.galleryButton.setTextColor(secondButtonColor);
        }
    }

    private int secondButtonColor;

    private int thirdButtonColor;

    /**
     * Only builds the animation and does not start it. X stays put, while Y starts one full panel
     * height below its final place and moves to 0 over 500 ms; for a 300 px panel it starts 300 px
     * lower.
     */
    private void startSlideAnimation() {
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setDuration(500);
    }

    /**
     * The listener is called before dismiss. With no listener set, the button just closes the
     * dialog.
     */
    private void onFirstButtonClicked(View view) {
        if (listener != null) {
            listener.onChoice(1);
        }
        dismiss();
    }

    private void onSecondButtonClicked(View view) {
        if (listener != null) {
            listener.onChoice(2);
        }
        dismiss();
    }

    /**
     * Wired to cancelButton. Unlike onCancelClicked, it reports choice 3 to the listener.
     */
    private void onThirdButtonClicked(View view) {
        if (listener != null) {
            listener.onChoice(3);
        }
        dismiss();
    }

    /**
     * Used for taps on containerLayout around the panel. It closes the dialog without calling the
     * listener.
     */
    private void onCancelClicked(View view) {

        dismiss();
    }

    public void setListener(ChoiceListener listener) {
        this.listener = listener;
    }

    /**
     * Empty text is ignored and the current label is kept. When called before inflation, the text
     * is applied later in onCreateView.
     */
    public void setFirstButtonText(String firstButtonText) {
        this.firstButtonText = firstButtonText;
        if (!TextUtils.isEmpty(firstButtonText) && binding != null) {
            binding.takePhotoButton.setText(this.firstButtonText);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        // 设置状态栏背景颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        // 设置浅色状态栏，使状态栏字体为深色
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setSecondButtonText(String secondButtonText) {
        this.secondButtonText = secondButtonText;
        if (!TextUtils.isEmpty(secondButtonText) && binding != null) {
            binding.galleryButton.setText(this.secondButtonText);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @SuppressLint({"ResourceAsColor", "NewApi"})
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Needs getDialog(), which the fragment has created before asking for its view.
        applyStatusBarColor(getResources().getColor(R.color.transparent));

        binding = DialogFragmentPhotoPathSelectBinding.inflate(inflater, container, false);
        if (!TextUtils.isEmpty(firstButtonText)) {
            binding.takePhotoButton.setText(firstButtonText);
        }
        if (firstButtonColor != 0) {
            binding.takePhotoButton.setTextColor(firstButtonColor);
        }
        binding.takePhotoButton.setOnClickListener(this::onFirstButtonClicked);

        if (!TextUtils.isEmpty(secondButtonText)) {
            binding.galleryButton.setText(secondButtonText);
        }
        if (secondButtonColor != 0) {
            binding.galleryButton.setTextColor(secondButtonColor);
        }
        binding.galleryButton.setOnClickListener(this::onSecondButtonClicked);
        if (!TextUtils.isEmpty(thirdButtonText)) {
            binding.cancelButton.setText(thirdButtonText);
        }
        if (thirdButtonColor != 0) {
            binding.cancelButton.setTextColor(thirdButtonColor);
        }
        binding.cancelButton.setOnClickListener(this::onThirdButtonClicked);
        binding.containerLayout.setOnClickListener(this::onCancelClicked);

        startSlideAnimation();


        return binding.getRoot();
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // Runs before super.onResume and only while the panel is not shown. The slide therefore
        // plays once, and later resumes with a visible panel skip it.
        if (!binding.floatBoardLayout.isShown()) {
            binding.floatBoardLayout.startAnimation(slideAnimation);
            binding.floatBoardLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
    }
}
