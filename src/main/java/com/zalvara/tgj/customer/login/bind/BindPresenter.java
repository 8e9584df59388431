/*
 * Presenter behind BindFragment: it sends the SMS code through SMSSDK, binds the phone to the
 * third-party account over apiService, fetches the user profile and uploads the push client id.
 * SMSSDK reports results to smsEventHandler, registered in attachView, which moves them to the
 * main looper and calls the view. The bind and profile requests chain, so onLoginSuccess receives
 * both responses. Each network request carries a retry callback that reissues the same call.
 */
package com.zalvara.tgj.customer.login.bind;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.igexin.sdk.PushManager;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.ThirdPartyBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.PhoneUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.BaseView;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class BindPresenter extends BasePresenter<BindView2> {
    /**
     * Kept from sendVerificationCode so the SMS callback can report it; a second request before
     * the first reply overwrites it.
     */
    private String phoneNumber;
    private EventHandler smsEventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // Copies event, result and data into a Message so they reach a handler bound to the
            // main looper.
            Message message = new Message();
            message.arg1 = event;
            message.arg2 = result;
            message.obj = data;
            Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    final int event = msg.arg1;
                    final int result = msg.arg2;
                    final Object data = msg.obj;
                    ((BindFragment) getAttachedView()).getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseView) getAttachedView()).hideLoading();
                            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                                // On any other result, data is treated as a Throwable and the view
                                // is told the send failed. Other events are ignored.
                                if (result == SMSSDK.RESULT_COMPLETE) {
                                    getAttachedView().onVerificationSent("86", phoneNumber);
                                } else {
                                    ((Throwable) data).printStackTrace();
                                    getAttachedView().onVerificationFailed();
                                }
                            }
                        }
                    });
                    // Returning false also lets the Handler's own handleMessage run, which does
                    // nothing by default.
                    return false;
                }
            });
            handler.sendMessage(message);
        }
    };

    @Override
    protected void attachView(BindView2 view) {
        super.attachView(view);
        // Pairs with the unregister in hideLoading, the only place this class removes the
        // handler.
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    public void bindThirdParty(final String phone, final int type, final String uid) {
        // On success the view is told first, then loadUserInfo runs with the returned token and
        // uid. The retry callback reissues the bind with the same phone, type and uid.
        addSubscription(apiService.bindPhone(phone, type, uid)
                .subscribe(subscribe(new Action1<ThirdPartyBean>() {
                    @Override
                    public void call(ThirdPartyBean response) {
                        getAttachedView().onBindRequested(phone, response);
                        loadUserInfo(response);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        bindThirdParty(phone, type, uid);
                    }
                })));
    }

    /**
     * Fetches the profile using the uid and token from the bind result, then passes both the bind
     * result and the profile to onLoginSuccess.
     */
    private void loadUserInfo(final ThirdPartyBean data) {
        addSubscription(apiService.getUserInfo(data.getUid(), data.getToken())
                .subscribe(subscribe(new Action1<UserInfo>() {
                    @Override
                    public void call(UserInfo userInfo) {
                        getAttachedView().onLoginSuccess(data, userInfo);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        loadUserInfo(data);
                    }
                })));
    }

    public void sendVerificationCode(String phoneNumber) {
        // An invalid number stops here with onPhoneError and leaves phoneNumber unchanged; a valid
        // one is sent with country code "86".
        if (!PhoneUtils.isValidPhone(phoneNumber)) {
            getAttachedView().onPhoneError();
            return;
        }
        this.phoneNumber = phoneNumber;
        SMSSDK.getVerificationCode("86", phoneNumber);
    }

    public void uploadPushClientId() {
        // If the stored client id is empty, it is read from PushManager once more; if it is still
        // empty, the upload is skipped. A retry reruns this whole method, including that check.
        if (TextUtils.isEmpty(TGJApplication.clientId)) {
            Log.i("个推cid", "个推cid是null");
            TGJApplication.clientId = PushManager.getInstance().getClientid(getContext());
        }

        if (TextUtils.isEmpty(TGJApplication.clientId)) {
            Log.i("个推cid", "个推cid 第二次是null");
            return;
        }

        addSubscription(apiService.uploadClientId(TGJApplication.clientId)
                .subscribe(subscribe(new Action1<HttpResponse>() {
            @Override
            public void call(HttpResponse response) {

            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                uploadPushClientId();
            }
        })));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }


}
