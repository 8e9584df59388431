/*
 * Presenter for the bound-device list: it loads a page of machines, binds or unbinds a device, and
 * reports each outcome to the attached BindDeviceView. Each request is registered through
 * addSubscription with a RetryCallback that repeats the same call with the same arguments. After a
 * page arrives, the view is updated first. Then each machine's coordinates are reverse geocoded
 * and compared with its stored country and province.
 */
package com.zalvara.tgj.machineowner.binddevice;

import android.text.TextUtils;

import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.MyEquipmentList;
import com.zalvara.api.bean.UploadMachineBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.util.ArrayList;
import java.util.List;
import rx.functions.Action1;

/**
 * 绑定设备列表
 */
public class BindDevicePresenter extends BasePresenter<BindDeviceView> {

    /**
     * Holds only the latest page, because loadMachines clears it before adding. The view receives
     * this same list instance, so the next load refills the list the view was given.
     */
    private List<MachineInfo> machines = new ArrayList<>();
    /**
     * Starts one ReverseGeocoder per machine. When the geocoded country or province differs from
     * the stored one, an UploadMachineBean is built for that mid and its JSON is appended to
     * changeMachineList. Null or empty input does nothing.
     */
    private void uploadMachineLocations(List<MachineInfo> newMachines) {
        if (newMachines != null && !newMachines.isEmpty()) {
            final List<String> changeMachineList = new ArrayList<>();
            int countToUploadLocation = newMachines.size();
            for (int i = 0; i < newMachines.size(); i++) {
                final MachineInfo machineInfo = newMachines.get(i);
                new ReverseGeocoder(machineInfo.getLatitude(),
                        machineInfo.getLongitude(), new ReverseGeocoder.AddressCallback() {
                    @Override
                    public void setCountryInfo(String country, String province, int isChina) {
                        if (!TextUtils.equals(machineInfo.getCountry(), country)
                                || !TextUtils.equals(machineInfo.getProvince(), province)) {
                            UploadMachineBean machine = new UploadMachineBean();
                            machine.setMid(machineInfo.getMid());
                            // A machine counts as China when the country text is 中国 or China, or
                            // when the geocoder reports isChina as 0. That branch keeps the
                            // province and writes the country as China; any other country is
                            // stored as given, without a province.
                            machine.setIsChina(TextUtils.equals(country, "中国")
                                    || TextUtils.equals(country, "China")
                                    || 0 == isChina);
                            if (machine.getIsChina() == 1) {
                                machine.setProvince(province);
                                machine.setCountry("China");
                            } else {
                                machine.setCountry(country);
                            }
                            changeMachineList.add(machine.toJson());
                            newMachines.size();
                        }
                    }
                }).geocodeNow();
            }
        }
    }

    /**
     * On success the view's onBindSuccess is called.
     */
    public void bindDevice(String deviceId, String userId) {
        addSubscription(apiService
                .bindDevice(deviceId, userId)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().onBindSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        bindDevice(deviceId, userId);
                    }
                })));
    }


    public void loadMachines(int pageNum, final int pageSize) {
        addSubscription(apiService
                .loadMachines(pageNum, pageSize)
                .subscribe(subscribe(new Action1<MyEquipmentList>() {
                    @Override
                    public void call(MyEquipmentList device) {
                        List<MachineInfo> list = device.getList();
                        machines.clear();
                        machines.addAll(list);
                        getAttachedView().showMachines(machines);
                        // Called after showMachines, so the list appears before any geocoding
                        // begins.
                        uploadMachineLocations(list);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadMachines(pageNum, pageSize);
                    }
                })));
    }


    public void unbindDevice(String deviceId) {
        addSubscription(apiService
                .unbindDevice(deviceId)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().onUnbindSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        unbindDevice(deviceId);
                    }
                })));
    }
}
