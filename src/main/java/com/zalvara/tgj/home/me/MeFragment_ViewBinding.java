/*
 * Connects MeFragment's @BindView fields to the views inside an inflated layout, and clears them
 * again later. ButterKnife.bind in MeFragment.onCreateView leads to this constructor, which looks
 * up each id inside source and casts it to the field's type, so a missing id or a wrong view type
 * fails at bind time with a message that names the field. unbind nulls the same fields. The
 * SettingMenu fields, which are found by findViewById, are not touched.
 */
package com.zalvara.tgj.home.me;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.tgj.R;

public class MeFragment_ViewBinding implements Unbinder {
    private MeFragment target;

    @UiThread
    public MeFragment_ViewBinding(MeFragment target, View source) {
        this.target = target;

        target.scanBtn = Utils.findRequiredViewAsType(source, R.id.scan_btn, "field 'scanBtn'", ImageButton.class);
        target.msgTip = Utils.findRequiredViewAsType(source, R.id.msg_tip, "field 'msgTip'", ImageView.class);
        target.headView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'headView'", RelativeLayout.class);
        target.noCertificationLayout = Utils.findRequiredViewAsType(source, R.id.no_certification_layout, "field 'noCertificationLayout'", RelativeLayout.class);
        target.imgCertification = Utils.findRequiredViewAsType(source, R.id.certification_ed, "field 'imgCertification'", ImageView.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
        target.scoreV1 = Utils.findRequiredViewAsType(source, R.id.score_v1, "field 'scoreV1'", TextView.class);
        target.scoreV2 = Utils.findRequiredViewAsType(source, R.id.score_v2, "field 'scoreV2'", TextView.class);
        target.userInfo = Utils.findRequiredViewAsType(source, R.id.user_info, "field 'userInfo'", RelativeLayout.class);
        target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", ImageView.class);
        target.noUserInfoLayout = Utils.findRequiredViewAsType(source, R.id.no_user_info_layout, "field 'noUserInfoLayout'", LinearLayout.class);
        target.collectLayout = Utils.findRequiredViewAsType(source, R.id.collect_layout, "field 'collectLayout'", RelativeLayout.class);
        target.scoreLayout = Utils.findRequiredViewAsType(source, R.id.score_v1_layout, "field 'scoreLayout'", RelativeLayout.class);
        target.user_info_guide = Utils.findRequiredViewAsType(source, R.id.user_info_guide, "field 'user_info_guide'", RelativeLayout.class);
        target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
        target.noCerBtn = Utils.findRequiredViewAsType(source, R.id.no_certification_btn, "field 'noCerBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MeFragment target = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws instead of
        // clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the references to the old view tree. Any MeFragment code that
        // touches these fields after unbind gets a NullPointerException.
        target.scanBtn = null;
        target.msgTip = null;
        target.headView = null;
        target.noCertificationLayout = null;
        target.imgCertification = null;
        target.avatarView = null;
        target.nameTv = null;
        target.phone_tv = null;
        target.scoreV1 = null;
        target.scoreV2 = null;
        target.userInfo = null;
        target.close = null;
        target.noUserInfoLayout = null;
        target.collectLayout = null;
        target.scoreLayout = null;
        target.user_info_guide = null;
        target.message = null;
        target.noCerBtn = null;
    }
}
