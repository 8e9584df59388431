/*
 * Loads the staff list from apiService and drives the receiver screen through SelectReceiverView.
 * A non-empty response goes to showLoadedStaff. The view then calls syncCheckedState, which copies
 * earlier checked flags into the list and returns it through updateStaffList, and
 * updateCheckedCount sets the button count. The response handler and a RetryCallback are passed to
 * subscribe, and the retry calls loadStaff again.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.receive;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.StaffListBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.List;

import rx.functions.Action1;

public class SelectReceiverPresenter extends BasePresenter<SelectReceiverView> {

    /**
     * Counts the checked entries and sends the total to the view. For example, 3 checked among 5
     * sends 3, and an empty list sends 0.
     */
    public void updateCheckedCount(List<StaffListBean> staffList) {
        int count = 0;
        for (int i = 0; i < staffList.size(); i++) {
            if (staffList.get(i).isChecked()) {
                count++;
            }
        }
        getAttachedView().updateConfirmCount(count);
    }

    public void loadStaff() {
        getView().showLoading();
        // The loading indicator is shown before the request, and the subscription is registered
        // through addSubscription.
        this.addSubscription(this.apiService.getStaffList()
                .subscribe(subscribe(new Action1<BaseList<StaffListBean>>() {
                    @Override
                    public void call(BaseList<StaffListBean> satffListBaseList) {
                        // A null response, a null list or zero entries all lead to showEmpty.
                        if (satffListBaseList != null && satffListBaseList.getList() != null
                                && satffListBaseList.getList().size() > 0) {
                            getAttachedView().showLoadedStaff(satffListBaseList.getList());
                        } else {
                            getAttachedView().showEmpty();
                        }
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retrying repeats the whole load, including showLoading.
                        loadStaff();
                    }
                }))
        );
    }

    // Carries the checked state of already selected staff over to the freshly loaded list
    public void syncCheckedState(List<StaffListBean> checkedStaffList, List<StaffListBean> staffList) {
        if (checkedStaffList != null) {
            // Each loaded uid is compared with every selected uid. A match copies that entry's
            // flag, so a selected entry stored as unchecked clears the loaded one. If a uid
            // appears more than once in the selection, the last match wins.
            for (int i = 0; i < staffList.size(); i++) {
                String uid = staffList.get(i).getUid();
                for (int j = 0; j < checkedStaffList.size(); j++) {
                    if (uid.equals(checkedStaffList.get(j).getUid())) {
                        staffList.get(i).setChecked(checkedStaffList.get(j).isChecked());
                    }
                }
            }
            // The list is pushed only after the merge, so the adapter receives the combined flags.
            getAttachedView().updateStaffList(staffList);
        }
    }
}
