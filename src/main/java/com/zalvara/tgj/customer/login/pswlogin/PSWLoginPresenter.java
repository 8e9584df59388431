/*
 * Runs the network side of password login in two chained steps: it logs in with the phone and
 * encrypted password, then uses the returned uid and token to fetch the user profile. Only after
 * both succeed does it call onLoginSuccess on the attached view. Each request is registered with
 * addSubscription and wrapped by the base subscribe helper, and its RetryCallback repeats just
 * that step. registerPushClientId then binds the push client id, which is cached in the static
 * TGJApplication.clientId, to the logged-in account.
 */
package com.zalvara.tgj.customer.login.pswlogin;

import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.PushManager;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.PasswordUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class PSWLoginPresenter extends BasePresenter<LoginResultListener> {
    /**
     * Uses the uid and token from the login response; a retry repeats only this profile request,
     * not the login.
     */
    private void fetchUserInfo(LoginInfo loginInfo) {
        addSubscription(apiService.getUserInfo(loginInfo.getUid(), loginInfo.getToken())
                .subscribe(subscribe(new Action1<UserInfo>() {
                    @Override
                    public void call(UserInfo userInfo) {
                        getAttachedView().onLoginSuccess(loginInfo, userInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        fetchUserInfo(loginInfo);
                    }
                })));
    }

    public void login(String code, String password) {
        // The password is encrypted with PasswordUtils before sending. On success the flow moves
        // on to fetchUserInfo, and a retry resends with the same raw values.
        addSubscription(apiService.loginByPassword(code, PasswordUtils.encrypt(password))
                .subscribe(subscribe(new Action1<LoginInfo>() {
                    @Override
                    public void call(LoginInfo loginInfo) {
                        fetchUserInfo(loginInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        login(code, password);
                    }
                })));
    }

    public void registerPushClientId() {
        // Asks the push SDK for the id only when no cached id exists, and stores the result in the
        // shared static field for later calls.
        if(TextUtils.isEmpty(TGJApplication.clientId)){
            Log.i("个推cid", "个推cid是null");
            TGJApplication.clientId = PushManager.getInstance().getClientid(getContext());
        }

        // If the SDK still returns no id, the method returns without making a bind request.
        if(TextUtils.isEmpty(TGJApplication.clientId)){
            Log.i("个推cid", "个推cid " + "第二次是null");
            return;
        }


        // The bind response is ignored; a retry re-runs the whole method, so the id check is done
        // again first.
        addSubscription(apiService.bindPushClientId(TGJApplication.clientId).subscribe(subscribe(new Action1<HttpResponse>() {
            @Override
            public void call(HttpResponse httpResponse) {

            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                registerPushClientId();
            }
        })));
    }
}
