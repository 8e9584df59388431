/*
 * Presenter for the search result map screen. attachView starts LocationService and a background
 * thread that takes a location fix once a minute, stores it in UserSession and shows it on the
 * view. The network loads read location from that UserSession cache: loadMachinesByType sends it
 * with the selected type ids, and loadSearchResults sends a caller-built parameter map. Each load
 * delivers its results to the attached NewSearchResultView. unsubscribe interrupts the polling
 * thread and stops the provider, and detachView releases the subscription created in attachView.
 * Call attachView before any other method, because locationManager and subscription are created
 * there.
 */
package com.zalvara.tgj.customer.map.newsearchresult;

import android.os.Handler;
import android.os.Looper;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.TGJLatLng;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.navigation.location.LocationService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.functions.Action1;

import org.json.JSONException;
import org.json.JSONObject;
import rx.subscriptions.CompositeSubscription;

public class NewSearchResultPresenter extends BasePresenter<NewSearchResultView> {

    /**
     * Created in attachView and unsubscribed in detachView. It is null until attachView has run.
     */
    private CompositeSubscription subscription;
    /**
     * Created and started in attachView. The polling thread and currentLatLng both dereference it,
     * so both depend on attachView having run.
     */
    private LocationService locationManager;
    /**
     * Kept in a field so that unsubscribe can interrupt the polling loop.
     */
    private Thread locationThread;

    public NewSearchResultPresenter() {
        new Handler();
        List<MachineInfo> infos = new ArrayList<>();
    }

    /**
     * Each pass asks for a fresh fix. If one is available, the pass stores it in UserSession,
     * which loadMachinesByType and reportCachedLocation read, and shows it on the view. It then
     * sleeps and repeats.
     */
    private void startLocationPolling() {
        locationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (true) {
                    locationManager.requestLocation();
                    if (locationManager.getLocation() != null) {
                        final TGJLocation currentLocation = locationManager.getLocation();
                        // A null context ends the thread for good. Polling does not resume unless
                        // startLocationPolling is called again.
                        if (getContext() == null) return;
                        UserSession.getInstance(getContext()).saveLocation(currentLocation);
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                getAttachedView().showLocation(currentLocation);
                            }
                        });
                    }
                    try {
                        // 2 * 30 * 1000 = 60000 ms, so the loop takes one fix per minute.
                        Thread.sleep(2 * 30 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        // interrupted by unsubscribe(): stop polling
                        return;
                    }
                }
            }
        });
        locationThread.start();
    }

    @Override
    protected void attachView(NewSearchResultView view) {
        super.attachView(view);
        subscription = new CompositeSubscription();
        locationManager = new LocationService(getContext());
        // The provider is initialized and started before the polling thread begins, so the
        // thread's first requestLocation runs against a started provider.
        locationManager.initProvider();
        locationManager.startProvider();
        startLocationPolling();
    }

    public void loadMachinesByType(List<String> typeList) {
        // Uses the last location cached in UserSession, not a fresh fix. If nothing has been
        // cached yet, longitude and latitude are sent as null.
        TGJLocation currentLocation = UserSession.getInstance(getContext()).getLocation();
        Double longitude = null, latitude = null;
        if (currentLocation != null) {
            longitude = currentLocation.getLongitude();
            latitude = currentLocation.getLatitude();
        }
        addSubscription(apiService.getMachinesByType(typeList, longitude, latitude)
                .subscribe(subscribeLoading(true,
                        new Action1<BaseList<MachineInfo>>() {
                            @Override
                            public void call(BaseList<MachineInfo> baseList) {
                                // The page's list is copied into an ArrayList because
                                // showNearbyMachines takes that type.
                                ArrayList<MachineInfo> arrays = new ArrayList<>();
                                arrays.addAll(baseList.getList());
                                getAttachedView().showNearbyMachines(arrays);
                            }
                        },
                        new RetryCallback() {
                            @Override
                            public void onRetry() {
                                // The retry reuses the same typeList but reads the cached location
                                // again, so it may send a newer position than the first attempt
                                // did.
                                loadMachinesByType(typeList);
                            }
                        })));
    }

    /**
     * Requests a fix synchronously and returns it as latitude and longitude, or null if no fix is
     * available. Unlike the polling thread, it does not store the result in UserSession.
     */
    public TGJLatLng currentLatLng() {
        locationManager.requestLocation();
        if (locationManager.getLocation() != null) {
            TGJLocation currentLocation = locationManager.getLocation();
            return new TGJLatLng(currentLocation.getLatitude(),
                    currentLocation.getLongitude());
        }
        return null;
    }

    public void reportCachedLocation() {
        TGJLocation currentLocation = UserSession.getInstance(getContext()).getLocation();
        // Shows the cached location without asking for a new fix. Does nothing if no location has
        // been stored yet.
        if (currentLocation != null) getAttachedView().showLocation(currentLocation);
    }

    public void loadSearchResults(HashMap<String, Object> params) {
        addSubscription(apiService.searchMachines(params)
                .subscribe(subscribe(new Action1<BaseList<MachineInfo>>() {
                                         @Override
                                         public void call(BaseList<MachineInfo> machineInfoBaseList) {
                                             // A null response, a null list or an empty list is
                                             // dropped, so the view keeps whatever results it
                                             // showed before.
                                             if (machineInfoBaseList != null && machineInfoBaseList.getList() != null && machineInfoBaseList.getList().size() > 0) {
                                                 getAttachedView().showSearchResults(machineInfoBaseList.getList());
                                             }
                                         }
                                     },
                        new RetryCallback() {
                            @Override
                            public void onRetry() {
                                loadSearchResults(params);
                            }
                        })));
    }

    @Override
    protected void detachView() {
        super.detachView();
        subscription.unsubscribe();
    }

    @Override
    protected void unsubscribe() {
        super.unsubscribe();
        // Interrupting the thread ends polling through the InterruptedException branch. The null
        // checks allow this to be called before attachView has run.
        if (locationThread != null) locationThread.interrupt();
        if (locationManager != null) locationManager.stopProvider();
    }

    /**
     * Copies only the top-level keys of the JSON object into a new map. Nested objects and arrays
     * stay as their JSON values.
     */
    public Map<String, Object> toMap(JSONObject jsonobj) throws JSONException {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = jsonobj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonobj.get(key);
            map.put(key, value);
        }
        return map;
    }
}
