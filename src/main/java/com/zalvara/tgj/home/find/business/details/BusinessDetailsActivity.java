/*
 * Shows one business order. The order id and an optional refresh flag arrive in intent extras, and
 * the presenter loads the order when the base class asks for a reload. The presenter then calls
 * back to fill the header fields and two lists. Only one of the empty, error and content layouts
 * is visible at a time, chosen by the presenter's callbacks. Leaving by back press or by the
 * toolbar's navigation button returns to BusinessManagerActivity, passing the refresh request on
 * when this screen was started with one.
 */
package com.zalvara.tgj.home.find.business.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.BusinessProjectInfo;
import com.zalvara.api.bean.BusinessTimelineBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.home.find.business.BusinessManagerActivity;
import com.zalvara.tgj.home.find.business.details.adapter.OrderStatusAdapter;
import com.zalvara.tgj.home.find.business.details.adapter.ProjectAdapter;

import java.util.List;

public class BusinessDetailsActivity extends BaseMvpActivity<BusinessDetailsPresenter> implements BusinessDetailsView {
    /**
     * Extra key for the order id; start, startWithRefresh and initViews must all use it.
     */
    static String EXTRA_BUSINESS_DETAILS = "businessDetails";

    @BindView(R.id.tv_details_status)
    TextView tvTitle;
    @BindView(R.id.business_details_person_name)
    TextView tvPersonName;
    @BindView(R.id.business_details_phone_number)
    TextView tvPhoneNum;
    @BindView(R.id.tv_business_order_number_info)
    TextView tvOrderNum;
    @BindView(R.id.tv_business_order_create_time_info)
    TextView tvCreateTime;
    @BindView(R.id.rv_business_order_status)
    RecyclerView rvOrderStatus;
    @BindView(R.id.rv_business_order_project_info)
    RecyclerView rvProjectInfo;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.empty)
    RelativeLayout emptyLayout;
    @BindView(R.id.scroll_content)
    ScrollView scrollViewLayout;

    Unbinder unbinder;
    OrderStatusAdapter timelineAdapter;
    ProjectAdapter projectInfoAdapter;
    LinearLayoutManager layoutManager;

    boolean shouldRefresh = false;
    String orderId;


    /**
     * Starts the screen without the refresh flag, so back navigation later opens
     * BusinessManagerActivity without a refresh.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, BusinessDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_BUSINESS_DETAILS, orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void startWithRefresh(Context context, String orderId, boolean refresh) {
        Intent intent = new Intent(context, BusinessDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_BUSINESS_DETAILS, orderId);
        // The flag key is a bare literal that initViews reads with the same spelling; change both
        // together.
        bundle.putBoolean("refersh", refresh);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key gives an empty id rather than null; a missing bundle leaves orderId
            // null, and the exception below is only logged.
            orderId = bundle.getString(EXTRA_BUSINESS_DETAILS, "");
            shouldRefresh = bundle.getBoolean("refersh", false);
        } else {
            try {
                throw new Exception("请传递正确的参数");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, or the required views would not be
        // found.
        setContentView(R.layout.activity_business_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            ActionBar supportActionBar = getSupportActionBar();
            if (null != supportActionBar) {
                supportActionBar.setDisplayShowTitleEnabled(false);
            }
            // The toolbar's back arrow goes through NavigationClickListener, which repeats
            // onBackPressed's navigation behind a click throttle.
            toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        }
        unbinder = ButterKnife.bind(this);
        // Vertical scrolling is turned off in both lists so the enclosing ScrollView scrolls the
        // whole page as one.
        layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvOrderStatus.setLayoutManager(layoutManager);

        LinearLayoutManager projectLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvProjectInfo.setLayoutManager(projectLayoutManager);

    }

    @Override
    protected boolean shouldReload() {
        // Every reload requests the order again by the id read in initViews.
        presenter.loadBusinessDetails(orderId);
        return true;
    }

    @Override
    public BusinessDetailsPresenter createPresenter() {
        return new BusinessDetailsPresenter();
    }

    @Override
    public void showEmpty() {
        emptyLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        scrollViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showContent() {
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        scrollViewLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showApiError(String message) {
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        scrollViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkNotConnected() {
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        scrollViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        emptyLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        scrollViewLayout.setVisibility(View.GONE);
    }

    @Override
    public void showTimeline(List<BusinessTimelineBean> timelines) {
        // Each call builds a new adapter that replaces the old one, so repeated loads show only
        // the latest list.
        timelineAdapter = new OrderStatusAdapter(this, timelines);
        rvOrderStatus.setAdapter(timelineAdapter);
    }

    @Override
    public void showProjectInfo(List<BusinessProjectInfo> info) {
        projectInfoAdapter = new ProjectAdapter(this, info);
        rvProjectInfo.setAdapter(projectInfoAdapter);
    }

    @Override
    public void showOrderInfo(String title, String number, String createTime, String contact, String phone) {
        tvTitle.setText(title);
        tvOrderNum.setText(number);
        tvCreateTime.setText(createTime);
        tvPersonName.setText(contact);
        tvPhoneNum.setText(phone);
    }


    @Override
    public void onBackPressed() {
        // Does not call super. It opens the manager screen, with refresh if requested, then
        // finishes this one. Keep it in step with performBack in NavigationClickListener.
        if (shouldRefresh) {
            BusinessManagerActivity.startWithRefresh(this, true);
        } else {
            BusinessManagerActivity.start(this);
        }

        finish();
    }

    @Override
    protected void onDestroy() {
        // Views are released before the activity is torn down; a second unbind would throw because
        // the binding clears itself.
        unbinder.unbind();
        super.onDestroy();
    }
}
