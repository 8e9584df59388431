/*
 * Screen that lists the user's invoices in two tabs, unmarked and marked, each hosted by its own
 * fragment in one shared container. launch packs the type into a nested bundle, which initData
 * reads back and later passes to the unmarked-tab fragment. Tab taps go through onClick, which
 * wraps the view in a join point and hands it to a throttle. The throttle drops repeated clicks
 * before onClickBody restyles the tabs and calls showFragment. The static helpers reach the
 * binding and fragments through the activity argument.
 */
package com.zalvara.tgj.machineowner.oa.invoice.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityManagerMeInvoiceBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.machineowner.oa.invoice.me.fragment.PendingInvoiceFragment;
import com.zalvara.tgj.machineowner.oa.invoice.me.lessee.IssuedInvoiceFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ManagerMeInvoiceActivity extends BaseMvpActivity<ManagerMeInvoicePresenter> implements View.OnClickListener {

    /**
     * Static description of onClick, built once by preClinit in the static initializer and reused
     * to make a join point on every click.
     */
    private static JoinPoint.StaticPart onClickJoinPoint;
    ActivityManagerMeInvoiceBinding binding;
    PendingInvoiceFragment approveFragment;
    IssuedInvoiceFragment lesseeFragment;
    /**
     * Bundle from the launching intent. It is null when the activity is started without the
     * "bundle" extra that launch adds.
     */
    Bundle args;

    static {
        preClinit();
    }

    /**
     * The type sits under "type" inside a bundle stored as the extra "bundle", and initData reads
     * back that same extra.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, ManagerMeInvoiceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityManagerMeInvoiceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        args = getIntent().getBundleExtra("bundle");
        initToolbarWithTitle("我的发票");
        binding.tabLayout.textLabel.setText("未标记");
        binding.tabLayout.textLabelTwo.setText("已标记");
        binding.tabLayout.layoutOne.setOnClickListener(this);
        binding.tabLayout.layoutTwo.setOnClickListener(this);

        //修改宽度
        RelativeLayout.LayoutParams viewLayoutParams = (RelativeLayout.LayoutParams) binding.tabLayout.viewOne.getLayoutParams();
        // Both tab indicators get a fixed width of 54dp, converted to pixels for the current
        // screen density.
        viewLayoutParams.width = DensityUtils.dp2px(this, 54.0F);
        binding.tabLayout.viewOne.setLayoutParams(viewLayoutParams);
        viewLayoutParams = (RelativeLayout.LayoutParams) binding.tabLayout.viewTwo.getLayoutParams();
        viewLayoutParams.width =   DensityUtils.dp2px(this, 54.0F);
        binding.tabLayout.viewTwo.setLayoutParams(viewLayoutParams);

        // Opens the first fragment directly without running onClickBody, so the tab styling is not
        // changed here.
        showFragment(0);

    }

    @Override
    protected void initViews() {

    }

    @Override
    public ManagerMeInvoicePresenter createPresenter() {
        return new ManagerMeInvoicePresenter();
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    /**
     * Both fragments are hidden first. The chosen one is then added on first use or shown again,
     * so each is created only once and keeps its state when the user switches tabs. Both share the
     * approve_content container.
     */
    private void showFragment(int type) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // After the activity is recreated, the fragments restored by tag are used, not added again.
        if (approveFragment == null) approveFragment = (PendingInvoiceFragment) getSupportFragmentManager().findFragmentByTag("pending");
        if (lesseeFragment == null) lesseeFragment = (IssuedInvoiceFragment) getSupportFragmentManager().findFragmentByTag("issued");
        if (approveFragment != null) transaction.hide(approveFragment);
        if (lesseeFragment != null) transaction.hide(lesseeFragment);
        switch (type) {
            case 0:
                if (approveFragment == null) {
                    approveFragment = new PendingInvoiceFragment();
                    transaction.add(R.id.approve_content, approveFragment, "pending");
                } else {
                    transaction.show(approveFragment);
                }
                // Arguments are set on every switch to tab 0, not only when the fragment is
                // created, and only this fragment receives them.
                approveFragment.setArguments(args);
                break;
            case 1:
                if (lesseeFragment == null) {
                    lesseeFragment = new IssuedInvoiceFragment();
                    transaction.add(R.id.approve_content, lesseeFragment, "issued");
                } else {
                    transaction.show(lesseeFragment);
                }
                break;
            // An unknown type only logs an error. The transaction still commits, which leaves both
            // fragments hidden.
            default:
                LogUtils.error("startLesseeApproveActivity type error");
                break;
        }
        transaction.commit();
    }

    /**
     * Builds the join point description for onClick, so the throttle can read the clicked view
     * from the join point's arguments.
     */
    private static void preClinit() {
        Factory factory = new Factory("ManagerMeInvoiceActivity.java", ManagerMeInvoiceActivity.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.oa.invoice.me.ManagerMeInvoiceActivity",
                        "android.view.View", "v", "", "void"), 120);
    }

    /**
     * Resets both tabs to unselected (no indicator, regular weight, grey text) before highlighting
     * the clicked one, so exactly one tab looks active after a tab tap.
     */
    private static final void onClickBody(ManagerMeInvoiceActivity activity, View v, JoinPoint joinPoint) {
        int id = v.getId();
        activity.binding.tabLayout.viewOne.setVisibility(View.GONE);
        activity.binding.tabLayout.viewTwo.setVisibility(View.GONE);
        activity.setTextFontWeightRegular(activity.binding.tabLayout.textLabel);
        activity.setTextFontWeightRegular(activity.binding.tabLayout.textLabelTwo);
        activity.binding.tabLayout.textLabel.setTextColor(activity.getResources().getColor(R.color.FF8B8B8B));
        activity.binding.tabLayout.textLabelTwo.setTextColor(activity.getResources().getColor(R.color.FF8B8B8B));

        switch (id) {
            case R.id.layout_1:
                activity.binding.tabLayout.viewOne.setVisibility(View.VISIBLE);
                activity.setTextFontWeightMedium(activity.binding.tabLayout.textLabel);
                activity.binding.tabLayout.textLabel.setTextColor(activity.getResources().getColor(R.color.black_3));
                activity.showFragment(0);
                break;
            case R.id.layout_2:
                activity.binding.tabLayout.viewTwo.setVisibility(View.VISIBLE);
                activity.setTextFontWeightMedium(activity.binding.tabLayout.textLabelTwo);
                activity.binding.tabLayout.textLabelTwo.setTextColor(activity.getResources().getColor(R.color.black_3));
                activity.showFragment(1);
                break;
        }
    }

    // 防重复点击：间隔时间内的重复点击被忽略，过滤器通过后才执行点击逻辑
    private static final void onClickWithThrottle(ManagerMeInvoiceActivity activity, View v, JoinPoint joinPoint,
            ClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When throttling is turned off in ClickConfig, the click runs at once.
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(activity, v, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // If a view is remembered, only a repeat on that same view within the interval is
            // dropped, and a click on a different view passes. If no view is remembered, any click
            // within the interval is dropped. A dropped click still refreshes the timestamp, so
            // steady tapping stays blocked. With a 500 ms interval, taps at 0, 300 and 700 ms run
            // only the first, because 700 is compared with 300.
            if (ClickAspect.getLastView(aspect) != null) {
                if (ClickAspect.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - ClickAspect.getLastClickTime(aspect) < ClickAspect.getInterval(aspect)) {
                    ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - ClickAspect.getLastClickTime(aspect)
                    < ClickAspect.getInterval(aspect)) {
                ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            // The interval and filter are copied from ClickConfig only after a click passes, so a
            // changed setting first applies to the next click.
            ClickAspect.setLastView(aspect, clickedView);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            ClickAspect.setInterval(aspect, ClickConfig.getInstance().getInterval());
            ClickAspect.setFilter(aspect, ClickConfig.getInstance().getFilter());
            // A null filter accepts every click; otherwise the filter decides.
            if (ClickAspect.getFilter(aspect) == null) {
                onClickBody(activity, v, proceedingJoinPoint);
                return;
            }
            if (ClickAspect.getFilter(aspect).accept(clickedView)) {
                onClickBody(activity, v, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any Throwable from the checks or from onClickBody is printed and swallowed, so a
            // failing click never propagates to the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // The activity is both this and target, and v is the only argument, which the throttle
        // reads back as getArgs()[0].
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);
        onClickWithThrottle(this, v, joinPoint, ClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the view binding reference once the activity is destroyed.
        binding = null;
    }

}
