/*
 * Builds the argument bundle for ShareCircleDialog from a Circle post and shows the dialog. The
 * title joins the author's nickname with the display name of the post type, looked up through the
 * CircleConfigLoader. The description is the post text or a fixed fallback, and the preview image
 * comes from the post's media, or the author's avatar when the post has none.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.CircleLabelType;
import com.zalvara.tgj.circlemodel.CircleConfigLoader;
import com.zalvara.tgj.common.dialog.ShareCircleDialog;

public class ShareHelper {
    public static ShareHelper instance;

    /**
     * Created lazily under synchronized; the instance keeps no state.
     */
    public static synchronized ShareHelper getInstance(){
        if(instance == null){
            instance = new ShareHelper();
        }
        return instance;
    }

    public void showShareDialog(Circle circle,
                                CircleConfigLoader configLoader,
                                Context topActivity,FragmentManager manager){
        ShareCircleDialog shareCircleDialog = new ShareCircleDialog();
        Bundle bundle = new Bundle();
        int type = 2;
        bundle.putInt("share_type",type);
        bundle.putString("link",circle.getShare());
        //类型名字
        CircleLabelType labelType = configLoader.getCircleLabelType(circle.getType());
        bundle.putString("machine_type",circle.getNickname()+"发布的新"+labelType.getName() );
        // Empty or null content is replaced by a fixed line, so machine_name is always set to
        // non-empty text.
        if(TextUtils.isEmpty(circle.getContent())){
            bundle.putString("machine_name","更多优质内容，尽在机友圈");
        }else {
            bundle.putString("machine_name",circle.getContent());
        }
        //分享图
        if(!TextUtils.isEmpty(circle.getVideoThumb())){
            // The image is chosen in this order: the video thumbnail with machine_icon_type 0,
            // then the first image URL, then the author's avatar, both of these with
            // machine_icon_type 1.
            bundle.putString("machine_icon",circle.getVideoThumb());
            bundle.putInt("machine_icon_type",  0);
        }else if(circle.getImages()!=null && circle.getImages().size()>0){
            String shareUrl = circle.getImages().get(0);
            bundle.putString("machine_icon", shareUrl);
            bundle.putInt("machine_icon_type", 1);
        }else {
            bundle.putString("machine_icon",circle.getAvatar());
            bundle.putInt("machine_icon_type", 1);
        }
        shareCircleDialog.setArguments(bundle);
        shareCircleDialog.setOptionListener(new ShareCircleDialog.ShareOptionListener() {
            @Override
            public void onOptionSelected(final int optionType) {}
        });
        shareCircleDialog.setShareCallback(new ShareCircleDialog.ShareCallback() {
            @Override
            public void onShareSucceeded(int type) {}
            @Override
            public void onShareFailed() {}
        });
        // Passing a null tag adds the dialog to the FragmentManager without a tag.
        shareCircleDialog.show(manager,null);
    }
}
