/*
 * Shows a full-window bottom sheet for sharing a transfers-order document and reports what the
 * user picks. onCreate reads the arguments and starts a background thread that builds the share
 * parameters. onCreateView inflates the layout, slides the sheet in and binds the click handlers.
 * A WeChat tap sends the prepared parameters through ShareSDK, and the result comes back through
 * platformListener to the ShareListener callback. The other taps report a numeric action code to
 * the ShareMenuListener.
 */
package com.zalvara.tgj.common.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.TransfersOrderShareDialogBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public class ShareTransfersOrderDialog extends AppCompatDialogFragment implements View.OnClickListener {

    TransfersOrderShareDialogBinding binding;
    private TranslateAnimation slideAnimation;
    private ShareMenuListener listener;
    /**
     * Set to 1 when the WeChat entry is tapped, then handed to onComplete so the callback knows
     * which target finished.
     */
    private int selectedType;
    /**
     * Written by prepareShare on the background thread and null until it finishes; onClick starts
     * no share while it is null.
     */
    private Platform.ShareParams shareParams;
    private ShareListener callback;
    /**
     * Success reports selectedType, while errors and user cancels both map to onCancel, so the
     * callback cannot tell them apart.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (callback != null){
                callback.onComplete(selectedType);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (callback != null){
                callback.onCancel();
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (callback != null){
                callback.onCancel();
            }
        }
    };

    public ShareTransfersOrderDialog() {
        this.setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public void setListener(ShareMenuListener lis) {
        this.listener = lis;
    }

    public void setCallback(ShareListener callback) {
        this.callback = callback;
    }

    /**
     * Uses getDialog(), so it only works once the fragment has created its dialog, as it has by
     * onCreateView.
     */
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
        // Each value is read by key (link, title, text, filePath); a missing key gives null for
        // that value.
        Bundle arguments = getArguments();
        String link = (String)arguments.get("link");
        String title = (String)arguments.get("title");
        String content = (String)arguments.get("text");
        String filePath = (String)arguments.get("filePath");

        // Preparation runs off the main thread, so a WeChat tap that comes before it finishes
        // finds shareParams still null and shares nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                prepareShare(link , title , content , filePath);
            }
        }).start();

    }
    /**
     * Writes the launcher icon into files/push/push_icon.png, then builds ShareParams from the
     * title, text and file path and stores them in the field. If the push directory is missing and
     * cannot be created, it returns early and shareParams stays null.
     */
    private void prepareShare(String link,String title,String content,String filePath) {

        File file = new File(getContext().getFilesDir().getAbsolutePath() + File.separator + "push" + File.separator);
        //if file doesn't exists, create it
        if (!file.exists()) {
            if (!file.mkdirs()) {
                return;
            }
        }
        file = new File(file.getAbsolutePath() + File.separator + "push_icon.png");

        FileOutputStream out = null;
        try {
            // Opening the stream truncates any earlier file, so each dialog creation overwrites
            // the same icon.
            out = new FileOutputStream(file);
            Bitmap bitmap = ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // This local shadows the field until the assignment below publishes the finished object.
        Platform.ShareParams shareParams = new Platform.ShareParams();
        {
            shareParams.setShareType(8);
            // 标题
            shareParams.setTitle(title + ".pdf");
            // 文本
            shareParams.setText(content);
            // 本地地址，
            shareParams.setFilePath(filePath);
        }
        this.shareParams = shareParams;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.applyStatusBarColor(this.getResources().getColor(R.color.transparent));
        binding = TransfersOrderShareDialogBinding.inflate(LayoutInflater.from(requireContext()), container, false);

        // The sheet starts one full own-height below its place and moves up to it; a 300 px sheet
        // starts 300 px lower.
        this.createSlideAnimation();
        binding.shareLayout.startAnimation(this.slideAnimation);
        binding.shareLayout.setVisibility(View.VISIBLE);

        binding.cancelButton.setOnClickListener(this);
        binding.wechatShareText.setOnClickListener(this);
        binding.saveFileText.setOnClickListener(this);

        return binding.getRoot();
    }

    private void createSlideAnimation() {
        this.slideAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F, TranslateAnimation.RELATIVE_TO_SELF, 1.0F, TranslateAnimation.RELATIVE_TO_SELF, 0.0F);
        this.slideAnimation.setDuration(200L);
    }

    @Override
    public void onClick(View v) {
        // Only the WeChat branch sets this, which limits the share call after the switch to that
        // branch.
        Platform platform = null;

        switch (v.getId()) {
            case R.id.cancel_btn:
                if (null != this.listener) {
                    // Cancel reports its code and then dismisses; the other entries report their
                    // code and leave the dialog open.
                    this.listener.onAction(5);
                }
                this.dismiss();
                break;

            case R.id.tv_wechat_share:
                selectedType = 1;
                platform = ShareSDK.getPlatform(Wechat.NAME);

                break;
            case R.id.copy_link_tv:
                if (null != this.listener) {
                    this.listener.onAction(1);
                }
                break;
            case R.id.report_tv:
                if (null != this.listener) {
                    this.listener.onAction(3);
                }
                break;
            case R.id.tv_save_file:
                if (null != this.listener) {
                    this.listener.onAction(4);
                }
                break;
        }

        // Both checks are needed: platform comes only from the WeChat branch, and shareParams only
        // from the finished background preparation.
        if (null != platform && null != shareParams) {
            // The listener is attached before share so that this call's result reaches callback.
            platform.setPlatformActionListener(platformListener);
            platform.share(shareParams);
        }
    }

    /**
     * Receives the code of the tapped entry: 1 copy link, 3 report, 4 save file, 5 cancel.
     */
    public interface ShareMenuListener {
        void onAction(int action);
    }

    /**
     * Receives a share outcome: onComplete gets the selected type, and onCancel covers both
     * error and cancel.
     */
    public interface ShareListener {
        void onComplete(int type);

        void onCancel();
    }
}
