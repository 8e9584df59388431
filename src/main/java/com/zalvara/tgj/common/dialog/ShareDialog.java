/*
 * The share sheet for a tender or demand page: WeChat, WeChat Moments, QQ and QZone. The
 * arguments give the page's "link", "title", "description" and "pushImg" (a drawable written to a
 * file as the share picture). The callback hears onComplete with the platform (1 WeChat,
 * 2 Moments, 3 QQ, 4 QZone) or onCancel for a failed or cancelled share.
 */
package com.zalvara.tgj.common.dialog;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import com.zalvara.tgj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class ShareDialog extends AppCompatDialogFragment implements View.OnClickListener {
    private ShareCallback callback;
    private ShareInfo shareInfo;
    private int platformIndex;

    public ShareDialog() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullWindowDialog);
    }

    public void setCallback(ShareCallback callback) {
        this.callback = callback;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_fragment_share, container, false);
        for (int id : new int[]{R.id.wechat_tv, R.id.wechat_moments_tv, R.id.qq_tv, R.id.qq_zone_tv, R.id.cancel_btn}) {
            root.findViewById(id).setOnClickListener(this);
        }
        return root;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String name;
        if (id == R.id.wechat_tv) {
            platformIndex = 1;
            name = Wechat.NAME;
        } else if (id == R.id.wechat_moments_tv) {
            platformIndex = 2;
            name = WechatMoments.NAME;
        } else if (id == R.id.qq_tv) {
            platformIndex = 3;
            name = QQ.NAME;
        } else if (id == R.id.qq_zone_tv) {
            platformIndex = 4;
            name = QZone.NAME;
        } else {
            dismiss();
            return;
        }
        Platform platform = ShareSDK.getPlatform(name);
        platform.setPlatformActionListener(actionListener);
        platform.share(buildShareParams());
        dismiss();
    }

    private Platform.ShareParams buildShareParams() {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Platform.ShareParams params = new Platform.ShareParams();
        params.setShareType(4);
        params.setTitle(args.getString("title"));
        params.setTitleUrl(args.getString("link"));
        params.setText(args.getString("description"));
        params.setUrl(args.getString("link"));
        File image = new File(requireContext().getCacheDir(), "share_img.png");
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), args.getInt("pushImg", R.mipmap.ic_launcher));
        try (FileOutputStream out = new FileOutputStream(image)) {
            if (bitmap != null) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            params.setImagePath(image.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
        }
        return params;
    }

    private final PlatformActionListener actionListener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
            if (callback != null) {
                callback.onComplete(platformIndex);
            }
        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {
            if (callback != null) {
                callback.onCancel();
            }
        }

        @Override
        public void onCancel(Platform platform, int i) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    };

    // What the page shares, as the caller describes it; the arguments carry the content itself.
    public interface ShareInfo {
    }

    public interface ShareCallback {
        void onComplete(int type);

        void onCancel();
    }

    public interface Callback extends ShareCallback {
    }
}
