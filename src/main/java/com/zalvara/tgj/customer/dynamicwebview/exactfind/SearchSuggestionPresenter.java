/*
 * Fetches address suggestions for a city and passes them to the attached view. Attaching a view
 * creates the searcher, so search must not run before attachView. search stores the caller's flag
 * and uses the session's city when no city name is given. The searcher later reports results
 * through the shared listener, which replaces the cached list and forwards it with the stored flag
 * if a view is still attached.
 */
package com.zalvara.tgj.customer.dynamicwebview.exactfind;

import android.text.TextUtils;

import com.zalvara.api.UserSession;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.search.model.SuggestionItem;
import com.zalvara.tgj.search.model.SuggestionSearchBase;
import com.zalvara.tgj.search.model.SuggestionSearcher;

import java.util.ArrayList;
import java.util.List;

public class SearchSuggestionPresenter extends BasePresenter<SearchSuggestionView> {
    private SuggestionSearchBase searcher;
    private List<SuggestionItem> suggestions = new ArrayList<>();
    /**
     * Overwritten by every search and sent back with whichever results arrive next, so a newer
     * search replaces the flag for results still pending.
     */
    private boolean searchFlag;


    private void initSearcher() {
        // Reads the stored map type with 1 as the default; both switch branches build the same
        // searcher type wired to the shared listener.
        int map_type = (int) PreferenceUtils.getSharedValue(
                getContext(), "map_type",
                1);

        switch (map_type) {
            case 1:
                searcher = new SuggestionSearcher(suggestionListener);
                break;
            default:
                searcher = new SuggestionSearcher(suggestionListener);
                break;
        }
    }

    @Override
    protected void attachView(SearchSuggestionView view) {
        super.attachView(view);
        initSearcher();
    }

    public void search(String cityName, String country, boolean searchFlag, boolean isChina) {
        this.searchFlag = searchFlag;
        searcher.search(isChina, country, TextUtils.isEmpty(cityName) ? UserSession.getInstance(getContext()).getCity() : cityName);
    }


    private SuggestionSearchBase.SuggestionListener suggestionListener = new SuggestionSearchBase.SuggestionListener() {
        @Override
        public void onSuggestions(List<SuggestionItem> addresses) {
            suggestions.clear();
            suggestions.addAll(addresses);
            if (getAttachedView() != null) {
                getAttachedView().showSearchSuggestion(searchFlag, suggestions);
            }
        }
    };
}
