/*
 * Camera scanner screen that turns a scanned code into recognition records and hands them to the
 * invoice-marking screen. The scanner view reports results through the Delegate callbacks. A
 * non-empty result goes to ScanPresenter, which calls back onInvalidCodeScanned or
 * onFullCodeScanned. onFullCodeScanned starts the network query, and its list arrives in
 * onRecognitionCodesLoaded, which starts MarkInvoiceMakeActivity and finishes this activity.
 * Images picked elsewhere come back through onActivityResult and are passed to the scanner view by
 * path.
 */
package com.zalvara.tgj.machineowner.oa.invoice.mark.c;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.bean.RecognitionCodeSuccessBean;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ScanInvoiceQrCodeBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.machineowner.oa.invoice.mark.mark.MarkInvoiceMakeActivity;
import com.zalvara.tgj.machineowner.qrcode.ScanQRCodeFragment;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class QrScanFragment extends MvpFragment<ScanPresenter> implements ScanView, QRCodeView.Delegate {

    private static final Logger logger = Logger.getLogger(ScanQRCodeFragment.class);
    /**
     * Shared by every instance because it is static; the delayed callbacks posted on it read this
     * fragment's binding when they run.
     */
    private static Handler handler = new Handler();

    /**
     * Created in onCreateView; the lifecycle methods and delayed callbacks below all go through
     * it, so they assume the view has been created.
     */
    ScanInvoiceQrCodeBinding binding;

    @Override
    public ScanPresenter createPresenter() {
        return new ScanPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScanInvoiceQrCodeBinding.inflate(inflater, container, false);

        binding.zxingView.setDelegate(this);
        // Toggling the checkbox calls p when checked and c when unchecked on the scanner view, and
        // swaps the label between the close-flash and open-flash strings.
        binding.flashStateCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    binding.zxingView.openFlashlight();
                    binding.flashStateCheckBox.setText(getString(R.string.flash_close));
                } else {
                    binding.zxingView.closeFlashlight();
                    binding.flashStateCheckBox.setText(getString(R.string.flash_open));
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.zxingView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.zxingView.stopCamera();
        // If the box was checked, this fires the listener above, which calls c and restores the
        // open-flash label before the fragment sits paused.
        binding.flashStateCheckBox.setChecked(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.zxingView.startSpotAndShowRect();
    }

    @Override
    public boolean loadsDataOnResume() {
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // showScanRect and then startCamera are called on every start; onActivityResult also calls startCamera before it reads
        // the result.
        binding.zxingView.showScanRect();
        binding.zxingView.startCamera();
    }

    @Override
    public void showApiError(String msg) {
        super.showApiError(msg);
        // The base class shows the message first, then startSpotAndShowRect is called on the scanner view after a
        // fixed 2000 ms delay; the two handlers below follow the same pattern.
        handler.postDelayed(this::resumeScanAfterApiError, 2000);
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        handler.postDelayed(this::resumeScanAfterNetworkError, 2000);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        handler.postDelayed(this::resumeScanAfterServerError, 2000);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.scan_qrcode_open_camera_error, false);
        // A camera failure closes the whole host activity, not just this fragment.
        requireActivity().finish();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // startCamera runs for every result, cancelled ones included, before anything else.
        binding.zxingView.startCamera();
        // A cancelled result returns here, so super.onActivityResult is not reached for it.
        if (resultCode == Activity.RESULT_CANCELED) return;
        switch (requestCode) {
            // Only request code 1 is handled; any other code goes straight on to super.
            case 1:
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Each picked image path is passed to d in list order; a null list is skipped.
                if (selectList != null) {
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalMedia localMedia = selectList.get(i);
                        String path = localMedia.getPath();
                        binding.zxingView.decodeQRCode(path);
                    }
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // B is called before the result is checked, for empty and non-empty results alike.
        binding.zxingView.stopSpot();

        // An empty or null result never reaches the presenter, which is why handleScanResult can
        // call length on its argument. It gets the same message and 2000 ms delay as a rejected
        // code.
        if (TextUtils.isEmpty(result)) {
            ToastUtils.getInstance().showToast(requireContext(), "识别码无效，请重新扫码", false);
            handler.postDelayed(this::resumeScanAfterBadLength, 2000);

        } else {
            // The presenter calls back onInvalidCodeScanned or onFullCodeScanned on this fragment,
            // depending on the code length.
            presenter.handleScanResult(result);
        }
    }

    @Override
    public void onFullCodeScanned(String code) {
        presenter.queryRecognitionCode(code);
    }

    @Override
    public void onInvalidCodeScanned(String code) {
        ToastUtils.getInstance().showToast(requireContext(), "识别码无效，请重新扫码", false);
        handler.postDelayed(this::resumeScanAfterInvalidResult, 2000);
    }

    @Override
    public void onRecognitionCodesLoaded(List<RecognitionCodeSuccessBean> list) {
        // The cast requires the presenter to pass an ArrayList, because start takes an ArrayList
        // to put into the intent extras.
        MarkInvoiceMakeActivity.start(requireContext(), (ArrayList<RecognitionCodeSuccessBean>) list);
        // Finishing here means the marking screen is not left stacked on top of the scanner.
        requireActivity().finish();
    }

    /**
     * Each resumeScanAfter method only calls startSpotAndShowRect on the scanner view, the same call onResume makes;
     * they differ only in which path posts them.
     */
    private void resumeScanAfterBadLength() {
        binding.zxingView.startSpotAndShowRect();
    }

    private void resumeScanAfterApiError() {
        binding.zxingView.startSpotAndShowRect();
    }

    private void resumeScanAfterNetworkError() {
        binding.zxingView.startSpotAndShowRect();
    }

    private void resumeScanAfterServerError() {
        binding.zxingView.startSpotAndShowRect();
    }

    private void resumeScanAfterInvalidResult() {
        binding.zxingView.startSpotAndShowRect();
    }

}
