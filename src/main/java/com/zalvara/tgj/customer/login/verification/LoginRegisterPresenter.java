/*
 * Sends SMS verification codes and runs WeChat or QQ sign-in for the login screen, reporting each
 * outcome to the attached LoginRegisterView. sendVerificationCode stores the phone number and asks
 * SMSSDK for a code. The answer comes back through eventHandler, which is registered in attachView
 * and unregistered in hideLoading. authorize picks a ShareSDK platform and requests the user
 * profile; platformListener passes that profile to registerThirdParty, whose server answer either
 * asks the view to bind the account or continues into loginWithThirdParty. loginType and
 * phoneNumber are set by the public entry points and read later by the callbacks, so they always
 * hold the values of the most recent request.
 */
package com.zalvara.tgj.customer.login.verification;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.igexin.sdk.PushManager;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.ThirdPartyBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.log.ErrorReporter;
import com.zalvara.common.util.PhoneUtils;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.BaseView;
import com.zalvara.tgj.common.base.RetryCallback;

import java.util.HashMap;

import rx.functions.Action1;

import org.apache.log4j.Logger;

/**
 * 注册
 */
public class LoginRegisterPresenter extends BasePresenter<LoginRegisterView> {
    /**
     * Shared by all instances; used to log the third-party profile and authorization errors.
     */
    private static Logger LOG = Logger.getLogger(LoginRegisterPresenter.class);

    /**
     * Read back when the code request completes, so a second request sent before the first answer
     * makes the view see the newer number.
     */
    private String phoneNumber;

    /**
     * Platform code from the last authorize call; it is sent to checkThirdParty and handed to
     * onNeedBind.
     */
    private int loginType;
    /**
     * Platform from the last authorize call that found one; onComplete clears its cached account
     * after reading the profile.
     */
    private Platform platform;

    // 注册事件回调
    private EventHandler eventHandler = new EventHandler() {
        // SMSSDK may call this off the main thread, so the event, result and data are packed into
        // a Message and handled by a Handler bound to the main looper.
        @Override
        public void afterEvent(int event, int result, Object data) {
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

                    // The view may have been detached before the message is handled; in that case
                    // the event is dropped.
                    if (getAttachedView() == null) {
                        return false;
                    }
                    ((LoginRegisterActivity) getAttachedView()).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ((BaseView) getAttachedView()).hideLoading();
                            // Only the code-request event is handled; any other SMSSDK event just
                            // hides the loading indicator.
                            if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                                if (result == SMSSDK.RESULT_COMPLETE) {
                                    // The "86" country code here matches the one passed to
                                    // getVerificationCode.
                                    getAttachedView().onVerificationSent("86", phoneNumber);
                                } else {
                                    ((Throwable) data).printStackTrace();
                                    getAttachedView().onVerificationSendFailed();
                                }
                            }
                        }
                    });

                    return false;
                }
            });

            handler.sendMessage(message);
        }
    };

    /**
     * Registration happens on every attach; hideLoading is where the handler is removed again.
     */
    @Override
    protected void attachView(LoginRegisterView view) {
        super.attachView(view);
        SMSSDK.registerEventHandler(eventHandler);
    }

    public void sendVerificationCode(String phone) {
        // An invalid number is reported to the view; no loading indicator is shown and no request
        // is sent.
        if (!PhoneUtils.isValidPhone(phone)) {
            getAttachedView().onPhoneError();
            return;
        }
        this.phoneNumber = phone;
        ((BaseView) getAttachedView()).showLoading();
        SMSSDK.getVerificationCode("86", phone);
    }

    /**
     * Every view call below is posted to the activity's UI thread, and each callback returns early
     * when no view is attached.
     */
    private PlatformActionListener platformListener = new PlatformActionListener() {
        @Override
        public void onComplete(final Platform authPlatform, final int action, HashMap<String, Object> result) {
            if (getAttachedView() == null) {
                return;
            }
            // Only the user-info action, triggered by showUser in authorize, carries the profile;
            // other completed actions are ignored.
            if (action == Platform.ACTION_USER_INFOR) {
                final PlatformDb db = authPlatform.getDb();
                final String gender = db.getUserGender();
                final String icon = db.getUserIcon();
                final String userId = db.getUserId();
                final String name = db.getUserName();

                LOG.info("性别：" + gender + "  头像：" + icon + "   id:" + userId + "  name:" + name);

                // 删除缓存授权的东西
                platform.removeAccount(true);
                ((LoginRegisterActivity) getAttachedView()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        registerThirdParty(userId, name, icon);
                    }
                });
            }
        }

        // The error is logged before the attachment check, so it is recorded even when the view is
        // gone.
        @Override
        public void onError(Platform authPlatform, int action, final Throwable throwable) {
            LOG.error(ErrorReporter.getStackTraceString(throwable));
            if (getAttachedView() == null) {
                return;
            }
            ((LoginRegisterActivity) getAttachedView()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getAttachedView().onAuthError();
                }
            });
        }

        @Override
        public void onCancel(Platform authPlatform, int action) {
            if (getAttachedView() == null) {
                return;
            }
            ((LoginRegisterActivity) getAttachedView()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getAttachedView().onAuthCancelled();
                }
            });
        }
    };

    /**
     * 1-微信,2-QQ
     */
    public void authorize(int type) {
        // Stored before the platform lookup, so types 0 and 3, which map to no platform and return
        // early, still replace the previous loginType.
        this.loginType = type;
        String platformName = null;
        // Example: authorize(1) resolves to Wechat.NAME and authorize(2) to QQ.NAME; 0, 3 or any
        // other value leaves platformName null, and the method returns at the isEmpty check.
        switch (type) {
            case 0:
                platformName = null;
                break;
            case 1:
                platformName = Wechat.NAME;
                break;
            case 2:
                platformName = QQ.NAME;
                break;
            case 3:
                platformName = null;
                break;
        }

        if (TextUtils.isEmpty(platformName)) {
            return;
        }

        platform = ShareSDK.getPlatform(platformName);
        platform.SSOSetting(false);

        // The listener must be set before showUser, because the profile arrives only through its
        // onComplete.
        platform.setPlatformActionListener(platformListener);

        platform.isClientValid(valid -> {});

        // The profile is delivered as ACTION_USER_INFOR to platformListener.onComplete.
        platform.showUser(null);
    }

    /**
     * Final step of third-party sign-in: it exchanges the uid and token from the check result for
     * a UserInfo and hands both to the view.
     */
    private void loginWithThirdParty(final ThirdPartyBean bean) {
        addSubscription(
                apiService.loginByThirdParty(bean.getUid(), bean.getToken())
                        .subscribe(subscribe(new Action1<UserInfo>() {
                            @Override
                            public void call(UserInfo userInfo) {
                                getAttachedView().onThirdPartyLoginSuccess(bean, userInfo);
                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                loginWithThirdParty(bean);
                            }
                        }))
        );
    }

    /**
     * Sends the platform profile together with loginType. Status 1 means the view must bind the
     * account, status 2 goes straight to login, and any other status produces no view call.
     */
    private void registerThirdParty(final String uid, final String name, final String icon) {
        addSubscription(
                apiService.checkThirdParty(uid, name, icon, loginType)
                        .subscribe(subscribe(new Action1<ThirdPartyBean>() {
                            @Override
                            public void call(ThirdPartyBean thirdPartyBean) {
                                if (thirdPartyBean.getStatus() == 1) {
                                    getAttachedView().onNeedBind(thirdPartyBean, loginType, uid);
                                } else if (thirdPartyBean.getStatus() == 2) {
                                    loginWithThirdParty(thirdPartyBean);
                                }
                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                registerThirdParty(uid, name, icon);
                            }
                        }))
        );
    }

    /**
     * Uses the cached push client id and fetches it from PushManager only when it is empty. If it
     * is still empty, nothing is sent; a retry runs this whole check again.
     */
    public void uploadClientId() {
        if (TextUtils.isEmpty(TGJApplication.clientId)) {
            Log.i("个推cid", "个推cid是null");
            TGJApplication.clientId = PushManager.getInstance().getClientid(getContext());
        }
        if (TextUtils.isEmpty(TGJApplication.clientId)) {
            Log.i("个推cid", "个推cid 第二次是null");
            return;
        }

        addSubscription(
                apiService.bindClientId(TGJApplication.clientId)
                        .subscribe(subscribe(new Action1<HttpResponse>() {
                            @Override
                            public void call(HttpResponse httpResponse) {
                                // 什么也不做，只是将cid传递到服务器
                            }
                        }, new RetryCallback() {
                            @Override
                            public void onRetry() {
                                uploadClientId();
                            }
                        }))
        );
    }

    /**
     * Removes the SMS handler that attachView registered, after the base class work runs.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        SMSSDK.unregisterEventHandler(eventHandler);
    }
}
