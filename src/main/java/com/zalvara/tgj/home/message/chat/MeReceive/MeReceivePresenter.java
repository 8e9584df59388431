/*
 * Issues the three network calls for the received list, registers each through addSubscription and
 * answers on the attached view. Each request pairs a success handler with a RetryCallback that
 * reissues the same call with the same captured arguments.
 */
package com.zalvara.tgj.home.message.chat.MeReceive;

import com.zalvara.api.bean.PrivacyInfo;
import com.zalvara.api.bean.ResultReceiver;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class MeReceivePresenter extends BasePresenter<MeReceiveContract> {

    public MeReceivePresenter() {
    }

    public void loadRelation(final String id) {
        // Passes 2 as the second argument of getPrivacyInfo and hands the returned relation number
        // to the view's showError.
        addSubscription(apiService.getPrivacyInfo(id, 2)
                .subscribe(subscribe(new Action1<PrivacyInfo>() {
                    @Override
                    public void call(PrivacyInfo data) {
                        getAttachedView().showError(data.getRelationNum());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadRelation(id);
                    }
                })));
    }

    public void deleteReceive(final String id){
        addSubscription(apiService.deleteReceiver(id)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // A successful delete triggers a full reload instead of removing the row
                        // locally.
                        getAttachedView().onReload();
                    }
                },new RetryCallback() {
                    @Override
                    public void onRetry() {
                        deleteReceive(id);
                    }
                })));
    }


    public void loadReceiveList(final int pageIndex, final int pageSize) {
        addSubscription(apiService.getReceiverList(pageIndex, pageSize)
                .subscribe(subscribe(new Action1<ResultReceiver>() {
                    @Override
                    public void call(ResultReceiver data) {
                        // The page is forwarded unchanged; the view handles the empty case, the
                        // last page and appending.
                        getAttachedView().showReceiveList(data);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        //重新请求列表
                        loadReceiveList(pageIndex, pageSize);
                    }
                })));
    }
}
