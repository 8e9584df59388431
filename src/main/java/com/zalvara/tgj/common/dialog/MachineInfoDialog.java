/*
 * Shows a full-window dialog fragment with a sliding panel that lists machine details and collects
 * one device-state photo before confirmation. The host sets the text fields and a listener before
 * showing. onCreateView inflates the binding, wires every clickable view and builds the slide
 * animation; onResume then copies the stored fields into the views and slides the panel in.
 * Picking and capturing images happen in the host: this dialog only reports integer request codes,
 * and the host pushes the resulting URL back with setImageUrl.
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
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.MachineAdmissionDialogBinding;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.List;
import java.util.Objects;

public class MachineInfoDialog extends AppCompatDialogFragment {

    /**
     * Built in onCreateView and started by onResume, so onResume depends on the view having been
     * created first.
     */
    private Animation slideAnimation;
    private String titleText;
    private String subtitleText;
    private CharSequence addressText;
    private String confirmText;
    private String imageUrl;
    private OnMachineActionListener actionListener;
    private CharSequence plateNoText;
    private String aliasText;


    /**
     * Null until onCreateView, so setImageUrl and onResume must run after it.
     */
    MachineAdmissionDialogBinding binding;

    public interface OnMachineActionListener {
        void onAction(int requestCode);
    }

    public MachineInfoDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * 创建/加载动画
     */
    private void createSlideAnimation() {
        // Moves the panel up into place over 100 ms. It starts one of its own heights below,
        // because the Y offset runs from 1 to 0 relative to its own size.
        slideAnimation =
                new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 0f,
                        Animation.RELATIVE_TO_SELF, 1f,
                        Animation.RELATIVE_TO_SELF, 0f);
        slideAnimation.setDuration(100);
    }

    /**
     * Each handler forwards a fixed request code (68, 64, 65, 66 or 67) to the listener; nothing
     * is sent when no listener is set.
     */
    private void onPickImageClick(View view) {
        if (actionListener != null) {
            actionListener.onAction(68);
        }
    }

    private void onCameraClick(View view) {
        if (actionListener != null) {
            actionListener.onAction(64);
        }
    }

    /**
     * The close icon's visibility serves as the flag for whether a photo is present. When it is
     * visible, a signed URL is requested for imageUrl and the object key handed back is opened in
     * a preview, with onFailure doing nothing. When it is hidden, the click asks the host for a
     * photo with code 65.
     */
    private void onPreviewImageClick(View view) {
        if (binding.imgDeviceStateClose.getVisibility() == View.VISIBLE) {
            if (!TextUtils.isEmpty(imageUrl)) {
                OssUtils.getInstance().getSignedUrl(getContext(), imageUrl, new OssUtils.UploadCallback() {
                    @Override
                    public void onUrlsReady(String objectKey, List<String> signedUrls) {
                        ImageLoader.previewImage(getContext(), objectKey);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }
        } else {
            if (actionListener != null) {
                actionListener.onAction(65);
            }
        }
    }

    /**
     * Undoes the view changes made by setImageUrl, reports code 66, and re-evaluates the confirm
     * button, which becomes disabled because imageUrl is now null.
     */
    private void onRemoveImageClick(View view) {
        imageUrl = null;
        binding.imgDeviceStateClose.setVisibility(View.GONE);
        binding.tvSelectMachineAdmissionTimeTitle.setVisibility(View.VISIBLE);
        binding.imgDeviceState.setImageResource(R.drawable.bg_add_image);
        if (actionListener!= null){
            actionListener.onAction(66);
        }
        updateConfirmState();
    }

    private void onConfirmClick(View view) {
        if (actionListener != null) {
            actionListener.onAction(67);
        }
        // The listener receives code 67 before the dialog closes; the button can only be clicked
        // once updateConfirmState has enabled it.
        dismiss();

    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Enabling needs all three values non-empty. For example, with an address and confirm text set
     * but no image, the button is disabled and drawn at 30% opacity; a later setImageUrl lifts it
     * to full opacity.
     */
    private void updateConfirmState() {
        if (TextUtils.isEmpty(imageUrl) || TextUtils.isEmpty(confirmText) || TextUtils.isEmpty(addressText)) {
            binding.tvConfirm.setEnabled(false);
            binding.tvConfirm.setAlpha(0.3f);
        } else {
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setAlpha(1f);
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {

        // The panel animates in only while it is not shown, so a resume while it is already
        // visible does not replay the slide.
        if (!binding.floatBoardLayout.isShown()) {
            binding.floatBoardLayout.startAnimation(slideAnimation);
            binding.floatBoardLayout.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(titleText)) {
            binding.tvFileTypeTitle.setText(titleText);
        }
        if (!TextUtils.isEmpty(subtitleText)) {
            binding.tvMachineName.setText(subtitleText);
        }
        // The plate number, alias and address rows are hidden when their value is null or empty,
        // rather than showing a bare label.
        if (!TextUtils.isEmpty(plateNoText)) {
            binding.tvMachineNameplate.setVisibility(View.VISIBLE);
            binding.tvMachineNameplate.setText("铭牌号: "+plateNoText);
        } else {
            binding.tvMachineNameplate.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(aliasText)) {
            binding.tvMachineAlias.setVisibility(View.VISIBLE);
            binding.tvMachineAlias.setText("机械别名: "+aliasText);
        } else {
            binding.tvMachineAlias.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(addressText)) {
            binding.tvMachineAddress.setVisibility(View.VISIBLE);
            binding.tvMachineAddress.setText("地址: " + addressText);
        } else {
            binding.tvMachineAddress.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            binding.tvSelectMachineAdmissionTime.setText(confirmText);
        }

        // Reapplies a previously set image when the view is rebuilt, with the same view changes as
        // setImageUrl.
        if (!TextUtils.isEmpty(imageUrl)) {
            OssUtils.getInstance().loadRoundedImage(requireContext(), imageUrl, binding.imgDeviceState);
            binding.imgDeviceStateClose.setVisibility(View.VISIBLE);
            binding.tvSelectMachineAdmissionTimeTitle.setVisibility(View.GONE);
        }
        updateConfirmState();

        super.onResume();
    }

    public void setSubtitleText(String subtitleText) {
        this.subtitleText = subtitleText;
    }

    public void setAddressText(String addressText) {
        this.addressText = addressText;
    }

    public void setPlateNoText(String plateNoText){
        this.plateNoText = plateNoText;
    }

    public void setAliasText(String aliasText){
        this.aliasText = aliasText;
    }

    public void setConfirmText(String confirmText) {
        this.confirmText = confirmText;
    }

    @RequiresApi(23)
    public void setStatusBarColor(@ColorInt int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(statusColor);
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Requires an attached fragment and a created view, because it uses requireContext and binding
     * directly. It updates the preview at once instead of waiting for onResume.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        OssUtils.getInstance().loadRoundedImage(requireContext(), imageUrl, binding.imgDeviceState);
        binding.imgDeviceStateClose.setVisibility(View.VISIBLE);
        binding.tvSelectMachineAdmissionTimeTitle.setVisibility(View.GONE);
        updateConfirmState();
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

        binding = MachineAdmissionDialogBinding.inflate(inflater, container, false);
        binding.rlSelectMachine.setOnClickListener(view -> onPickImageClick(view));
        binding.tvSelectMachineAdmissionTime.setOnClickListener(view -> onCameraClick(view));
        binding.rlDeviceStatePhoto.setOnClickListener(view -> onPreviewImageClick(view));
        binding.imgDeviceStateClose.setOnClickListener(view -> onRemoveImageClick(view));
        binding.tvConfirm.setOnClickListener(view -> onConfirmClick(view));
        binding.imgSelectMachineRight.setOnClickListener(view -> onCancelClick(view));
        binding.imgMachineAdmissionDialogClose.setOnClickListener(view -> onCloseClick(view));

        createSlideAnimation();

        return binding.getRoot();

    }

    public void setOnMachineActionListener(OnMachineActionListener listener) {
        this.actionListener = listener;
    }


}
