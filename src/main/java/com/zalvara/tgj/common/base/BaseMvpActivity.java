/*
 * Base of the MVP screens. onCreate makes the presenter with createPresenter and attaches this
 * screen to it, then runs initViews and initData. On the first resume, and on each resume after
 * a stop when the last shouldReload returned true, reload runs shouldReload again, which asks the
 * presenter for the screen's data. Leaving the screen drops its requests and detaches the view.
 * The BaseView callbacks come from MvpActivityBaseView.
 */
package com.zalvara.tgj.common.base;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.R;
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
        if (firstLoad || reloadPending) {
            firstLoad = false;
            reloadPending = false;
            reload();
        }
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
}
