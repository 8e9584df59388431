/*
 * Runs the settings screen's two server calls, update check and logout, and reports each success
 * to the attached SettingView. Each request is registered through addSubscription. Its
 * RetryCallback calls the same method again, so a retry issues a fresh request.
 */
package com.zalvara.tgj.customer.setting;

import com.zalvara.api.bean.AppUpdateInfo;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.functions.Action1;

public class SettingPresenter extends BasePresenter<SettingView> {

  public void checkUpdate(){
    addSubscription(apiService.getAppUpdateInfo(37,1).subscribe(subscribe(new Action1<AppUpdateInfo>() {
      @Override
      public void call(AppUpdateInfo appUpdateInfo) {
        // The update info is passed on unfiltered. The view must still be attached when the
        // response arrives, since getAttachedView is used directly.
        getAttachedView().showUpdateInfo(appUpdateInfo);
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        checkUpdate();
      }
    })));
  }

  public void logout() {
    addSubscription(apiService.logout().subscribe(subscribe(new Action1<Void>() {
      @Override
      public void call(Void aVoid) {
        getAttachedView().onLogoutSuccess();
      }
    }, new RetryCallback() {
      @Override
      public void onRetry() {
        logout();
      }
    })));
  }
}
