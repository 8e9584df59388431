/*
 * Submits a password change and, on success, saves the new password and notifies the view.
 */
package com.zalvara.tgj.customer.setting.psw.modify;

import com.zalvara.common.util.PasswordUtils;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import rx.functions.Action1;

public class ModifyPSWPresenter extends BasePresenter<ModifyPSWView> {
    public void modifyPassword(String old, String psw) {
        // Encrypts both passwords before the request; the retry path calls modifyPassword again
        // with the plain values, so they are re-encrypted on each attempt.
        addSubscription(apiService.modifyPassword(PasswordUtils.encrypt(old), PasswordUtils.encrypt(psw)).subscribe(subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // Stores the encrypted new password under the "psw" preference before telling the
                // view.
                PreferenceUtils.putSharedValue(getContext(), "psw", PasswordUtils.encrypt(psw));
                getAttachedView().onModifySuccess();
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                modifyPassword(old, psw);
            }
        })));
    }
}
