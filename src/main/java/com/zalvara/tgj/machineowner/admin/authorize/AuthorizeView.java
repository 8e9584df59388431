/*
 * Callbacks that AuthorizePresenter sends to the screen after a load, removal or authorization.
 */
package com.zalvara.tgj.machineowner.admin.authorize;

import com.zalvara.api.bean.UserInfo;

import java.util.List;

interface AuthorizeView {
    void showUsers(List<UserInfo> userInfos);

    void onRemoveSuccess();

    void onAuthorizeSuccess();
}
