/*
 * Callbacks that HomePresenter uses to push results into the home screen. HomeFragment implements
 * them.
 */
package com.zalvara.tgj.home.dashboard;

import com.zalvara.api.bean.HaveNewInfoBean;
import com.zalvara.api.bean.HomePageBean;
import com.zalvara.api.bean.UserInfo;

public interface HomeView {

    void showHomePage(HomePageBean homePageBean);

    void saveUserInfo(UserInfo userInfo);

    void showAuthorizeLogin(String machineCode);

    void showUnreadState(HaveNewInfoBean haveNewInfoBean);

    void refreshAfterLogin();

    void showToast(String msg);

}
