/*
 * Drives the reset flow through the API service and the SMSSDK. checkPhoneAndSendCode validates
 * the number and asks the server whether it is registered before sendVerificationCode requests an
 * SMS code. The SDK's reply arrives through smsEventHandler, which is registered in attachView and
 * unregistered in detachView. verifyAndResetPassword checks the code with the server and only then
 * calls resetPassword. Each request re-issues itself with the same arguments when its retry
 * callback fires.
 */
package com.zalvara.tgj.customer.setting.psw.reset;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zalvara.api.bean.RegisterState;
import com.zalvara.common.util.PasswordUtils;
import com.zalvara.common.util.PhoneUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.BaseView;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class ResetPSWPresenter extends BasePresenter<ResetPSWView> {
    /**
     * Number used in the most recent code request; it is reported back to the view when the SDK
     * confirms the send.
     */
    private String phone;
    private EventHandler smsEventHandler = new EventHandler() {
        @Override
        public void afterEvent(final int event, final int result, final Object data) {
            // Copies the event, result and data into a Message so they are handled on the main
            // looper rather than on the thread the SDK calls from.
            Message msg = new Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(final Message msg) {
                    final int event = msg.arg1;
                    final int result = msg.arg2;
                    final Object data = msg.obj;
                    ((ResetPSWActivity) getAttachedView()).runOnUiThread(new Runnable() {
                        // Hides the loading indicator for every SDK event; only the code-request
                        // event reaches the view callbacks, and this cast requires the attached
                        // view to be a ResetPSWActivity.
                        @Override
                        public void run() {
                            ((BaseView) getAttachedView()).hideLoading();
                            // SMS event 2 with result -1 means the code request succeeded
                            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                                // Any result other than complete counts as a failure; the data is
                                // then treated as a Throwable and printed before the view is told.
                                if (result == SMSSDK.RESULT_COMPLETE) {
                                    //验证码已发送
                                    getAttachedView().onVerificationSent("86", phone);
                                } else {
                                    ((Throwable) data).printStackTrace();
                                    getAttachedView().onSendVerificationFailed();
                                }
                            }
                        }
                    });
                    // Returning false marks the message as not consumed by this callback; the view
                    // work has already been posted to the UI thread.
                    return false;
                }
            });
            handler.sendMessage(msg);
        }
    };

    @Override
    protected void attachView(ResetPSWView view) {
        super.attachView(view);
        // Registered here and removed in detachView, so SDK replies are delivered only while a
        // view is attached.
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    private void resetPassword(String phone, String password) {
        // The phone goes to the server as typed; only the password is encrypted.
        addSubscription(apiService.resetPassword(phone, PasswordUtils.encrypt(password)).subscribe(subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                getAttachedView().onResetSuccess();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                resetPassword(phone, password);
            }
        })));
    }

    public void verifyAndResetPassword(String phone, String code, String password) {
        // The server checks the code with country code 86; the reset request starts only from this
        // success callback.
        addSubscription(apiService.verifySmsCode("SMSSDK_APP_KEY", phone, "86", code).subscribe(subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                resetPassword(phone, password);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                verifyAndResetPassword(phone, code, password);
            }
        })));
    }

    /**
     * Runs the same empty and format checks as checkPhoneAndSendCode, so it can be called on its
     * own. The phone is saved before the SDK call because the reply handler reads it.
     */
    public void sendVerificationCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            getAttachedView().onPhoneEmpty();
        } else if (!PhoneUtils.isValidPhone(phone)) {
            getAttachedView().onPhoneError();
        } else {
            this.phone = phone;
            ((BaseView) getAttachedView()).showLoading();
            // The result arrives later through smsEventHandler, which hides the loading indicator.
            SMSSDK.getVerificationCode("86", phone);
        }
    }

    public void checkPhoneAndSendCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            getAttachedView().onPhoneEmpty();
        } else if (!PhoneUtils.isValidPhone(phone)) {
            getAttachedView().onPhoneError();
        } else {
            addSubscription(apiService.checkRegisterState(phone).subscribe(subscribe(new Action1<RegisterState>() {
                @Override
                public void call(RegisterState aVoid) {
                    // Zero means the number is not registered; any other value goes on to send the
                    // code.
                    if (aVoid.getIsRegister() == 0) {
                        getAttachedView().onPhoneNotRegistered();
                    } else {
                        sendVerificationCode(phone);
                    }
                }
            }, new RetryCallback() {
                @Override
                public void onRetry() {
                    checkPhoneAndSendCode(phone);
                }
            })));
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Unregistering after super.detachView stops further SDK events from reaching this
        // presenter.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }
}
