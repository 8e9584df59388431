/*
 * Drives the registration check and the sending of the SMS verification code. checkPhoneRegistered
 * asks the server about the number. If the number is unregistered, sendVerificationCode stores it,
 * shows loading and asks SMSSDK for a code. SMSSDK answers through smsEventHandler, which is
 * registered in attachView and unregistered in hideLoading. The handler moves the result onto the
 * main thread and tells the view whether sending worked. The phone field is the state shared
 * between the request and that callback.
 */
package com.zalvara.tgj.customer.setting.account;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.zalvara.api.bean.RegisterState;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.BaseView;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class InputAccountPresenter extends BasePresenter<InputAccountView> {

  /**
   * Number from the latest code request, read when the success event arrives; each new request
   * overwrites it.
   */
  private String phone;
  private EventHandler smsEventHandler = new EventHandler() {
    @Override
    public void afterEvent(final int event, final int result, final Object data) {
      Message msg = new Message();
      msg.arg1 = event;
      msg.arg2 = result;
      msg.obj = data;
      new Handler(Looper.getMainLooper(), new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
          final int event = msg.arg1;
          final int result = msg.arg2;
          Object data = msg.obj;
          ((InputAccountFragment) getAttachedView()).getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
              ((BaseView) getAttachedView()).hideLoading();
              // 2: verification code requested, -1: completed
              if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (result == SMSSDK.RESULT_COMPLETE) {
                  // Reports the same "86" string that was passed to SMSSDK, together with the
                  // stored phone. Events other than 2 only hide the loading indicator.
                  getAttachedView().onVerificationSent("86",phone);
                } else {
                  ((Throwable) data).printStackTrace();
                  getAttachedView().showSendFailed();
                }
              }
            }
          });
          return false;
        }
      }).sendMessage(msg);
    }
  };

  private void sendVerificationCode(String phone) {
    this.phone = phone;
    ((BaseView) getAttachedView()).showLoading();
    // Loading is shown before the request and is hidden only in the event callback above.
    SMSSDK.getVerificationCode("86", phone);
  }

  @Override
  protected void attachView(InputAccountView view) {
    super.attachView(view);
    SMSSDK.registerEventHandler(smsEventHandler);
  }

  public void checkPhoneRegistered(String phone) {
    // The anonymous callbacks capture this call's phone argument, so a retry checks the same
    // number again.
    addSubscription(apiService.getRegisterState(phone).subscribe(subscribe(new Action1<RegisterState>() {
      @Override
      public void call(RegisterState registerState) {
        // Only an isRegister value of 0 leads to sending a code; any other value, such as 1, is
        // reported as already registered.
        if (registerState.getIsRegister() == 0) {
          sendVerificationCode(phone);
        } else {
          getAttachedView().showPhoneRegistered();
        }
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        checkPhoneRegistered(phone);
      }
    })));
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    SMSSDK.unregisterEventHandler(smsEventHandler);
  }
}
