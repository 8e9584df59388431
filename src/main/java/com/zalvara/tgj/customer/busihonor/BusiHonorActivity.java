/*
 * Shows the merchant's honor status: a membership level label taken from the vip code, the score,
 * a formatted date and a progress ring. Each reload asks the presenter for the honor info. On
 * success, showHonorInfo reveals the content, and on a network or server failure the error layout
 * replaces it. Tapping the error layout retries through RetryClickListener. The help menu item
 * stays hidden until the presenter delivers a help URL. Tapping it then opens HonorHelpActivity
 * with that URL, or asks for the URL again if none is stored yet.
 */
package com.zalvara.tgj.customer.busihonor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvara.api.bean.BusiHonorInfo;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.view.CircleProgressView;

/**
 * 商家荣誉中心
 */
public class BusiHonorActivity extends BaseMvpActivity<BusiHonorPresenter> implements BusiHonorView {

    /**
     * Filled in by ButterKnife.bind in initData, and null before that.
     */
    @BindView(R.id.level_tv)
    TextView levelTv;
    @BindView(R.id.score_tv)
    TextView scoreTv;
    @BindView(R.id.date_tv)
    TextView dateTv;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.circle)
    CircleProgressView circle;
    @BindView(R.id.img)
    ImageView img;
    /**
     * Null until showHelpUrl runs; the help menu action checks it before starting the help screen.
     */
    private String helpUrl;
    /**
     * Captured in onCreateOptionsMenu; showHelpUrl uses it, so the menu has to exist before a help
     * URL arrives.
     */
    private Menu optionsMenu;
    @BindView(R.id.empty_tip_tv)
    TextView emptyTipTv;
    @BindView(R.id.root_view)
    RelativeLayout rootView;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;

    @Override
    public void showHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
        optionsMenu.findItem(R.id.help).setVisible(true);
    }

    @Override
    protected void initData (Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks the bound views up in it.
        setContentView(R.layout.activity_busi_honor);
        ButterKnife.bind(this);
        // With a maximum of 100 and showHonorInfo always setting 100, the ring is always drawn
        // full whatever the score is.
        circle.setMaxValue(100);
        errorLayout.setOnClickListener(new RetryClickListener(this));
    }

    @Override
    protected boolean shouldReload() {
        // Starts the honor request every time the base class checks for a reload; BaseMvpActivity
        // interprets the false return.
        presenter.loadHonorInfo();
        return false;
    }

    @Override
    protected void initViews () {

    }

    @Override
    public BusiHonorPresenter createPresenter () {
        return new BusiHonorPresenter();
    }

    @Override
    public void showHonorInfo(BusiHonorInfo honor) {
        // Success swaps the error layout back out, which matters after a retry from the error
        // state.
        errorLayout.setVisibility(View.GONE);
        rootView.setVisibility(View.VISIBLE);
        // Codes 1 to 5 map to the five level names; any other code leaves levelTv showing whatever
        // text it had before.
        if (honor.getVip()==1) {
            levelTv.setText("新晋会员");
        } else if (honor.getVip()==2) {
            levelTv.setText("白金会员");

        } else if (honor.getVip() ==3) {
            levelTv.setText("黄金会员");

        } else if (honor.getVip() == 4) {
            levelTv.setText("钻石会员");

        } else if (honor.getVip() ==5) {
            levelTv.setText("黑金会员");
        }


        scoreTv.setText(String.valueOf(honor.getScore()));
        // The formatted date is put into the level_date string resource template.
        dateTv.setText(getString(R.string.level_date, DateUtils.formatDateString(honor.getDate())));
        circle.setCurrentValue(100);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        getMenuInflater().inflate(R.menu.help, menu);
        MenuItem item = menu.findItem(R.id.help);
        // Hidden until showHelpUrl makes it visible.
        menu.findItem(R.id.help).setVisible(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.help:
                // With no URL yet, it only requests one; when the URL arrives the item stays
                // visible, and the user has to tap again to open the help screen.
                if (TextUtils.isEmpty(helpUrl)) {
                    presenter.loadHelpUrl();
                } else {
                    Intent intent = new Intent(this, HonorHelpActivity.class);
                    // The "url" key must match the one HonorHelpActivity reads in initListeners.
                    intent.putExtra("url", helpUrl);
                    startActivity(intent);
                }
                return true;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set again on every resume, not once at creation.
        initToolbarWithTitle(getString(R.string.mine_busi_honor));
    }

    @Override
    public void showNetworkNotConnected() {
        // Both failure callbacks show the same error layout, whose click handler retries the load.
        errorLayout.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        errorLayout.setVisibility(View.VISIBLE);
        rootView.setVisibility(View.GONE);
    }
}
