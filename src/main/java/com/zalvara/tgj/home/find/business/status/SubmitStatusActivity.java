/*
 * Shows the page reached after a business order is submitted. It offers two ways on: back to the
 * business manager list, or to the order's details, each started with a refresh flag before this
 * page finishes. The order id travels as an intent extra under businessOrderIdKey, which start
 * writes and initData reads. Button clicks take the same repeat-tap path as the list rows: onClick
 * builds a join point from a static part made at class load, click checks the shared
 * AspectClickUtils state, and onClickBody navigates. The system back key bypasses that path.
 */
package com.zalvara.tgj.home.find.business.status;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.home.find.business.BusinessManagerActivity;
import com.zalvara.tgj.home.find.business.details.BusinessDetailsActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 提交数据状态页
 */

public class SubmitStatusActivity extends BaseMvpActivity<SubmitStatusPresenter> implements View.OnClickListener {

    private static JoinPoint.StaticPart onClickStaticPart;

    @BindView(R.id.btn_back_home)
    Button btnBackHome;

    @BindView(R.id.btn_view_details)
    Button btnDetails;

    Unbinder unbinder;

    /**
     * Stays empty when the activity starts without extras. Becomes null when extras exist but lack
     * the key, since Bundle.getString returns null for a missing key.
     */
    String businessOrderId = "";

    /**
     * The one key shared by start and initData; changing it in only one of them would lose the id.
     */
    static String businessOrderIdKey = "businessOrderId";


    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_submit_status);
        // Must run after setContentView so the buttons exist to bind. The returned Unbinder clears
        // those fields again.
        unbinder = ButterKnife.bind(this);

        Bundle b = getIntent().getExtras();
        if (b != null) {
            businessOrderId = b.getString(businessOrderIdKey);
        }
    }

    @Override
    protected boolean shouldReload() {

        // The buttons get their listener here rather than in initViews. Both share this activity
        // as listener, and the method always reports false.
        btnBackHome.setOnClickListener(this);
        btnDetails.setOnClickListener(this);
        return false;
    }

    @Override
    protected void initViews() {

    }

    @Override
    public SubmitStatusPresenter createPresenter() {
        return new SubmitStatusPresenter();
    }

    @Override
    public void onBackPressed() {
        // Back always opens the manager list without the refresh flag that the back-home button
        // passes, then closes this page.
        BusinessManagerActivity.start(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, view);
        click(this, view, joinPoint, AspectClickUtils.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    private static final void onClickBody(SubmitStatusActivity activity, View view, JoinPoint joinPoint) {
        // Both cases start the next page and then finish this one, so it does not stay on the back
        // stack. Any other view id is ignored.
        switch (view.getId()) {
            case R.id.btn_back_home:
                BusinessManagerActivity.startWithRefresh(activity, true);
                activity.finish();
                break;
            case R.id.btn_view_details:
                // Passes the id read in initData, which is empty or null when none was supplied.
                BusinessDetailsActivity.startWithRefresh(activity, activity.businessOrderId, true);
                activity.finish();
                break;
            default:
                break;
        }
    }

    // 防重复点击：间隔时间内的重复点击被忽略
    private static final void click(SubmitStatusActivity activity, View view, JoinPoint joinPoint,
            AspectClickUtils aspect, ProceedingJoinPoint proceedingJoinPoint) {

        // Same rules as the list rows: a tap on the same view within the stored interval is
        // dropped and pushes the window forward. So is any tap within it when no view is stored.
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            if (!ClickConfig.getInstance().isEnabled()) {
                onClickBody(activity, view, proceedingJoinPoint);
                return;
            }
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            if (AspectClickUtils.getLastView(aspect) != null) {
                if (AspectClickUtils.getLastView(aspect) == clickedView && System.currentTimeMillis()
                        - AspectClickUtils.getLastClickTime(aspect) < AspectClickUtils.getInterval(aspect)) {
                    AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                    return;
                }
            } else if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspect)
                    < AspectClickUtils.getInterval(aspect)) {
                AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
                return;
            }
            AspectClickUtils.setLastView(aspect, clickedView);
            AspectClickUtils.setLastClickTime(aspect, System.currentTimeMillis());
            AspectClickUtils.setInterval(aspect, ClickConfig.getInstance().getInterval());
            AspectClickUtils.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            if (AspectClickUtils.getClickFilter(aspect) == null) {
                onClickBody(activity, view, proceedingJoinPoint);
                return;
            }
            if (AspectClickUtils.getClickFilter(aspect).accept(clickedView)) {
                onClickBody(activity, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Exceptions thrown while navigating are printed here and go no further.
            e.printStackTrace();
        }
    }

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory;
        onClickStaticPart = (factory = new Factory("SubmitStatusActivity.java", SubmitStatusActivity.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.home.find.business.status.SubmitStatusActivity",
                "android.view.View", "v", "", "void"), 76);
    }


    /**
     * Wraps the order id in a bundle under businessOrderIdKey, so initData can read it back, and
     * launches this page from the given context.
     */
    public static void start(Context context,String businessOrderId) {
        Intent intent = new Intent(context, SubmitStatusActivity.class);
        Bundle b = new Bundle();
        b.putString(businessOrderIdKey,businessOrderId);
        intent.putExtras(b);
        context.startActivity(intent);
    }


}
