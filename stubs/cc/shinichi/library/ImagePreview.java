// Stand-in for BigImageViewPager's ImagePreview (com.github.SherlockGougou:BigImageViewPager,
// JitPack only, not served; the code calls it also as cc.shinichi.library.a): the settings of one
// full-screen preview, then start() opens ImagePreviewActivity on them.
package cc.shinichi.library;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.ImagePreviewActivity;

public final class ImagePreview {
    private static final ImagePreview INSTANCE = new ImagePreview();

    private Context context;
    private List<ImageInfo> imageInfoList = new ArrayList<>();
    private int index;
    private int errorPlaceHolder;
    private boolean showCloseButton;
    private boolean showDownButton = true;
    private boolean enableClickClose = true;
    private boolean enableDragClose;

    public static ImagePreview getInstance() {
        return INSTANCE;
    }

    public ImagePreview setContext(Context context) {
        this.context = context;
        return this;
    }

    public ImagePreview setIndex(int index) {
        this.index = index;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public ImagePreview setImageInfoList(List<ImageInfo> list) {
        imageInfoList = new ArrayList<>(list);
        return this;
    }

    public ImagePreview setImageList(List<String> urls) {
        List<ImageInfo> list = new ArrayList<>();
        for (String url : urls) {
            ImageInfo info = new ImageInfo();
            info.setOriginUrl(url);
            info.setThumbnailUrl(url);
            list.add(info);
        }
        imageInfoList = list;
        return this;
    }

    public ImagePreview setImage(String url) {
        List<String> one = new ArrayList<>();
        one.add(url);
        return setImageList(one);
    }

    public List<ImageInfo> getImageInfoList() {
        return imageInfoList;
    }

    public ImagePreview setErrorPlaceHolder(int resId) {
        errorPlaceHolder = resId;
        return this;
    }

    public int getErrorPlaceHolder() {
        return errorPlaceHolder;
    }

    public ImagePreview setShowCloseButton(boolean show) {
        showCloseButton = show;
        return this;
    }

    public boolean isShowCloseButton() {
        return showCloseButton;
    }

    public ImagePreview setShowDownButton(boolean show) {
        showDownButton = show;
        return this;
    }

    public boolean isShowDownButton() {
        return showDownButton;
    }

    public ImagePreview setEnableClickClose(boolean enable) {
        enableClickClose = enable;
        return this;
    }

    public boolean isEnableClickClose() {
        return enableClickClose;
    }

    public ImagePreview setEnableDragClose(boolean enable) {
        enableDragClose = enable;
        return this;
    }

    public boolean isEnableDragClose() {
        return enableDragClose;
    }

    /** Opens the preview; nothing to show, or no context, opens nothing. */
    public void start() {
        if (context == null || imageInfoList.isEmpty()) {
            return;
        }
        if (index < 0 || index >= imageInfoList.size()) {
            index = 0;
        }
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        context = null;
    }

    /** Back to the defaults, once a preview closes. */
    public void reset() {
        imageInfoList = new ArrayList<>();
        index = 0;
        errorPlaceHolder = 0;
        showCloseButton = false;
        showDownButton = true;
        enableClickClose = true;
        enableDragClose = false;
    }
}
