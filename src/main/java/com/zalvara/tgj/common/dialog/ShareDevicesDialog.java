/*
 * Bottom-sheet dialog that shares a device link to WeChat, WeChat Moments, QQ or QZone through
 * ShareSDK. onCreate reads the link, type, name and icon URL from the arguments. It then starts a
 * background thread that downloads the icon, writes it as a PNG into app storage and only then
 * builds shareParams. onCreateView slides the share panel up into place. A click on a platform
 * button starts the share only if shareParams is already set; the other buttons go to
 * ItemClickListener as codes, and every click dismisses the dialog.
 */
package com.zalvara.tgj.common.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.ExecutionException;

public class ShareDevicesDialog extends AppCompatDialogFragment {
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
     * Written by the background thread in prepareShareParams and read on click. It stays null
     * until that thread finishes, and for good if the storage directory can't be created; while it
     * is null, platform clicks only dismiss.
     */
    private volatile Platform.ShareParams shareParams;

    private Context appContext;

    private TranslateAnimation slideAnimation;

    /**
     * Platform code: 1 WeChat, 2 Moments, 3 QQ, 4 QZone. It is set just before share() so that
     * platformListener can report which platform succeeded.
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
     * Routes ShareSDK results to resultListener. Error and cancel both become onShareFailed, so
     * the caller cannot tell them apart, and nothing is reported when no listener is set.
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

    public ShareDevicesDialog() {
        // Applies the full-window style here because setStyle has to take effect before the dialog
        // is created.
        setStyle(STYLE_NORMAL, R.style.FullWindowDialog);
    }

    /**
     * 在子线程创建链接和图片对象
     *
     * @param link        链接
     * @param machineType 设备型号
     * @param machineName 设备名称
     * @param machineIcon 设备图标
     */
    private void prepareShareParams(String link, String machineType, String machineName, String machineIcon) {
        // The icon always goes to the same file, push/push_icon.png under the app's files
        // directory, so each dialog overwrites the previous image.
        String dirPath = appContext.getFilesDir().getAbsolutePath() + File.separator + "push" + File.separator;
        File fileDir = new File(dirPath);
        // Bails out when the directory neither exists nor can be created, leaving shareParams
        // null.
        if (!(fileDir.exists() || fileDir.mkdirs())) {
            return;
        }
        File pushImgFile = new File(dirPath + "push_icon.png");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(pushImgFile);
            Bitmap bitmap = null;
            try {
                // Glide's blocking get() must not run on the main thread, which is why onCreate
                // calls this method on its own thread. The icon is decoded to fit within 500 by
                // 500.
                bitmap = Glide.with(appContext)
                        .as(Bitmap.class)
                        .load(machineIcon)
                        .submit(500, 500)
                        .get();
            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            }
            // When the load is interrupted or fails, the launcher icon is written instead, so the
            // share still has an image file.
            if (bitmap == null) {
                bitmap = ((BitmapDrawable) appContext.getResources().getDrawable(R.mipmap.ic_launcher)).getBitmap();
            }
            // The quality value of 100 has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            // Closing in finally releases the stream even when the load or compress throws.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Built only after the file is written, so a non-null shareParams means the image path is
        // ready. The same link serves as both the title URL and the URL.
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(4);
        params.setTitle(machineType);
        params.setTitleUrl(link);
        params.setText(machineName);
        params.setUrl(link);
        params.setImagePath(pushImgFile.getAbsolutePath());
        shareParams = params;
    }

    private void createSlideAnimation() {
        // Slides the panel from one of its own heights below its resting place up into place (Y
        // goes from 1 to 0 relative to itself) over 240 ms.
        slideAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        slideAnimation.setDuration(240);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setResultListener(ShareResultListener resultListener) {
        this.resultListener = resultListener;
    }

    /**
     * Needs the dialog's window, so it can only run once getDialog() returns the dialog, as it
     * does in onCreateView.
     */
    public void applyStatusBarColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getDialog().getWindow().setStatusBarColor(color);
            Window window = getDialog().getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        getDialog().getWindow().getDecorView().setSystemUiVisibility(View.STATUS_BAR_VISIBLE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must hold all four keys. The values are copied into locals before the
        // thread starts.
        Bundle args = getArguments();
        String link = (String) args.get("link");
        String machineType = (String) args.get("machine_type");
        String machineName = (String) args.get("machine_name");
        String machineIcon = (String) args.get("machine_icon");
        appContext = getContext().getApplicationContext();
        // Runs off the main thread because prepareShareParams blocks on the image download. A
        // click made before it finishes finds shareParams null and shares nothing.
        new Thread(new Runnable() {
            @Override
            public void run() {
                prepareShareParams(link, machineType, machineName, machineIcon);
            }
        }).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before inflation. DialogFragment has already created its dialog by the time
        // onCreateView runs, so getDialog() has a window here.
        applyStatusBarColor(getResources().getColor(R.color.mask));
        View dialogView = inflater.inflate(R.layout.dialog_fragment_share_machine, container, false);

        createSlideAnimation();

        // Looked up directly because the ButterKnife fields are bound only a few lines below.
        LinearLayout shareLayout = dialogView.findViewById(R.id.share_layout);
        shareLayout.startAnimation(slideAnimation);
        shareLayout.setVisibility(View.VISIBLE);

        unbinder = ButterKnife.bind(this, dialogView);
        return dialogView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields and click listeners; the binding throws if unbind runs a second
        // time.
        unbinder.unbind();
    }

    @OnClick({R.id.wechat_tv, R.id.wechat_moments_tv, R.id.qq_tv,
            R.id.qq_zone_tv, R.id.blog_tv, R.id.long_pic_tv,
            R.id.copy_link_tv, R.id.report_tv, R.id.cancel_btn})
    public void onViewClicked(View view) {
        // Stays null for the non-platform buttons, so the share step below is skipped for them.
        Platform platform = null;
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
            // Blog, and cancel (which has no case), do nothing here except reach the dismiss
            // below.
            case R.id.blog_tv:
                break;
            // Non-platform actions are reported by code: copy link 1, long picture 2, report 3.
            // Cancel sends no code.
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
        }
        // Needs both a chosen platform and the prepared params; a click before the background
        // thread finishes only dismisses.
        if (platform != null && shareParams != null) {
            platform.setPlatformActionListener(platformListener);
            platform.share(shareParams);
        }
        // Dismisses on every click, after any share has been started.
        dismiss();
    }
}
