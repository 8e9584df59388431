/*
 * Binds the nine views of the long picture layout into the matching LongPicActivity fields and
 * clears them again on unbind. Every lookup is required, so a missing id or a wrong view type
 * makes construction throw, with the field name in the message. Unbind works once; a second call
 * throws.
 */
package com.zalvara.tgj.customer.detail.longpic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.RatingBar;

public class LongPicActivity_ViewBinding implements Unbinder {
	/**
	 * Non-null from construction until unbind.
	 */
	private LongPicActivity target;

	@UiThread
	public LongPicActivity_ViewBinding(LongPicActivity target, View source) {
		this.target = target;

		// LongPicActivity.initLayout calls ButterKnife.bind right after setContentView, so these
		// fields are set before initLayout first uses them.
		target.exitBtn = Utils.findRequiredViewAsType(source, R.id.exit_btn, "field 'exitBtn'", ImageButton.class);
		target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
		target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
		target.machineIconView = Utils.findRequiredViewAsType(source, R.id.machine_icon_view, "field 'machineIconView'", SimpleDraweeView.class);
		target.machineNameTv = Utils.findRequiredViewAsType(source, R.id.machine_name_tv, "field 'machineNameTv'", TextView.class);
		target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
		target.qrcodeImg = Utils.findRequiredViewAsType(source, R.id.qrcode_img, "field 'qrcodeImg'", ImageView.class);
		target.appNameTv = Utils.findRequiredViewAsType(source, R.id.app_name_tv, "field 'appNameTv'", TextView.class);
		target.savePicBtn = Utils.findRequiredViewAsType(source, R.id.save_pic_btn, "field 'savePicBtn'", Button.class);
	}

	@CallSuper
	@Override
	public void unbind() {
		LongPicActivity target = this.target;
		// A second unbind fails here, because the first call cleared target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		// From here on the activity's view fields are null; any code that reads them after unbind
		// sees null.
		target.exitBtn = null;
		target.avatarView = null;
		target.userNameTv = null;
		target.machineIconView = null;
		target.machineNameTv = null;
		target.ratingBar = null;
		target.qrcodeImg = null;
		target.appNameTv = null;
		target.savePicBtn = null;
	}
}
