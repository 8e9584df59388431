/*
 * Fetches the honor info and then the help URL, and passes each result to the attached view. A
 * successful honor load always chains into loadHelpUrl. A retry from either request restarts from
 * loadHonorInfo, so retrying the help URL also fetches the honor info again.
 */
package com.zalvara.tgj.customer.busihonor;

import com.zalvara.api.bean.BusiHonorInfo;
import com.zalvara.api.bean.UpLoadBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class BusiHonorPresenter extends BasePresenter<BusiHonorView>{

    public void loadHonorInfo() {
        addSubscription(apiService.getBusiHonorInfo()
                .subscribe(subscribe(new Action1<BusiHonorInfo>() {
                    @Override
                    public void call(BusiHonorInfo honor) {
                        getAttachedView().showHonorInfo(honor);
                        // Chained here so that the help URL arrives after the view has shown the
                        // honor info and created its menu.
                        loadHelpUrl();
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadHonorInfo();
                    }
                })));
    }

    public void loadHelpUrl() {
        addSubscription(apiService.getHonorHelpUrl()
                .subscribe(subscribeLoading(false, new Action1<UpLoadBean>() {
                    @Override
                    public void call(UpLoadBean honor) {
                        getAttachedView().showHelpUrl(honor.getUrl());
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retries the whole sequence, not only the help URL; loadHonorInfo will
                        // call loadHelpUrl again once it succeeds.
                        loadHonorInfo();
                    }
                }))
        );

    }

}
