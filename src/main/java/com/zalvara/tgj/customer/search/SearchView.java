/*
 * Callback through which the search presenter hands each new suggestion list to its screen.
 */
package com.zalvara.tgj.customer.search;

import com.zalvara.tgj.search.model.SuggestionItem;

import java.util.List;

interface SearchView {
    void showSearchSuggestion(boolean refresh, List<SuggestionItem> data);
}
