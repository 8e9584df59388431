/*
 * Sends a join request for one enterprise id while a loading indicator is shown. On success the
 * view shows its waiting notice, and only then is the loader hidden. The retry callback calls
 * joinEnterprise again with the same id, which shows the loader and subscribes again.
 */
package com.zalvara.tgj.customer.dynamicwebview.joinenterprise;

import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class JoinEnterprisePresenter extends BasePresenter<JoinEnterpriseView> {
    @Override
    protected void attachView(JoinEnterpriseView joinEnterpriseView) {
        super.attachView(joinEnterpriseView);
    }

    public void joinEnterprise(String enterpriseId) {
        getView().showLoading();
        addSubscription(
                apiService
                        .joinEnterprise(enterpriseId)
                        .subscribe(subscribe(new Action1<Void>() {
                            @Override
                            public void call(Void aVoid) {
                                // showPleaseWait finishes the stacked activities before
                                // hideLoading runs on the view.
                                getAttachedView().showPleaseWait();
                                getView().hideLoading();
                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                joinEnterprise(enterpriseId);

                            }
                        })));
    }


}
