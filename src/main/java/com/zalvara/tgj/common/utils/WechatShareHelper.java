/*
 * Shares a link card to WeChat through ShareSDK. Each share method writes the launcher icon to
 * files/push/push_icon.png and builds a ShareParams around the given URL and that image. It stores
 * the params in the shareParams field and calls shareViaWechat, which passes them on to
 * shareToWechat. The params live in one field of a shared instance, so each share call overwrites
 * the previous one.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class WechatShareHelper {

    /**
     * Created lazily by getInstance. The field is public, so other code can also read or replace
     * it directly.
     */
    public static WechatShareHelper instance = null;

    public static synchronized WechatShareHelper getInstance() {
        if (instance == null){
            instance = new WechatShareHelper();
        }
        return instance;
    }

    /**
     * Scans every installed package rather than querying one name. Each name is lower-cased with
     * Locale.ENGLISH, so the result does not depend on the device language, and is compared with
     * the WeChat package id. A null list or no match gives false.
     */
    public static boolean isWechatInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pInfo = packageManager.getInstalledPackages(0);
        if (pInfo != null) {
            for (int i = 0; i < pInfo.size(); i++) {
                String pn = pInfo.get(i).packageName.toLowerCase(Locale.ENGLISH);
                if ("com.tencent.mm".equals(pn)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 分享到微信
     */
    private void shareToWechat() {
        // Reads shareParams as last set by a share method, so one of those must have run first.
        // The listener is reattached on every share.
        Platform wechatSession = ShareSDK.getPlatform(Wechat.NAME);
        wechatSession.setPlatformActionListener(listener);
        wechatSession.share(shareParams);
    }

    /**
     * All three callbacks are empty, so share success, failure and cancellation never reach the
     * caller.
     */
    private PlatformActionListener listener = new PlatformActionListener() {
        @Override
        public void onComplete(Platform platform, int i, HashMap hashMap) {

        }

        @Override
        public void onError(Platform platform, int i, Throwable throwable) {

        }

        @Override
        public void onCancel(Platform platform, int i) {

        }
    };

    /**
     * Written by the two share methods and read by shareToWechat. It is null until the first share
     * method runs.
     */
    private Platform.ShareParams shareParams;


    public void shareAuthorizationLetter(String url, Context mContext){
        // The path ends with a separator so the file name can be appended below, giving
        // <filesDir>/push/push_icon.png.
        String imagePath = mContext.getFilesDir().getAbsolutePath() + File.separator + "push"
                + File.separator;

        File pushIconFile = new File(imagePath);
        if (!pushIconFile.exists()) {
            // If the directory is missing and cannot be created, the method returns without
            // sharing and without telling the user.
            if (!pushIconFile.mkdirs()) {
                return;
            }
        }
        pushIconFile = new File(imagePath + "push_icon.png");
        FileOutputStream fileOutputStream = null;
        try {
            // Opening the stream truncates any icon written by an earlier share.
            fileOutputStream = new FileOutputStream(pushIconFile);
            BitmapDrawable pushDrawable = (BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_launcher);
            Bitmap pushBitmap = pushDrawable.getBitmap();
            pushBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        shareParams = new Platform.ShareParams();
        // Both share methods use share type 4 and put the same url into both titleUrl and url.
        shareParams.setShareType(4);

        // The title and body text are fixed here; only the URL varies.
        shareParams.setTitle("企业授权书模板");
        shareParams.setTitleUrl(url);
        shareParams.setText("点击下载");
        shareParams.setUrl(url);
        shareParams.setImagePath(pushIconFile.getAbsolutePath());
        shareViaWechat(mContext);
    }


    public void shareWithContent(String url, Context mContext,String title,String contents ){
        String imagePath = mContext.getFilesDir().getAbsolutePath() + File.separator + "push"
                + File.separator;

        File pushIconFile = new File(imagePath);
        if (!pushIconFile.exists()) {
            if (!pushIconFile.mkdirs()) {
                return;
            }
        }
        pushIconFile = new File(imagePath + "push_icon.png");
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(pushIconFile);
            BitmapDrawable pushDrawable = (BitmapDrawable) mContext.getResources().getDrawable(R.mipmap.ic_launcher);
            Bitmap pushBitmap = pushDrawable.getBitmap();
            pushBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        shareParams = new Platform.ShareParams();
        shareParams.setShareType(4);
        shareParams.setTitle(title);
        shareParams.setTitleUrl(url);
        shareParams.setText(contents);
        shareParams.setUrl(url);
        shareParams.setImagePath(pushIconFile.getAbsolutePath());
        shareViaWechat(mContext);
    }

    /**
     * When the package is missing, a toast is shown and the method returns without sharing.
     */
    public void shareViaWechat(Context mContext) {
        boolean wxReady = isWechatInstalled(mContext);
        if (!wxReady) {
            ToastUtils.getInstance().showToast(mContext, R.string.no_install_wechat, false);
            return;
        }
        shareToWechat();
    }



}
