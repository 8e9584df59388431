/*
 * Callback contract the presenter uses to hand fetched user info to the certification screen.
 */
package com.zalvara.tgj.home.me.lessee.cer;

import com.zalvara.api.bean.UserInfo;

public interface EnterpriseCertificationView {
    /**
     * @param info {@link UserInfo}
     */
    void showUserInfo(UserInfo info);
}
