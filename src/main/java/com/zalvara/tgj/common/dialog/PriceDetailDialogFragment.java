/*
 * Shows a full-window panel that slides up and collects two things: a value shown in
 * tvSelectDeviceStateTime and an attachment shown in tvDeviceStateClickUpload. Picking, uploading
 * and submitting are left to the caller, and taps reach it as numeric codes on ActionListener. The
 * caller feeds results back through setPriceDetail for the attachment and setInputText for the
 * value. Text setters only store fields that onCreateView applies, while setPriceDetail and
 * setInputText also update a live view. The confirm button is enabled only while both uploadText and inputText are
 * non-empty.
 */
package com.zalvara.tgj.common.dialog;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.DialogFragmentDeviceStateChangeBinding;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.List;
import java.util.Objects;

public class PriceDetailDialogFragment extends AppCompatDialogFragment {
    DialogFragmentDeviceStateChangeBinding binding;
    private ActionListener actionListener;
    String buttonText;
    String uploadUrl;
    String uploadText;
    private TranslateAnimation slideAnimation;
    String title;
    String inputText;
    String subtitle;
    String hint;
    String content;
    private void setupAnimation() {
        // Y moves from one full panel height below its place (1.0 relative to self) to its place,
        // so the panel slides up from the bottom over 100 ms.
        slideAnimation =new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setDuration(100L);
    }

    public PriceDetailDialogFragment() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Sends code 1 and leaves the field text unchanged.
     */
    private void onBackClick(View view) {
        if (actionListener != null) {
            actionListener.onAction(1);
        }
    }

    private void onUploadClick(View view) {
        if (actionListener != null) {
            // The close icon is made visible whenever an attachment is shown. A tap then previews
            // the attachment instead of asking for a new upload, and no code is sent.
            if (binding.imgDeviceStateClose.getVisibility() == View.VISIBLE) {
                // Only attachments with a URL are previewed. Entries shown with the prefix that
                // setPriceDetail and onCreateView add when there is no URL have nothing to sign.
                if (
                        !TextUtils.isEmpty(binding.tvDeviceStateClickUpload.getText())&&
                                !binding.tvDeviceStateClickUpload.getText().toString().startsWith("稍后补传: ")
                ) {

                    // The preview opens only after the signed URL arrives; on failure nothing
                    // happens.
                    OssUtils.getInstance().getSignedUrl(getContext(), uploadUrl, new OssUtils.UploadCallback() {
                        @Override
                        public void onUrlsReady(String sourceUrl, List<String> signedUrls) {
                            ImageLoader.previewImage(getContext(), sourceUrl);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
                return;
            }
            // With no attachment shown, code 2 asks the caller to start an upload.
            actionListener.onAction(2);
        }
    }

    private void onHelpClick(View view) {
        // Wired to tvDeviceStateLaterUpload, so a tap on that view sends code 5.
        actionListener.onAction(5);
    }

    private void onResetClick(View view) {
        if (actionListener != null) {
            // Attachment state is cleared only when a listener is set, yet the confirm check below
            // always runs.
            uploadUrl =null;
            uploadText = null;
            actionListener.onAction(3);
            // Restores the empty-upload look: blank text, orange background, 12sp text and 14dp
            // side padding. These are the values that showing an attachment strips away.
            binding.tvDeviceStateClickUpload.setText("");
            binding.tvDeviceStateClickUpload.setBackgroundResource(R.drawable.btn_price_detail_orange_bg);
            binding.tvDeviceStateClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            binding.tvDeviceStateClickUpload.setPadding(
                    DensityUtils.dp2px(requireContext(),14), 0,
                    DensityUtils.dp2px(requireContext(),14), 0
            );
            binding.tvDeviceStateLaterUpload.setVisibility(View.VISIBLE);
            binding.imgDeviceStateClose.setVisibility(View.GONE);
        }
        updateConfirmButton();
    }

    private void onConfirmClick(View view) {
        if (actionListener != null) {
            actionListener.onAction(4);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    // type: 1 back, 2 upload, 3 reset, 4 confirm, 5 help
    public interface ActionListener {
        void onAction(int type);
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    /**
     * Stores the attachment and shows it at once if the view already exists; with an empty
     * uploadText only the confirm state is rechecked. Example: setPriceDetail(null, "a.jpg") shows
     * the prefix followed by "a.jpg", hides the later-upload view and shows the close icon. With a
     * URL, the same change waits for getSignedUrl to succeed and shows "a.jpg" without the prefix.
     */
    public void setPriceDetail( String uploadUrl, String uploadText) {
        this.uploadUrl = uploadUrl;

        this.uploadText = uploadText;
        // 如果binding已经初始化，直接更新UI
        if (binding != null && binding.tvDeviceStateClickUpload != null && binding.imgDeviceStateClose != null) {
            if (!TextUtils.isEmpty(uploadText)) {
                if (!TextUtils.isEmpty(this.uploadUrl)) {
                    // The signed URL itself is not used; success only triggers the display change,
                    // and a failure leaves the view as it was.
                    OssUtils.getInstance().getSignedUrl(getContext(), uploadUrl, new OssUtils.UploadCallback() {
                        @Override
                        public void onUrlsReady(String sourceUrl, List<String> signedUrls) {
                            binding.tvDeviceStateClickUpload.setText(uploadText);
                            binding.tvDeviceStateClickUpload.setBackground(null);
                            binding.tvDeviceStateClickUpload.setPadding(0, 0, 0, 0);
                            binding.tvDeviceStateClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                            binding.tvDeviceStateLaterUpload.setVisibility(View.GONE);
                            binding.imgDeviceStateClose.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }else{
                    binding.tvDeviceStateClickUpload.setText("稍后补传: "+uploadText);
                    binding.tvDeviceStateClickUpload.setBackground(null);
                    binding.tvDeviceStateClickUpload.setPadding(0, 0, 0, 0);
                    binding.tvDeviceStateClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    binding.tvDeviceStateLaterUpload.setVisibility(View.GONE);
                    binding.imgDeviceStateClose.setVisibility(View.VISIBLE);
                }
            }
            // 更新确认按钮状态
            updateConfirmButton();
        }
    }
    public void setContent( String content) {
        this.content = content;
    }
    public void setHint( String hint) {
        this.hint = hint;
    }

    public void setInputText(String inputText) {
        // Stored for onCreateView, and applied at once to the field and the confirm state when the
        // view already exists.
        this.inputText = inputText;
        if (binding != null) {
            binding.tvSelectDeviceStateTime.setText(inputText);
            updateConfirmButton();
        }
    }
    public void setSubtitle( String subtitle) {
        this.subtitle = subtitle;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            getDialog().getWindow().setStatusBarColor(color);
        }
        // Replaces all system UI flags with the light-status-bar flag, so status icons are drawn
        // dark.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog already exists here, which applyStatusBarColor needs.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        binding = DialogFragmentDeviceStateChangeBinding.inflate(inflater, container, false);

        binding.tvSelectDeviceStateTime.setOnClickListener(this::onBackClick);
        binding.tvDeviceStateClickUpload.setOnClickListener(this::onUploadClick);
        binding.tvDeviceStateLaterUpload.setOnClickListener(this::onHelpClick);
        binding.imgDeviceStateClose.setOnClickListener(this::onResetClick);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        binding.contentRoot.setOnClickListener(this::onCancelClick);
        binding.imgSelectDeviceStateDialogClose.setOnClickListener(this::onCloseClick);

        // Empty values keep the layout's own text, so each setter is optional.
        if (!TextUtils.isEmpty(title)) {
            binding.tvFileTypeTitle.setText(title);
        }
        if (!TextUtils.isEmpty(inputText)) {
            binding.tvSelectDeviceStateTime.setText(inputText);
        }
        if (!TextUtils.isEmpty(hint)) {
            binding.tvSelectDeviceStateTime.setHint(hint);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            binding.tvSelectDeviceStateTimeTitle.setText(subtitle);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.tvSelectDeviceStateImgTitle.setText(content);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            binding.tvConfirm.setText(buttonText);
        }
        // Same display rule as setPriceDetail, applied to values stored before the view existed.
        if (!TextUtils.isEmpty(uploadText)) {
            if (!TextUtils.isEmpty(uploadUrl)) {
                OssUtils.getInstance().getSignedUrl(getContext(), uploadUrl, new OssUtils.UploadCallback() {
                    @Override
                    public void onUrlsReady(String sourceUrl, List<String> signedUrls) {
                        binding.tvDeviceStateClickUpload.setText(uploadText);
                        binding.tvDeviceStateClickUpload.setBackground(null);
                        binding.tvDeviceStateClickUpload.setPadding(0, 0, 0, 0);
                        binding.tvDeviceStateClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                        binding.tvDeviceStateLaterUpload.setVisibility(View.GONE);
                        binding.imgDeviceStateClose.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onFailure() {

                    }
                });
            }else{
                binding.tvDeviceStateClickUpload.setText("稍后补传: "+uploadText);
                binding.tvDeviceStateClickUpload.setBackground(null);
                binding.tvDeviceStateClickUpload.setPadding(0, 0, 0, 0);
                binding.tvDeviceStateClickUpload.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                binding.tvDeviceStateLaterUpload.setVisibility(View.GONE);
                binding.imgDeviceStateClose.setVisibility(View.VISIBLE);
            }
        }


        // Built here so that it exists before onResume plays it.
        setupAnimation();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }
    private void updateConfirmButton() {
        // Example: uploadText "a.jpg" with an empty inputText gives a disabled button at 30%
        // opacity, and making both non-empty restores it. This reads binding, so it must not run
        // before onCreateView.
        if (TextUtils.isEmpty(uploadText)||TextUtils.isEmpty(inputText)) {
            binding.tvConfirm.setEnabled(false);
            binding.tvConfirm.setAlpha(0.3f);
        } else {
            binding.tvConfirm.setEnabled(true);
            binding.tvConfirm.setAlpha(1f);
        }
    }
    @Override
    public void onResume() {
        // Plays the slide-in only when the panel isn't currently shown, so resuming a visible
        // panel doesn't replay it.
        if (!binding.floatBoardLayout.isShown()){
            binding.floatBoardLayout.startAnimation(slideAnimation);
            binding.floatBoardLayout.setVisibility(View.VISIBLE);
        }
        super.onResume();
        // Rechecks confirm on every resume, which picks up values passed to setInputText while the
        // view existed.
        updateConfirmButton();
    }
}
