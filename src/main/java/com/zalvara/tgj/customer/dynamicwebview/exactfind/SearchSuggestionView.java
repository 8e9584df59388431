/*
 * Callback through which the suggestion presenter delivers results together with the caller's
 * flag.
 */
package com.zalvara.tgj.customer.dynamicwebview.exactfind;

import com.zalvara.tgj.search.model.SuggestionItem;

import java.util.List;

interface SearchSuggestionView {
    void showSearchSuggestion(boolean flag, List<SuggestionItem> suggestions);
}
