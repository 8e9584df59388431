/*
 * Handles the answer to the exit confirm dialog. On confirm it asks the presenter to log out,
 * clears UserSession and blanks its token and user info, clears CircleCache and logs out of
 * EZOpenSDK. It then finishes the host activity and, if HomeActivity.instance is set, moves its
 * pager to page 0. Cancelling does nothing.
 */
package com.zalvara.tgj.customer.setting;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.home.HomeActivity;
import com.videogo.openapi.EZOpenSDK;

class ExitConfirmListener implements ConfirmDialog2.OnConfirmListener {
    final ExitClickListener exitClickListener;

    ExitConfirmListener(ExitClickListener exitClickListener) {
        super();
        this.exitClickListener = exitClickListener;
    }

    @Override
    public void onResult(boolean confirm) {
        if (confirm) {
            exitClickListener.fragment.presenter.logout();

            UserSession.getInstance(exitClickListener.fragment.getContext()).clear();

            UserSession.getInstance(exitClickListener.fragment.getActivity()).setToken("");
            UserSession.getInstance(exitClickListener.fragment.getActivity()).setUserInfo(null);

            CircleCache.getInstance().clearCircles();

            EZOpenSDK.getInstance().logout();

            exitClickListener.fragment.getActivity().finish();

            // instance can be null, so the pager reset happens only when a HomeActivity is
            // referenced.
            HomeActivity homeActivity = HomeActivity.instance;
            if (homeActivity != null) {
                homeActivity.viewPager.setCurrentItem(0);
            }
        }
    }
}
