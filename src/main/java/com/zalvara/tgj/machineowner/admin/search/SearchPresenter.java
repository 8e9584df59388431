/*
 * Runs the search screen's logic. Past keywords are kept as one comma-joined string under
 * "search_history_data" in CacheStore, and search, report and video requests go through
 * apiService, with each result passed to the attached SearchView. Every request is registered with
 * addSubscription and gets a RetryCallback that repeats the same call with the same arguments.
 * loadHistory and saveHistory share the cached string, so a keyword shows in the history only
 * after saveHistory has stored it.
 */
package com.zalvara.tgj.machineowner.admin.search;

import android.text.TextUtils;

import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.SearchListResult;
import com.zalvara.common.util.CacheStore;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import rx.functions.Action1;

public class SearchPresenter extends BasePresenter<SearchView> {

    public SearchPresenter() {
        new ArrayList<>();
    }

    private String readHistory() {
        return getCache().getString("search_history_data");
    }

    /**
     * Returns null, not an empty list, for a null or empty string. "a,b,a" gives a modifiable list
     * [a, b, a], because split keeps duplicates and drops only trailing empty pieces.
     */
    private List<String> splitHistory(String value) {
        if (TextUtils.isEmpty(value))
            return null;
        return new ArrayList<>(Arrays.asList(value.split(",")));
    }

    private CacheStore getCache() {
        return CacheStore.getInstance(getContext());
    }

    /**
     * The machine's mid drives the request and its name goes to the view; the retry closure reuses
     * the same MachineInfo.
     */
    public void loadVideoInfo(MachineInfo machine) {

        addSubscription(apiService.getVideoInfo(machine.getMid())
                .subscribe(subscribe(new Action1<BSJVideoInfo>() {
                    @Override
                    public void call(BSJVideoInfo info) {
                        getAttachedView().showVideoInfo(info, machine.getName());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadVideoInfo(machine);
                    }
                })));
    }

    public void loadHistory() {
        String value = readHistory();
        List<String> data = splitHistory(value);
        // The size check is needed because a string of only commas, such as ",", splits into an
        // empty list.
        if (data == null || data.size() == 0) {
            getAttachedView().showEmptyHistory();
        } else {
            getAttachedView().showHistory(data);
        }
    }

    public void saveHistory(String keyword) {

        String value = readHistory();

        CacheStore cache = getCache();
        // The first keyword is stored alone, and later ones are appended after a comma only if
        // absent. Saving "a", "b", "a" leaves "a,b". value is non-empty on the else path, so
        // splitHistory never returns null there.
        if (TextUtils.isEmpty(value)) {
            cache.putString("search_history_data", keyword);
        } else {
            List<String> datas = splitHistory(value);
            if (!datas.contains(keyword)) {
                value += "," + keyword;
                cache.putString("search_history_data", value);
            }
        }
    }

    /**
     * page and size go to apiService.search unchanged, and each page's SearchListResult reaches
     * the view as is, with no merging here.
     */
    public void search(final String keyword, final int page, final int size) {

        addSubscription(apiService.search(keyword, page, size)
                .subscribe(subscribe(new Action1<SearchListResult>() {
                    @Override
                    public void call(SearchListResult results) {

                        getAttachedView().showSearchResult(results);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        search(keyword, page, size);
                    }
                })));
    }

    /**
     * The response carries no body, so success only triggers showOperationSuccess.
     */
    public void submitReport(final String machineId, final String reason) {
        addSubscription(apiService.submitReport(machineId, reason)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().showOperationSuccess();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        submitReport(machineId, reason);
                    }
                })));
    }
}
