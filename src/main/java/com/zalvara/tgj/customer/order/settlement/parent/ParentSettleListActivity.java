/*
 * Hosts a three-tab settlement screen for one order. start() packs the order id and a starting tab
 * number into the intent extras, initViews reads that number, and initData styles the matching tab
 * and shows its fragment. The selected tab shows its separator bar with medium black text, while
 * the others hide the bar and use regular grey text. showFragment keeps at most one instance of
 * each list fragment, adds each one on first use, and hides the rest while capping their
 * lifecycle. Every fragment gets the same extras bundle as its arguments, so they all load for the
 * same order id.
 */
package com.zalvara.tgj.customer.order.settlement.parent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ParentSettleListBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.clicks.SingleClick;
import com.zalvara.tgj.customer.order.settlement.parent.waitlist.ui.SettleListFragment;

public class ParentSettleListActivity extends BaseMvpActivity<ParentSettlePresenter> implements View.OnClickListener {

    private ParentSettleListBinding binding;
    /**
     * Tab number from 1 to 3; it starts at 1 so a launch with no extras opens the first tab.
     */
    private int settleStatus = 1;
    /**
     * Created by showFragment the first time its tab is shown and reused afterwards; null until
     * then.
     */
    private SettleListFragment firstFragment;
    private com.zalvara.tgj.customer.order.settlement.parent.submitted.SettleListFragment secondFragment;
    private com.zalvara.tgj.customer.order.settlement.parent.fragment.SettleListFragment thirdFragment;
    /**
     * Intent extras kept for showFragment, which hands this same bundle to each fragment as its
     * arguments; null when the intent carried none.
     */
    private Bundle extras;

    /**
     * Both values go into the extras read by initViews and, through showFragment, by the
     * fragments; settleStatus should be 1, 2 or 3, because any other value logs an error and shows
     * no fragment.
     */
    public static void start(Context context, String id, int settleStatus) {
        Intent intent = new Intent(context, ParentSettleListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("orderId", id);
        bundle.putInt("settleStatus", settleStatus);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        Intent intent = getIntent();
        extras = intent.getExtras();
        if (extras != null) {
            // A missing key falls back to 1, the same as the field default.
            settleStatus = extras.getInt("settleStatus", 1);
        }

    }

    /**
     * Uses the settleStatus read by initViews; if that has not run, the field default of 1 selects
     * the first tab.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ParentSettleListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.firstLayout.setOnClickListener(this);
        binding.secondLayout.setOnClickListener(this);
        binding.thirdLayout.setOnClickListener(this);
        RelativeLayout.LayoutParams separator1LP = (RelativeLayout.LayoutParams) binding.separator1.getLayoutParams();
        // All three separators get the same fixed width of 54 dp, converted to pixels for the
        // current screen density.
        separator1LP.width = DensityUtils.dp2px(this, 54.0F);
        binding.separator1.setLayoutParams(separator1LP);
        RelativeLayout.LayoutParams separator2LP = (RelativeLayout.LayoutParams) binding.separator2.getLayoutParams();
        separator2LP.width = DensityUtils.dp2px(this, 54.0F);
        binding.separator2.setLayoutParams(separator2LP);
        RelativeLayout.LayoutParams separator3LP = (RelativeLayout.LayoutParams) binding.separator3.getLayoutParams();
        separator3LP.width = DensityUtils.dp2px(this, 54.0F);
        binding.separator3.setLayoutParams(separator3LP);
        // Only 1 and 3 restyle the tabs here; for 2 the layout's own styling stays, yet
        // showFragment(2) below still shows the second fragment.
        if (settleStatus == 1) {
            binding.separator2.setVisibility(View.GONE);
            binding.separator3.setVisibility(View.GONE);
            setTextFontWeightRegular(binding.label2);
            setTextFontWeightRegular(binding.label3);
            binding.label2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
            binding.label3.setTextColor(getResources().getColor(R.color.FF8B8B8B));

            binding.separator1.setVisibility(View.VISIBLE);
            setTextFontWeightMedium(binding.label1);
            binding.label1.setTextColor(getResources().getColor(R.color.black_3));
        } else if (settleStatus == 3) {

            binding.separator1.setVisibility(View.GONE);
            binding.separator2.setVisibility(View.GONE);
            setTextFontWeightRegular(binding.label1);
            setTextFontWeightRegular(binding.label2);
            binding.label1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
            binding.label2.setTextColor(getResources().getColor(R.color.FF8B8B8B));

            binding.separator3.setVisibility(View.VISIBLE);
            setTextFontWeightMedium(binding.label3);
            binding.label3.setTextColor(getResources().getColor(R.color.black_3));
        }
        showFragment(settleStatus);
    }

    @Override
    protected boolean shouldReload() {
        initToolbarWithTitle("结算办理");
        return false;
    }

    @Override
    public ParentSettlePresenter createPresenter() {
        return new ParentSettlePresenter();
    }


    /*
     * 处理tab点击切换
     * */
    private void showFragment(int count) {

        // Everything happens in one transaction: hide every existing fragment first, then add or
        // show the requested one, so only one is visible after commit. Example: open on tab 1,
        // then tap tab 3, and fragment 1 is hidden and capped while fragment 3 is created and
        // added; tap tab 1 again and fragment 1 is shown and allowed to resume.
        FragmentManager fm = getSupportFragmentManager();
        if (firstFragment == null) {
            firstFragment = (SettleListFragment) fm.findFragmentByTag("settle_tab_1");
        }
        if (secondFragment == null) {
            secondFragment = (com.zalvara.tgj.customer.order.settlement.parent.submitted.SettleListFragment) fm.findFragmentByTag("settle_tab_2");
        }
        if (thirdFragment == null) {
            thirdFragment = (com.zalvara.tgj.customer.order.settlement.parent.fragment.SettleListFragment) fm.findFragmentByTag("settle_tab_3");
        }
        // 开启Fragment事务
        FragmentTransaction transaction = fm.beginTransaction();

        if (firstFragment != null) {
            // 隐藏碎片
            transaction.hide(firstFragment);
            // Capping at STARTED keeps a hidden fragment from reaching the resumed state while
            // another tab is on screen.
            transaction.setMaxLifecycle(firstFragment, Lifecycle.State.STARTED);
        }
        if (secondFragment != null) {
            // 隐藏碎片
            transaction.hide(secondFragment);
            transaction.setMaxLifecycle(secondFragment, Lifecycle.State.STARTED);
        }
        if (thirdFragment != null) {
            // 隐藏碎片
            transaction.hide(thirdFragment);
            transaction.setMaxLifecycle(thirdFragment, Lifecycle.State.STARTED);
        }
        switch (count) {
            case 1:
                // A new fragment is added without a cap, so it follows the activity's lifecycle;
                // an existing one was capped at STARTED when hidden and is lifted back to RESUMED
                // here.
                if (firstFragment == null) {
                    firstFragment = new SettleListFragment();
                    transaction.add(R.id.rl_settle_details, firstFragment, "settle_tab_1");
                } else {
                    // 显示碎片
                    transaction.show(firstFragment);
                    transaction.setMaxLifecycle(firstFragment, Lifecycle.State.RESUMED);
                }
                // A newly created fragment gets its arguments before the transaction commits, so
                // its onCreate can read orderId; the same bundle object goes to every tab.
                if (extras != null) {
                    firstFragment.setArguments(extras);
                }
                break;
            case 2:
                if (secondFragment == null) {
                    secondFragment = new com.zalvara.tgj.customer.order.settlement.parent.submitted.SettleListFragment();
                    transaction.add(R.id.rl_settle_details, secondFragment, "settle_tab_2");
                } else {
                    // 显示碎片
                    transaction.show(secondFragment);
                    transaction.setMaxLifecycle(secondFragment, Lifecycle.State.RESUMED);
                }
                if (extras != null) {
                    secondFragment.setArguments(extras);
                }
                break;
            case 3:
                if (thirdFragment == null) {
                    thirdFragment = new com.zalvara.tgj.customer.order.settlement.parent.fragment.SettleListFragment();
                    transaction.add(R.id.rl_settle_details, thirdFragment, "settle_tab_3");
                } else {
                    // 显示碎片
                    transaction.show(thirdFragment);
                    transaction.setMaxLifecycle(thirdFragment, Lifecycle.State.RESUMED);
                }
                if (extras != null) {
                    thirdFragment.setArguments(extras);
                }
                break;
            // For counts outside 1 to 3 the existing fragments are still hidden by this
            // transaction, leaving the container empty.
            default:
                LogUtils.error("ParentSettleListActivity loading fragment error");
                break;
        }
        // 提交事务
        transaction.commit();
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        // All tabs are reset first so exactly one ends up highlighted; an id matching none of the
        // three branches leaves every tab unhighlighted and the previous fragment still showing.
        int id = v.getId();
        //重置Tab页面
        binding.separator1.setVisibility(View.GONE);
        binding.separator2.setVisibility(View.GONE);
        binding.separator3.setVisibility(View.GONE);
        setTextFontWeightRegular(binding.label1);
        setTextFontWeightRegular(binding.label2);
        setTextFontWeightRegular(binding.label3);
        binding.label1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.label2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.label3.setTextColor(getResources().getColor(R.color.FF8B8B8B));

        if (id == R.id.layout_1) {
            binding.separator1.setVisibility(View.VISIBLE);
            setTextFontWeightMedium(binding.label1);
            binding.label1.setTextColor(getResources().getColor(R.color.black_3));
            showFragment(1);

        } else if (id == R.id.layout_2) {
            binding.separator2.setVisibility(View.VISIBLE);
            setTextFontWeightMedium(binding.label2);
            binding.label2.setTextColor(getResources().getColor(R.color.black_3));
            showFragment(2);

        } else if (id == R.id.layout_3) {
            binding.separator3.setVisibility(View.VISIBLE);
            setTextFontWeightMedium(binding.label3);
            binding.label3.setTextColor(getResources().getColor(R.color.black_3));
            showFragment(3);

        }

    }
}
