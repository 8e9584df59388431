/*
 * Screen operations MeFragment implements: opening login, showing a toast, applying refreshed user
 * info and toggling the unread-message tip.
 */
package com.zalvara.tgj.home.me;

import com.zalvara.api.bean.HaveNewInfoBean;
import com.zalvara.api.bean.UserInfo;

public interface MeView {
    void navigateToLogin(String redirectUrl);

    void showToast(String msg);

    void onUserInfoUpdated(UserInfo userInfo);

    void showNewMessageTip(HaveNewInfoBean newInfoBean);


}
