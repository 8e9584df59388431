/*
 * Loads the current user's info for the certification screen and pushes it to the attached view.
 * fetchUserInfo subscribes to api.getUserInfo() through subscribeLoading and registers the
 * subscription with addSubscription. On success it passes the result to showUserInfo, and on retry
 * it issues the whole request again.
 */
package com.zalvara.tgj.home.me.lessee.cer;

import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class EnterpriseCertificationPresenter extends BasePresenter<EnterpriseCertificationView> {
    public void fetchUserInfo() {
        this.addSubscription(
                apiService.getUserInfo().subscribe(
                        subscribeLoading(
                                false,
                                new Action1<UserInfo>() {
                                    @Override
                                    public void call(UserInfo userInfo) {
                                        // Delivers the fetched info to the activity, which stores
                                        // it and saves it to UserSession.
                                        getAttachedView().showUserInfo(userInfo);
                                    }
                                },
                                new RetryCallback() {
                                    @Override
                                    public void onRetry() {
                                        // Each retry calls fetchUserInfo again and adds a new
                                        // subscription; no retry limit is set here.
                                        fetchUserInfo();
                                    }
                                }

                        )
                )
        );
    }
}
