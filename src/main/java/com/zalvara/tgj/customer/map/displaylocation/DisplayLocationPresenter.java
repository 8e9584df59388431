/*
 * Finds a location for the attached view. A stored last location is used at once if there is one.
 * Otherwise a background thread polls LocationService up to five times, one second apart, and
 * posts the outcome to the main thread. attachView must have created and started the provider
 * before locateMachine polls it. unsubscribe interrupts the thread and stops the provider.
 */
package com.zalvara.tgj.customer.map.displaylocation;

import android.os.Handler;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.navigation.location.LocationService;

public class DisplayLocationPresenter extends BasePresenter<DisplayLocationView> {
    /**
     * Number of request attempts made before failure is reported.
     */
    private static final int MAX_LOCATING_COUNT = 5;
    /**
     * Bound to the thread that builds the presenter, so the posted view calls run there rather
     * than on locateThread.
     */
    private Handler handler = new Handler();
    private Thread locateThread;
    private LocationService locator;
    /**
     * Set when unsubscribe cut a search short, so that the next attachView starts it again.
     */
    private volatile boolean locatingCut;

    public void locateMachine() {
        TGJLocation location = UserSession.getLocationStore(getContext()).getLastLocation();
        if (location != null) {
            getAttachedView().showLocation(location);
            return;
        }

       locateThread =   new Thread(new Runnable() {
            @Override
            public void run() {
                // Trace: attempts i = 0 to 4 each request a location. If none arrives, i = 4 meets
                // i >= 4 and failure is posted, after four one-second sleeps.
                for (int i = 0; ; i++) {
                    locator.requestLocation();
                    if (locator.getLocation() != null) {
                        // Copied into a final local so the posted lambda shows exactly the
                        // location that passed the null check.
                        TGJLocation tempLocation = locator.getLocation();
                        handler.post(() -> getAttachedView().showLocation(tempLocation));
                        break;
                    }

                    if (i >= MAX_LOCATING_COUNT - 1) {
                        handler.post(() -> getAttachedView().showLocateFailed());
                        break;
                    }
                    try {
                        Thread.sleep(1_000);
                    } catch (InterruptedException e) {
                        locatingCut = true;
                        return;
                    }
                }
            }
        });
       locateThread.start();
    }

    @Override
    protected void unsubscribe() {
        super.unsubscribe();
        if (locateThread != null) {
            locateThread.interrupt();
        }
        if (locator != null) {
            // Stops the provider that attachView started.
            locator.stopProvider();
        }
    }

    @Override
    protected void attachView(DisplayLocationView mvpView) {
        super.attachView(mvpView);

        // The provider starts as soon as a view attaches, before any polling.
        locator = new LocationService(getContext());
        locator.initProvider();
        locator.startProvider();
        if (locatingCut) {
            locatingCut = false;
            locateMachine();
        }
    }

}
