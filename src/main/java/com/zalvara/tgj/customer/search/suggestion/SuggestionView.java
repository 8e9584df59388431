/*
 * Receives from the presenter a location fix, a failure to locate, or suggestions tagged with the
 * latest search's refresh flag.
 */
package com.zalvara.tgj.customer.search.suggestion;

import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.search.model.SuggestionItem;

import java.util.List;

public interface SuggestionView {
    void showLocation(TGJLocation location);
    void showLocationFailed();
    void showSearchSuggestion(boolean refresh, List<SuggestionItem> data);
}
