/*
 * Asks the API client for the customer service details and passes the result to the attached
 * CustomerServiceView. The request is registered through addSubscription, and a retry repeats the
 * whole load.
 */
package com.zalvara.tgj.customer.customerservice;

import com.zalvara.api.bean.CustomService;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class CustomerServicePresenter extends BasePresenter<CustomerServiceView> {

    public void loadCustomService() {
        addSubscription(apiService.getCustomService().subscribe(subscribe(new Action1<CustomService>() {
            @Override
            public void call(CustomService customService) {
                getAttachedView().showCustomService(customService);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                // Each retry calls this method again, which builds and registers a new
                // subscription.
                loadCustomService();
            }
        })));
    }
}
