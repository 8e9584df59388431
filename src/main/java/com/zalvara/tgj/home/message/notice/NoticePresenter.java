/*
 * Runs the notice screen's server calls and reports the results through NoticeView. loadNotices
 * fetches one page and hands it to showNotices. performNoticeAction and checkTransferStatus send a
 * notice's action with its params, and on a response they tell the view to reload or to open the
 * transfer screen. Each of these two also passes subscribe a second callback that sends the same
 * request again with the same arguments.
 */
package com.zalvara.tgj.home.message.notice;

import com.zalvara.api.bean.NoticeResult;
import com.zalvara.api.bean.TransferStatusBean;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.Map;

import rx.functions.Action1;

import rx.android.schedulers.AndroidSchedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;

public class NoticePresenter extends BasePresenter<NoticeView> {

    /** The running page request of loadNotices, if any. */
    private Subscription noticeLoad;

    /**
     * The loading indicator shown here is hidden after a page has reached the view in onNext, or
     * on error.
     */
    public void loadNotices(int pageNum, int pageSize) {
        getView().showLoading();
        noticeLoad = apiService.getNoticeList(pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<NoticeResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onNext(NoticeResult result) {
                        getAttachedView().showNotices(result);
                        getView().hideLoading();
                    }
                });
    }

    /**
     * The page request outlives a pause, which cancels only the added subscriptions, and ends with
     * the view.
     */
    @Override
    protected void detachView() {
        super.detachView();
        if (noticeLoad != null) {
            noticeLoad.unsubscribe();
        }
    }

    private void retryPerformAction(int action, Map params, boolean refreshStaffList) {
        performNoticeAction(action, params, refreshStaffList);
    }

    /**
     * refreshStaffList is passed unchanged to onStaffJoinResult, which decides whether the staff
     * list opens after the reload.
     */
    public void performNoticeAction(int action, Map<String, Object> params, boolean refreshStaffList) {
        addSubscription(apiService.performNoticeAction(action, params)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        getAttachedView().onStaffJoinResult(refreshStaffList);
                    }
                }, () -> retryPerformAction(action, params, refreshStaffList))));
    }

    private void retryTransferCheck(int action, Map params) {
        checkTransferStatus(action, params);
    }

    public void checkTransferStatus(int action, Map<String, Object> params) {
        getView().showLoading();
        addSubscription(apiService.getTransferStatus(action, params)
                .subscribe(subscribe(new Action1<TransferStatusBean>() {
            @Override
            public void call(TransferStatusBean transferStatusBean) {
                // A null status response opens nothing but still hides the loading indicator.
                if (transferStatusBean != null) {
                    getAttachedView().openTransferPage(transferStatusBean.getStatus());
                }
                getView().hideLoading();
            }
        }, () -> retryTransferCheck(action, params))));
    }
}
