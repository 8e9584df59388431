/*
 * Shows a shareable card for one machine, which arrives in the intent under "info". The card holds
 * the supplier avatar and name, the machine icon, name and star rating, and a QR code of the
 * machine link. The exit and save buttons get an ExitClickListener and a SaveClickListener, each
 * of which holds this activity.
 */
package com.zalvara.tgj.customer.detail.longpic;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.view.RatingBar;

public class LongPicActivity extends BaseActivity {
	@BindView(R.id.exit_btn)
	ImageButton exitBtn;
	@BindView(R.id.avatar_view)
	SimpleDraweeView avatarView;
	@BindView(R.id.user_name_tv)
	TextView userNameTv;
	@BindView(R.id.machine_icon_view)
	SimpleDraweeView machineIconView;
	@BindView(R.id.machine_name_tv)
	TextView machineNameTv;
	@BindView(R.id.rating_bar)
	RatingBar ratingBar;
	@BindView(R.id.qrcode_img)
	ImageView qrcodeImg;
	@BindView(R.id.app_name_tv)
	TextView appNameTv;
	@BindView(R.id.save_pic_btn)
	Button savePicBtn;

	/**
	 * Read from the intent in initListeners and used in initLayout, so it must be set before
	 * initLayout runs or the first getter call throws.
	 */
	private MachineInfo machineInfo;

	@Override
	protected void initLayout(Bundle bundle) {
		setContentView(R.layout.activity_long_pic);
		ButterKnife.bind(this);
		exitBtn.setOnClickListener(new ExitClickListener(this));
		avatarView.setImageURI(machineInfo.getSupplierIcon());
		userNameTv.setText(machineInfo.getSupplierName());
		machineIconView.setImageURI(machineInfo.getIcon());
		machineNameTv.setText(machineInfo.getName());
		ratingBar.setRating(machineInfo.getStar());
		// The machine_lease string is formatted with the app name as its single argument.
		appNameTv.setText(getString(R.string.machine_lease, getString(R.string.app_name)));
		savePicBtn.setOnClickListener(new SaveClickListener(this));
		// With a null or empty link no QR code is built, and qrcodeImg keeps what the layout gave
		// it.
		if (!TextUtils.isEmpty(machineInfo.getLink())) {
			// Encode the QR code off the UI thread, then show it
			new Thread(new Runnable() {
				@Override
				public void run() {
					// The side length is 200dp converted to pixels for this screen, so the code
					// has the same physical size on any density.
					final Bitmap bitmap = QRCodeEncoder.syncEncodeQRCode(machineInfo.getLink(), (int) DensityUtils.dpToPx(getResources(), 200f));
					// The ImageView may only be changed on the main thread, so the finished bitmap
					// is posted back to it.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							qrcodeImg.setImageBitmap(bitmap);
						}
					});
				}
			}).start();
		}
	}

	@Override
	protected void initListeners() {
		// This is where the machine data arrives; a missing extra leaves machineInfo null.
		machineInfo = (MachineInfo) getIntent().getSerializableExtra("info");
	}

	@Override
	protected void loadData() {

	}

}
