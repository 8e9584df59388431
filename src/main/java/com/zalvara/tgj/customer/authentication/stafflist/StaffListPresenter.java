/*
 * Issues the staff list and removal requests through apiService and reports the results to the
 * attached StaffListView. Each request's failure callback reissues the same call with the same
 * arguments.
 */
package com.zalvara.tgj.customer.authentication.stafflist;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.StaffListBean;
import com.zalvara.tgj.common.base.BasePresenter;

import rx.functions.Action1;

public class StaffListPresenter extends BasePresenter<StaffListView> {

    public void loadStaffList() {
        addSubscription(apiService.getStaffList()
                .subscribe(subscribe(new Action1<BaseList<StaffListBean>>() {
                    @Override
                    public void call(BaseList<StaffListBean> staffListBeanBaseList) {
                        // A null response, a null list or an empty list all show the empty state.
                        // Otherwise the list is handed over as is.
                        if (staffListBeanBaseList == null || staffListBeanBaseList.getList() == null || staffListBeanBaseList.getList().size() <= 0)
                            getAttachedView().showEmptyState();
                        else {
                            getAttachedView().showStaffList(staffListBeanBaseList.getList());
                        }
                    }
                }, this::retryLoad)));
    }

    public void removeStaff(String enterpriseId, String staffId) {
        addSubscription(apiService.removeStaff(enterpriseId, staffId)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The view reacts by reloading the list.
                        getAttachedView().onRemoveSuccess();
                    }
                }, () -> retryRemove(enterpriseId, staffId))));
    }

    private void retryLoad() {
        loadStaffList();
    }

    /**
     * Retries the removal with the same two ids.
     */
    private void retryRemove(String enterpriseId, String staffId) {
        removeStaff(enterpriseId, staffId);
    }
}
