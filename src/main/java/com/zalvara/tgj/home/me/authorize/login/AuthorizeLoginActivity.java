/*
 * Screen that asks the user to confirm an authorization identified by the "params" string it was
 * started with. The login button sends status 2 and closes the screen only when the presenter
 * calls onAuthorized. Leaving through back or the toolbar home button sends status 3 and closes at
 * once without waiting for the reply. Errors appear as toasts.
 */
package com.zalvara.tgj.home.me.authorize.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AuthorizeLoginBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;

public class AuthorizeLoginActivity extends BaseMvpActivity<AuthorizeLoginPresenter>
        implements AuthorizeLoginView {
    private AuthorizeLoginBinding binding;
    /**
     * Read from the intent in initData and reused by every authorize call, including the one from
     * ClickListener; null if the extra was not set.
     */
    String params;

    public static void start(Context context, String params) {
        Intent intent = new Intent(context, AuthorizeLoginActivity.class);
        intent.putExtra("params", params);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            params = getIntent().getStringExtra("params");
            LogUtils.log(params);
        }
        binding = AuthorizeLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.loginButton.setOnClickListener(new ClickListener(this));

    }

    @Override
    protected boolean shouldReload() {
        // Sets up the toolbar with an empty title as part of this call.
        initToolbarWithTitle("");
        return false;
    }

    @Override
    public AuthorizeLoginPresenter createPresenter() {
        return new AuthorizeLoginPresenter();
    }

    @Override
    public void onBackPressed() {
        // finish runs right after the request is sent, so the status 3 reply only hides loading.
        presenter.authorizeSilently(params, 3);
        finish();
        overridePendingTransition(0, R.anim.out_top);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item is handled; other items return false.
        switch (item.getItemId()) {
            case android.R.id.home:
                presenter.authorizeSilently(params, 3);
                finish();
                overridePendingTransition(0, R.anim.out_top);
                return true;
        }
        return false;
    }

    @Override
    public void onAuthorized() {
        finish();
        overridePendingTransition(0, R.anim.out_top);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.getInstance().showToast(this, msg, false);
    }

}
