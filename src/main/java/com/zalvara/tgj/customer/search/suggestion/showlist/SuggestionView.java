/*
 * Callbacks the presenter uses to hand location results and search suggestions back to the screen.
 */
package com.zalvara.tgj.customer.search.suggestion.showlist;

import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.search.model.SuggestionItem;

import java.util.List;

public interface SuggestionView {

    void onLocationReceived(TGJLocation location);

    void onLocationFailed();

    void showSearchSuggestion(boolean isAll, List<SuggestionItem> suggestionItems);

}
