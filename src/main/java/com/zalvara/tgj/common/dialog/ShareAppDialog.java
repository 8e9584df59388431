/*
 * Shows a full-window sheet of share targets that slides up from the bottom of the screen. In the
 * background it builds a webpage share payload from the "link", "title" and "text" arguments and
 * hands it to the ShareSDK platform for the item the user taps. onCreate starts the payload build,
 * and onCreateView styles the window, starts the slide and binds the views. onViewClicked then
 * shares, reports a non-share action through ActionCallback, or dismisses. Share results come back
 * through the single actionListener, which passes the platformIndex recorded at tap time to
 * ShareCallback; both callbacks are optional and null-checked.
 */
package com.zalvara.tgj.common.dialog;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import androidx.fragment.app.DialogFragment;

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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Objects;

public class ShareAppDialog extends AppCompatDialogFragment {
    Unbinder unbinder;
    /**
     * 微信
     */
    @BindView(R.id.wechat_tv)
    TextView wechatTv;
    /**
     * 朋友圈
     */
    @BindView(R.id.wechat_moments_tv)
    TextView wechatMomentsTv;
    /**
     * QQ
     */
    @BindView(R.id.qq_tv)
    TextView qqTv;
    /**
     * QQ空间
     */
    @BindView(R.id.qq_zone_tv)
    TextView qqZoneTv;
    /**
     * 博客
     */
    @BindView(R.id.blog_tv)
    TextView blogTv;
    /**
     * 生成长图
     */
    @BindView(R.id.long_pic_tv)
    TextView longPicTv;
    /**
     * 复制链接
     */
    @BindView(R.id.copy_link_tv)
    TextView copyLinkTv;
    /**
     * 举报
     */
    @BindView(R.id.report_tv)
    TextView reportTv;
    /**
     * 取消按钮
     */
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    /**
     * 分享面板布局
     */
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    private TranslateAnimation slideAnimation;

    /**
     * Stays null until the background prepareShareParams call finishes, and for good if the icon
     * directory can't be created; while it is null, taps on share items do nothing.
     */
    private Platform.ShareParams shareParams;
    /**
     * Set on each share tap: 1 Wechat, 2 WechatMoments, 3 QQ, 4 QZone; read when a share
     * completes, not when it starts.
     */
    private int platformIndex;
    private ShareCallback callback;
    /**
     * 底部按钮点击回调
     */
    private ActionCallback listener;

    public void setListener(ActionCallback listener) {
        this.listener = listener;
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    /**
     * The style is set in the constructor so it is in place before the dialog window is created.
     */
    public ShareAppDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * 配置沉浸式状态栏
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void applyWindowStyle(int themeStatusColor) {
        // Setting the status bar color needs API 21, while the light status bar flag below needs
        // API 23, which the annotation asks of callers; getDialog() must already exist, which
        // holds when this is called from onCreateView.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Objects.requireNonNull(getDialog().getWindow()).addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // 一定要加這行才能改狀態列顏色
            getDialog().getWindow().setStatusBarColor(themeStatusColor);
        }
        // setSystemUiVisibility replaces the whole flag set, so any other system UI flags on the
        // decor view are cleared and only the dark-icon status bar flag remains.
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR); // 設置状态栏字体颜色
    }

    /**
     * 写出分享图标并生成分享参数
     */
    private void prepareShareParams(String link, String title, String text) {
        // The launcher icon is copied to <filesDir>/push/push_icon.png because the share payload
        // refers to its image by file path.
        String iconPath = getContext().getFilesDir().getAbsolutePath() + File.separator + "push" + File.separator;
        File filePath = new File(iconPath);
        if (!filePath.exists()) {
            // If the directory is missing and can't be made, no params are built, which leaves
            // sharing disabled for this dialog.
            if (!filePath.mkdirs()) {
                return;
            }
        }
        File file = new File(iconPath, "push_icon.png");
        FileOutputStream fos = null;
        try {
            // Each run overwrites the earlier copy; PNG is lossless, so the quality value of 100
            // has no effect.
            fos = new FileOutputStream(file);
            ((BitmapDrawable) getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            // A failed write is only logged, and the params below still point at that path.
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        this.shareParams = new Platform.ShareParams();
        this.shareParams.setShareType(4); // 网页分享
        this.shareParams.setTitle(title);
        this.shareParams.setTitleUrl(link);
        this.shareParams.setText(text);
        this.shareParams.setUrl(link);
        this.shareParams.setImagePath(file.getAbsolutePath());

    }

    /**
     * 初始化底部面板的显示动画
     */
    private void initSlideAnimation() {
        // down to up
        slideAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, //X轴开始位置
                Animation.RELATIVE_TO_SELF, 0f, //X轴结束位置
                Animation.RELATIVE_TO_SELF, 1f, //Y轴开始位置
                Animation.RELATIVE_TO_SELF, 0f);//Y轴结束位置
        // With RELATIVE_TO_SELF, a Y start of 1f puts the panel one full panel height below its
        // resting place, e.g. a 300 px panel starts 300 px lower and rises to 0 over 500 ms.
        slideAnimation.setDuration(500);//持续时间
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument bundle is required, since a null bundle throws here; a missing key just
        // yields a null string for that field.
        Bundle bundle = getArguments();
        String link = (String) bundle.get("link");
        String title = (String) bundle.get("title");
        String text = (String) bundle.get("text");
        // Writing the icon happens off the main thread, and shareParams is assigned from that
        // thread, so a tap before it finishes finds it null and shares nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                prepareShareParams(link, title, text);
            }
        }).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        applyWindowStyle(getResources().getColor(R.color.transparent));
        View rootView = inflater.inflate(R.layout.dialog_fragment_share_app, container, false);
        // The panel is looked up directly because the ButterKnife fields are bound only further
        // down.
        initSlideAnimation();
        LinearLayout layout = rootView.findViewById(R.id.share_layout);
        layout.startAnimation(slideAnimation);
        layout.setVisibility(View.VISIBLE);
        // The Unbinder kept here is released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.wechat_tv, R.id.wechat_moments_tv, R.id.qq_tv, R.id.qq_zone_tv, R.id.blog_tv, R.id.long_pic_tv, R.id.copy_link_tv, R.id.report_tv, R.id.cancel_btn})
    public void onViewClicked(View view) {
        // Stays null for every non-share item, so only the four share items reach the share call
        // at the end.
        Platform platform = null;
        switch (view.getId()) {
            case R.id.wechat_moments_tv:
                platformIndex = 2;
                platform = ShareSDK.getPlatform(WechatMoments.NAME);
                break;
            case R.id.wechat_tv:
                platformIndex = 1;
                platform = ShareSDK.getPlatform(Wechat.NAME);
                break;
            case R.id.qq_tv:
                platformIndex = 3;
                platform = ShareSDK.getPlatform(QQ.NAME);
                break;
            case R.id.qq_zone_tv:
                platformIndex = 4;
                platform = ShareSDK.getPlatform(QZone.NAME);
                break;
            // The blog item is bound but takes no action.
            case R.id.blog_tv:
                break;
            case R.id.long_pic_tv:
                if (listener != null) {
                    listener.onActionSelected(2);
                }
                break;
            case R.id.report_tv:
                if (listener != null) {
                    listener.onActionSelected(3);
                }
                break;
            case R.id.copy_link_tv:
                if (listener != null) {
                    listener.onActionSelected(1);
                }
                break;
            // Cancel closes the dialog without telling either callback.
            case R.id.cancel_btn:
                dismiss();
                break;
        }

        // Shares only when a platform was picked and the background build has produced the params.
        if (platform != null && shareParams != null) {
            // The same listener is reused for every platform; it reads platformIndex at
            // completion, so a later tap before an earlier share completes changes the index that
            // gets reported.
            platform.setPlatformActionListener(actionListener);
            platform.share(shareParams);
        }
    }

    private PlatformActionListener actionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (ShareAppDialog.this.callback != null) {
                ShareAppDialog.this.callback.onShareSucceeded(platformIndex);
            }
        }

        // Errors and user cancels both map to onShareFailed, so callers can't tell them apart.
        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (ShareAppDialog.this.callback != null) {
                ShareAppDialog.this.callback.onShareFailed();
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (ShareAppDialog.this.callback != null) {
                ShareAppDialog.this.callback.onShareFailed();
            }
        }
    };

    /**
     * index is the platformIndex value, 1 to 4, in the order listed on that field.
     */
    public interface ShareCallback {
        /**
         * 分享成功
         */
        void onShareSucceeded(int index);

        /**
         * 分享失敗或取消
         */
        void onShareFailed();
    }

    /**
     * index is 1 for copy link, 2 for long picture and 3 for report, a separate numbering from the
     * share platforms.
     */
    public interface ActionCallback {
        /**
         * 點擊完下面各選項的回調
         */
        void onActionSelected(int index);
    }
}
