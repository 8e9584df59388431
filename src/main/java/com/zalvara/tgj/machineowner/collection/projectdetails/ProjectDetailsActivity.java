/*
 * Hosts a project's detail screen with three tabs, each backed by a fragment created on first use
 * inside the project_details container. start packs projectId and projectName into the launching
 * intent, and initData reads them back, binds the views, sizes the three indicator views and shows
 * tab 0. Every click on a tab row or on the title-right text goes through onClick to clickAdvice,
 * which uses shared ClickAspect state to drop repeated clicks. Clicks that pass reach handleClick,
 * which restyles the tabs and then either switches fragment through showFragment or opens the add
 * screen for the current tab. selectedTab is set only by showFragment, and it decides which add
 * screen the title-right text opens.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ClickAspect;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.machineowner.collection.addcollection.AddCollectionActivity;
import com.zalvara.tgj.machineowner.collection.addinvoice.AddInvoiceActivity;
import com.zalvara.tgj.machineowner.collection.projectdetails.fragments.bill.BillFragment;
import com.zalvara.tgj.machineowner.collection.projectdetails.fragments.collection.CollectionFragment;
import com.zalvara.tgj.machineowner.collection.projectdetails.fragments.settlement.SettlementFragment;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ProjectDetailsActivity extends BaseMvpActivity<ProjectDetailsPresenter> implements View.OnClickListener {

    /**
     * Static description of the onClick execution, built once in the static initializer and paired
     * with each clicked view in onClick to form the join point handed to clickAdvice.
     */
    private static JoinPoint.StaticPart onClickStaticPart;

    @BindView(R.id.layout_1)
    RelativeLayout layout1;
    @BindView(R.id.view_1)
    View view1;
    @BindView(R.id.text_label1)
    TextView textLabel1;

    @BindView(R.id.layout_2)
    RelativeLayout layout2;
    @BindView(R.id.view_2)
    View view2;
    @BindView(R.id.text_label2)
    TextView textLabel2;

    @BindView(R.id.layout_3)
    RelativeLayout layout3;
    @BindView(R.id.view_3)
    View view3;
    @BindView(R.id.text_label3)
    TextView textLabel3;
    @BindView(R.id.title_right)
    TextView tvRight;

    /**
     * Returned by ButterKnife.bind in initData and released in onDestroy; the bound view fields
     * stay null until initData has run.
     */
    Unbinder unbinder;
    /**
     * Intent extras written by start, holding projectId and projectName; the same bundle is given
     * as arguments to every tab fragment.
     */
    Bundle extras;
    String projectId;
    /**
     * Starts empty but is overwritten in initData with whatever the intent carried; onResume uses
     * it as the toolbar title.
     */
    String projectName = "";

    /**
     * Each tab fragment is created on the first visit to its tab and afterwards only hidden and
     * shown, so it keeps its state while the activity lives.
     */
    SettlementFragment settlementFragment;
    BillFragment billFragment;
    CollectionFragment collectionFragment;
    /**
     * Index last passed to showFragment: 0 settlement, 1 bill, 2 collection. handleClick reads it
     * to choose which add screen the title-right text opens.
     */
    private int selectedTab = 0;

    static {
        // Must run before any click, because onClick builds its join point from onClickStaticPart.
        initStaticParts();
    }

    // Describes the onClick execution join point used by the click aspect.
    private static void initStaticParts() {
        Factory factory = new Factory("ProjectDetailsActivity.java", ProjectDetailsActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.zalvara.tgj.machineowner.collection.projectdetails.ProjectDetailsActivity",
                        "android.view.View", "v", "", "void"), 218);
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // bind must follow setContentView so that the annotated fields can be found in the
        // inflated layout.
        setContentView(R.layout.activity_project_details);
        unbinder = ButterKnife.bind(this);
        extras = getIntent().getExtras();
        // These keys match the ones written by start, so both sides must change together.
        projectId = extras.getString("projectId");
        projectName = extras.getString("projectName");

        // All four clickable views share this activity as their listener, so onClick and
        // handleClick dispatch on the view id.
        layout1.setOnClickListener(this);
        layout2.setOnClickListener(this);
        layout3.setOnClickListener(this);
        tvRight.setOnClickListener(this);

        // Each indicator view is forced to a width of 54dp, converted to pixels for the current
        // screen by DensityUtils.dip2px.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) view1.getLayoutParams();
        params1.width = DensityUtils.dip2px(this, 54.0F);
        view1.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) view2.getLayoutParams();
        params2.width = DensityUtils.dip2px(this, 54.0F);
        view2.setLayoutParams(params2);
        RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) view3.getLayoutParams();
        params3.width = DensityUtils.dip2px(this, 54.0F);
        view3.setLayoutParams(params3);

        // Fragments restored by the fragment manager are reused instead of being added again.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SettlementFragment) {
                settlementFragment = (SettlementFragment) fragment;
            } else if (fragment instanceof BillFragment) {
                billFragment = (BillFragment) fragment;
            } else if (fragment instanceof CollectionFragment) {
                collectionFragment = (CollectionFragment) fragment;
            }
        }

        // Opens on tab 0, the settlement fragment.
        showFragment(0);

    }

    /**
     * Switches the container to one tab in a single transaction. Every fragment created so far is
     * hidden, then the chosen one is either added on first use or shown again. The title-right
     * text is reset to gone and shown again only for tabs 1 and 2. Any other position hides
     * everything and logs an error, but it is still stored in selectedTab.
     */
    private void showFragment(int position) {
        selectedTab = position;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if(settlementFragment != null){
            transaction.hide(settlementFragment);
        }
        if(billFragment != null){
            transaction.hide(billFragment);
        }
        if(collectionFragment != null){
            transaction.hide(collectionFragment);
        }

        tvRight.setVisibility(View.GONE);

        switch (position){
            case 0:
                if(settlementFragment == null){
                    settlementFragment = new SettlementFragment();
                    transaction.add(R.id.project_details, settlementFragment);
                }else {
                    transaction.show(settlementFragment);
                }
                // Every tab fragment receives the same intent bundle, so each one can read
                // projectId and projectName.
                if(extras!=null){
                    settlementFragment.setArguments(extras);
                }
                break;
            case 1:
                // On the bill tab the title-right text becomes the add-invoice action; handleClick
                // routes its click by selectedTab.
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(getString(R.string.add_new_invoice));
                if(billFragment == null){
                    billFragment = new BillFragment();
                    transaction.add(R.id.project_details, billFragment);
                }else {
                    transaction.show(billFragment);
                }
                if(extras!=null){
                    billFragment.setArguments(extras);
                }
                break;
            case 2:
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText(R.string.add_collection);
                if(collectionFragment == null){
                    collectionFragment = new CollectionFragment();
                    transaction.add(R.id.project_details, collectionFragment);
                }else {
                    transaction.show(collectionFragment);
                }
                if(extras!=null){
                    collectionFragment.setArguments(extras);
                }
                break;
            default:
                LogUtils.log("ProjectDetailActivity loading fragment error");
                break;
        }
        // Nothing reaches the fragment manager until this commit, so the hides and the show or add
        // are applied together.
        transaction.commit();
    }


    /**
     * Launches the screen for one project, passing both values as string extras under the keys
     * that initData reads.
     */
    public static void start(Context context, String projectId, String projectName) {
        Intent intent = new Intent(context, ProjectDetailsActivity.class);
        Bundle extras = new Bundle();
        extras.putString("projectId", projectId);
        extras.putString("projectName", projectName);
        intent.putExtras(extras);
        context.startActivity(intent);
    }

    @Override
    public ProjectDetailsPresenter createPresenter() {
        return new ProjectDetailsPresenter();
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // Wraps the click in a join point that carries this activity and the view, so that
        // clickAdvice can read the view back from getArgs()[0] and decide whether handleClick runs
        // at all.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        clickAdvice(this, v, joinPoint, ClickAspect.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    /**
     * Applies a click that has passed the repeat filter. First all three tabs are reset to a
     * hidden indicator, regular weight and a grey label. Then the clicked tab is highlighted and
     * its fragment shown. For the title-right text, the current tab is highlighted again and the
     * add-invoice or add-collection screen is opened with projectId.
     */
    private static final void handleClick(ProjectDetailsActivity activity, View v, JoinPoint joinPoint) {

        activity.view1.setVisibility(View.GONE);
        activity.view2.setVisibility(View.GONE);
        activity.view3.setVisibility(View.GONE);
        activity.setTextFontWeightRegular(activity.textLabel1);
        activity.setTextFontWeightRegular(activity.textLabel2);
        activity.setTextFontWeightRegular(activity.textLabel3);
        activity.textLabel1.setTextColor(activity.getResources().getColor(R.color.FF8B8B8B));
        activity.textLabel2.setTextColor(activity.getResources().getColor(R.color.FF8B8B8B));
        activity.textLabel3.setTextColor(activity.getResources().getColor(R.color.FF8B8B8B));

        switch (v.getId()){
            case R.id.layout_1:
                activity.view1.setVisibility(View.VISIBLE);
                activity.setTextFontWeightMedium(activity.textLabel1);
                activity.textLabel1.setTextColor(activity.getResources().getColor(R.color.black_3));
                activity.showFragment(0);
                break;
            case R.id.layout_2:
                activity.view2.setVisibility(View.VISIBLE);
                activity.setTextFontWeightMedium(activity.textLabel2);
                activity.textLabel2.setTextColor(activity.getResources().getColor(R.color.black_3));
                activity.showFragment(1);
                break;
            case R.id.layout_3:
                activity.view3.setVisibility(View.VISIBLE);
                activity.setTextFontWeightMedium(activity.textLabel3);
                activity.textLabel3.setTextColor(activity.getResources().getColor(R.color.black_3));
                activity.showFragment(2);
                break;
            // Highlighting again here is needed because the reset above cleared every tab,
            // including the one still on screen.
            case R.id.title_right:
                if(activity.selectedTab == 1){
                    activity.view2.setVisibility(View.VISIBLE);
                    activity.setTextFontWeightMedium(activity.textLabel2);
                    activity.textLabel2.setTextColor(activity.getResources().getColor(R.color.black_3));
                    AddInvoiceActivity.start(activity, activity.projectId);
                }else if(activity.selectedTab == 2){
                    activity.view3.setVisibility(View.VISIBLE);
                    activity.setTextFontWeightMedium(activity.textLabel3);
                    activity.textLabel3.setTextColor(activity.getResources().getColor(R.color.black_3));
                    AddCollectionActivity.start(activity, activity.projectId);
                }
                break;
            default: break;
        }
    }

    // Drops repeated clicks that arrive within the configured interval.
    private static final void clickAdvice(ProjectDetailsActivity activity, View view, JoinPoint joinPoint,
            ClickAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.logWithTag("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, every click goes straight through and the shared
            // timing state is left untouched.
            if (!ClickConfig.getInstance().isEnabled()) {
                handleClick(activity, view, proceedingJoinPoint);
                return;
            }
            // The view is read from the join point's arguments, so it is the same view that
            // onClick received.
            View clickedView = (View) proceedingJoinPoint.getArgs()[0];
            // Once a view has been recorded, only a second click on that same view within the
            // interval is dropped, and a different view passes at once. Before any view is
            // recorded, any click within the interval of the stored time is dropped. With a stored
            // interval of 500 ms, clicks on one tab at 0 and 300 ms keep only the first. Because a
            // dropped click still moves the stored time to 300, a third click at 700 ms is dropped
            // too.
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
            // Only an accepted click gets here. It records the view and the time, then reloads the
            // interval and filter from ClickConfig, so a config change takes effect from the next
            // click's comparison.
            ClickAspect.setLastView(aspect, clickedView);
            ClickAspect.setLastClickTime(aspect, System.currentTimeMillis());
            ClickAspect.setInterval(aspect, ClickConfig.getInstance().getInterval());
            ClickAspect.setClickFilter(aspect, ClickConfig.getInstance().getClickFilter());
            // With no filter, every click that is not a repeat is handled; otherwise the filter's
            // accept on the view decides.
            if (ClickAspect.getClickFilter(aspect) == null) {
                handleClick(activity, view, proceedingJoinPoint);
                return;
            }
            if (ClickAspect.getClickFilter(aspect).accept(clickedView)) {
                handleClick(activity, view, proceedingJoinPoint);
            }
        } catch (Throwable e) {
            // Any throwable, including one from handleClick or from the fragment transaction, is
            // printed and swallowed here instead of being passed to the view system.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the base teardown; the binding throws if unbind is
        // called a second time.
        unbinder.unbind();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The toolbar title is applied on every resume, from the projectName read in initData.
        initToolbarWithTitle(projectName);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }
}
