/*
 * Fetches address suggestions for a keyword and forwards them to the attached SearchView.
 * Attaching a view picks a searcher from the saved map_type preference. search then queries that
 * searcher with the given city or, when the city is empty, with the city from the stored location.
 * The searcher answers through listener.
 */
package com.zalvara.tgj.customer.search;

import android.text.TextUtils;

import com.zalvara.api.UserSession;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.search.model.SuggestionSearchBase;
import com.zalvara.tgj.search.model.SuggestionSearcher;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<SearchView> {

    /**
     * The same list is reused for every result, cleared and refilled, so the view receives the
     * same list instance each time.
     */
    private List<SuggestionItem> suggestions = new ArrayList<>();

    private SuggestionSearchBase suggestionSearch;
    private boolean refresh;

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
        // The value defaults to 1 when nothing is stored. Every type gets a SuggestionSearcher.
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
    protected void attachView(SearchView view) {
        super.attachView(view);
        initSearcher();
    }

    public void search(String city, String keyWord) {
        suggestionSearch.search(false, keyWord, TextUtils.isEmpty(city) ?
                UserSession.getLocationStore(getContext()).getCity() : city);
    }
}
