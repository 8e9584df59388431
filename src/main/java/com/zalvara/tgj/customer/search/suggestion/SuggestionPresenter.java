/*
 * Drives the suggestion screen. On attach it picks a suggestion searcher from the map_type
 * preference and starts a LocationService. search records the refresh flag and queries with the
 * given or stored city, and results flow back through listener to the view. locate answers at once
 * from the stored location; otherwise it polls the service on a background thread and posts the
 * outcome through handler. unsubscribe interrupts that thread and stops the provider.
 */
package com.zalvara.tgj.customer.search.suggestion;

import android.os.Handler;
import android.text.TextUtils;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.navigation.location.LocationService;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.search.model.SuggestionSearchBase;
import com.zalvara.tgj.search.model.SuggestionSearcher;

import java.util.ArrayList;
import java.util.List;

public class SuggestionPresenter extends BasePresenter<SuggestionView> {

    private List<SuggestionItem> suggestions = new ArrayList<>();
    private LocationService locationService;

    private SuggestionSearchBase suggestionSearch;
    /**
     * Each search call sets this flag and listener reads it when results arrive, so a response is
     * tagged with the flag of the most recent search.
     */
    private boolean refresh;

    private Thread locationThread;
    /**
     * The handler is created on the thread that builds the presenter, so results from the polling
     * thread are posted back to that thread's looper.
     */
    private Handler handler = new Handler();

    private SuggestionSearchBase.SuggestionListener listener = new SuggestionSearchBase.SuggestionListener() {
        @Override
        public void onSuggestions(List<SuggestionItem> items) {
            suggestions.clear();
            suggestions.addAll(items);
            if(getAttachedView() != null) {
                getAttachedView().showSearchSuggestion(refresh, suggestions);
            }
        }
    };

    private void initSearcher() {
        int mapType = (int) PreferenceUtils.getSharedValue(getContext(), "map_type", 1);
        switch (mapType) {
            case 1:
                suggestionSearch = new SuggestionSearcher(listener);
                break;
            default:
                suggestionSearch = new SuggestionSearcher(listener);
                break;
        }
    }

    @Override
    protected void attachView(SuggestionView view) {
        super.attachView(view);
        initSearcher();
        // The provider is started at attach time, so a fix may already be available when locate
        // later polls it.
        locationService = new LocationService(getContext());
        locationService.initProvider();
        locationService.startProvider();
    }

    public void search(String city, String keyWord, boolean refresh, boolean loadMore) {
        this.refresh = refresh;
        if (suggestionSearch == null) {
            return;
        }
        suggestionSearch.search(loadMore,keyWord, TextUtils.isEmpty(city) ?
                UserSession.getLocationStore(getContext()).getCity() : city);
    }

    public void locate() {
        TGJLocation locationStore = UserSession.getLocationStore(getContext()).getLocation();
        if (locationStore != null) {
            getAttachedView().showLocation(locationStore);
            return;
        }
        // Poll for a location fix up to 5 times, one second apart
        if (locationThread != null) {
            locationThread.interrupt();
        }
        locationThread = new Thread(new Runnable() {
            @Override
            public void run() {
                int i = 0;
                do {
                    i++;
                    locationService.requestLocation();
                    if (locationService.getLocation() != null) {
                        // The location is read again into a final local because the anonymous
                        // Runnable can capture only effectively final variables.
                        final TGJLocation tgjLocation = locationService.getLocation();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (getAttachedView() != null) {
                                    getAttachedView().showLocation(tgjLocation);
                                }
                            }
                        });
                        return;
                    }
                    if (i >= 5) {
                        break;
                    }
                    try {
                        Thread.sleep(1000);
                    } catch (InterruptedException e) {
                        // interrupted by unsubscribe()
                        return;
                    }
                } while (true);

                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (getAttachedView() != null) {
                            getAttachedView().showLocationFailed();
                        }
                    }
                });
            }
        });

        locationThread.start();
    }

    @Override
    protected void unsubscribe() {
        super.unsubscribe();

        // Interrupting wakes a sleeping poll thread, which then returns without posting any
        // result.
        if(locationThread != null) {
            locationThread.interrupt();
        }

        if(locationService != null) {
            locationService.stopProvider();
        }
    }
}
