/*
 * Hosts the tender information screen. It inflates the layout, sets the toolbar title and search
 * icon, and switches between two fragments in one container when the user picks one of two tabs.
 * The tab and search listeners are separate classes that hold this activity and call back into its
 * package-private binding, showFragment, setSelectedTabStyle and resetTabStyles. Each fragment is
 * created on first use and after that is only hidden or shown, so it keeps its state across tab
 * switches.
 */
package com.zalvara.tgj.home.homepage.tender;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityTenderListBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.home.homepage.tender.list2.TenderListFragment;

/**
 * 招标信息界面
 */
public class TenderListActivity extends BaseMvpActivity<TenderActivityPresenter> {

    ActivityTenderListBinding binding;
    /**
     * Created by showFragment the first time its tab is needed (or recovered from the fragment
     * manager after recreation) and reused afterwards, as is detailFragment below.
     */
    private TenderListFragment listFragment;
    private com.zalvara.tgj.home.homepage.tender.list.TenderListFragment detailFragment;
    private Bundle fragmentArgs;

    public static void start(Context context) {
        Intent intent = new Intent(context, TenderListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityTenderListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle("招标信息");
        binding.appbar.rightImage.setImageResource(R.drawable.icon_search);
        binding.appbar.rightImage.setOnClickListener(new SearchClickListener(this));
        binding.layoutStatus1.setOnClickListener(tabClickListener);
        binding.layoutStatus2.setOnClickListener(tabClickListener);
        if (savedInstanceState != null) {
            listFragment = (TenderListFragment) getSupportFragmentManager().findFragmentByTag("tender_list");
            detailFragment = (com.zalvara.tgj.home.homepage.tender.list.TenderListFragment) getSupportFragmentManager().findFragmentByTag("tender_detail");
        }
        // Opens the list fragment first without going through the tab listener, so no tab style or
        // indicator is changed here.
        showFragment(false);
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    public TenderActivityPresenter createPresenter() {
        return new TenderActivityPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding = null;
        }
    }

    /**
     * Field initializers run when the object is constructed, before initData, so this listener
     * already exists when the two tab layouts are wired up.
     */
    View.OnClickListener tabClickListener = new TabClickListener(this);

    /**
     * 显示指定的Fragment
     */
    void showFragment(boolean b) {

        // Both fragments are hidden first so only the chosen one is visible after commit. For
        // example, calling with true when only the list fragment exists hides it, adds a new
        // second-tab list (type 2) to layout_content and commits.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (listFragment != null) {
            transaction.hide(listFragment);
        }
        if (detailFragment != null) {
            transaction.hide(detailFragment);
        }
        if (b) {
            if (detailFragment == null) {
                detailFragment = new com.zalvara.tgj.home.homepage.tender.list.TenderListFragment();
                transaction.add(R.id.layout_content, detailFragment, "tender_detail");
            } else {
                transaction.show(detailFragment);
            }
            detailFragment.setArguments(fragmentArgs);
        } else {
            if (listFragment == null) {
                listFragment = new TenderListFragment();
                transaction.add(R.id.layout_content, listFragment, "tender_list");
            } else {
                transaction.show(listFragment);
            }
            listFragment.setArguments(fragmentArgs);
        }
        transaction.commit();

    }


    /**
     * 选中状态的 TextView
     */
    void setSelectedTabStyle(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.black_3));
        setTextFontWeightMedium(textView);
    }

    /**
     * 恢复 TextView 样式(适合回复除了选中的其他)
     */
    void resetTabStyles() {
        // Puts both tabs back to the unselected colour and regular weight. Callers then restyle
        // the chosen tab with setSelectedTabStyle.
        binding.status1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.status2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        setTextFontWeightRegular(binding.status1);
        setTextFontWeightRegular(binding.status2);
    }
}
