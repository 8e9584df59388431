/*
 * Scanning screen whose ZXingView reports results through the QRCodeView.Delegate callbacks
 * implemented here. The "isMeFragment" argument read in onCreate decides whether a tip is shown
 * and whether the album menu item appears. The album item opens a gallery picker with request code
 * 1, and onActivityResult passes the picked image paths to the view. A decoded result goes back to
 * the hosting activity as result code 100 with a "code" extra, and the activity then finishes; the
 * flash checkbox is forced off on every pause.
 */
package com.zalvara.tgj.machineowner.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.GalleryPicker;

import java.util.List;

import org.apache.log4j.Logger;

public class ScanQRCodeFragment extends MvpFragment<ScanQRCodePresenter> implements ScanQRCodeView,
QRCodeView.Delegate{

    private static final Logger logger = Logger.getLogger(ScanQRCodeFragment.class);

    private ZXingView zxingView;
    private CheckBox flashCheckBox;

    private GalleryPicker albumPicker = new GalleryPicker();
    /**
     * Public and set from the arguments: 1 shows the tip and hides the album item, and any other
     * value does the opposite.
     */
    public int isMeMode = 0;


    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    @Override
    public ScanQRCodePresenter createPresenter() {
        return new ScanQRCodePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Called before the cancel check, so it runs even when the picker is dismissed.
        zxingView.startCamera();
        if (resultCode == Activity.RESULT_CANCELED) {
            return;
        }

        // 1 matches the request code passed to openImageGalleryFragment in onOptionsItemSelected.
        if (requestCode == 1) {
            List<LocalMedia> localMedias = PictureSelector.obtainMultipleResult(data);
            if (localMedias != null) {
                for (int i = 0; i < localMedias.size(); i++) {
                    LocalMedia localMedia = localMedias.get(i);
                    zxingView.decodeQRCode(localMedia.getPath());
                }
            }
        }

        // Skipped on cancel, because that branch returns early.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Intent intent = new Intent();
        intent.putExtra("code", result);
        // The result code is 100 rather than RESULT_OK, so the caller must check for 100 and read
        // the "code" extra.
        requireActivity().setResult(100, intent);
        requireActivity().finish();
        // Zero for both animations makes the activity close without a transition.
        requireActivity().overridePendingTransition(0, 0);

    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if(bundle != null) {
            isMeMode = bundle.getInt("isMeFragment", 0);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Without this, onCreateOptionsMenu would not be called for this fragment.
        setHasOptionsMenu(true);
        View rootView = inflater.inflate(R.layout.fragment_scan_qrcode, container, false);
        zxingView = rootView.findViewById(R.id.zxingview);
        zxingView.setDelegate(this);

        TextView tipView = rootView.findViewById(R.id.tv_me_scan_tip);
        flashCheckBox = rootView.findViewById(R.id.flash_state_chk);
        flashCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The label shows the action the next tap will take: checked shows flash_close,
                // and unchecked shows flash_open.
                if(isChecked) {
                    zxingView.openFlashlight();
                    flashCheckBox.setText(getString(R.string.flash_close));
                }else {
                    zxingView.closeFlashlight();
                    flashCheckBox.setText(getString(R.string.flash_open));
                }
            }
        });

        if(isMeMode == 1) {
            tipView.setVisibility(View.VISIBLE);
        }else {
            tipView.setVisibility(View.GONE);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        zxingView.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.scan_qrcode_open_camera_error, false);
        getActivity().finish();
    }

    @Override
    public void onPause() {
        super.onPause();
        zxingView.stopCamera();
        // If the box was checked, unchecking it fires the change listener, so the zxingView.c
        // branch runs and the label returns to flash_open.
        flashCheckBox.setChecked(false);
    }

    @Override
    public void onResume() {
        // The title is set before super.onResume and again on every resume.
        setToolbarTitle("扫一扫");
        super.onResume();
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void onStart() {
        super.onStart();
        zxingView.showScanRect();
        zxingView.startCamera();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        // Clearing first leaves only this fragment's item, so nothing inflated earlier stays in
        // the menu.
        menu.clear();
        if(isMeMode != 1) {
            menuInflater.inflate(R.menu.album, menu);

            // 设置相册菜单标题的文字颜色
            MenuItem albumItem = menu.findItem(R.id.album);
            SpannableString spanned = new SpannableString(albumItem.getTitle());
            int color = getResources().getColor(R.color.black_3);
            // The span covers the whole title, from index 0 to its length, with flags 0.
            spanned.setSpan(new ForegroundColorSpan(color), 0, spanned.length(), 0);
            albumItem.setTitle(spanned);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.album) {
            // The result comes back to onActivityResult, which acts only on request code 1.
            albumPicker.openImageGalleryFragment(this, 1,1);

            return true;
        }

        return false;
    }
}
