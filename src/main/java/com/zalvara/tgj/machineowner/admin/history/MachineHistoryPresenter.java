/*
 * Loads data for the history screen: a location for the map, and the machine history between two
 * times. attachView creates and starts a LocationService, and locateUser then polls it on a worker
 * thread, so a view must be attached before locateUser is called. unsubscribe interrupts that
 * thread and stops the provider. History requests go through addSubscription with a retry callback
 * that repeats the same query.
 */
package com.zalvara.tgj.machineowner.admin.history;

import android.app.Activity;
import android.os.Handler;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MachineHistory;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.navigation.location.LocationService;

import rx.functions.Action1;

public class MachineHistoryPresenter extends BasePresenter<MachineHistoryView> {

    /**
     * Created on each attach; null until attachView runs.
     */
    private LocationService locationManager;
    /**
     * Started by locateUser only when no stored location exists; otherwise it stays null.
     */
    private Thread loadThread;
    /**
     * Set when unsubscribe cut a search short, so that the next attachView starts it again.
     */
    private volatile boolean locatingCut;

    public MachineHistoryPresenter() {
        new Handler();
    }

    public void locateUser() {
        // A stored location answers at once, on the caller's thread, without using the location
        // service.
        final TGJLocation location = UserSession.getLocationStore(getContext()).getLastLocation();
        if (location != null) {
            getAttachedView().onLocationLoaded(location);
        } else {
            loadThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    int loopCount = 0;
                    // Poll the location service up to five times, one second apart
                    do {
                        loopCount++;
                        locationManager.requestLocation();
                        if (locationManager.getLocation() != null) {
                            // If the context is gone, the thread ends without reporting. Otherwise
                            // the context must be an Activity, since it is cast in order to post
                            // work to the UI thread.
                            if (getContext() == null) {
                                return;
                            }
                            final TGJLocation fix = locationManager.getLocation();
                            ((Activity) getContext()).runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UserSession.getLocationStore(getContext()).saveLocation(fix);
                                    getAttachedView().onLocationLoaded(fix);
                                }
                            });
                            return;
                        }
                        // The check comes after each request, so five requests are made in all.
                        // Attempts 1 to 5 are separated by four one-second sleeps, about four
                        // seconds before the thread gives up silently.
                        if (loopCount >= 5) {
                            return;
                        }

                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            locatingCut = true;
                            return;
                        }
                    } while (true);
                }
            });
            loadThread.start();
        }
    }

    @Override
    protected void unsubscribe() {
        super.unsubscribe();
        // These null checks cover unsubscribe running before attachView, or when no thread was
        // ever started.
        if (loadThread != null) {
            loadThread.interrupt();
        }
        if (locationManager != null) {
            locationManager.stopProvider();
        }
    }

    @Override
    protected void attachView(MachineHistoryView view) {
        super.attachView(view);
        locationManager = new LocationService(getContext());
        locationManager.initProvider();
        locationManager.startProvider();
        if (locatingCut) {
            locatingCut = false;
            locateUser();
        }
    }

    public void loadHistory(final String mid, final long startTime, final long endTime) {
        addSubscription(apiService.getMachineHistory(mid, startTime, endTime)
                .subscribe(subscribe(new Action1<BaseList<MachineHistory>>() {
                    @Override
                    public void call(BaseList<MachineHistory> list) {
                        getAttachedView().onHistoryLoaded(list.getList());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retry repeats the query with the same machine id and time range captured
                        // by the callback.
                        loadHistory(mid, startTime, endTime);
                    }
                })));
    }

}
