/*
 * Issues the favorites API calls for the fragment and forwards each success to the attached
 * CollectView. Each request is registered with addSubscription, and its RetryCallback re-issues
 * the same call with the same arguments.
 */
package com.zalvara.tgj.customer.collect;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.SearchListResult;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.ArrayList;
import rx.functions.Action1;

public class CollectPresenter extends BasePresenter<CollectView> {

    public CollectPresenter() {
        new ArrayList<>();
    }

    /**
     * On success the view reloads the list and lowers the cached favorite count.
     */
    public void cancelCollect(final String machineId) {
        addSubscription(apiService.cancelCollect(machineId).subscribe(subscribe(
                new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().onCancelCollectSuccess();
                    }
                },
                new RetryCallback() {
                    @Override
                    public void onRetry() {
                        cancelCollect(machineId);
                    }
                })));
    }

    public void loadCollectPage(final int pageNumber, final int pageSize) {
        // The location is read from the session on every call, including retries, so a retry sends
        // the current coordinates rather than the original ones.
        TGJLocation location = UserSession.getInstance(getContext()).getLocation();
        addSubscription(apiService.getCollectList(location.getLatitude(),
                location.getLongitude(), pageNumber, pageSize).subscribe(subscribe(
                new Action1<SearchListResult>() {
                    @Override
                    public void call(SearchListResult result) {
                        getAttachedView().showCollectList(result);
                    }
                },
                new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // A retry reuses the captured page number, not the fragment's current one.
                        loadCollectPage(pageNumber, pageSize);
                    }
                })));
    }

}
