/*
 * Fetches a video access token through ApiClient and passes it to the attached view to open
 * the player. loadToken shows loading and subscribes, and its retry callback calls loadToken
 * again. onTokenLoaded hides loading and skips opening when the bean is null.
 */
package com.zalvara.tgj.machineowner.admin.video;

import com.zalvara.api.bean.HkTokenBean;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class HkTokenPresenter extends BasePresenter<PlayVideoView> {

    /**
     * 获取萤石token
     */
    public void loadToken() {
        getView().showLoading();
        addSubscription(apiService.getHkToken().subscribe(subscribe(new Action1<HkTokenBean>() {
            @Override
            public void call(HkTokenBean hkTokenBean) {
                onTokenLoaded(hkTokenBean);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadToken();
            }
        })));
    }

    private void onTokenLoaded(HkTokenBean hkTokenBean) {
        getView().hideLoading();
        if (hkTokenBean != null) {
            getAttachedView().openEzvizPlayer(hkTokenBean.getHktoken());
        }
    }
}
