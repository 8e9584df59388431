/*
 * Lists the callbacks through which the search screen receives saved history, search results, a
 * successful report, and video information for a named machine.
 */
package com.zalvara.tgj.machineowner.admin.search;

import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.SearchListResult;

import java.util.List;

interface SearchView {
    void showHistory(List<String> strings);

    void showEmptyHistory();

    void showSearchResult(SearchListResult searchListResult);

    void showOperationSuccess();

    void showVideoInfo(BSJVideoInfo info, String machineName);
}
