/*
 * Runs suggestion searches and current-location lookups for the attached view. Attaching picks the
 * search source from the stored map type and starts the location provider. search sends a query to
 * that source, whose listener copies the results into one reused list and passes it on with the
 * isAll flag from the latest call. locate answers from the session's cached location or polls the
 * provider on a background thread and posts the outcome to the main thread. unsubscribe interrupts
 * that thread and stops the provider.
 */
package com.zalvara.tgj.customer.search.suggestion.showlist;

import android.os.Handler;
import android.text.TextUtils;

import com.zalvara.api.bean.TGJLocation;
import com.zalvara.api.UserSession;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.navigation.location.LocationService;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.search.model.SuggestionSearchBase;
import com.zalvara.tgj.search.model.SuggestionSearcher;

import java.util.ArrayList;
import java.util.List;

public class SuggestionPresenter extends BasePresenter<SuggestionView> {

    private SuggestionSearchBase locationSource;
    private List<SuggestionItem> destinations = new ArrayList<>();

    private LocationService locationFinder;
    private Thread locationThread;
    /**
     * Set when unsubscribe cut a search short, so that the next attachView starts it again.
     */
    private volatile boolean locatingCut;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the presenter, and the
     * view callbacks posted through it run there.
     */
    private Handler mainHandler = new Handler();
    /**
     * Set by each search and read when results arrive, so overlapping searches all report with the
     * flag of the most recent call.
     */
    private boolean showAll;

    private void initLocationSource() {
        // Without a stored value this defaults to 1. Every value uses the same searcher as 1.
        int mapType = (Integer) PreferenceUtils.getSharedValue(getContext(), "map_type", 1);
        switch (mapType) {
            case 1:
                locationSource = new SuggestionSearcher(listener);
                break;
            default:
                locationSource = new SuggestionSearcher(listener);
                break;
        }
    }

    @Override
    protected void attachView(SuggestionView mvpView) {
        super.attachView(mvpView);
        initLocationSource();
        // The provider is started on attach, so a fix may already be available when locate first
        // polls.
        locationFinder = new LocationService(getContext());
        locationFinder.initProvider();
        locationFinder.startProvider();
        if (locatingCut) {
            locatingCut = false;
            locate();
        }
    }

    private SuggestionSearchBase.SuggestionListener listener = new SuggestionSearchBase.SuggestionListener() {
        @Override
        public void onSuggestions(List<SuggestionItem> suggestionItems) {

            // The same list object is cleared and refilled for every result, so a view that keeps
            // the reference sees each new search.
            destinations.clear();
            destinations.addAll(suggestionItems);

            // Results arriving while no view is attached are dropped.
            if (getAttachedView() != null) {
                getAttachedView().showSearchSuggestion(showAll, destinations);
            }
        }
    };


    public void search(String city, String query, boolean isAll, boolean limitToCity) {
        showAll = isAll;
        // A null or empty city falls back to the session's city.
        locationSource.search(limitToCity, query, TextUtils.isEmpty(city) ? UserSession.getInstance(getContext()).getCity() : city);
    }

    public void locate() {
        final TGJLocation location = UserSession.getInstance(getContext()).getLocation();
        if (location != null) {
            getAttachedView().onLocationReceived(location);
        } else {
            locationThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    int tries = 0;
                    // Up to five attempts, one second apart
                    while (true) {
                        tries++;
                        // Each attempt asks the provider again and then reads its latest location.
                        locationFinder.requestLocation();
                        if (locationFinder.getLocation() != null) {
                            final TGJLocation location = locationFinder.getLocation();
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (getAttachedView() != null) {
                                        getAttachedView().onLocationReceived(location);
                                    }
                                }
                            });
                            return;
                        }
                        // Checked after each attempt and before the wait, so five failures take
                        // about four seconds of sleeping in total.
                        if (tries >= 5) {
                            break;
                        }
                        try {
                            Thread.sleep(1000);
                        } catch (InterruptedException e) {
                            // An interrupt from unsubscribe stops the search until the next
                            // attachView.
                            e.printStackTrace();
                            locatingCut = true;
                            return;
                        }
                    }

                    // Reached only after five attempts that found no location.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (getAttachedView() != null) {
                                getAttachedView().onLocationFailed();
                            }
                        }
                    });

                }
            });
            locationThread.start();

        }
    }

    @Override
    protected void unsubscribe() {
        super.unsubscribe();
        if (locationThread != null) {
            // Interrupting wakes the polling thread from any pending one-second wait.
            locationThread.interrupt();
        }
        if (locationFinder != null) {
            locationFinder.stopProvider();
        }
    }
}
