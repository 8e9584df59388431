/*
 * Loads asset-transfer data from AssetTransferApi and hands the results to the attached
 * TransferListView. Each public load method first shows the loading indicator. It then registers
 * the request through addSubscription, passing subscribe two things: a success handler and a
 * RetryCallback that reissues the same call with the same arguments. loadPopupList and
 * loadSelectionList call the same getSelectInfoList endpoint and differ only in which view method
 * receives the list. Every success handler hides the loading indicator, even when nothing was
 * shown.
 */
package com.zalvara.tgj.machineowner.assets.transfers;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class TransferListPresenter extends BasePresenter<TransferListView> {

    /**
     * Forwards the page's inner list to the view when the response exists. Unlike the select-info
     * handlers, this one passes a null inner list on unchecked. hideLoading runs in every case, so
     * a null response still ends the loading state.
     */
    private void showTransferList(BaseList baseList) {
        if (baseList != null) {
            getAttachedView().showTransferList(baseList.getList());
        }

        getView().hideLoading();
    }

    /**
     * Serves as the retry callback, so a retry repeats the exact transferCode, state and page that
     * were first requested.
     */
    private void retryTransferList(String transferCode,String state,int pageNo){
        loadTransferList(transferCode,state,pageNo);
    }

    public void loadPopupList(int pageNo,int size) {
        getView().showLoading();

        addSubscription(apiService.getSelectInfoList(pageNo,size)
                .subscribe(subscribe(new Action1<BaseList<PopupSelectInfoBean>>() {
                    @Override
                    public void call(BaseList<PopupSelectInfoBean> popupSelectInfoBeanBaseList) {
                        // Both the wrapper and its list are checked. If either is null the popup
                        // options are not updated, but loading is still hidden below.
                        if(popupSelectInfoBeanBaseList !=null && popupSelectInfoBeanBaseList.getList()!=null){
                            getAttachedView().showPopupOptions(popupSelectInfoBeanBaseList.getList());
                        }
                        getView().hideLoading();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadPopupList(pageNo,size);
                    }
                })));
    }

    public void loadTransferList(String transferCode,String state,int pageNo){
        getView().showLoading();

        addSubscription(apiService.getTransferList(transferCode,state,pageNo)
                .subscribe(subscribe((BaseList baseList) -> showTransferList(baseList),
                        ()->retryTransferList(transferCode,state,pageNo))));
    }

    public void loadSelectionList(int pageNo, int size) {
        getView().showLoading();

        addSubscription(apiService.getSelectInfoList(pageNo,size)
                .subscribe(subscribe(new Action1<BaseList<PopupSelectInfoBean>>() {
                    @Override
                    public void call(BaseList<PopupSelectInfoBean> popupSelectInfoBeanBaseList) {
                        if(popupSelectInfoBeanBaseList !=null && popupSelectInfoBeanBaseList.getList()!=null){
                            getAttachedView().showSelectionList(popupSelectInfoBeanBaseList.getList());
                        }
                        getView().hideLoading();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadSelectionList(pageNo,size);
                    }
                })));
    }
}
