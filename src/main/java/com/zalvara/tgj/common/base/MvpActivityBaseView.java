/*
 * Base activity that answers presenter callbacks. It keeps at most one loading dialog and turns
 * each kind of error into a toast. When the login has expired it shows a dialog; confirming it
 * finishes every tracked activity, clears the stored user id and token, opens the home screen, and
 * then starts the login screen.
 */
package com.zalvara.tgj.common.base;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.zalvara.api.UserSession;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.LoadingDialog;
import com.zalvara.tgj.common.dialog.SingleConfirmDialog;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.AppStackManager;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.home.HomeActivity;

public class MvpActivityBaseView extends AppCompatActivity implements BaseView {

    /**
     * The single tracked dialog. Both showLoading variants dismiss it before replacing it, so
     * repeated calls never stack dialogs.
     */
    private LoadingDialog loadingDialog = null;
    @Override
    public void showLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialog.showLoading(this,"",true);
    }

    public void showLoading(String tip) {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = LoadingDialog.showLoading(this, tip, true);
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void showTipLogin() {
        SingleConfirmDialog confirmDialog = new SingleConfirmDialog();
        confirmDialog.setContentText("");
        // The dialog stays open when its button is clicked; handleLoginTipResult does the
        // navigation.
        confirmDialog.setDismissOnClick(false);
        confirmDialog.setSecondContentText(getString(R.string.login_status_invalid));
        confirmDialog.setPositiveText(getString(R.string.goto_login));
        confirmDialog.setCallback(this::handleLoginTipResult);
        confirmDialog.show(getSupportFragmentManager(),null);
    }
    private void handleLoginTipResult(boolean value) {
        if (value) {
            // Both activity stacks are emptied first. Then navigateToLogin opens HomeActivity and
            // clears the credentials, and LoginRegisterActivity, started last, opens on top of it.
            AppStackManager.getInstance().finishAllActivities();
            ActivityStack2.getInstance().finishAll();
            navigateToLogin();
            Intent intent = new Intent(this, LoginRegisterActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void showApiError(String msg) {
        ToastUtils.getInstance().showToast(this,msg,false);
    }

    @Override
    public void showNetworkNotConnected() {
        ToastUtils.getInstance().showToast(this,R.string.network_not_connected, false);
    }

    @Override
    public void showServerOrNetworkError() {
        ToastUtils.getInstance().showToast(this,R.string.server_or_network_error,false);
    }

    /**
     * Opens HomeActivity with "is_hide_draw" set and blanks the saved user id and token; it does
     * not start the login screen itself.
     */
    public void navigateToLogin() {
        Intent intent = new Intent(MvpActivityBaseView.this, HomeActivity.class);
        intent.putExtra("is_hide_draw",true);
        startActivity(intent);
        UserSession.getInstance(this).setUserId("");
        UserSession.getInstance(this).setUserToken("");
    }
}
