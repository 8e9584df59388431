/*
 * Presenter for the device screen that runs three network calls and turns each response into a
 * view update. loadDeviceInfo fetches the device data, switchDevice checks whether a switch is
 * allowed, and setCommonDevice makes the switch. Each call shows the loading indicator first and
 * hides it in its result handler.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.devices;

import com.zalvara.api.bean.AttendanceDeviceBean;
import com.zalvara.api.bean.BaseStatusBean;
import com.zalvara.tgj.common.base.BasePresenter;

public class DevicesPresenter extends BasePresenter<DevicesView> {

    @Override
    protected void attachView(DevicesView view) {
        super.attachView(view);
    }

    public void setCommonDevice() {
        getView().showLoading();
        // The second callback calls setCommonDevice again, so the same request is re-sent with no
        // limit on attempts.
        addSubscription(apiService.changeCommonDevice()
                .subscribe(subscribe(
                        (BaseStatusBean baseStatusBean) -> onSetCommonResult(baseStatusBean),
                        () -> setCommonDevice())));
    }

    private void onSetCommonResult(BaseStatusBean baseStatusBean) {
        // A null response only hides the loading indicator; the user gets no message.
        if (baseStatusBean == null) {
            getView().hideLoading();
            return;
        }
        getAttachedView().showToast(baseStatusBean.getMsg());
        getView().hideLoading();
    }

    public void loadDeviceInfo() {
        getView().showLoading();
        // The second callback goes through retryDeviceInfo, which simply reloads, so this request
        // repeats the same way.
        addSubscription(apiService.getAttendanceDevice().subscribe(subscribe((AttendanceDeviceBean attendanceDeviceBean) -> onDeviceInfoLoaded(attendanceDeviceBean),
                () -> retryDeviceInfo())));
    }

    private void onDeviceInfoLoaded(AttendanceDeviceBean deviceBean) {
        if (deviceBean == null) {
            // A null response is reported as no device rather than as an error.
            getAttachedView().showNoDevice();
            getView().hideLoading();
            return;
        }
        getAttachedView().showDeviceInfo(deviceBean);
        getView().hideLoading();
    }

    private void retryDeviceInfo() {
        loadDeviceInfo();
    }

    public void switchDevice() {
        getView().showLoading();
        // The second callback re-runs the same check by calling switchDevice again.
        addSubscription(apiService.checkSwitchDevice()
                .subscribe(subscribe(
                        (BaseStatusBean baseStatusBean) -> onSwitchResult(baseStatusBean),
                        () -> switchDevice())));
    }

    private void onSwitchResult(BaseStatusBean baseStatusBean) {
        if (baseStatusBean == null) {
            getView().hideLoading();
            return;
        }
        // 207 means a request is already waiting for approval, 200 lets the user confirm a switch
        // and 205 shows the server message; any other status only hides the loading indicator.
        if (baseStatusBean.getStatus() == 207) {
            getAttachedView().showPendingNotice();
        } else if (baseStatusBean.getStatus() == 200) {
            getAttachedView().promptSwitchDevice();
        } else if (baseStatusBean.getStatus() == 205) {
            getAttachedView().showToast(baseStatusBean.getMsg());
        }
        getView().hideLoading();
    }
}
