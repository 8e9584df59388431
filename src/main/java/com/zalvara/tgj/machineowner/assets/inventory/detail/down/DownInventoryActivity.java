/*
 * Shows a finished inventory task as read-only. start() packs the task name and ID into the
 * intent, initViews reads them back, and initData builds the layout, the asset list and the
 * wrapping type list. shouldReload then asks DownInventoryPresenter to fetch the detail, which
 * comes back through showDetail. showDetail fills the header fields, fills the type names once,
 * and lists only the done assets. Because showDetail writes to binding, typeAdapter and
 * assetAdapter, it depends on initData having run first.
 */
package com.zalvara.tgj.machineowner.assets.inventory.detail.down;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zalvara.api.bean.StartInventoryDetailBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityDownInventoryBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.inventory.checkasset.CheckAssetAdapter;
import com.zalvara.tgj.machineowner.assets.inventory.checkasset.StringListAdapter;
import com.zalvara.tgj.machineowner.assets.inventory.search.InventoryAssetSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 已结束的盘点任务详情
 */
public class DownInventoryActivity extends BaseMvpActivity<DownInventoryPresenter> implements DownInventoryView {

    /**
     * Created in initData; every view access below goes through it, so nothing may touch views
     * before that.
     */
    private ActivityDownInventoryBinding binding;
    private String inventoryName;
    private String inventoryId;
    /**
     * Stays null until the first detail arrives and is never rebuilt after that, so later reloads
     * leave the type list as it was.
     */
    private List<String> assetTypeNames;
    private CheckAssetAdapter assetAdapter;
    private StringListAdapter typeAdapter;
    private FlexboxLayoutManager typeLayoutManager;

    private void setupTypeList() {
        typeLayoutManager = new FlexboxLayoutManager(this);
        // With ROW_REVERSE the main-start is the right edge, so FLEX_START packs the type names
        // from the right with the first name rightmost, and WRAP moves overflow onto new lines.
        typeLayoutManager.setFlexDirection(FlexDirection.ROW_REVERSE);
        typeLayoutManager.setFlexWrap(FlexWrap.WRAP);
        typeLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.inventoryInfo.rvMachineAssetType.setLayoutManager(typeLayoutManager);
        typeAdapter = new StringListAdapter(this);
        binding.inventoryInfo.rvMachineAssetType.setAdapter(typeAdapter);
    }

    /**
     * 启动已结束的盘点任务详情页
     * @param context 上下文
     * @param name 盘点任务名称
     * @param detailId 盘点任务ID
     */
    public static void start(Context context, String name, String detailId) {
        // The extra keys set here must match the ones read back in initViews.
        final Intent intent = new Intent(context, DownInventoryActivity.class);
        intent.putExtra("inventoryName", name);
        intent.putExtra("inventoryId", detailId);
        context.startActivity(intent);
    }

    @Override
    public void showDetail(StartInventoryDetailBean data) {
        binding.inventoryInfo.tvInventoryOrderName.setText(data.getTitle());
        binding.inventoryInfo.tvAssetsInventoryNum.setText(String.format(getString(R.string.inventory_no), data.getCheckNo()));
        binding.inventoryInfo.tvStartAddressDetail.setText(data.getAddress());
        // TextUtils.isEmpty is true for both null and "", so either case shows "--".
        binding.inventoryInfo.tvMachineNoDetail.setText(TextUtils.isEmpty(data.getMachineNo()) ? "--" : data.getMachineNo());
        // 加载资产类型
        if (assetTypeNames == null) {
            assetTypeNames = new ArrayList<>();
            // One name per asset type, in the order the detail gives them; three types give three
            // entries.
            for (int i = 0; i < data.getMachineAssetType().size(); i++) {
                assetTypeNames.add(data.getMachineAssetType().get(i).getTypeName());
            }
            // typeAdapter is created in setupTypeList during initData, so this is skipped only if
            // a detail arrives before that.
            if (typeAdapter != null) {
                typeAdapter.setItems(assetTypeNames);
            }
        }
        binding.inventoryInfo.tvMachineAssetsNumDetail.setText(data.getMachineAssetCount() + "");
        binding.inventoryInfo.tvInventoryPersonDetail.setText(data.getChecker());
        // 没有盘点时间时不显示
        if ( TextUtils.isEmpty(data.getCheckTime())) {
            binding.inventoryInfo.tvInventoryTime.setVisibility(View.GONE);
            binding.inventoryInfo.tvInventoryTimeDetail.setVisibility(View.GONE);
        } else {
            binding.inventoryInfo.tvInventoryTimeDetail.setText(data.getCheckTime()); // 盘点时间
            binding.inventoryInfo.tvInventoryTime.setVisibility(View.VISIBLE);
            binding.inventoryInfo.tvInventoryTimeDetail.setVisibility(View.VISIBLE);
        }
        // Hands the task's check ID to the adapter before its assets are set.
        assetAdapter.setFilter(data.getCheckId());
        // Only the done-check assets are listed on this page, passed with true just as the checked
        // tab does on the in-progress page.
        assetAdapter.setAssets(data.getDoneCheckAsset(), true, data.getTitle());
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            // These fields are assigned only here, so the toolbar title and the search launch in
            // initData depend on this having run first.
            inventoryName = getIntent().getStringExtra("inventoryName");
            inventoryId = getIntent().getStringExtra("inventoryId");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityDownInventoryBinding.inflate(getLayoutInflater());
        // The binding must be inflated and set as content before setupTypeList and the listener
        // below, which reach their views through it.
        setContentView(binding.getRoot());
        initToolbarWithTitle(inventoryName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvInventoryAssetList.setLayoutManager(layoutManager);
        assetAdapter = new CheckAssetAdapter(this);
        binding.rvInventoryAssetList.setAdapter(assetAdapter);
        setupTypeList();
        binding.tvListTitleSearch.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // 进入搜索页面
                InventoryAssetSearchActivity.start(DownInventoryActivity.this, inventoryId, inventoryName, true);
            }
        });
    }

    @Override
    protected boolean shouldReload() {
        // Each call refetches the whole detail; this page returns false, the in-progress page
        // returns true.
        mPresenter.loadDetail(inventoryId);
        return false;
    }

    @Override
    public DownInventoryPresenter createPresenter() {
        return new DownInventoryPresenter();
    }
}
