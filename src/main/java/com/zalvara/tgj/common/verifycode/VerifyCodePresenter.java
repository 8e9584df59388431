/*
 * Sends verification texts through SMSSDK and checks codes through apiService, and remembers the
 * phone of the latest request so results can be reported against it. SMSSDK results come back on
 * smsEventHandler, which is registered in attachView and unregistered in hideLoading. Each event
 * is packed into a Message and handled on the main looper, then on the attached view's UI thread,
 * before it reaches the view.
 */
package com.zalvara.tgj.common.verifycode;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.BaseView;

public class VerifyCodePresenter extends BasePresenter<VerifyCodeView> {
    private String phone;

    private EventHandler smsEventHandler = new EventHandler() {
        private boolean dispatchMessage(Message msg) {
            // Unpacks the fields that afterEvent packed. Returning false lets the Handler fall
            // through to its own no-op handleMessage.
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            ((VerifyCodeActivity) getAttachedView()).runOnUiThread(() -> handleEventResult(event, result, data));
            return false;
        }

        private void handleEventResult(int event, int result, Object data) {
            ((VerifyCodeActivity) getAttachedView()).hideLoading();
            // A completed code submission reports success. Any other result only prints the
            // Throwable in data, and the view gets no callback.
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                    getAttachedView().onVerifySuccess(phone);
                } else {
                    ((Throwable) data).printStackTrace();
                }
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                // A completed send reports "86" and the stored phone. A failure prints the error
                // and calls onSendFailed.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    getAttachedView().onSendSuccess("86", phone);
                } else {
                    ((Throwable) data).printStackTrace();
                    getAttachedView().onSendFailed();
                }
            }
        }

        // SMSSDK回调转到主线程处理
        @Override
        public void afterEvent(int event, int result, Object data) {
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            new Handler(Looper.getMainLooper(), message -> dispatchMessage(message)).sendMessage(msg);
        }
    };

    @Override
    protected void attachView(VerifyCodeView baseView) {
        super.attachView(baseView);
        // Registered on every attach; the matching unregister is in hideLoading.
        SMSSDK.registerEventHandler(smsEventHandler);
    }


    public void verifyCode(String account, String phone, String code) {
        // Stored so that the success callback reports this number.
        this.phone = phone;
        getView().showLoading();
        addSubscription(apiService.verifySmsCode("YOUR_SMS_APP_KEY",phone, "86", code)
                .subscribe(subscribe(this::onVerifySucceeded, () -> retryVerify(account, phone, code))));
    }

    private void onVerifySucceeded(Void v) {
        getAttachedView().onVerifySuccess(phone);
        getView().hideLoading();
    }

    /**
     * Runs verifyCode again with the same arguments, which stores the phone and shows loading
     * again.
     */
    private void retryVerify(String account, String phone, String code) {
        verifyCode(account, phone, code);
    }



    public void sendCode(String account, String phone) {
        this.phone = phone;
        ((BaseView) getAttachedView()).showLoading();
        // The result arrives later through smsEventHandler as EVENT_GET_VERIFICATION_CODE.
        SMSSDK.getVerificationCode("86", phone);
    }


    @Override
    public void hideLoading() {
        super.hideLoading();
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }
}
