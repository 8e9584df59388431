/*
 * Shows a full-window form whose texts are supplied through setters and whose taps reach an
 * OnActionListener as integer codes: 1 for the text field, 2 to add an image, 3 when the image is
 * removed, and 4 for submit. Most setters only store fields, and onCreateView copies the non-empty
 * ones into the ProjectMachineJoinAreaBinding. Because of that, they must be called before the
 * view is created. setImagePath also refreshes the view once it exists. An image path is turned
 * into a signed URL through OssUtils before it is loaded or previewed. On resume, the floatBoard
 * slides up into view and the submit button is enabled only while content is non-empty.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ProjectMachineJoinAreaBinding;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.List;
import java.util.Objects;

public class PostEditDialog extends AppCompatDialogFragment {
    private OnActionListener listener;
    private TranslateAnimation slideAnimation;
    /**
     * Stays null until onCreateView inflates it. setImagePath checks it for that reason.
     */
    ProjectMachineJoinAreaBinding binding;

    public PostEditDialog() {
        super();
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);

    }


    private void setupViews() {
        binding.selectTimeText.setOnClickListener(view -> onFirstActionClick(view));
        binding.deviceStateImage.setOnClickListener(view -> onImageClick(view));
        binding.deviceStateCloseButton.setOnClickListener(view -> onDeleteImageClick(view));
        binding.confirmText.setOnClickListener(view -> onSubmitClick(view));
        // A tap on the root area dismisses without notifying the listener.
        binding.contentRoot.setOnClickListener(view -> onCancelClick(view));
        binding.dialogCloseImage.setOnClickListener(view -> onCloseClick(view));
    }

    private void initSlideAnimation() {
        // The Y start of 1.0 relative to itself places the view one full own height below its
        // final position, then moves it to offset 0. X does not change.
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setDuration(100);
    }

    private void onFirstActionClick(View view) {
        if (listener != null) {
            listener.onAction(1);
        }
    }

    private void onImageClick(View view) {
        if (listener != null) {
            // A visible close button means an image is currently shown. In that case the tap
            // previews it instead of asking the listener for a new image with code 2.
            if (binding.deviceStateCloseButton.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(imagePath)) {
                    OssUtils.getInstance().getSignedUrl(getContext(), imagePath, new OssUtils.UploadCallback() {
                        @Override
                        public void onUrlsReady(String signedUrl, List<String> objectKey) {
                            ImageLoader.previewImage(getContext(), signedUrl);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
                }
            } else {
                listener.onAction(2);
            }
        }
    }

    private void onDeleteImageClick(View view) {
        if (listener != null) {
            // Clears the path and restores the empty add-image state with the close button hidden,
            // so the next image tap reports 2 again.
            imagePath = null;
            listener.onAction(3);
            binding.deviceStateImage.setImageResource(R.drawable.bg_add_image);
            binding.deviceStateImage.setVisibility(View.VISIBLE);
            binding.uploadPicText.setVisibility(View.VISIBLE);
            binding.deviceStateCloseButton.setVisibility(View.GONE);
        }

    }

    private void onSubmitClick(View view) {
        if (listener != null) {
            listener.onAction(4);
        }
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void updateSubmitState() {
        // Only content decides the state, not the image. For example, content "" gives a disabled
        // button at 0.3 alpha, and "x" gives an enabled one at full opacity.
        if (TextUtils.isEmpty(content)) {
            binding.confirmText.setEnabled(false);
            binding.confirmText.setAlpha(0.3f);
        } else {
            binding.confirmText.setEnabled(true);
            binding.confirmText.setAlpha(1f);
        }
    }


    public void setListener(OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Like the other text fields below, this is read only in onCreateView, so setting it after the
     * view exists has no visible effect.
     */
    String buttonText;
    String extraText;

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    String contentHint;

    public void setContentHint(String contentHint) {
        this.contentHint = contentHint;
    }

    String content;

    /**
     * Only stores the value. The submit button is re-evaluated on the next onResume or
     * setImagePath call.
     */
    public void setContent(String content) {
        this.content = content;
    }

    String subtitle;

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    String title;

    public void setTitle(String title) {
        this.title = title;
    }

    String imagePath;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
        // Before the view exists, only the path is kept, and onCreateView later runs the same
        // fetch.
        if (binding == null) return;
        if (!TextUtils.isEmpty(imagePath)) {
            OssUtils.getInstance().getSignedUrl(getContext(), this.imagePath, new OssUtils.UploadCallback() {
                @Override
                public void onUrlsReady(String signedUrl, List<String> objectKey) {
                    // Reads the field when the callback runs, so the most recently set path is the
                    // one loaded.
                    OssUtils.getInstance().loadRoundedImage(requireContext(), PostEditDialog.this.imagePath, binding.deviceStateImage);
                    binding.deviceStateCloseButton.setVisibility(View.VISIBLE);
                    binding.uploadPicText.setVisibility(View.GONE);
                }

                @Override
                public void onFailure() {

                }
            });
        }
        // Runs even for an empty path, refreshing the submit button from the current content.
        updateSubmitState();
    }

    /**
     * whichButton is 1 for the text field, 2 for add image, 3 for image removed, and 4 for submit.
     */
    public interface OnActionListener {
        void onAction(int whichButton);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        // Must come before setupViews and the text copying, which all dereference binding.
        binding = ProjectMachineJoinAreaBinding.inflate(inflater, container, false);
        setupViews();
        if (!TextUtils.isEmpty(title)) {
            binding.dialogTitle.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            binding.selectTimeText.setText(content);
        }
        if (!TextUtils.isEmpty(contentHint)) {
            binding.selectTimeText.setHint(contentHint);
        }
        if (!TextUtils.isEmpty(subtitle)) {
            binding.firstTitle.setText(subtitle);
        }
        if (!TextUtils.isEmpty(extraText)) {
            binding.secondTitle.setText(extraText);
        }
        if (!TextUtils.isEmpty(buttonText)) {
            binding.confirmText.setText(buttonText);
        }
        if (!TextUtils.isEmpty(imagePath)) {
            // Handles a path set before the view existed, mirroring what setImagePath does once
            // binding is present.
            OssUtils.getInstance().getSignedUrl(getContext(), imagePath, new OssUtils.UploadCallback() {
                @Override
                public void onUrlsReady(String signedUrl, List<String> objectKey) {
                    OssUtils.getInstance().loadRoundedImage(requireContext(), PostEditDialog.this.imagePath, binding.deviceStateImage);
                    binding.deviceStateCloseButton.setVisibility(View.VISIBLE);
                    binding.uploadPicText.setVisibility(View.GONE);
                }

                @Override
                public void onFailure() {

                }
            });

        }
        // Created here so slideAnimation is non-null by the time onResume uses it.
        initSlideAnimation();
        return binding.getRoot();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        // Plays the slide only while floatBoard is not shown, then makes it visible, so a later
        // resume with the board already on screen does not replay it.
        if (!binding.floatBoard.isShown()) {
            binding.floatBoard.startAnimation(slideAnimation);
            binding.floatBoard.setVisibility(View.VISIBLE);
        }
        super.onResume();
        // Recomputed on each resume so content set through setContent is reflected in the submit
        // button.
        updateSubmitState();
    }

}
