/*
 * Declares the callbacks the presenter uses to hand profile data, the uploaded avatar URL, tags
 * and submit success to the screen.
 */
package com.zalvara.tgj.customer.user;

import com.zalvara.api.bean.UserInfo;

import java.util.List;

interface UserInfoEditView {

  void showUserInfo(UserInfo info);

  void showAvatarUrl(String avatarUrl, boolean closeLoading);

  void showUserInfoAfterUpdate(UserInfo info);

  void onSubmitSuccess();

  void showTags(List<String> list);
}
