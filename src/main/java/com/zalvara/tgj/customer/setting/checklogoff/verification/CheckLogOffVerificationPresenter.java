/*
 * Runs the verification screen's requests. SMS codes are sent through SMSSDK, the entered code is
 * checked through apiService, and the log-off endpoint is called. SMSSDK results arrive in
 * smsEventHandler, which is registered when the view attaches and moves each result onto the main
 * thread before calling the view. phone is stored by each send or verify call and echoed back in
 * the success callbacks.
 */
package com.zalvara.tgj.customer.setting.checklogoff.verification;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.BaseView;

public class CheckLogOffVerificationPresenter extends BasePresenter<CheckLogOffVerificationView> {

    /**
     * The last number given to sendVerificationCode or verifyCode.
     */
    private String phone;

    private EventHandler smsEventHandler = new EventHandler() {

        // Loading is hidden for every event before branching. A failed submit event only prints
        // its error, so the view gets no callback for it.
        private void handleEventResult(int event, int result, Object data) {
            // 根据event判断结果
            ((CheckLogOffVerificationActivity) getAttachedView()).hideLoading();
            if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) { // 提交验证码
                if(result == SMSSDK.RESULT_COMPLETE) {
                    getAttachedView().onVerified(phone);
                } else {
                    // 验证码错误
                    ((Throwable)data).printStackTrace();
                }
            } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码
                if(result == SMSSDK.RESULT_COMPLETE) {
                    getAttachedView().onSendCodeSucceeded("86", phone);
                } else {
                    ((Throwable)data).printStackTrace();
                    getAttachedView().onSendCodeFailed();
                }
            }
        }

        // 回调完成
        private boolean postEventToUi(Message msg) {
            // afterEvent packs the SMSSDK event, result and payload into arg1, arg2 and obj.
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            ((CheckLogOffVerificationActivity)getAttachedView()).runOnUiThread(() -> handleEventResult(event, result, data));
            // Returning false lets the Handler go on to its own handleMessage.
            return false;
        }

        @Override
        public void afterEvent(int event, int result, Object data) {
            // Results are passed through a Handler bound to the main looper, and runOnUiThread
            // then runs the view work on the UI thread.
            Message message = new Message();
            message.arg1 = event;
            message.arg2 = result;
            message.obj = data;
            Handler handler = new Handler(Looper.getMainLooper(), msg -> postEventToUi(msg));
            handler.sendMessage(message);
        }
    };



    @Override
    protected void attachView(CheckLogOffVerificationView mvpView) {
        super.attachView(mvpView);
        // Registration ties SMSSDK results to this presenter. hideLoading undoes it.
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    public void logOff() {
        getView().showLoading();
        // Success goes to onLogOffDone. After a renewed udid or login, logOff is called again.
        addSubscription(apiService.logOffAccount().subscribe(subscribe(this::onLogOffDone, this::logOff)));
    }

    private void onLogOffDone(Void aVoid) {
        getAttachedView().onLogOffSucceeded();
        getView().hideLoading();
    }

    public void verifyCode(String countryCode, String phone, String code) {
        this.phone = phone;
        getView().showLoading();
        final String appKey = "YOUR_MOB_APP_KEY";
        // countryCode is not sent; the fixed "86" is passed instead. After a renewed udid or login,
        // the same request is made again through retryVerify.
        addSubscription(apiService.verifySmsCode(appKey, phone, "86", code)
                .subscribe(subscribe(this::onVerifyDone, () -> {
                    retryVerify(countryCode, phone, code);
                })));
    }

    private void onVerifyDone(Void aVoid) {
        getAttachedView().onVerified(phone);
        getView().hideLoading();
    }

    private void retryVerify(String countryCode, String phone, String code) {
        verifyCode(countryCode, phone, code);
    }

    public void sendVerificationCode(String countryCode, String phone) {
        // The outcome arrives later in smsEventHandler as EVENT_GET_VERIFICATION_CODE.
        this.phone = phone;
        ((BaseView) getAttachedView()).showLoading();
        SMSSDK.getVerificationCode("86", phone);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // After this, send results no longer reach the view.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }
}
