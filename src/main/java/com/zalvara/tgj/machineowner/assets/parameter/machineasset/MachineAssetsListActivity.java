/*
 * Shows a paged list of assets for one machine, whose id and name arrive as intent extras, and
 * lets the user filter it by asset type and asset status, refresh it, page through it, search it
 * and export it. Button taps call MachineAssetsPresenter, which answers through the
 * MachineAssetsView callbacks that this activity implements. Fetched type or status options open a
 * shared popup. Confirming a choice rebuilds the selected id lists, relabels the button, resets to
 * page 1, clears the adapter and reloads. Every load sends the same shared state: machineId, both
 * selected id lists, pageNum and pageSize.
 */
package com.zalvara.tgj.machineowner.assets.parameter.machineasset;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.ParamAssetOutBaseBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityMachineAssetsListBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.customer.dynamicwebview.asset.AssetExcelWebActivity;
import com.zalvara.tgj.machineowner.assets.parameter.machineasset.adapter.AssetAdapter;
import com.zalvara.tgj.machineowner.assets.parameter.search.asset.AssetParameterSearchActivity;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/*
台账列表
 */
public class MachineAssetsListActivity extends BaseMvpActivity<MachineAssetsPresenter> implements MachineAssetsView {
    ActivityMachineAssetsListBinding binding;
    private String machineId;
    private String machineName;
    /**
     * One-based page index sent with every load. A refresh or a filter change resets it to 1, and
     * each load-more request increments it before sending.
     */
    private int pageNum = 1;
    /**
     * Fixed page size, passed unchanged to every asset request.
     */
    private int pageSize = 20;
    private AssetAdapter adapter;
    /**
     * Ids of the checked types, rebuilt in popup order on each confirm. It stays null until the
     * type popup is first confirmed, so loads before then send null.
     */
    private ArrayList<String> selectedTypeIds;
    /**
     * Ids of the checked statuses, handled the same way as selectedTypeIds and null until the
     * status popup is first confirmed.
     */
    private ArrayList<String> selectedStatusIds;
    /**
     * Last type options shown, with their checked flags. onTypeListLoaded reads it to carry
     * earlier checks over to a freshly fetched list.
     */
    private ArrayList<AssetTypeOrStatusBean> typeList;
    /**
     * Last status options shown, with their checked flags, used by onStatusListLoaded the same
     * way.
     */
    private ArrayList<AssetTypeOrStatusBean> statusList;
    /**
     * One popup shared by both filters. While it is showing, a tap on either filter button, a
     * refresh or a load-more only dismisses it.
     */
    private PopupWindow popupWindow;

    /**
     * The extra keys written here must match the ones initViews reads, or the screen gets a null
     * id and name.
     */
    public static void start(Context context, String machineName, String machineId) {
        Intent intent = new Intent(context, MachineAssetsListActivity.class);
        intent.putExtra("machineName", machineName);
        intent.putExtra("machineId", machineId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        // Without an intent both fields stay null, and the title then falls back to "--".
        if (getIntent() != null) {
            machineName = getIntent().getStringExtra("machineName");
            machineId = getIntent().getStringExtra("machineId");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Every binding reference in this class depends on this inflation, so none of the
        // listeners or callbacks may run before initData.
        binding = ActivityMachineAssetsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.machineAssetList.setLayoutManager(layoutManager);
        adapter = new AssetAdapter(this);
        binding.machineAssetList.setAdapter(adapter);

        binding.backButton.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                finish();
            }
        });
        // An empty or null machineName shows "--" rather than a blank title.
        binding.title.setText(TextUtils.isEmpty(machineName) ? "--" : machineName);
        binding.excel.setOnClickListener(this::onExportClicked);
        binding.assetSearch.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // Hands over the current filter ids, which may still be null, so the search screen
                // starts from the same filters.
                AssetParameterSearchActivity.launch(MachineAssetsListActivity.this, machineId, selectedTypeIds, selectedStatusIds);
            }
        });

        // 点击类型筛选
        binding.assetType.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // A second tap while the popup is open closes it without fetching, so the button
                // works as a toggle.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                // The options are fetched again on every opening; the popup itself is shown later,
                // from onTypeListLoaded, once the data arrives.
                presenter.loadTypes(1);
            }
        });

        // 点击状态筛选
        binding.assetStatus.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return;
                }
                // Same request as the type filter, told apart only by the integer argument; the
                // result comes back through onStatusListLoaded.
                presenter.loadStatuses(2);
            }
        });

        // Load-more stays off until onAssetsLoaded learns from the page count that more pages
        // exist.
        binding.smartRefresh.setEnableLoadMore(false);
        binding.smartRefresh.setEnableRefresh(true);
        binding.smartRefresh.setOnRefreshListener(this::onRefresh);
        binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number moves forward before the request is sent, and the result is
                // appended by onAssetsLoaded, not swapped in.
                pageNum++;
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                presenter.loadAssets(machineId, selectedTypeIds, selectedStatusIds, null, pageNum, pageSize);
                // The loading indicator is closed as soon as the request is sent, without waiting
                // for the response.
                refreshLayout.finishLoadMore();
            }
        });
        // Tapping the empty view asks again for the current page with the current filters.
        binding.emptyOrErrorLayout.getRoot().setOnClickListener(this::onRetryClicked);
    }

    @Override
    protected boolean shouldReload() {
        // Reloads the current page with the current filters each time it is called, and always
        // returns false.
        presenter.loadAssets(machineId, selectedTypeIds, selectedStatusIds, null, pageNum, pageSize);
        return false;
    }

    public void showEmpty() {
        binding.emptyOrErrorLayout.img.setImageResource(R.drawable.img_no_data);
        binding.emptyOrErrorLayout.tipView.setText("暂无数据");
        binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    private void onRetryClicked(View view) {
        // Retries pageNum as it stands, so after a load-more it asks for the later page, not page
        // 1.
        presenter.loadAssets(machineId, selectedTypeIds, selectedStatusIds, null, pageNum, pageSize);
    }

    private void onRefresh(RefreshLayout refreshLayout) {
        // Back to page 1, and the adapter is cleared before the request so the new first page is
        // not appended to the old rows.
        pageNum = 1;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadAssets(machineId, selectedTypeIds, selectedStatusIds, null, pageNum, pageSize);
        // As with load-more, the refresh indicator ends at once and does not wait for the data.
        refreshLayout.finishRefresh();
    }

    private void onExportClicked(View view) {
        presenter.exportExcel(machineId);
    }

    @Override
    public void onTypeListLoaded(List<AssetTypeOrStatusBean> typeList) {
        // Carries over checked flags by id from the previous list. For example, if id "5" was
        // checked before and the new list contains "5", that new entry gets checked; ids that no
        // longer appear are dropped. Only true is ever set here, so entries start with the flags
        // the server sent.
        if (this.typeList != null) {
            for (int i = 0; i < this.typeList.size(); i++) {
                if (this.typeList.get(i).isState()) {
                    for (int j = 0; j < typeList.size(); j++) {
                        if (Objects.equals(this.typeList.get(i).getId(), typeList.get(j).getId())) {
                            typeList.get(j).setState(true);
                        }
                    }
                }
            }
        }
        // Keeps the fetched list itself, with the flags just merged in, as the popup's backing
        // data.
        this.typeList = (ArrayList<AssetTypeOrStatusBean>) typeList;
        showTypePopup();
    }

    @Override
    public void onStatusListLoaded(List<AssetTypeOrStatusBean> statusList) {
        // Same merge as onTypeListLoaded: each checked id in the old status list sets the matching
        // entry in the new list to checked.
        if (this.statusList != null) {
            for (int i = 0; i < this.statusList.size(); i++) {
                if (this.statusList.get(i).isState()) {
                    for (int j = 0; j < statusList.size(); j++) {
                        if (Objects.equals(this.statusList.get(i).getId(), statusList.get(j).getId())) {
                            statusList.get(j).setState(true);
                        }
                    }
                }
            }
        }
        this.statusList = (ArrayList<AssetTypeOrStatusBean>) statusList;
        showStatusPopup();
    }

    @Override
    public MachineAssetsPresenter createPresenter() {
        return new MachineAssetsPresenter();
    }

    @Override
    public void openExcel(String link) {
        AssetExcelWebActivity.launch(this, machineName, link);
    }

    @Override
    public void onAssetsLoaded(ParamAssetOutBaseBean data) {
        // A null or empty records list shows the empty view and hides the list, and load-more
        // keeps its previous setting.
        if (data.getRecords() == null || data.getRecords().size() == 0) {
            showEmpty();
            binding.machineAssetList.setVisibility(View.GONE);
            return;
        }
        binding.machineAssetList.setVisibility(View.VISIBLE);
        binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);
        // Load-more stays on while pages remain. For example, with 3 pages, page 1 gives 3 > 1 so
        // it is on, and page 3 gives 3 > 3 so it is off.
        binding.smartRefresh.setEnableLoadMore(data.getPages() > pageNum);
        if (adapter != null) {
            // Rows are appended, which is why refresh and filter changes clear the adapter first.
            adapter.addItems(data.getRecords());
        }
    }

    private void showTypePopup() {
        // 点击背景色变化
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // Restyles the button to its open look: plain colours and an up arrow. The callback below
        // replaces this look once a choice is made.
        binding.assetType.setTextColor(getResources().getColor(R.color.black_3));
        binding.assetType.setBackgroundResource(R.drawable.bg_select_address);
        // 向上图标
        Drawable upDrawable = getResources().getDrawable(R.drawable.icon_up_12);
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        binding.assetType.setCompoundDrawables(null, null, upDrawable, null);

        // 展示筛选项
        popupWindow = PopupUtils.getInstance().showAssetPopup(this, binding.assetPopLayout, binding.appBarLayout.getHeight(), isFinishing(), typeList,
                selTypeList -> {
                    // Ids are rebuilt from scratch on every confirm, so unchecking everything
                    // leaves an empty list, not null.
                    if (selectedTypeIds == null) {
                        selectedTypeIds = new ArrayList<>();
                    } else {
                        selectedTypeIds.clear();
                    }
                    // Keeps the returned flags so the next fetch can restore them through
                    // onTypeListLoaded.
                    typeList = selTypeList;
                    List<AssetTypeOrStatusBean> selectTypeList = new ArrayList<>();
                    for (int i = 0; i < selTypeList.size(); i++) {
                        if (selTypeList.get(i).isState()) {
                            selectTypeList.add(selTypeList.get(i));
                        }
                    }
                    // With names "Pump" and "Motor" checked, the label reads "Pump,Motor" and the
                    // ids are added in that same order. If nothing is checked, the default label
                    // and style come back.
                    if (selectTypeList.size() > 0) {
                        StringBuilder titleStr = new StringBuilder();
                        for (int i = 0; i < selectTypeList.size(); i++) {
                            if (i > 0) {
                                titleStr.append(",");
                            }
                            titleStr.append(selectTypeList.get(i).getName());
                            selectedTypeIds.add(selectTypeList.get(i).getId());
                        }
                        binding.assetType.setText(titleStr);
                        // 选中的样式
                        binding.assetType.setTextColor(getResources().getColor(R.color.FFFFAE05));
                        binding.assetType.setBackgroundResource(R.drawable.bg_selected_address);
                        // 向下图标
                        Drawable downDrawable = getResources().getDrawable(R.drawable.icon_down_yellow_12);
                        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                        binding.assetType.setCompoundDrawables(null, null, downDrawable, null);
                    } else {
                        binding.assetType.setText("类型");
                        // 未选原样式
                        binding.assetType.setTextColor(getResources().getColor(R.color.black_3));
                        binding.assetType.setBackgroundResource(R.drawable.bg_select_address);
                        // 向下图标
                        Drawable downDrawable = getResources().getDrawable(R.drawable.icon_down_12);
                        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                        binding.assetType.setCompoundDrawables(null, null, downDrawable, null);
                    }
                    // Any change of filter starts again from page 1 on a cleared adapter before
                    // reloading.
                    pageNum = 1;
                    adapter.clear();
                    presenter.loadAssets(machineId, selectedTypeIds, selectedStatusIds, null, pageNum, pageSize);
                }
        );
    }

    private void showStatusPopup() {
        // 点击背景色变化
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }
        // Open look for the status button, matching the handling of the type button.
        binding.assetStatus.setTextColor(getResources().getColor(R.color.black_3));
        binding.assetStatus.setBackgroundResource(R.drawable.bg_select_address);
        // 向上图标
        Drawable upDrawable = getResources().getDrawable(R.drawable.icon_up_12);
        upDrawable.setBounds(0, 0, upDrawable.getMinimumWidth(), upDrawable.getMinimumHeight());
        binding.assetStatus.setCompoundDrawables(null, null, upDrawable, null);

        // 展示筛选项
        popupWindow = PopupUtils.getInstance().showAssetPopup(this, binding.assetPopLayout, binding.appBarLayout.getHeight(), isFinishing(), statusList,
                selStatusList -> {
                    if (selectedStatusIds == null) {
                        selectedStatusIds = new ArrayList<>();
                    } else {
                        selectedStatusIds.clear();
                    }
                    // Keeps the checked flags so onStatusListLoaded can restore them after the
                    // next fetch.
                    statusList = selStatusList;
                    List<AssetTypeOrStatusBean> selectStatusList = new ArrayList<>();
                    for (int i = 0; i < selStatusList.size(); i++) {
                        if (selStatusList.get(i).isState()) {
                            selectStatusList.add(selStatusList.get(i));
                        }
                    }
                    // Builds a comma-joined label from the checked status names and collects their
                    // ids in the same order; with nothing checked, the label goes back to "状态".
                    if (selectStatusList.size() > 0) {
                        StringBuilder titleStr = new StringBuilder();
                        for (int i = 0; i < selectStatusList.size(); i++) {
                            if (i > 0) {
                                titleStr.append(",");
                            }
                            titleStr.append(selectStatusList.get(i).getName());
                            selectedStatusIds.add(selectStatusList.get(i).getId());
                        }
                        binding.assetStatus.setText(titleStr);
                        // 选中的样式
                        binding.assetStatus.setTextColor(getResources().getColor(R.color.FFFFAE05));
                        binding.assetStatus.setBackgroundResource(R.drawable.bg_selected_address);
                        // 向下图标
                        Drawable downDrawable = getResources().getDrawable(R.drawable.icon_down_yellow_12);
                        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                        binding.assetStatus.setCompoundDrawables(null, null, downDrawable, null);
                    } else {
                        binding.assetStatus.setText("状态");
                        // 未选原样式
                        binding.assetStatus.setTextColor(getResources().getColor(R.color.black_3));
                        binding.assetStatus.setBackgroundResource(R.drawable.bg_select_address);
                        // 向下图标
                        Drawable downDrawable = getResources().getDrawable(R.drawable.icon_down_12);
                        downDrawable.setBounds(0, 0, downDrawable.getMinimumWidth(), downDrawable.getMinimumHeight());
                        binding.assetStatus.setCompoundDrawables(null, null, downDrawable, null);
                    }
                    // A new status filter restarts paging and clears the rows, keeping the type
                    // filter as it was.
                    pageNum = 1;
                    adapter.clear();
                    presenter.loadAssets(machineId, selectedTypeIds, selectedStatusIds, null, pageNum, pageSize);
                }
        );
    }
}
