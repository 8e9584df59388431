/*
 * Drives the map screen. It polls a LocationService on a background thread, stores each fix in
 * UserSession and tells the view, and loads machine lists, area clusters, static data and
 * new-message flags from apiService. attachView must run first, because it creates subscription
 * and locationService. restartLocation then starts the provider and the polling thread, and
 * unsubscribe stops both. Nearby-machine requests go into subscription, which is replaced before
 * each new request, and they are skipped when the position moved less than 2000 m from
 * lastLocation.
 */
package com.zalvara.tgj.customer.map;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AreaMachine;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.ClusterMachine;
import com.zalvara.api.bean.HaveNewInfoBean;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.StaticInfo;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.CacheStore;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.navigation.location.LocationService;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 地图 presenter
 */

public class MapPresenter extends BasePresenter<MapView> {
    /**
     * Created and initialised in attachView; while it is null, restartLocation does nothing.
     */
    private LocationService locationService;
    private volatile Thread locationThread;
    /**
     * Holds the nearby and in-city machine requests, separately from the requests passed to
     * addSubscription; it is null until attachView.
     */
    private CompositeSubscription subscription;
    /**
     * Position of the last nearby request or of the first or forced fix. It is the reference point
     * for the 2000 m check and supplies the coordinates for loadMachinesInCity.
     */
    private TGJLocation lastLocation;
    private String currentCity;
    /**
     * True until the first fix reaches the UI thread, so only that fix moves the view to the user
     * unless a restart is forced.
     */
    private boolean firstLocate = true;
    private List<String> selectedTypes = new ArrayList<>();
    /**
     * The same list instance is refilled on every fetchMachines result and passed to the view.
     */
    private ArrayList<MachineInfo> machines = new ArrayList<>();

    @Override
    protected void attachView(MapView view) {
        super.attachView(view);
        subscription = new CompositeSubscription();
        locationService = new LocationService(getContext());
        //进行初始化
        locationService.initProvider();
    }

    public void fetchMachines(final List<String> machineTypes) {
        // The stored position may be null; longitude and latitude are then sent as null.
        TGJLocation location = UserSession.getInstance(getContext()).getLocation();
        selectedTypes.clear();
        // The types are copied, so later changes to the caller's list do not affect selectedTypes.
        selectedTypes.addAll(machineTypes);
        Double longitude = null;
        Double latitude = null;
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
        addSubscription(apiService.getMachines(selectedTypes, longitude, latitude)
                .subscribe(subscribe(new Action1<BaseList<MachineInfo>>() {
                    @Override
                    public void call(BaseList<MachineInfo> machineInfoBaseList) {
                        machines.clear();
                        machines.addAll(machineInfoBaseList.getList());
                        getAttachedView().onMachinesLoaded(machines);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        fetchMachines(machineTypes);
                    }
                }))
        );
    }

    public void loadStaticInfo() {
        final CacheStore cacheStore = CacheStore.get(getContext());
        // The cached static data supplies updateAt; when nothing is cached, the fixed default
        // string is sent instead.
        StaticInfo staticInfo = (StaticInfo) cacheStore.getAsObject("staticRes");
        String version = "" + AppUtils.getVersionCode(getContext());
        String updateAt = "1577808000000";
        if (staticInfo != null) {
            updateAt = staticInfo.getUpdateAt();
        }
        addSubscription(apiService.getStaticInfo(1, version, updateAt)
                .subscribe(subscribe(new Action1<StaticInfo>() {
                    @Override
                    public void call(StaticInfo staticInfo) {
                        // The cache is replaced only when the server reports isUpdate 1, but the
                        // need-update flag is cleared either way.
                        if (staticInfo.getIsUpdate() == 1) {
                            cacheStore.put("staticRes", staticInfo);
                        }
                        UserSession.getInstance(getContext()).setNeedUpdateStatic(false);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadStaticInfo();
                    }
                }))
        );
    }

    public void loadNewInfo() {
        addSubscription(
                apiService.getHaveNewInfo()
                        .subscribe(subscribeLoading(false, new Action1<HaveNewInfoBean>() {
                            @Override
                            public void call(HaveNewInfoBean newInfoBean) {
                                // A null body is ignored and the view is not called.
                                if (newInfoBean != null) {
                                    getAttachedView().onNewInfo(newInfoBean);
                                }
                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                loadNewInfo();
                            }
                        }))
        );
    }

    public void loadAreaMachines(final String city, final boolean isShowLoading) {
        currentCity = city;
        addSubscription(apiService.getAreaMachines(city)
                .subscribe(subscribeLoading(isShowLoading, new Action1<BaseList<AreaMachine>>() {
                    @Override
                    public void call(BaseList<AreaMachine> areaMachineBaseList) {
                        // A late answer for a type that a newer search has replaced is dropped,
                        // so it does not draw the old type's counts over the new result.
                        if (!TextUtils.equals(city, currentCity)) {
                            return;
                        }
                        List<ClusterMachine> clusterMachines = new ArrayList<>();
                        // Flattens the area list into cluster markers: an entry named "China" that
                        // has provinces is replaced by those provinces, and every other entry
                        // becomes one marker. Example: "China" with 3 provinces plus one other
                        // area gives 4 markers; "China" with an empty province list gives 1.
                        for (AreaMachine machine : areaMachineBaseList.getList()) {
                            if (machine.getProvinces() != null && !machine.getProvinces().isEmpty() && TextUtils.equals(machine.getName(), "China")) {
                                clusterMachines.addAll(machine.getProvinces());
                            } else {
                                ClusterMachine cm = new ClusterMachine();
                                cm.setCount(machine.getCount());
                                cm.setName(machine.getName());
                                cm.setLatitude(machine.getLatitude());
                                cm.setLongitude(machine.getLongitude());
                                clusterMachines.add(cm);
                            }
                        }
                        getAttachedView().startClusterAnimation(clusterMachines);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadAreaMachines(city, isShowLoading);
                    }
                }))
        );
    }


    public void fetchNearbyMachines(final String city, final TGJLocation location, final boolean isShowLoading, final boolean isLimit) {
        //当前的位置和最后一次加载机器的位置的距离
        if (lastLocation != null && isLimit) {
            double distance = DistanceUtil.getDistance(new LatLng(location.getLatitude(), location.getLongitude())
                    , new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude()));
            if (distance < 2000) {
                return;
            }
        }
        // Before attachView there is no subscription to add to, so nothing is requested.
        if (null == subscription) {
            return;
        }
        // When subscription.hasSubscriptions() is true, the old subscription is unsubscribed and a fresh o.s.b
        // takes its place before the new request is added.
        if (subscription.hasSubscriptions()) {
            subscription.unsubscribe();
            subscription = new CompositeSubscription();
        }
        // Recorded when the request starts, not when it succeeds, so the next 2000 m check
        // measures from here.
        lastLocation = location;
        subscription.add(apiService.getNearbyMachines(location.getLongitude(), location.getLatitude(), city, null, null, null, null, null)
                .subscribe(subscribeLoading(isShowLoading, new Action1<BaseList<MachineInfo>>() {
                    @Override
                    public void call(BaseList<MachineInfo> machineInfoBaseList) {
                        notifyMachines(machineInfoBaseList.getList());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        fetchNearbyMachines(city, location, isShowLoading, isLimit);
                    }
                })));
    }

    /**
     * Reuses lastLocation's coordinates with a new city, so lastLocation must be set and
     * attachView must already have run.
     */
    public void loadMachinesInCity(final String city) {
        currentCity = city;
        if (subscription.hasSubscriptions()) {
            subscription.unsubscribe();
            subscription = new CompositeSubscription();
        }
        subscription.add(apiService.getNearbyMachines(lastLocation.getLongitude(), lastLocation.getLatitude(), currentCity, null, null, null, null, null)
                .subscribe(subscribeLoading(true, new Action1<BaseList<MachineInfo>>() {
                    @Override
                    public void call(BaseList<MachineInfo> machineInfoBaseList) {
                        notifyMachines(machineInfoBaseList.getList());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadMachinesInCity(city);
                    }
                })));
    }

    /**
     * Results from both nearby loaders reach the view with isSearchResult false.
     */
    private void notifyMachines(List<MachineInfo> machines) {
        getAttachedView().onClusterMachines(machines, false);
    }

    // 开子线程进行的定位
    private void startLocationThread(final boolean isForce) {
        // Each pass asks locationService for a fix. When one is present, it is saved to
        // UserSession with the city, and the view update is then posted to the UI thread. The loop
        // runs until isUnsubscribed() is true or a newer thread has replaced this one.
        locationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (!isUnsubscribed() && Thread.currentThread() == locationThread) {
                    locationService.requestLocation();
                    LogUtils.debug("baidu updateLoaction");
                    if (null != locationService.getLocation()) {
                        LogUtils.debug("baidu " + " getLocation" + locationService.getLocation().getLongitude()
                                + " , " + locationService.getLocation().getLatitude());
                        final TGJLocation location = locationService.getLocation();
                        UserSession.getInstance(getContext()).setLocation(location);
                        String city = locationService.getCity();
                        UserSession.getInstance(getContext()).setLocateCity(city);
                        LogUtils.debug("baidu " + " setLocateCity" + locationService.getCity());

                        // With no context left, the thread ends at once; the fix has already been
                        // saved at this point.
                        if (getContext() == null) {
                            return;
                        }

                        ((Activity) getContext()).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getAttachedView().onMapLocationChanged(location);
                                LogUtils.debug("baidu " + " updateSelfPosition" + location.getLongitude()
                                        + " , " + location.getLatitude());
                                // firstLocate is read and cleared on the UI thread. A forced
                                // restart also moves the view and resets lastLocation to this fix.
                                if (firstLocate || isForce) {
                                    firstLocate = false;
                                    getAttachedView().onLocationUpdated(location);
                                    lastLocation = location;
                                    LogUtils.debug("baidu " + " locatorSelfPosition" + location.getLongitude()
                                            + " , " + location.getLatitude());
                                }
                            }
                        });
                    }

                    // Polls every second until a fix exists, then every five seconds.
                    try {
                        if (null == locationService.getLocation())
                            Thread.sleep(1000);
                        else
                            Thread.sleep(5000);
                    } catch (InterruptedException e) {
                        // An interrupt from unsubscribe ends the sleep early; the loop then
                        // rechecks isUnsubscribed to decide whether to stop.
                        e.printStackTrace();
                    }
                }
            }
        });
        locationThread.start();
    }

    public void updateLastLocation(TGJLocation location) {
        // Ignored when the location is null or no view is attached.
        if (location == null || getAttachedView() == null)
            return;
        this.lastLocation = location;
    }

    /**
     * Every call starts the provider and a new polling thread; locationThread keeps only the
     * latest thread, and the previous thread stops.
     */
    public void restartLocation(boolean isForce) {
        if (null != locationService) {
            locationService.startProvider();
            Thread oldThread = locationThread;
            startLocationThread(isForce);
            if (null != oldThread) {
                oldThread.interrupt();
            }
        }
    }


    @Override
    protected void detachView() {
        super.detachView();
        // Only the nearby and in-city requests held in subscription are cancelled here; the others
        // are not touched by this override.
        if (null != subscription) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void unsubscribe() {
        super.unsubscribe();
        // The interrupt wakes the polling thread from its sleep, and the provider that
        // restartLocation started is stopped.
        if (null != locationThread) {
            locationThread.interrupt();
        }
        if (null != locationService) {
            locationService.stopProvider();
        }
    }
}
