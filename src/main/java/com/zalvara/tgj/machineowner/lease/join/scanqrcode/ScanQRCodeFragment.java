/*
 * Scans a QR code with the camera, or from an album picture, to join an enterprise. The ZXingView
 * delegate callbacks stop recognition on each result. An http or https result opens the join web
 * page with the platform and status bar height added and closes the host activity; an empty or
 * non-URL result shows a toast and resumes scanning after two seconds. The camera follows the
 * lifecycle: it starts in onStart, recognition begins in onResume, and the camera stops in
 * onPause. The album menu item asks for storage permission, then opens the gallery, and each
 * chosen image is decoded through the same callback.
 */
package com.zalvara.tgj.machineowner.lease.join.scanqrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.GalleryPicker;
import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.customer.dynamicwebview.joinenterprise.JoinEnterpriseH5WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

/**
 * 扫码页面。
 */
public class ScanQRCodeFragment extends MvpFragment<ScanQRCodePresenter> implements QRCodeView.Delegate {

    private static final Logger logger = Logger.getLogger(com.zalvara.tgj.machineowner.qrcode.ScanQRCodeFragment.class);

    /**
     * Static, so one handler serves every instance. Each instance removes its own pending tasks in
     * onDestroyView.
     */
    private static Handler handler = new Handler();

    private ZXingView zxingView; // 扫描组件View

    private CheckBox flashCheckBox;

    private GalleryPicker imageSelector = new GalleryPicker();

    /**
     * Kept as fields so that removeCallbacks in onDestroyView can match the exact Runnable objects
     * that were posted.
     */
    private final Runnable resumeAfterNotFoundTask = this::resumeScanningAfterNotFound;
    private final Runnable resumeAfterInvalidUrlTask = this::resumeScanningAfterInvalidUrl;

    @Override
    public void onStart() {
        super.onStart();
        // Starts the camera every time the fragment becomes visible. This pairs with stopCamera in
        // onPause, so the camera is released while the fragment is off screen.
        zxingView.showScanRect();
        zxingView.startCamera();
    }

    @Override
    public void onResume() {
        // The title is set before super.onResume.
        setToolbarTitle("扫码加入");
        super.onResume();
        zxingView.startSpotAndShowRect(); // 开始识别
    }

    @Override
    public void onPause() {
        super.onPause();
        zxingView.stopCamera();
        // Unchecking fires the flash listener when the box was checked, which turns the flashlight
        // off and resets the label, so the flash state matches the stopped camera.
        flashCheckBox.setChecked(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending resume tasks are removed before zxingView.onDestroy, so a delayed task cannot
        // restart recognition on a destroyed view.
        handler.removeCallbacks(resumeAfterNotFoundTask);
        handler.removeCallbacks(resumeAfterInvalidUrlTask);
        zxingView.onDestroy();
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.scan_qrcode_open_camera_error, false);
        // Without a camera the page cannot work, so the host activity is closed after the toast.
        getActivity().finish();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {

        // Stops recognition first, so no further results arrive while this one is being handled.
        // Each branch below either leaves the page or schedules a restart.
        zxingView.stopSpot();

        if (TextUtils.isEmpty(result)) {
            // 未识别到二维码，也显示对应提示，同时两秒后继续扫码
            String text = "未识别到对应的企业信息";

            ToastUtils.getInstance().showToast(requireContext(), text, false);
            handler.postDelayed(resumeAfterNotFoundTask, 2000);

            return;
        }

        if (result.startsWith("http://") || result.startsWith("https://")) {

            int statusHeight = StatusBarUtils.getStatusBarHeight(requireContext());

            String url = result + "&systemname=" + "Android" + "&statusHeight=" + statusHeight;
            JoinEnterpriseH5WebViewActivity
                .start(requireContext(), url);
            // Finishes the host activity, not just this fragment, so Back from the web page skips
            // the scanner.
            requireActivity().finish();
        } else {
            String text = "未识别到对应的企业信息";

            ToastUtils.getInstance().showToast(requireContext(), text, false);
            // Recognition restarts 2000 ms after the toast and only runs again once the task
            // fires.
            handler.postDelayed(resumeAfterInvalidUrlTask, 2000);
        }
    }

    private void resumeScanningAfterNotFound() {
        zxingView.startSpotAndShowRect();
    }

    private void resumeScanningAfterInvalidUrl() {
        zxingView.startSpotAndShowRect();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public ScanQRCodePresenter createPresenter() {
        return new ScanQRCodePresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The camera was stopped in onPause while the gallery was open, so it restarts here before
        // any other check, even after a cancel.
        zxingView.startCamera();
        // A cancelled pick returns here, before super.onActivityResult is reached.
        if (resultCode == Activity.RESULT_CANCELED) return;
        // Request code 1 is the value the album action passes when it opens the gallery.
        if (requestCode == 1) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList != null) {
                for (int i = 0; i < selectList.size(); i++) {
                    LocalMedia media = selectList.get(i);
                    // Each selected path is decoded, and its result arrives through
                    // onScanQRCodeSuccess like a camera scan.
                    zxingView.decodeQRCode(media.getPath());
                }
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Enables this fragment's options menu so the album item appears in the toolbar.
        setHasOptionsMenu(true);

        View mView = inflater.inflate(R.layout.fragment_scan_q_r_code_join, container, false);

        zxingView = mView.findViewById(R.id.zxingview);
        // Registers this fragment to receive scan results and the camera-error callback.
        zxingView.setDelegate(this);

        flashCheckBox = mView.findViewById(R.id.flash_state_chk);
        flashCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // The label names what the next tap will do: close while the flash is on, open
                // while it is off.
                if (isChecked) {
                    zxingView.openFlashlight();
                    flashCheckBox.setText(getString(R.string.flash_close));
                } else {
                    zxingView.closeFlashlight();
                    flashCheckBox.setText(getString(R.string.flash_open));
                }
            }
        });

        return mView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu before inflating the album menu, so items added earlier in the same menu
        // are not shown next to it.
        menu.clear();
        inflater.inflate(R.menu.album, menu);

        MenuItem item = menu.findItem(R.id.album);
        final SpannableString spannableString = new SpannableString(item.getTitle());
        // Colours the whole title, from index 0 to its length, with black_3.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black_3)), 0, spannableString.length(), 0);
        item.setTitle(spannableString);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.album:
                List<String> permissions = new ArrayList<>();
                // From Android 11 (API 30, VERSION_CODES.R) the request is for
                // MANAGE_EXTERNAL_STORAGE; below that it asks for both write and read storage
                // permissions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    permissions.add("android.permission.MANAGE_EXTERNAL_STORAGE");
                } else {
                    permissions.add("android.permission.WRITE_EXTERNAL_STORAGE");
                    permissions.add("android.permission.READ_EXTERNAL_STORAGE");
                }
                PermissionRequester.requestFragmentPermissions(this, permissions, new PermissionRequester.PermissionCallback() {
                    @Override
                    public void onGranted(List<String> granted, List<String> denied) {
                        // Opens the gallery from this fragment, so the picked result returns to
                        // this fragment's onActivityResult.
                        imageSelector.openImageGalleryFragment(ScanQRCodeFragment.this, 1, 1);
                    }

                    @Override
                    public void onDenied(List<String> granted, List<String> denied) {

                    }
                });
                // Returns true for the album item whatever the permission outcome; other items
                // return false so they can be handled elsewhere.
                return true;
        }
        return false;
    }
}
