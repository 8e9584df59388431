/*
 * Carries out the verification screen's network and SMS work and reports each outcome to the
 * attached view. Sending a code goes through SMSSDK, whose event handler is registered when a view
 * attaches and passes results onto the main looper. Verifying a code goes through the app's API
 * with a fixed app key. After verification the screen picks the next chain: register check, then
 * phone login, then user-info fetch; or phone change, then user-info fetch. Every API call carries
 * a retry callback that repeats the same call with the same arguments.
 */
package com.zalvara.tgj.customer.login.checkverification;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.igexin.sdk.PushManager;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.RegisterState;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class CheckVerificationPresenter extends BasePresenter<CheckVerificationView> {
  /**
   * Packs the SDK's event code, result code and payload into a Message handled by a main-looper
   * Handler, so the view is only touched on the UI thread.
   */
  private EventHandler smsEventHandler = new EventHandler() {
    @Override
    public void afterEvent(int eventCode, int resultCode, Object payload) {
      final Message message = new Message();
      message.arg1 = eventCode;
      message.arg2 = resultCode;
      message.obj = payload;
      Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
          final int eventCode = msg.arg1;
          final int resultCode = msg.arg2;
          final Object payload = msg.obj;
          ((CheckVerificationActivity) getAttachedView()).runOnUiThread(new Runnable() {
            @Override
            public void run() {
              ((CheckVerificationActivity) getAttachedView()).hideLoading();

              // A successful submit reports the number stored by the last verifyCode or
              // sendVerificationCode call; a failed submit only prints the payload as a Throwable.
              if (eventCode == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                if (resultCode == SMSSDK.RESULT_COMPLETE) {
                  getAttachedView().onCodeVerified(phoneNumber);
                } else {
                  ((Throwable) payload).printStackTrace();
                }
              } else if (eventCode == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                if (resultCode == SMSSDK.RESULT_COMPLETE) {
                  // Success is reported with the country code fixed at "86".
                  getAttachedView().onSendCodeSuccess("86",phoneNumber);
                } else {
                  ((Throwable) payload).printStackTrace();
                  getAttachedView().onSendCodeFailed();
                }
              }
            }
          });
          // Returning false lets the Handler go on to its own handleMessage after this callback.
          return false;
        }
      });
      handler.sendMessage(message);
    }
  };

  private void fetchUserInfo(final LoginInfo loginInfo) {
    // Final step of the login path: the uid and token from the login result fetch the profile, and
    // both objects go to onLoginSuccess.
    addSubscription(apiService.getUserInfo(loginInfo.getUid(), loginInfo.getToken()).subscribe(subscribe(new Action1<UserInfo>() {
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

  private void loginByPhone(final String phoneNumber) {
    // Logs in with the phone number and 2 as the second argument, then chains into fetchUserInfo.
    addSubscription(apiService.phoneLogin(phoneNumber, 2).subscribe(subscribe(new Action1<LoginInfo>() {
      @Override
      public void call(LoginInfo loginInfo) {
        fetchUserInfo(loginInfo);
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        loginByPhone(phoneNumber);
      }
    })));
  }

  @Override
  protected void attachView(CheckVerificationView view) {
    super.attachView(view);
    // Registering here means SDK events are delivered from the moment a view attaches; hideLoading
    // unregisters the handler again.
    SMSSDK.registerEventHandler(smsEventHandler);
  }

  final private static String APP_KEY = "YOUR_MOB_APP_KEY";

  /**
   * Records the number for later callbacks, then submits the code with the country fixed at "86";
   * the countryCode argument is only carried into retries.
   */
  public void verifyCode(final String countryCode, final String phoneNumber, final String code) {
    this.phoneNumber = phoneNumber;
    addSubscription(apiService.submitVerificationCode(APP_KEY, phoneNumber, "86", code).subscribe(subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        getAttachedView().onCodeVerified(CheckVerificationPresenter.this.phoneNumber);
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        verifyCode(countryCode, phoneNumber, code);
      }
    })));
  }

  /**
   * Makes the same profile fetch as fetchUserInfo, but reports through onModifyPhoneSuccess, which
   * ends the phone-change path.
   */
  public void fetchUserInfoAndNotify(final LoginInfo loginInfo) {
    addSubscription(apiService.getUserInfo(loginInfo.getUid(), loginInfo.getToken()).subscribe(subscribe(new Action1<UserInfo>() {
      @Override
      public void call(UserInfo userInfo) {
        getAttachedView().onModifyPhoneSuccess(loginInfo, userInfo);
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        fetchUserInfoAndNotify(loginInfo);
      }
    })));
  }

  private String phoneNumber;

  public void sendVerificationCode(String countryCode, final String phoneNumber) {
    this.phoneNumber = phoneNumber;
    // The outcome arrives later through smsEventHandler as a get-code event, with the country
    // fixed at "86".
    SMSSDK.getVerificationCode("86", phoneNumber);
  }

  public void checkRegisterState(final String phoneNumber) {
    addSubscription(apiService.getRegisterState(phoneNumber).subscribe(subscribe(new Action1<RegisterState>() {
      @Override
      public void call(RegisterState registerState) {
        // An isRegister value of 0 sends the number on to set a password; any other value logs in
        // directly.
        if (registerState.getIsRegister() == 0) {
          getAttachedView().navigateToSetPassword(phoneNumber);
        } else {
          loginByPhone(phoneNumber);
        }
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        checkRegisterState(phoneNumber);
      }
    })));
  }

  public void loginAfterModify(final String phoneNumber) {
    addSubscription(apiService.modifyPhone(phoneNumber).subscribe(subscribe(new Action1<UserInfo>() {
      @Override
      public void call(UserInfo userInfo) {
        // The LoginInfo is rebuilt from the session's current token and uid rather than from the
        // modifyPhone response, and it is used to fetch the profile again.
        LoginInfo loginInfo = new LoginInfo();
        loginInfo.setToken(UserSession.getInstance(getContext()).getToken());
        loginInfo.setUid(UserSession.getInstance(getContext()).getUserInfo().getUid());
        fetchUserInfoAndNotify(loginInfo);
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        loginAfterModify(phoneNumber);
      }
    })));
  }

  @Override
  public void hideLoading() {
    super.hideLoading();
    // Every hideLoading call, including the one in the SMS callback, unregisters the handler; in
    // this class only attachView registers it again.
    SMSSDK.unregisterEventHandler(smsEventHandler);
  }
  /**
   * 上传个推的clientId到服务器
   */
  public void uploadPushClientId() {

    // An empty static client id is refilled once from PushManager; if it is still empty, nothing
    // is uploaded and no retry is scheduled.
    if (TextUtils.isEmpty(TGJApplication.clientId)) {
      Log.i("个推cid","个推cid是null");
      TGJApplication.clientId = PushManager.getInstance().getClientid(getContext());
    }

    if (TextUtils.isEmpty(TGJApplication.clientId)) {
      Log.i("个推cid","个推cid 第二次是null");
      return;
    }

    addSubscription(apiService.uploadClientId(TGJApplication.clientId)
        .subscribe(subscribe(new Action1<HttpResponse>() {
          // The response body is ignored; only a failure has an effect, through the retry callback
          // that reruns the whole method.
          @Override public void call(HttpResponse httpResponse) {
          }
        }, new RetryCallback() {
          @Override public void onRetry() {
            uploadPushClientId();
          }
        })));
  }
}
