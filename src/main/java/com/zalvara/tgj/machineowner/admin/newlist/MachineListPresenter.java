/*
 * Presenter for the machine list screen; it turns view requests into ApiClient calls and
 * reports each result back through the attached MachineListView. Every request is registered with
 * addSubscription and paired with a RetryCallback that re-issues the same method with the same
 * arguments. loadMachines keeps the latest page in the machines field and shows it. After that, it
 * reverse-geocodes each machine's coordinates and compares the result with the machine's stored
 * country and province.
 */
package com.zalvara.tgj.machineowner.admin.newlist;

import android.text.TextUtils;

import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.MachinePrice;
import com.zalvara.api.bean.MyEquipmentList;
import com.zalvara.api.bean.Price;
import com.zalvara.api.bean.UploadMachineBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.navigation.geocode.ReverseGeocoder;

import java.util.ArrayList;
import java.util.List;


import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import rx.functions.Action1;

public class MachineListPresenter extends BasePresenter<MachineListView> {
    /**
     * Holds only the most recent page from loadMachines; it is cleared and refilled on each
     * success, and this same instance is handed to the view.
     */
    private List<MachineInfo> machines = new ArrayList<>();

    /**
     * Builds one ReverseGeocoder per machine from its latitude and longitude and calls geocodeNow
     * on each; a null or empty list does nothing.
     */
    private void uploadMachineLocations(List<MachineInfo> machines) {
        if (machines == null || machines.isEmpty()) return;
        List translatedMachineLocations = new ArrayList<>();
        int geoCount = machines.size();
        for (int i = 0; i < machines.size(); i++) {
            final MachineInfo machine = machines.get(i);
            ReverseGeocoder geocoder = new ReverseGeocoder(machine.getLatitude(), machine.getLongitude(), new ReverseGeocoder.AddressCallback() {
                @Override
                public void setCountryInfo(String countryName, String areaName, int isChinaByName) {
                    // TextUtils.equals treats two nulls as equal. So a machine with no stored
                    // country or province matches a geocode result that also has none, and it is
                    // skipped.
                    if (TextUtils.equals(machine.getCountry(), countryName) && TextUtils.equals(machine.getProvince(), areaName)) {
                        //省份信息一致，不更新
                    } else {
                        UploadMachineBean bean = new UploadMachineBean();
                        bean.setMid(machine.getMid());
                        // The bean is flagged as China when the geocoded name is "中国" or "China",
                        // or when the callback's flag is 0; the branch below tests the stored flag
                        // against 1.
                        bean.setIsChina(TextUtils.equals(countryName, "中国") || TextUtils.equals(countryName, "China") || isChinaByName == 0);
                        // For China the province comes from areaName and the country is always
                        // written as "China", whatever name the geocoder gave. For example, "中国"
                        // with area "广东" becomes country "China", province "广东". Elsewhere only
                        // the country is set.
                        if (bean.getIsChina() == 1) {
                            bean.setProvince(areaName);
                            bean.setCountry("China");
                        } else {
                            bean.setCountry(countryName);
                        }
                        // Only machines whose geocoded country or province differs from the stored
                        // one contribute an entry here.
                        translatedMachineLocations.add(bean.toJson());
                        machines.size();
                    }
                }
            });

            geocoder.geocodeNow();
        }

    }

    /**
     * Binds the scanned terminal code to the machine mid; on success the view gets onUpdateDone,
     * and a retry calls this method again with the same code and mid.
     */
    public void updateMachine(String mid, String name) {
        addSubscription(apiService.updateMachine(mid, name).subscribe(subscribe(new Action1<Void>() {
            @Override
            public void call(Void result) {
                getAttachedView().onUpdateDone();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                updateMachine(mid, name);
            }
        })));

    }

    public void loadMachines(int page, int pageSize) {
        addSubscription(apiService.getMyEquipments(page, pageSize).subscribe(subscribe(new Action1<MyEquipmentList>() {
            @Override
            public void call(MyEquipmentList equipmentList) {
                // The view receives the field list first and then the raw response; the location
                // check runs only after both view calls.
                List<MachineInfo> machineList = equipmentList.getList();
                machines.clear();
                // A null list from the response leaves machines empty, so the view is shown an
                // empty list rather than null.
                if (machineList != null) {
                    machines.addAll(machineList);
                }
                getAttachedView().showMachines(machines);
                getAttachedView().showEquipmentList(equipmentList);
                uploadMachineLocations(machineList);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadMachines(page, pageSize);
            }
        })));
    }

    /**
     * Passes the price result for mid straight to the view; a retry requests the same mid again.
     */
    public void loadMachinePrice(final String mid) {
        addSubscription(apiService.getMachinePrice(mid).subscribe(subscribe(new Action1<MachinePrice>() {
            @Override
            public void call(MachinePrice machinePrice) {
                getAttachedView().showMachinePrice(machinePrice);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadMachinePrice(mid);
            }
        })));

    }

    /**
     * 载入视频
     *
     * @param machineInfo 设备信息
     */
    public void loadVideoInfo(final MachineInfo machineInfo) {
        // machineInfo supplies both the mid for the request and the name the view shows as title;
        // a retry reuses the same object.
        addSubscription(apiService.getVideoInfo(machineInfo.getMid()).subscribe(subscribe(new Action1<BSJVideoInfo>() {
            @Override
            public void call(BSJVideoInfo videoInfo) {
                getAttachedView().showVideoInfo(videoInfo, machineInfo.getName());
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadVideoInfo(machineInfo);
            }
        })));

    }

    /**
     * 设置收费信息
     */
    public void savePrices(final String mid, final List<Price> prices) {
        // Each Price becomes one object with type, price and rate. id is added only when it is
        // non-empty, so entries without an id carry just those three keys.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < prices.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("type", prices.get(i).getType());
                jsonObject.put("price", prices.get(i).getPrice());
                jsonObject.put("rate", prices.get(i).getRate());
                if (!TextUtils.isEmpty(prices.get(i).getId())) {
                    jsonObject.put("id", prices.get(i).getId());
                }
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        addSubscription(apiService.savePrices(mid, jsonArray).subscribe(subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getAttachedView().onPricesSaved();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                // The retry rebuilds the array from the current contents of prices, so any change
                // made to that list before the retry is included.
                savePrices(mid, prices);
            }
        })));
    }
}
