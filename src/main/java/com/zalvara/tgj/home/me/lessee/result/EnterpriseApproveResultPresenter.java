/*
 * Fetches the lessee info, maps its status code to one of the view's three states, and always
 * reports the status back for storage. A retry callback reruns the whole load.
 */
package com.zalvara.tgj.home.me.lessee.result;

import com.zalvara.api.bean.LesseeInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class EnterpriseApproveResultPresenter extends BasePresenter<EnterpriseApproveResultView> {

    public void loadApproveStatus() {
        getView().showLoading();
        RetryCallback retryCallback = new RetryCallback() {
            @Override
            public void onRetry() {
                // A retry repeats the full load, including showLoading.
                loadApproveStatus();
                return;
            }
        };
        addSubscription(apiService.getLesseeInfo().subscribe(subscribe(new Action1<LesseeInfo>() {
            @Override
            public void call(LesseeInfo lesseeInfo) {
                getView().hideLoading();
                if (lesseeInfo != null) {
                    // 1 is pending, 2 is passed and 3 is rejected; any other code changes no view
                    // but is still stored by updateLeaseeStatus below.
                    switch (lesseeInfo.getStatus()) {
                        case 1:
                            getAttachedView().showPending();
                            break;
                        case 2:
                            getAttachedView().showAuthPassed(lesseeInfo.getName(), lesseeInfo.getBusinessLicense(), lesseeInfo.getCode());
                            break;
                        case 3:
                            getAttachedView().showAuthFailed(lesseeInfo.getReason());
                            break;
                    }
                    getAttachedView().updateLeaseeStatus(lesseeInfo.getStatus());
                } else {
                    // A null response is treated as pending and stored as status 0.
                    getAttachedView().showPending();
                    getAttachedView().updateLeaseeStatus(0);
                }
            }
        }, retryCallback)));
        return;
    }
}
