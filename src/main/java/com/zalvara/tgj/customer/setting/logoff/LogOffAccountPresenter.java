/*
 * Sends the SMS code for the first log-off step through SMSSDK and reports the outcome to
 * LogOffView. smsEventHandler is registered when the view attaches and moves each SMSSDK result
 * onto the main thread. It calls the view only for EVENT_GET_VERIFICATION_CODE, though loading is
 * hidden for every event. hideLoading unregisters the handler.
 */
package com.zalvara.tgj.customer.setting.logoff;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.BaseView;

public class LogOffAccountPresenter extends BasePresenter<LogOffView> {

    /**
     * The number from the last sendVerificationCode call, echoed in onSendCodeSucceeded.
     */
    String phone;

    private EventHandler smsEventHandler = new EventHandler() {

        private void handleEventResult(int event, int result, Object data) {
            // 根据event判断结果
            ((BaseView) getAttachedView()).hideLoading();
            // Events other than getting a code only hide loading.
            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {//获取验证码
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
            int event = msg.arg1;
            int result = msg.arg2;
            Object data = msg.obj;
            // Results that arrive while no view is attached are dropped without any callback.
            if(getAttachedView() == null) {
                return false;
            }
            ((LogOffAccountActivity)getAttachedView()).runOnUiThread(() -> handleEventResult(event, result, data));
            return false;
        }

        @Override
        public void afterEvent(int event, int result, Object data) {
            Message message = new Message();
            message.arg1 = event;
            message.arg2 = result;
            message.obj = data;
            // Returning false lets the Handler go on to its own handleMessage, whatever
            // postEventToUi returns.
            Handler handler = new Handler(Looper.getMainLooper(), msg -> {
                postEventToUi(msg);
                return false;
            });
            handler.sendMessage(message);
        }
    };

    @Override
    protected void attachView(LogOffView mvpView) {
        super.attachView(mvpView);
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    public void sendVerificationCode(String phone) {
        this.phone = phone;
        ((BaseView) getAttachedView()).showLoading();
        // The country code is fixed. Loading stays shown until smsEventHandler gets the result.
        SMSSDK.getVerificationCode("86", phone);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // After this, send results no longer reach the view.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }
}
