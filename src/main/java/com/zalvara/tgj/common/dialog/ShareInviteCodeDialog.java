/*
 * Bottom-sheet dialog that shares a single image, given as a file path, to WeChat, WeChat Moments,
 * QQ or QZone through ShareSDK, using the same share layout as the device dialog. onCreate reads
 * imgPath from the arguments and builds image share parameters on a separate thread.
 * shareImageInBackground can rebuild them later for another path. A click on a platform starts the
 * share when those parameters exist, the non-platform buttons including cancel go to
 * ItemClickListener as codes, and every click dismisses the dialog.
 */
package com.zalvara.tgj.common.dialog;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import com.zalvara.tgj.R;

import java.util.HashMap;
import java.util.Objects;

/**
 * 分享邀请码对话框
 */

public class ShareInviteCodeDialog extends AppCompatDialogFragment {
    @BindView(R.id.wechat_tv)
    TextView wechatTv;
    @BindView(R.id.wechat_moments_tv)
    TextView wechatMomentsTv;
    @BindView(R.id.qq_tv)
    TextView qqTv;
    @BindView(R.id.qq_zone_tv)
    TextView qqZoneTv;
    @BindView(R.id.blog_tv)
    TextView blogTv;
    @BindView(R.id.long_pic_tv)
    TextView longPicTv;
    @BindView(R.id.copy_link_tv)
    TextView copyLinkTv;
    @BindView(R.id.report_tv)
    TextView reportTv;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    Unbinder unbinder;

    private ItemClickListener clickListener;
    private ShareResultListener resultListener;

    /**
     * Written from the threads started in onCreate or shareImageInBackground and read on click. It
     * stays null when there were no arguments and shareImageInBackground was never called.
     */
    private volatile Platform.ShareParams shareParams;

    private TranslateAnimation slideAnimation;

    /**
     * Platform code: 1 WeChat, 2 Moments, 3 QQ, 4 QZone. It is set by the click just before
     * share() and read back by platformListener.
     */
    private int platformType;

    public interface ItemClickListener {
        void onItemClicked(int pos);
    }

    public interface ShareResultListener {
        void onShareSucceeded(int platformType);

        void onShareFailed();
    }

    /**
     * Error and cancel both report onShareFailed. Without a result listener, the outcome is
     * dropped.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (resultListener != null) {
                resultListener.onShareSucceeded(platformType);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (resultListener != null) {
                resultListener.onShareFailed();
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (resultListener != null) {
                resultListener.onShareFailed();
            }
        }
    };

    public ShareInviteCodeDialog() {
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * Replaces any earlier params object, so the latest call wins. The path is passed through
     * without checking that the file exists.
     */
    private void buildImageShareParams(String imgPath) {
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(2);
        params.setImagePath(imgPath);
        shareParams = params;
    }

    private void createSlideAnimation() {
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideAnimation.setDuration(240);
    }

    /**
     * This method and prepareShare both only delegate to buildImageShareParams; they differ only
     * in who calls them.
     */
    private void prepareShareInBackground(String imgPath) {
        buildImageShareParams(imgPath);
    }

    private void prepareShare(String imgPath) {
        buildImageShareParams(imgPath);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setResultListener(ShareResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Can be called after the dialog is created to point the share at another image. The new
     * params appear only once the thread runs, so a click right afterwards may still use the old
     * params or find none.
     */
    public void shareImageInBackground(String imgPath) {
        new Thread(() -> prepareShare(imgPath)).start();
    }

    /**
     * Marked for API 23 because the light status bar flag below exists only from that level. The
     * call replaces every other system UI visibility flag on the decor view.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Objects.requireNonNull throws at once if the dialog has no window.
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
        }
        //设置状态栏字体为黑色
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments no params are built here, so platform clicks only dismiss until
        // shareImageInBackground is used. A missing imgPath key gives the empty default rather
        // than null.
        if (args != null) {
            String imgPath = args.getString("imgPath", "");
            new Thread(() -> prepareShareInBackground(imgPath)).start();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Sets a transparent status bar colour; applyStatusBarColor also sets the light status bar
        // flag.
        applyStatusBarColor(getResources().getColor(R.color.transparent));
        View dialogView = inflater.inflate(R.layout.dialog_fragment_share_machine, container, false);

        createSlideAnimation();

        // Looked up directly because ButterKnife binds the fields only afterwards.
        LinearLayout shareLayout = dialogView.findViewById(R.id.share_layout);
        shareLayout.startAnimation(slideAnimation);
        shareLayout.setVisibility(View.VISIBLE);

        unbinder = ButterKnife.bind(this, dialogView);
        return dialogView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is assigned in onCreateView, so this relies on the view having been created.
        unbinder.unbind();
    }

    @OnClick({R.id.wechat_tv, R.id.wechat_moments_tv, R.id.qq_tv,
            R.id.qq_zone_tv, R.id.blog_tv, R.id.long_pic_tv,
            R.id.copy_link_tv, R.id.report_tv, R.id.cancel_btn})
    public void onViewClicked(View view) {
        Platform platform = null;
        // Codes sent to the listener: copy link 1, long picture 2, report 3, cancel 4. Blog only
        // dismisses.
        switch (view.getId()) {
            case R.id.wechat_tv:
                platformType = 1;
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case R.id.wechat_moments_tv:
                platformType = 2;
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case R.id.qq_tv:
                platformType = 3;
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case R.id.qq_zone_tv:
                platformType = 4;
                platform = ShareSDK.getPlatform(QZone.NAME);
                break;
            case R.id.blog_tv:
                break;
            case R.id.long_pic_tv:
                if (clickListener != null) {
                    clickListener.onItemClicked(2);
                }
                break;
            case R.id.copy_link_tv:
                if (clickListener != null) {
                    clickListener.onItemClicked(1);
                }
                break;
            case R.id.report_tv:
                if (clickListener != null) {
                    clickListener.onItemClicked(3);
                }
                break;
            case R.id.cancel_btn:
                if (clickListener != null) {
                    clickListener.onItemClicked(4);
                }
                break;
        }
        // The share starts only when a platform was chosen and the params are ready; otherwise the
        // click only dismisses.
        if (platform != null && this.shareParams != null) {
            platform.setPlatformActionListener(platformListener);
            platform.share(this.shareParams);
        }
        // Runs for every button, after the share or the listener call.
        dismiss();
    }
}
