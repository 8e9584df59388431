/*
 * Screen that shows the device used for clock-in and lets the user ask to make it the common punch
 * device. It acts as the DevicesView for DevicesPresenter: it renders the fetched device data,
 * forwards the switch button to the presenter and opens one of two dialogs depending on the
 * presenter's answer. Confirming the switch dialog calls back into the presenter to change the
 * common device.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.devices;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.zalvara.api.bean.AttendanceDeviceBean;
import com.zalvara.common.listener.ClickListener;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.DevicesListBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.SingleConfirmDialog;

public class DevicesListActivity extends BaseMvpActivity<DevicesPresenter> implements DevicesView {

    DevicesListBinding binding;

    @Override
    protected void initViews() {

    }

    @Override
    public void showNoDevice() {

    }

    @Override
    public void showDeviceInfo(AttendanceDeviceBean attendanceDeviceBean) {
        // The newDevice fields fill the local-device rows; when newDevice is null those rows keep
        // whatever text they already had.
        if (attendanceDeviceBean.getNewDevice() != null) {
            binding.tvLocalDeviceVersion.setText(attendanceDeviceBean.getNewDevice().getVersion());
            binding.tvLocalDeviceModel.setText(attendanceDeviceBean.getNewDevice().getModel());
            binding.tvLocalDeviceNumber.setText(attendanceDeviceBean.getNewDevice().getDeviceNumber());
        }
        // A missing useDevice and one with an empty device number are handled the same way: the
        // used-device heading and its block are hidden.
        if (attendanceDeviceBean.getUseDevice() == null) {
            binding.tvUseDevice.setVisibility(View.GONE);
            binding.llUseDevicesInfo.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(attendanceDeviceBean.getUseDevice().getDeviceNumber())) {
            binding.tvUseDevice.setVisibility(View.GONE);
            binding.llUseDevicesInfo.setVisibility(View.GONE);
        } else {
            binding.tvUseDevice.setVisibility(View.VISIBLE);
            binding.llUseDevicesInfo.setVisibility(View.VISIBLE);
            binding.tvUsedDeviceVersion.setText(attendanceDeviceBean.getUseDevice().getVersion());
            binding.tvUsedDeviceModel.setText(attendanceDeviceBean.getUseDevice().getModel());
            binding.tvUsedDeviceNumber.setText(attendanceDeviceBean.getUseDevice().getDeviceNumber());
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding is created here, so showDeviceInfo must not run before initData or it would
        // hit a null binding.
        binding = DevicesListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle("设备信息");
        // ClickListener tells single from double taps; only a single tap sends the switch check to
        // the presenter.
        binding.rlSwitchDevice.setOnClickListener(new ClickListener() {
            @Override
            protected void onDoubleClick(View v) {

            }

            @Override
            protected void onSingleClick(View v) {
                presenter.switchDevice();
            }
        });
    }

    /**
     * Starts the device-info request as a side effect and returns false; the result arrives later
     * through showDeviceInfo or showNoDevice.
     */
    @Override
    protected boolean shouldReload() {
        presenter.loadDeviceInfo();
        return false;
    }

    @Override
    public void promptSwitchDevice() {
        showSwitchDialog();
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().showToast(this, msg, false);
    }

    @Override
    public DevicesPresenter createPresenter() {
        return new DevicesPresenter();
    }

    @Override
    public void showPendingNotice() {
        showPendingNoticeDialog();
    }

    /**
     * A cancelled dialog (false) does nothing, so the common device changes only after an explicit
     * confirm.
     */
    private void onSwitchConfirmed(boolean isConfirm) {
        if (isConfirm) {
            presenter.setCommonDevice();
        }
    }

    /**
     * Shown when the presenter's switch check returns status 200; the positive button uses a
     * warning colour from resources.
     */
    private void showSwitchDialog() {
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setContent("更换打卡设备");
        confirmDialog.setSecondContent("将当前设备更换为常用打卡设备");
        confirmDialog.setPositiveColor(R.color.FFF3B30);
        confirmDialog.setConfirmListener(isConfirm -> {
            onSwitchConfirmed(isConfirm);
        });
        confirmDialog.show(getSupportFragmentManager(), null);
    }

    private void showPendingNoticeDialog() {
        SingleConfirmDialog singleConfirmDialog = new SingleConfirmDialog();
        // The main line is left empty, so only the second line carries the notice that the request
        // is waiting for an administrator.
        singleConfirmDialog.setContentText("");
        singleConfirmDialog.setSecondContentText("通知已发出，请等待管理员确认");
        singleConfirmDialog.setPositiveText(getResources().getString(R.string.i_know));
        // The dialog dismisses itself only on a true callback.
        singleConfirmDialog.setCallback(isCallback -> {
            if (isCallback) {
                singleConfirmDialog.dismiss();
            }
        });
        singleConfirmDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * The parameter is any Context, not only a fragment, and it starts the activity with no
     * extras.
     */
    public static void start(Context fragment) {
        Intent intent = new Intent(fragment, DevicesListActivity.class);
        fragment.startActivity(intent);
    }
}
