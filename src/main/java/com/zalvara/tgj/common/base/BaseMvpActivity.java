/*
 * Base of the MVP screens. onCreate makes the presenter with createPresenter and attaches this
 * screen to it, then runs initViews and initData. On the first resume, and on each resume after
 * a stop when the last shouldReload returned true, reload runs shouldReload again, which asks the
 * presenter for the screen's data. A covered screen's presenter lets go of its registrations
 * (hideLoading) and is attached again on its return. Leaving the screen drops its requests and
 * detaches the view.
 * The BaseView callbacks come from MvpActivityBaseView.
 */
package com.zalvara.tgj.common.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.StatusBarUtils;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public abstract class BaseMvpActivity<P extends BasePresenter> extends MvpActivityBaseView {
    public P presenter;
    protected P mPresenter;
    protected UserSession activityHelper;
    protected ActionBar actionBar;
    private boolean firstLoad = true;
    private boolean reloadOnResume;
    private boolean reloadPending;

    public abstract P createPresenter();

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityHelper = UserSession.getInstance(this);
        presenter = createPresenter();
        mPresenter = presenter;
        presenter.attachView(this);
        initViews();
        initData(savedInstanceState);
    }

    protected void initViews() {
    }

    protected void initData(Bundle savedInstanceState) {
    }

    // Asks for the screen's data; true asks for it again on every later return to the screen.
    protected boolean shouldReload() {
        return false;
    }

    protected void reload() {
        reloadOnResume = shouldReload();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!firstLoad) {
            presenter.attachView(this);
        }
        if (firstLoad || reloadPending) {
            firstLoad = false;
            reloadPending = false;
            reload();
        }
    }

    // As MvpFragment does: a covered screen lets go of what its presenter registered (SMS code
    // events) until it is back on top.
    @Override
    protected void onPause() {
        super.onPause();
        presenter.hideLoading();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (reloadOnResume) {
            reloadPending = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
        presenter.unsubscribe();
        presenter.detachView();
    }

    protected void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    protected void initToolbarWithTitle(String title) {
        initToolbar();
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            return;
        }
        TextView titleView = toolbar.findViewById(R.id.title);
        if (titleView != null) {
            titleView.setText(title);
        } else {
            toolbar.setTitle(title);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void setTextFontWeightMedium(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
    }

    public void setTextFontWeightRegular(TextView textView) {
        textView.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
    }

    public void hideSoftInput(IBinder token) {
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null && token != null) {
            manager.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public boolean hasToken() {
        return !TextUtils.isEmpty(UserSession.getInstance(this).getToken());
    }

    // True with a logged-in user; otherwise asks the user to log in.
    public boolean checkLogin() {
        if (hasToken()) {
            return true;
        }
        showTipLogin();
        return false;
    }

    public void showErrorLayout(EmptyOrErrorLayout layout) {
        layout.setImgRes(R.drawable.ic_net_server_error);
        layout.setErrorInfo("网络异常");
        layout.setVisibility(View.VISIBLE);
    }

    public void hideErrorLayout(EmptyOrErrorLayout layout) {
        layout.setVisibility(View.GONE);
    }

    public void showEmptyLayout(EmptyOrErrorLayout layout) {
        layout.setImgRes(R.drawable.img_no_data);
        layout.setErrorInfo("暂无数据");
        layout.setVisibility(View.VISIBLE);
    }

    public void hideEmptyLayout(EmptyOrErrorLayout layout) {
        layout.setVisibility(View.GONE);
    }

    // Switches the window's full-screen flag on or off.
    public void full(Activity activity, boolean enable) {
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        if (enable) {
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        } else {
            attrs.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN;
        }
        activity.getWindow().setAttributes(attrs);
    }

    // Moves the bar's content below the status bar that the layout draws under.
    public void setToolBarTopPadding(View bar) {
        bar.setPadding(bar.getPaddingLeft(), StatusBarUtils.getStatusBarHeight(this), bar.getPaddingRight(), bar.getPaddingBottom());
    }
}
