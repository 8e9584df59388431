package com.zalvara.tgj.customer.map.newlist;

import com.zalvara.api.bean.SearchListResult;

/**
 * Callback the presenter uses to deliver a page of search results.
 */
interface NewDevicesListView {

    void showSearchResult(SearchListResult searchResult);
}
