/*
 * Finds the device's position for the map screen. attachView creates and starts the
 * LocationService. startLocating polls it on a background thread once per second for up to five
 * attempts, then posts either the fix or a failure to the attached view through a Handler.
 * unsubscribe interrupts the thread and stops the provider.
 */
package com.zalvara.tgj.customer.detail.maplocation;

import android.os.Handler;

import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.navigation.location.LocationService;

public class MapLocationPresenter extends BasePresenter<MapLocationView> {

    private LocationService locator;
    /**
     * Created without a Looper argument, so it posts to the thread that constructs the presenter,
     * and the view callbacks run there.
     */
    private Handler handler = new Handler();
    private Thread locationThread;
    /**
     * Set when unsubscribe cut a search short, so that the next attachView starts it again.
     */
    private volatile boolean locatingCut;

    @Override
    protected void attachView(MapLocationView view) {
        super.attachView(view);
        locator = new LocationService(getContext());
        locator.initProvider();
        locator.startProvider();
        if (locatingCut) {
            locatingCut = false;
            startLocating();
        }
    }

    public void startLocating() {
        // Each call starts a new thread and overwrites locationThread, so unsubscribe interrupts
        // only the most recent one.
        locationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int count = 0;
                while (true) {
                    count++;
                    locator.requestLocation();
                    if (locator.getLocation() != null) {
                        final TGJLocation location = locator.getLocation();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // The view may have detached while the post was queued, and in
                                // that case the result is dropped.
                                if (getAttachedView() == null) {
                                    return;
                                }
                                getAttachedView().showLocation(location);
                            }
                        });
                        break;
                    }

                    // give up after five attempts
                    if (count >= 5) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getAttachedView() == null) {
                                    return;
                                }
                                getAttachedView().showLocatorFailed();
                            }
                        });
                        break;
                    }

                    try {
                        // Attempts run at about 0, 1, 2, 3 and 4 seconds, and an interrupt during
                        // the sleep is caught and printed and the thread stops until the next
                        // attachView.
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        locatingCut = true;
                        return;
                    }
                }


            }
        });
        locationThread.start();
    }

    @Override
    protected void unsubscribe() {
        super.unsubscribe();
        if (locationThread != null) {
            locationThread.interrupt();
        }
        if (locator != null) {
            locator.stopProvider();
        }

    }
}
