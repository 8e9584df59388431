/*
 * Fetches one page of business entries and tells the attached BusinessListView to show either the
 * list or the empty state.
 */
package com.zalvara.tgj.home.find.business.manager;

import com.zalvara.api.bean.BusinessListBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class BusinessListPresenter extends BasePresenter<BusinessListView> {


    public void loadBusinessList(final int pageNo,final int pageSize) {
        addSubscription(apiService.getBusinessList(pageNo,pageSize).subscribe(subscribe(new Action1<BusinessListBean>() {
            @Override
            public void call(BusinessListBean businessListBean) {
                // A null list and a list with no items are both sent to showEmpty.
                if(businessListBean.getList()==null||businessListBean.getList().size()<=0){
                    getAttachedView().showEmpty();
                }else{
                    getAttachedView().showList(businessListBean);
                }

            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                // A retry repeats the request with the same pageNo and pageSize that were captured
                // when it was first made.
                loadBusinessList(pageNo,pageSize);
            }
        })));
    }


}
