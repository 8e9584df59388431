/*
 * Loads admission machines from the API for the given filters and passes them to the attached
 * view, with a loading indicator shown meanwhile. On failure, the retry callback repeats the same
 * request with the same four arguments.
 */
package com.zalvara.tgj.customer.order.detail.child.admission;

import com.zalvara.api.bean.BaseList;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

public class AdmissionMachinePresenter extends BasePresenter<AdmissionMachineView> {

    private void onMachinesLoaded(BaseList list) {
        getView().hideLoading();
        // The loading indicator is hidden either way. A null response or a null inner list leaves
        // the view's current list in place.
        if (list != null && list.getList() != null) {
            getAttachedView().showAdmissionMachines(list.getList());
        }
    }

    public void loadAdmissionMachines(String brandId,
                                      String machineStandard,
                                      String machineTypeModel,
                                      String secondTypeId) {
        getView().showLoading();
        addSubscription(apiService.getAdmissionMachines(brandId, machineStandard, machineTypeModel, secondTypeId)
                .subscribe(subscribe(this::onMachinesLoaded, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadAdmissionMachines(brandId, machineStandard, machineTypeModel, secondTypeId);
                    }
                })));
    }
}
