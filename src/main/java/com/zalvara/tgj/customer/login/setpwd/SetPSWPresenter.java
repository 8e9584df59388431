/*
 * Drives the set-password flow against apiService. login sends the phone and encrypted password,
 * stores the returned token and uid in UserSession, then chains fetchUserInfo, whose result goes
 * to the view. The view calls registerPushClientId separately once the profile arrives. Every
 * request is registered with addSubscription and paired with a RetryCallback that repeats the same
 * call.
 */
package com.zalvara.tgj.customer.login.setpwd;

import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.EncryptUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class SetPSWPresenter extends BasePresenter<SetPSWView> {
    public void login(String phone, String psw) {
        // The password goes through EncryptUtils.encrypt before it is passed to setPassword, while
        // the phone is sent as given.
        addSubscription(apiService.setPassword(phone, EncryptUtils.encrypt(psw))
                .subscribe(subscribe(new Action1<LoginInfo>() {
                                 @Override
                                 public void call(LoginInfo loginInfo) {
                                     // The view is told first, but the token and uid are written
                                     // before fetchUserInfo is issued, so they are in UserSession
                                     // by the time the profile request is made.
                                     getAttachedView().onRegisterSuccess(loginInfo);
                                     UserSession.getInstance(getContext()).setToken(loginInfo.getToken());
                                     UserSession.getInstance(getContext()).setUid(loginInfo.getUid());
                                     // The cached UserInfo gets the same uid, so it agrees with
                                     // the session value.
                                     UserSession.getInstance(getContext()).getCurrentUser().setUid(loginInfo.getUid());
                                     fetchUserInfo();
                                 }
                             }, new RetryCallback() {
                                 @Override
                                 public void onRetry() {
                                     // Retries with the same captured phone and plain password,
                                     // which is encrypted again on the new call.
                                     login(phone,psw);
                                 }
                             }
                )));
    }

    public void fetchUserInfo() {
        addSubscription(
                apiService.getUserInfo()
                        .subscribe(subscribe(
                                new Action1<UserInfo>() {
                                    @Override
                                    public void call(UserInfo userInfo) {
                                        getAttachedView().onUserInfoFetched(userInfo);
                                    }
                                },
                                new RetryCallback() {
                                    @Override
                                    public void onRetry() {
                                        fetchUserInfo();
                                    }
                                }
                        )));
    }

    public void registerPushClientId() {
        // When the static TGJApplication.clientId is null or empty, PushManager is asked instead,
        // and the answer is cached there for later calls.
        if (TextUtils.isEmpty(TGJApplication.clientId)) {
            Log.i("个推cid", "个推cid是null");
            TGJApplication.clientId = PushManager.getInstance().getClientid(getContext());
        }

        // If the id is still empty after the lookup, no upload is made and nothing is scheduled to
        // try again.
        if (TextUtils.isEmpty(TGJApplication.clientId)) {
            Log.i("个推cid", "个推cid 第二次是null");
            return;
        }

        addSubscription(apiService.uploadClientId(TGJApplication.clientId)
                .subscribe(subscribe(new Action1<HttpResponse>() {
                    // The upload response is not used.
                    @Override
                    public void call(HttpResponse response) {
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // A retry reruns the whole method, including both empty-id checks.
                        registerPushClientId();
                    }
                })));
    }

}
