/*
 * Drives the become-a-business flow. It checks the entered phone against the signed-in user's
 * number and requests an SMS code through SMSSDK. It then verifies that code on the server and, on
 * success, asks whether the phone and name now belong to a business. SMSSDK results come back
 * through an event handler that is registered when the view attaches. Loading is shown before each
 * request and hidden when its result arrives, and each network step has a retry that repeats it
 * with the same arguments.
 */
package com.zalvara.tgj.home.find.business.become;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.BecomeBusinessBean;
import com.zalvara.common.util.PhoneUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.BaseView;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class BecomeBusinessPresenter extends BasePresenter<BecomeBusinessView> {

    @Override
    protected void attachView(BecomeBusinessView view) {
        super.attachView(view);
        // The handler is registered here so SMSSDK results are only routed once a view exists; the
        // field is already set because field initialisers run at construction.
        SMSSDK.unregisterEventHandler(smsEventHandler);
        SMSSDK.registerEventHandler(smsEventHandler);
    }

    /**
     * SMSSDK may call afterEvent off the main thread, so the event, result and data are packed
     * into a Message and handled on the main looper.
     */
    private EventHandler smsEventHandler = new EventHandler() {
        @Override
        public void afterEvent(int event, int result, Object data) {
            // data是随着事件返回的自定义数据
            // 向UI线程发送一个消息，这个消息带上上面拿到的信息，好在UI线程更新UI
            android.os.Message msg = new android.os.Message();
            msg.arg1 = event;
            msg.arg2 = result;
            msg.obj = data;
            Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
                @Override
                public boolean handleMessage(android.os.Message msg) {
                    int event = msg.arg1;
                    int result = msg.arg2;
                    Object data = msg.obj;

                    // The view may have detached before the message runs; returning early avoids
                    // working with a null view.
                    if (getAttachedView() == null) return false;
                    ((BecomeBusinessActivity) getAttachedView()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseView) getAttachedView()).hideLoading();
                            // requesting the code failed
                            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE && result != SMSSDK.RESULT_COMPLETE) {
                                ((Throwable) data).printStackTrace();
                                getAttachedView().showToast(getContext().getResources().getString(R.string.send_verification_failed));
                            }
                        }
                    });

                    return false;
                }
            });
            handler.sendMessage(msg);
        }
    };

    public void sendVerificationCode(String phone) {
        // Spaces are stripped before checking, so "138 0013 8000" is validated and compared as
        // "13800138000".
        if (!PhoneUtils.isValidPhone(phone.replaceAll(" ", ""))) {
            getAttachedView().showToast(getContext().getResources().getString(R.string.error_phone));
            return;
        }
        String myPhone = UserSession.getInstance(getContext()).getUser().getPhone();
        // Only the signed-in user's own number is accepted; a null stored phone also fails this
        // equals check.
        if (!phone.replaceAll(" ", "").equals(myPhone)) {
            getAttachedView().showToast(getContext().getResources().getString(R.string.phone_number_inconsistent));
            return;
        }


        ((BaseView) getAttachedView()).showLoading();
        // The loading shown above is hidden by smsEventHandler once SMSSDK reports back, whether
        // the request succeeded or not.
        getAttachedView().onVerificationCodeRequested();

        SMSSDK.getVerificationCode("86", phone.replaceAll(" ", ""));
    }

    /**
     * Checks run in this order and stop at the first failure, each with its own toast: valid
     * phone, same as the user's phone, non-empty name, agreement accepted. The code is not checked
     * locally, because the server verifies it in applyBecome.
     */
    public void validateAndApply(final String phone, final String name, final boolean agreed, final String code) {
        if (!PhoneUtils.isValidPhone(phone.replaceAll(" ", ""))) {
            getAttachedView().showToast(getContext().getResources().getString(R.string.error_phone));
            return;
        }
        String myPhone = UserSession.getInstance(getContext()).getUser().getPhone();
        if (!phone.replaceAll(" ", "").equals(myPhone)) {
            getAttachedView().showToast(getContext().getResources().getString(R.string.phone_number_inconsistent));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            getAttachedView().showToast(getContext().getResources().getString(R.string.name_empty));
            return;
        }
        if (!agreed) {
            getAttachedView().showToast(getContext().getResources().getString(R.string.read_protocol));
            return;
        }

        applyBecome(phone.replaceAll(" ", ""), name, agreed, code);
    }

    public void applyBecome(final String phone, final String name, final boolean agreed, final String code) {
        // Loading stays up across both requests and is only hidden when queryBusinessStatus gets
        // its answer.
        getView().showLoading();
        addSubscription(apiService
                .verifySmsCode("YOUR_MOB_APP_KEY", phone, "86", code)
                .subscribe(subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        queryBusinessStatus(phone, name);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retrying repeats the code verification as well, not just the later
                        // status query.
                        applyBecome(phone, name, agreed, code);
                    }
                })));
    }

    private void queryBusinessStatus(final String phone, final String name) {
        addSubscription(apiService
                .becomeBusiness(phone, name)
                .subscribe(subscribe(new Action1<BecomeBusinessBean>() {
                    @Override
                    public void call(BecomeBusinessBean businessBean) {
                        getView().hideLoading();
                        // A non-empty id is treated as an existing business record; an empty or
                        // null id leads to showNotBusiness.
                        if (!TextUtils.isEmpty(businessBean.getId())) {
                            getAttachedView().showBusinessDetail(businessBean);
                        } else {
                            getAttachedView().showNotBusiness();
                        }
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        // Retry reissues only the status query, since the code has already been
                        // verified.
                        queryBusinessStatus(phone, name);
                    }
                })));
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        // A covered or closed screen lets go of the handler; attachView registers it again.
        SMSSDK.unregisterEventHandler(smsEventHandler);
    }
}
