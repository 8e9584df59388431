/*
 * Presents a full-window sheet of share targets, slides its panel up from below, and sends each
 * tap either to a ShareSDK platform or to an option listener. onCreate reads the link, the text
 * and the icon URL from the fragment arguments. It then starts a worker thread that downloads the
 * icon, saves it as a PNG under the app's files directory and stores the resulting ShareParams in
 * a field. onViewClicked reads that field later, so a platform tap made before the thread finishes
 * shares nothing. Share outcomes come back through platformListener, which reports to the
 * ShareCallback using the platformId from the last tap, and every tap dismisses the dialog.
 */
package com.zalvara.tgj.common.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.zalvara.tgj.R;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.utils.ImageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

/**
 * Callers must supply arguments with the keys link, machine_type, machine_name, machine_icon and
 * machine_icon_type before the dialog is shown, because onCreate reads the bundle without a null
 * check.
 */
public class ShareCircleDialog extends AppCompatDialogFragment {

    @BindView(R.id.blog_tv)
    TextView blogTv;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.copy_link_tv)
    TextView copyLinkTv;
    @BindView(R.id.long_pic_tv)
    TextView longPicTv;
    @BindView(R.id.qq_tv)
    TextView qqTv;
    @BindView(R.id.qq_zone_tv)
    TextView qqZoneTv;
    @BindView(R.id.report_tv)
    TextView reportTv;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;
    @BindView(R.id.wechat_moments_tv)
    TextView wechatMomentsTv;
    @BindView(R.id.wechat_tv)
    TextView wechatTv;

    private TranslateAnimation slideAnimation;
    /**
     * Written by the worker thread started in onCreate and read on the UI thread in onViewClicked;
     * it stays null until buildShareParams reaches its end, and it is never set if the push
     * directory cannot be created.
     */
    private volatile Platform.ShareParams shareParams;
    Unbinder unbinder;
    private ShareOptionListener optionListener;
    /**
     * Set by the last platform tap to a value from 1 to 4 and reported by onComplete; the listener
     * ignores its Platform argument, so this field is the only link between a result and the
     * target that started it.
     */
    private int platformId;
    private ShareCallback callback;

    public ShareCircleDialog() {
        // Sets the FullWindowDialog style at construction, so it is in place before the dialog is
        // created.
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * onViewClicked sends 1 for copy_link_tv, 2 for long_pic_tv and 3 for report_tv.
     */
    public interface ShareOptionListener {
        void onOptionSelected(int option);
    }

    /**
     * onShareFailed takes no argument, so the caller cannot tell a cancellation from an error.
     */
    public interface ShareCallback {
        void onShareSucceeded(int platformId);

        void onShareFailed();
    }

    /**
     * One listener serves all four platforms, and both onCancel and onError map to onShareFailed.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {

        @Override
        public void onCancel(Platform platform, int i) {
            if (callback != null) {
                callback.onShareFailed();
            }
        }

        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (callback != null) {
                callback.onShareSucceeded(platformId);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (callback != null) {
                callback.onShareFailed();
            }
        }
    };

    private void createSlideAnimation() {
        // Y moves from one full panel height below its place (1.0 relative to self) to 0, so the
        // panel slides up into position; X stays fixed.
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        slideAnimation.setDuration(240);
    }

    /**
     * Calls buildShareParams directly on the calling thread; onCreate runs it on a new Thread,
     * which keeps the blocking download off the UI thread.
     */
    private void buildShareParamsInBackground(String link, String machineType, String machineName, String machineIcon, int machineIconType) {
        buildShareParams(link, machineType, machineName, machineIcon, machineIconType);
    }

    /**
     * Must run off the UI thread because Glide's submit().get() blocks until the icon loads. The
     * image is always written to files/push/push_icon.png and overwrites the previous file, so all
     * dialogs share that one path.
     */
    private void buildShareParams(String link, String machineType, String machineName, String machineIcon, int machineIconType) {
        String pushImgDirPath = TGJApplication.getInstance().getFilesDir().getAbsolutePath() + File.separator + "push" + File.separator;
        File pushImgDir = new File(pushImgDirPath);
        // If the directory is missing and mkdirs fails, the method returns early and shareParams
        // stays null, so platform taps do nothing.
        if (!pushImgDir.exists()) {
            if (!pushImgDir.mkdirs()) {
                return;
            }
        }

        File pushIconFile = new File(pushImgDirPath + "push_icon.png");
        FileOutputStream fos = null;

        Bitmap pushIconBmp = null;
        try {
            fos = new FileOutputStream(pushIconFile);
            Bitmap sourceBitmap = null;
            try {
                // Requests the icon at 500 by 500 pixels and waits for the result.
                sourceBitmap = Glide.with(TGJApplication.getInstance())
                        .as(Bitmap.class)
                        .load(machineIcon)
                        .submit(500, 500)
                        .get();
                // Icon type 0 gets the play badge drawn over the downloaded icon
                if (machineIconType == 0) {
                    Bitmap playIcon = BitmapFactory.decodeResource(TGJApplication.getInstance().getResources(), R.drawable.icon_video_play_circle);
                    pushIconBmp = ImageUtils.getInstance().combineBitmaps(sourceBitmap, playIcon);
                } else {
                    pushIconBmp = sourceBitmap;
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }

            // The fallback ensures a bitmap is still written when loading fails; the cast assumes
            // ic_launcher resolves to a BitmapDrawable.
            if (pushIconBmp == null) {
                Bitmap appIcon = ((BitmapDrawable) (TGJApplication.getInstance().getResources().getDrawable(R.mipmap.ic_launcher))).getBitmap();
                pushIconBmp = appIcon;
            }

            // PNG is lossless, so the quality value has no effect.
            pushIconBmp.compress(Bitmap.CompressFormat.PNG, 100, fos);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached after an IOException as well as after success, and the image path is set
        // whatever state the file is in.
        Platform.ShareParams params = new Platform.ShareParams();
        // Builds a webpage share: the title comes from machine_type, the body text from
        // machine_name, and both the title link and the page link come from link.
        params.setShareType(Platform.SHARE_WEBPAGE);
        params.setTitle(machineType);
        params.setTitleUrl(link);
        params.setText(machineName);
        params.setUrl(link);
        params.setImagePath(pushIconFile.getAbsolutePath());
        shareParams = params;
    }

    public void setOptionListener(ShareOptionListener optionListener) {
        this.optionListener = optionListener;
    }

    public void setShareCallback(ShareCallback callback) {
        this.callback = callback;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void setupStatusBar(int statusColor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getDialog().getWindow();
            Objects.requireNonNull(window).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(statusColor);
        }
        // Sets dark status bar icons over the transparent colour that onCreateView passes in.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is used without a null check; a missing machine_icon_type reads as 0,
        // which selects the play-badge branch in buildShareParams.
        Bundle bundle = getArguments();
        String link = (String) bundle.get("link");
        String machineType = (String)bundle.get("machine_type");
        String machineName = (String)bundle.get("machine_name");
        String machineIcon = (String)bundle.get("machine_icon");
        int machineIconType = bundle.getInt("machine_icon_type");

        // Starts the icon download and the ShareParams build away from the UI thread.
        new Thread(() -> buildShareParamsInBackground(link, machineType, machineName, machineIcon, machineIconType)).start();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        setupStatusBar(getResources().getColor(R.color.transparent));
        View view = inflater.inflate(R.layout.dialog_fragment_share_machine, container, false);
        createSlideAnimation();

        // Looks up the panel directly because ButterKnife binds the fields only at the end of this
        // method.
        LinearLayout shareLayout = view.findViewById(R.id.share_layout);
        shareLayout.startAnimation(slideAnimation);
        shareLayout.setVisibility(View.VISIBLE);

        // The returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and click listeners so the fragment no longer holds the
        // destroyed view hierarchy.
        unbinder.unbind();
    }

    @OnClick({R.id.wechat_tv, R.id.wechat_moments_tv, R.id.qq_tv, R.id.qq_zone_tv, R.id.blog_tv, R.id.long_pic_tv, R.id.copy_link_tv, R.id.cancel_btn, R.id.report_tv})
    public void onViewClicked(View view) {
        Platform platform = null;
        // Platform cases record platformId 1 to 4 and look up the matching ShareSDK platform. The
        // other options only notify optionListener, and blog_tv and cancel_btn do nothing beyond
        // the dismiss below.
        switch (view.getId()) {
            case R.id.wechat_tv:
                platformId = 1;
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
                
            case R.id.wechat_moments_tv:
                platformId = 2;
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;

            case R.id.qq_tv:
                platformId = 3;
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;

            case R.id.qq_zone_tv:
                platformId = 4;
                platform =ShareSDK.getPlatform(QZone.NAME);
                break;

            case R.id.blog_tv:
                break;

            case R.id.long_pic_tv:
                if (optionListener != null) {
                    optionListener.onOptionSelected(2);
                }
                break;

            case R.id.copy_link_tv:
                if (optionListener != null) {
                    optionListener.onOptionSelected(1);
                }
                break;

            case R.id.report_tv:
                if (optionListener != null) {
                    optionListener.onOptionSelected(3);
                }
                break;
        }

        // A tap made before the worker thread has stored shareParams shares nothing and is
        // reported as a failure.
        Platform.ShareParams params = shareParams;
        if (platform != null && params != null) {
            platform.setPlatformActionListener(platformListener);
            platform.share(params);
        } else if (platform != null && callback != null) {
            callback.onShareFailed();
        }

        // Every button, cancel included, ends by closing the dialog; a share already started still
        // reports through platformListener.
        dismiss();
    }
}
