/*
 * Shows an inventory task still in progress, lets the user switch between unchecked and checked
 * assets, and lets them end the task. start() passes the name and ID by intent; initViews reads
 * them, and initData builds the views and wires the two tabs, the search button and the finish
 * button. shouldReload asks the presenter for the detail, which arrives in showDetail. showDetail
 * stores it in detail, refreshes the header and tab counts, and redraws the list for the current
 * status through refreshList. The finish button opens a confirm dialog only when no asset is left
 * unchecked, and confirming calls the presenter's endInventory.
 */
package com.zalvara.tgj.machineowner.assets.inventory.detail.start;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zalvara.api.bean.StartInventoryDetailBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.binding.StartInventoryBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.machineowner.assets.inventory.checkasset.ChangeStatusAdapter;
import com.zalvara.tgj.machineowner.assets.inventory.checkasset.StringListAdapter;
import com.zalvara.tgj.machineowner.assets.inventory.search.InventoryAssetSearchActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行中的盘点任务详情页
 */
public class StartInventoryActivity extends BaseMvpActivity<StartInventoryPresenter> implements StartInventoryView {
    /**
     * Created in initData; showDetail, refreshList and the tab listener all reach their views
     * through it.
     */
    StartInventoryBinding binding;
    private String inventoryName;
    private String inventoryId;
    /**
     * Filled once from the first detail; later reloads leave the type list unchanged.
     */
    List<String> assetTypeNames;
    // 盘点任务资产列表
    ChangeStatusAdapter assetAdapter;
    private StringListAdapter typeAdapter;
    // 资产类型列表，一行若干个
    private FlexboxLayoutManager typeLayoutManager;
    // 当前显示的状态列表
    int status = 1; // 1未盘点，2已盘点
    /**
     * Latest loaded detail, null until the first load. The finish button does nothing while it is
     * null, and the tabs and refreshList read their asset lists from it.
     */
    StartInventoryDetailBean detail;

    // 资产类型列表，一行若干个
    private void setupTypeList() {
        typeLayoutManager = new FlexboxLayoutManager(this);
        // ROW_REVERSE puts main-start at the right edge, so FLEX_START packs the names from the
        // right with the first one rightmost, and WRAP starts new lines as needed.
        typeLayoutManager.setFlexDirection(FlexDirection.ROW_REVERSE);
        typeLayoutManager.setFlexWrap(FlexWrap.WRAP);
        typeLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        binding.inventoryInfoInclude.rvMachineAssetType.setLayoutManager(typeLayoutManager);
        typeAdapter = new StringListAdapter(this);
        binding.inventoryInfoInclude.rvMachineAssetType.setAdapter(typeAdapter);
    }

    /**
     * 启动盘点详情页
     * @param context 上下文
     * @param name 盘点任务名称
     * @param detailId 盘点任务ID
     */
    public static void start(Context context, String name, String detailId) {
        // The extra keys must match those read back in initViews.
        final Intent intent = new Intent(context, StartInventoryActivity.class);
        intent.putExtra("inventoryName", name);
        intent.putExtra("inventoryId", detailId);
        context.startActivity(intent);
    }

    @Override
    public void showDetail(StartInventoryDetailBean data) {
        // 盘点任务详情
        detail = data;
        binding.inventoryInfoInclude.tvInventoryOrderName.setText(data.getTitle()); // 盘点任务名称
        binding.inventoryInfoInclude.tvAssetsInventoryNum.setText(String.format(getString(R.string.inventory_no), data.getCheckNo())); // 盘点任务编号
        binding.inventoryInfoInclude.tvStartAddressDetail.setText(data.getAddress()); // 盘点地址
        // Null and empty both show "--".
        binding.inventoryInfoInclude.tvMachineNoDetail.setText(TextUtils.isEmpty(data.getMachineNo()) ? "--" : data.getMachineNo());

        // 资产类型列表只加载一次
        if (assetTypeNames == null) {
            assetTypeNames = new ArrayList<>();
            for (int i = 0; i < data.getMachineAssetType().size(); i++) {
                assetTypeNames.add(data.getMachineAssetType().get(i).getTypeName());
            }
            if (typeAdapter != null) {
                // typeAdapter is created in setupTypeList during initData, so this runs unless a
                // detail arrives before that.
                typeAdapter.setItems(assetTypeNames);
            }
        }

        binding.inventoryInfoInclude.tvMachineAssetsNumDetail.setText(data.getMachineAssetCount() + ""); // 资产数量
        binding.inventoryInfoInclude.tvInventoryPersonDetail.setText(data.getChecker()); // 盘点责任人

        // 没有盘点时间时不显示
        if (TextUtils.isEmpty(data.getCheckTime())) {
            // Hides both the label and the value, so no empty time row is left.
            binding.inventoryInfoInclude.tvInventoryTime.setVisibility(View.GONE);
            binding.inventoryInfoInclude.tvInventoryTimeDetail.setVisibility(View.GONE);
        } else {
            binding.inventoryInfoInclude.tvInventoryTimeDetail.setText(data.getCheckTime()); // 盘点时间
            binding.inventoryInfoInclude.tvInventoryTime.setVisibility(View.VISIBLE);
            binding.inventoryInfoInclude.tvInventoryTimeDetail.setVisibility(View.VISIBLE);
        }

        // 资产列表：未盘、已盘Tab列表
        binding.status1.setText("未盘 (" + data.getNoCheckAssetCount() + ")"); // 未盘点数量
        binding.status2.setText("已盘 (" + data.getCheckAssetCount() + ")"); // 已盘点数量
        // Hands the task's check ID to the adapter before refreshList sets its assets.
        assetAdapter.setCheckTitle(data.getCheckId()); // 盘点任务ID

        // 刷新列表
        refreshList();
    }

    @Override
    public void onInventoryEnded() {
        MachineVideoConfig.StatusCodes.flagSet = true;
        MachineVideoConfig.StatusCodes.codeFour = 2;
        finish();
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            // These fields are assigned only here, so the toolbar title in initData and every
            // later request depend on this having run first.
            inventoryName = getIntent().getStringExtra("inventoryName");
            inventoryId = getIntent().getStringExtra("inventoryId");
        }
    }

    /**
     * 是继续盘点还是结束盘点
     */
    private void showEndDialog() {
        // The negative text is passed first and the positive one second; the positive one is drawn
        // in the red color set below.
        ConfirmDialog2 confirmDialog = new ConfirmDialog2();
        confirmDialog.setButtonTexts("取消", "确定结束");
        confirmDialog.setContent("盘点结束");
        confirmDialog.setPositiveColor(R.color.FFFF3B30);
        confirmDialog.setSecondContent("结束后不可修改，确定结束本次盘点？");
        // The dialog reports the choice as a boolean, and only true goes on to end the task.
        confirmDialog.setConfirmListener(position -> onEndConfirmed(position));
        confirmDialog.show(getSupportFragmentManager(), null);
    }

    /**
     * 继续盘点还是结束盘点回调
     * @param index 是否确定结束盘点
     */
    private void onEndConfirmed(boolean index) {
        if (index) {
            // The presenter shows loading and, on success, calls back onInventoryEnded.
            mPresenter.endInventory(inventoryId);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = StartInventoryBinding.inflate(getLayoutInflater());
        // The binding must exist before the listeners and setupTypeList below use it.
        setContentView(binding.getRoot());
        initToolbarWithTitle(inventoryName);
        // Both tabs share one listener, which tells them apart by view ID.
        binding.layoutStatus1.setOnClickListener(statusClickListener);
        binding.layoutStatus2.setOnClickListener(statusClickListener);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvInventoryAssetList.setLayoutManager(layoutManager);
        assetAdapter = new ChangeStatusAdapter(this);
        binding.rvInventoryAssetList.setAdapter(assetAdapter);
        setupTypeList();
        // 资产搜索按钮
        binding.tvListTitleSearch.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // 进入搜索页面
                InventoryAssetSearchActivity.start(StartInventoryActivity.this, inventoryId, inventoryName, false);
            }
        });
        // 结束盘点按钮
        binding.tvInventoryFinish.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // A tap before the first detail arrives is ignored.
                if (detail != null) {
                    // For example, 3 unchecked assets show a toast and no dialog; only a count of
                    // 0 opens the end dialog.
                    if (detail.getNoCheckAssetCount() > 0) {
                        ToastUtils.getInstance().showToast(StartInventoryActivity.this, "当前有资产未盘点", false);
                    } else {
                        showEndDialog();
                    }
                }
            }
        });
    }

    // 未盘、已盘Tab点击切换
    View.OnClickListener statusClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // 隐藏状态标题图片
            binding.imageStatus1.setVisibility(View.GONE);
            binding.imageStatus2.setVisibility(View.GONE);
            resetTabColors();
            switch (v.getId()) {
                case R.id.layout_status_1:
                    // Saved so that a later reload through refreshList keeps this tab.
                    status = 1;
                    selectTabText(binding.status1);
                    binding.imageStatus1.setVisibility(View.VISIBLE);
                    // A null or empty list shows the bottom empty message and hides the list. The
                    // return leaves the adapter's old items in place, only hidden.
                    if (detail == null) {
                        return;
                    }
                    if (detail.getNoCheckAsset() == null || detail.getNoCheckAsset().size() == 0) {
                        binding.llBottomLayout.setVisibility(View.VISIBLE);
                        binding.tvNoInventory.setText(getString(R.string.have_no_inventory_asset));
                        binding.rvInventoryAssetList.setVisibility(View.GONE);
                        return;
                    }
                    binding.llBottomLayout.setVisibility(View.GONE);
                    binding.rvInventoryAssetList.setVisibility(View.VISIBLE);
                    // Unchecked assets are passed with false; checked assets below are passed with
                    // true.
                    assetAdapter.setAssets(detail.getNoCheckAsset(), false, detail.getTitle());
                    break;
                case R.id.layout_status_2:
                    selectTabText(binding.status2);
                    status = 2;
                    binding.imageStatus2.setVisibility(View.VISIBLE);
                    if (detail == null) {
                        return;
                    }
                    if (detail.getDoneCheckAsset() == null || detail.getDoneCheckAsset().size() == 0) {
                        binding.llBottomLayout.setVisibility(View.VISIBLE);
                        binding.tvNoInventory.setText(getString(R.string.have_no_inventoryed_asset));
                        binding.rvInventoryAssetList.setVisibility(View.GONE);
                        return;
                    }
                    binding.llBottomLayout.setVisibility(View.GONE);
                    binding.rvInventoryAssetList.setVisibility(View.VISIBLE);
                    assetAdapter.setAssets(detail.getDoneCheckAsset(), true, detail.getTitle());
                    break;
            }
        }
    };

    final void selectTabText(TextView tv) {
        // A selected tab gets the black_3 color and medium weight; resetTabColors undoes both for
        // the two tabs.
        tv.setTextColor(getResources().getColor(R.color.black_3));
        setTextFontWeightMedium(tv);
    }

    final void resetTabColors() {
        // Both tabs go back to grey and regular weight before one is selected again.
        binding.status1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        binding.status2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
        setTextFontWeightRegular(binding.status1);
        setTextFontWeightRegular(binding.status2);
    }

    @Override
    protected boolean shouldReload() {
        // Refetches the full detail each time; showDetail then keeps the current tab through
        // status.
        mPresenter.loadDetail(inventoryId);
        return true;
    }

    @Override
    public StartInventoryPresenter createPresenter() {
        return new StartInventoryPresenter();
    }

    /**
     * 按当前状态刷新资产列表
     */
    public void refreshList() {
        // 隐藏状态标题图片
        binding.imageStatus1.setVisibility(View.GONE);
        binding.imageStatus2.setVisibility(View.GONE);
        resetTabColors();
        // Renders the same way as the tab listener, but driven by status instead of a clicked
        // view. A status other than 1 or 2 leaves both tabs grey and the list unchanged.
        switch (this.status) {
            case 1: {
                selectTabText(binding.status1);
                binding.imageStatus1.setVisibility(View.VISIBLE);
                // A null or empty unchecked list shows its empty message and hides the list.
                if (detail.getNoCheckAsset() == null || detail.getNoCheckAsset().size() == 0) {
                    binding.llBottomLayout.setVisibility(View.VISIBLE);
                    binding.tvNoInventory.setText(getString(R.string.have_no_inventory_asset));
                    binding.rvInventoryAssetList.setVisibility(View.GONE);
                    return;
                }
                binding.llBottomLayout.setVisibility(View.GONE);
                binding.rvInventoryAssetList.setVisibility(View.VISIBLE);
                assetAdapter.setAssets(detail.getNoCheckAsset(), false, detail.getTitle());
                break;
            }
            case 2: {
                selectTabText(binding.status2);
                binding.imageStatus2.setVisibility(View.VISIBLE);
                // The same for checked assets, with its own empty message.
                if (detail.getDoneCheckAsset() == null || detail.getDoneCheckAsset().size() == 0) {
                    binding.llBottomLayout.setVisibility(View.VISIBLE);
                    binding.tvNoInventory.setText(getString(R.string.have_no_inventoryed_asset));
                    binding.rvInventoryAssetList.setVisibility(View.GONE);
                    return;
                }
                binding.llBottomLayout.setVisibility(View.GONE);
                binding.rvInventoryAssetList.setVisibility(View.VISIBLE);
                assetAdapter.setAssets(detail.getDoneCheckAsset(), true, detail.getTitle());
                break;
            }
        }
    }

}
