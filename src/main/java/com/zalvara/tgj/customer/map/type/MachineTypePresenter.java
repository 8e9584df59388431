/*
 * Loads the machine type tree through apiService.getMachineTypes and passes the list of parent
 * types to the attached MachineTypeView. A failed request is retried by calling loadMachineTypes
 * again.
 */
package com.zalvara.tgj.customer.map.type;

import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.MachineParentType;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class MachineTypePresenter extends BasePresenter<MachineTypeView> {

    public void loadMachineTypes() {
        addSubscription(apiService.getMachineTypes()
                .subscribe(subscribe(new Action1<BaseList<MachineParentType>>() {
                                         @Override
                                         public void call(BaseList<MachineParentType> machineParentTypeBaseList) {
                                             // A null response or a null list is dropped, and the
                                             // view is left unchanged. An empty list is still
                                             // passed on, and the left column then shows no rows.
                                             if (machineParentTypeBaseList!=null && machineParentTypeBaseList.getList()!=null)
                                             getAttachedView().showMachineTypes(machineParentTypeBaseList.getList());
                                         }
                                     },
                        new RetryCallback() {
                            @Override
                            public void onRetry() {
                                loadMachineTypes();
                            }
                        })));

    }

}
