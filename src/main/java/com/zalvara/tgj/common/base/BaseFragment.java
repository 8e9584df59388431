/*
 * Fragment-side BaseView that shows loading as a single LoadingDialog and errors as toasts. An
 * expired login opens a confirm dialog. If its callback passes true, the fragment finishes every
 * activity, opens the home screen, clears the stored token and user id, and then opens the login
 * screen.
 */
package com.zalvara.tgj.common.base;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zalvara.api.UserSession;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.LoadingDialog;
import com.zalvara.tgj.common.dialog.SingleConfirmDialog;
import com.zalvara.tgj.common.utils.AppStackManager;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.home.HomeActivity;

public class BaseFragment extends Fragment implements BaseView {

    /**
     * At most one dialog is kept; each show call dismisses the previous one first, so repeated
     * calls never stack dialogs.
     */
    private LoadingDialog loadingDialog = null;

    /**
     * 重定位到登录界面
     */
    private void redirectToLogin(boolean needLogin) {
        // Only a true result from the dialog acts; because the dialog does not dismiss on click,
        // it otherwise stays up.
        if (needLogin) {
            // The stack is cleared first, then home starts, and the login screen is started last,
            // so it opens on top of home.
            AppStackManager.getInstance().finishAllActivities();
            goToHome();
            Intent intent = new Intent(getContext(), LoginRegisterActivity.class);
            requireContext().startActivity(intent);
        }
    }

    public void goToHome() {
        Intent intent = new Intent(getActivity(), HomeActivity.class);
        intent.putExtra("is_hide_draw", true);
        startActivity(intent);
        // Token and user id become empty strings only after the home screen has been started.
        UserSession.getInstance(getActivity()).setToken("");
        UserSession.getInstance(getActivity()).setUserId("");
    }

    public void showLoadingDialog(String msg) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialog.showLoading(getActivity(), msg, true);
    }

    @Override
    public void hideLoading() {
        // The reference is kept after dismissing; the next show call dismisses it again before
        // replacing it.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showApiError(String msg) {
        ToastUtils.getInstance().showToast(getActivity(), msg, false);
    }

    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialog.showLoading(getActivity(), "", true);
    }

    @Override
    public void showNetworkNotConnected() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.network_not_connected, false);
    }

    @Override
    public void showServerOrNetworkError() {
        ToastUtils.getInstance().showToast(getActivity(), R.string.server_or_network_error, false);
    }

    @Override
    public void showTipLogin() {
        SingleConfirmDialog singleConfirmDialog = new SingleConfirmDialog();
        // The main text is left empty, and the invalid-login message goes in the second text line.
        singleConfirmDialog.setContentText("");
        singleConfirmDialog.setDismissOnClick(false);
        singleConfirmDialog.setSecondContentText(getString(R.string.login_status_invalid));

        singleConfirmDialog.setPositiveText(getString(R.string.goto_login));
        singleConfirmDialog.setCallback(needLogin -> {
            redirectToLogin(needLogin);
        });
        singleConfirmDialog.show(getChildFragmentManager(), null);
    }
}
