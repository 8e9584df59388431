/*
 * Loads one page of the owner's machines from the API, keeps it as the current list and hands it
 * to the attached view. It then reverse-geocodes each machine's coordinates. A failed load is
 * retried with the same page index and size through the retry callback. Each geocoding result is
 * compared with the machine's stored country and province, and a JSON record is built for every
 * machine where either differs.
 */
package com.zalvara.tgj.machineowner.sharedevice;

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

public class DeviceSharePresenter extends BasePresenter<DeviceShareView> {

    /**
     * Holds only the most recent page: it is cleared and refilled on each successful load, and
     * this same list object is passed to the view.
     */
    private List<MachineInfo> machines = new ArrayList<>();

    public DeviceSharePresenter() {
    }

    public void loadMachines(final int pageIndex, final int pageSize) {
        addSubscription(apiService.getMyEquipments(pageIndex, pageSize)
                .subscribe(subscribe(new Action1<MyEquipmentList>() {
                    @Override
                    public void call(MyEquipmentList ring) {
                        List<MachineInfo> list = ring.getList();
                        machines.clear();
                        machines.addAll(list);
                        getAttachedView().showMachines(machines);

                        //逆地理编码获取设备所在的国家和省份
                        uploadLocations(list);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadMachines(pageIndex, pageSize);
                    }
                }))
        );
    }

    /**
     * 逐台设备做逆地理编码，收集国家或省份发生变化的设备信息
     */
    private void uploadLocations(List<MachineInfo> list){
        // A null or empty page makes no geocoding requests.
        if(list==null||list.isEmpty())return;
        List locations=new ArrayList<>();
        final int size = list.size();
        for (int i = 0; i < list.size(); i++) {
            MachineInfo machine = list.get(i);
            // Each machine gets its own geocoder, and its callback captures that machine for the
            // comparison.
            new ReverseGeocoder(machine.getLatitude(), machine.getLongitude(), new ReverseGeocoder.AddressCallback() {
                @Override
                public void setCountryInfo(String country, String province, int error) {
                    if(!TextUtils.equals(machine.getCountry(), country)||
                            !TextUtils.equals(machine.getProvince(),province)){
                        UploadMachineBean bean=new UploadMachineBean();
                        bean.setMid(machine.getMid());
                        // The record is marked as China when the returned country is "中国" or
                        // "China", or when error is 0. In that case the province is kept and the
                        // country is set to "China"; otherwise only the returned country is
                        // stored.
                        bean.setIsChina(TextUtils.equals(country,"中国")||TextUtils.equals(country,"China")||error==0);
                        if (bean.getIsChina()==1) {
                            bean.setProvince(province);
                            bean.setCountry("China");
                        }else {
                            bean.setCountry(country);
                        }
                        locations.add(bean.toJson());
                        list.size();
                    }

                }
            }).geocodeNow();
        }
    }
}
