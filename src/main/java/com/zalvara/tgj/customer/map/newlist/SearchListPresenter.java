/*
 * Presenter for a paged device search list. loadSearchPage writes the sort order and page values
 * into the caller's parameter map, sends that map to apiService.getSearchList, and passes the
 * SearchListResult to the attached NewDevicesListView through showSearchResult. If the request
 * fails, the RetryCallback repeats the same call with the same arguments. toMap is a separate
 * helper that copies the top-level entries of a JSONObject into a HashMap.
 */
package com.zalvara.tgj.customer.map.newlist;

import com.zalvara.api.bean.SearchListResult;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import rx.functions.Action1;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchListPresenter extends BasePresenter<NewDevicesListView> {
    /**
     * Copies only the top-level keys. Nested objects and arrays are stored as their JSONObject or
     * JSONArray values and are not converted.
     */
    public Map<String, Object> toMap(JSONObject jsonobj) throws JSONException {
        Map<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = jsonobj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = jsonobj.get(key);
            map.put(key, value);
        }
        return map;
    }

    public void loadSearchPage(HashMap<String, Object> params, int sort, int pageNo, int pageSize) {
        // The caller's map is changed in place. Any existing "sort", "pageNo" or "pageSize"
        // entries are overwritten, so the same map can be reused for the next page.
        params.put("sort", sort);
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        addSubscription(apiService.getSearchList(params)
                .subscribe(subscribe(new Action1<SearchListResult>() {
                                         @Override
                                         public void call(SearchListResult result) {
                                             getAttachedView().showSearchResult(result);
                                         }
                                     },
                        new RetryCallback() {
                            @Override
                            public void onRetry() {
                                // The retry reuses the same map and numbers, so it asks for the
                                // same page again.
                                loadSearchPage(params, sort, pageNo, pageSize);
                            }
                        })));
    }
}
