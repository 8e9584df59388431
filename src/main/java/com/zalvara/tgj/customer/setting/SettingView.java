/*
 * Callbacks through which the settings presenter hands logout and update-check results back to the
 * screen.
 */
package com.zalvara.tgj.customer.setting;

import com.zalvara.api.bean.AppUpdateInfo;

interface SettingView {

  void onLogoutSuccess();

  void showUpdateInfo(AppUpdateInfo info);
}
