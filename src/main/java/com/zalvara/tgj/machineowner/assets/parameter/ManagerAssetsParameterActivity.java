/*
 * Lists the owner's machines (tab 1) or other assets (tab 2) in one RecyclerView, with source,
 * type and status filters chosen through popups. Taps on filter buttons ask the presenter for
 * options; the ParameterView callbacks (showPopupOptions, showStatuses, showAssetTypes) open the
 * popup, and each selection callback rebuilds the filter state and calls reloadList. Results come
 * back through showMachineOutData or showAssetOutData, which append the page to the tab's adapter.
 * Filter state, pageNum and currentTab are fields shared with TabClickListener, which switches
 * tabs by writing them directly. At most one popup is tracked at a time in popupWindow, and every
 * opener closes it first if it is showing.
 */
package com.zalvara.tgj.machineowner.assets.parameter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.api.bean.ParamAssetOutBaseBean;
import com.zalvara.api.bean.ParamCountBean;
import com.zalvara.api.bean.ParamMachineOutBaseBean;
import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ManagerAssetsParameterBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.AppBarScrollUtils;
import com.zalvara.tgj.customer.dynamicwebview.asset.AssetExcelWebActivity;
import com.zalvara.tgj.machineowner.assets.parameter.adapter.AssetAdapter;
import com.zalvara.tgj.machineowner.assets.parameter.adapter.MachineAdapter;
import com.zalvara.tgj.machineowner.assets.parameter.search.asset.AssetParameterSearchActivity;
import com.zalvara.tgj.machineowner.assets.parameter.search.machine.MachineParameterSearchActivity;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils;
import com.zalvara.tgj.machineowner.oa.project.manager.ledger.ProjectLedgerActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ManagerAssetsParameterActivity extends BaseMvpActivity<ParameterPresenter> implements ParameterView {

	/**
	 * Package-private so TabClickListener can change views through it; it is only assigned in
	 * initData, so nothing may touch it before then.
	 */
	ManagerAssetsParameterBinding binding;
	private LinearLayoutManager layoutManager;

	/**
	 * A new adapter is built on every tab switch and every refreshTabState call, which throws away
	 * the items already shown; callers check these for null before use.
	 */
	MachineAdapter machineAdapter;
	AssetAdapter assetAdapter;
	/**
	 * Holds the presenter's source list with an extra "all sources" entry (null id) at index 0;
	 * selection flags on these entries persist between popups.
	 */
	private List<PopupSelectInfoBean> sourceOptions;
	private ArrayList<AssetTypeOrStatusBean> typeOptions;
	private ArrayList<AssetTypeOrStatusBean> statusOptions;
	/**
	 * Null until the first type selection, then cleared and refilled on every later one; passed
	 * as-is to the asset queries and the asset search screen.
	 */
	private ArrayList<String> selectedTypeIds;
	private ArrayList<String> selectedStatusIds;

	/**
	 * Read by reloadList, loadCurrentPage and refreshTabState to pick the query; TabClickListener
	 * writes it.
	 */
	int currentTab = 1; // 当前选中的 tab：1=机械，2=资产

	/**
	 * Kept across selections and not cleared by resetFilters, so it can still hold a previous name
	 * while sourceId is null.
	 */
	private String sourceName = null; // 选择的来源名
	private String sourceId = null; // 来源 ID

	/**
	 * One-based page index: load-more raises it by one, while reloadList and onRefresh set it back
	 * to 1; pageSize stays 20.
	 */
	private int pageNum = 1;
	private int pageSize = 20;

	/**
	 * Tracks whichever of the source, type or status popups was opened last, so a second tap on
	 * any filter button closes it instead of opening another.
	 */
	private PopupWindow popupWindow;

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData(Bundle savedInstanceState) {
		// The layout is inflated here rather than in initViews, so binding exists only after
		// initData has run.
		binding = ManagerAssetsParameterBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.layoutStatus1.setOnClickListener(tabClickListener);
		binding.layoutStatus2.setOnClickListener(tabClickListener);
		initRecyclerView();
		binding.rightText.setVisibility(View.VISIBLE);
		bindClickListeners();
		// Passed false at start; once a page arrives, updateMachineRefreshState or
		// updateAssetRefreshState passes the recomputed value.
		AppBarScrollUtils.toggleScrollFlags(binding.collapsingToolLayout, false);
	}

	@Override
	public void showPopupOptions(List<PopupSelectInfoBean> list) {
		// An "all sources" entry with a null id goes in at index 0, so picking it leaves sourceId
		// null; the list passed in is changed in place and kept as sourceOptions.
		PopupSelectInfoBean popupSelectInfoBean = new PopupSelectInfoBean();
		popupSelectInfoBean.setName("全部来源");
		popupSelectInfoBean.setId(null);
		list.add(0, popupSelectInfoBean);
		sourceOptions = list;
		showSourcePopup();
	}

	@Override
	public void showExcelUrl(String url) {
		// Passes an empty string as the second argument and the presenter's url as the third.
		AssetExcelWebActivity.launch(this,"",url);
	}

	@Override
	protected boolean shouldReload() {
		// Rebuilds the current tab via refreshTabState, which makes a fresh adapter, sets pageNum
		// back to 1 and asks for that page.
		refreshTabState();
		return true;
	}

	/**
	 * Starts the selected tab over: closes any popup, sets pageNum to 1, empties the adapter, then
	 * asks for page 1 with the current filters, so the next result fills an empty list.
	 */
	public void reloadList() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		pageNum = 1;
		switch (currentTab) {
			case 1:
				if (machineAdapter != null) {
					machineAdapter.clear();
				}
				presenter.loadMachineOut(sourceId, null, pageNum, pageSize);
				// Tab counts are only reloaded on the machine tab; the asset branch leaves the
				// labels as they are.
				presenter.loadCounts();
				binding.tvSwitchView.setVisibility(View.GONE);
				binding.rightText.setVisibility(View.VISIBLE);
				break;
			case 2:
				if (assetAdapter != null) {
					assetAdapter.clear();
				}
				presenter.loadAssetOut(selectedTypeIds, selectedStatusIds, null, pageNum, pageSize);
				binding.tvSwitchView.setVisibility(View.GONE);
				binding.rightText.setVisibility(View.GONE);
				break;
		}
	}

	/**
	 * Unlike reloadList, this keeps pageNum and the adapter's items, so the page that comes back
	 * is appended after the rows already shown.
	 */
	public void loadCurrentPage() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
		}
		switch (currentTab) {
			case 1:
				presenter.loadMachineOut(sourceId, null, pageNum, pageSize);
				break;
			case 2:
				presenter.loadAssetOut(selectedTypeIds, selectedStatusIds, null, pageNum, pageSize);
				break;
		}
	}

	/**
	 * Shows the tab that currentTab selects and loads page 1 while keeping filters;
	 * TabClickListener does the same layout work but then resets filters and calls reloadList.
	 */
	public void refreshTabState() {
		pageNum = 1;
		binding.imageStatus1.setVisibility(View.GONE);
		binding.imageStatus2.setVisibility(View.GONE);
		resetTabStyles();
		switch (currentTab) {
			case 1:
				setTabSelectedStyle(binding.status1);
				binding.imageStatus1.setVisibility(View.VISIBLE);
				machineAdapter = new MachineAdapter(this);
				binding.rvAssetParameter.setAdapter(machineAdapter);
				binding.rlMachinePopLayout.setVisibility(View.VISIBLE);
				binding.rlAssetPopLayout.setVisibility(View.GONE);
				binding.tvSwitchView.setVisibility(View.GONE);
				binding.rightText.setVisibility(View.VISIBLE);
				presenter.loadMachineOut(sourceId, null, pageNum, pageSize);
				presenter.loadCounts();
				break;
			case 2:
				setTabSelectedStyle(binding.status2);
				binding.imageStatus2.setVisibility(View.VISIBLE);
				assetAdapter = new AssetAdapter(this);
				binding.rvAssetParameter.setAdapter(assetAdapter);
				binding.rlMachinePopLayout.setVisibility(View.GONE);
				binding.tvSwitchView.setVisibility(View.GONE);
				binding.rightText.setVisibility(View.GONE);
				binding.rlAssetPopLayout.setVisibility(View.VISIBLE);
				presenter.loadAssetOut(selectedTypeIds, selectedStatusIds, null, pageNum, pageSize);
				break;
		}
	}


	@Override
	public void showCounts(ParamCountBean bean) {
		// Fills the two tab labels from format strings in resources, for example the machine count
		// goes into the machine_count template.
		binding.status1.setText(String.format(getString(R.string.machine_count), bean.getMachineCount()));
		binding.status2.setText(String.format(getString(R.string.other_count), bean.getOtherCount()));
	}

	@Override
	public void showMachineOutData(ParamMachineOutBaseBean bean) {
		// Any empty page hides the list and shows the empty view, even when it is a later page
		// requested by load-more.
		if (bean.getRecords() == null || bean.getRecords().size() == 0) {
			showEmptyView();
			binding.rvAssetParameter.setVisibility(View.GONE);
		} else {
			// Posted so the check runs after this method returns and after the records have been
			// added to the adapter.
			binding.rvAssetParameter.post(() -> {
				updateMachineRefreshState(bean);
			});
			binding.rvAssetParameter.setVisibility(View.VISIBLE);
			binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);
			// Passes whether more pages remain: with 3 pages and pageNum 1 it passes true, and on
			// pageNum 3 it passes false.
			binding.smartRefresh.setEnableLoadMore(bean.getPages() > pageNum);
			if (machineAdapter != null) {
				machineAdapter.addMachines(bean.getRecords());
			}
		}
	}

	@Override
	public void showAssetOutData(ParamAssetOutBaseBean bean) {
		if (bean.getRecords() == null || bean.getRecords().size() == 0) {
			showEmptyView();
			binding.rvAssetParameter.setVisibility(View.GONE);
		} else {
			binding.rvAssetParameter.post(() -> {
				updateAssetRefreshState(bean);
			});
			binding.rvAssetParameter.setVisibility(View.VISIBLE);
			binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);
			binding.smartRefresh.setEnableLoadMore(bean.getPages() > pageNum);
			if (assetAdapter != null) {
				assetAdapter.addItems(bean.getRecords());
			}
		}
	}

	public void showEmptyView() {
		binding.emptyOrErrorLayout.img.setImageResource(R.drawable.img_no_data);
		binding.emptyOrErrorLayout.tipView.setText("暂无数据");
		binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
	}

	private void updateMachineRefreshState(ParamMachineOutBaseBean bean) {
		// True when the list does not fit on screen: with 20 records and item 7 the last fully
		// visible, 7 < 19 gives true; only this page's record count is compared, not the adapter's
		// total.
		AppBarScrollUtils.toggleScrollFlags(binding.collapsingToolLayout, layoutManager.findFirstCompletelyVisibleItemPosition() > 0
				|| layoutManager.findLastCompletelyVisibleItemPosition() < bean.getRecords().size() - 1);
	}

	private void updateAssetRefreshState(ParamAssetOutBaseBean bean) {
		// Same test as updateMachineRefreshState, applied to the asset page.
		AppBarScrollUtils.toggleScrollFlags(binding.collapsingToolLayout, layoutManager.findFirstCompletelyVisibleItemPosition() > 0
				|| layoutManager.findLastCompletelyVisibleItemPosition() < bean.getRecords().size() - 1);
	}

	/**
	 * One instance serves both tab layouts and tells them apart by view id.
	 */
	View.OnClickListener tabClickListener = new TabClickListener(this);

	private void bindClickListeners() {

		// 机械：来源选择
		binding.tvMachineAllSource.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				// A second tap on the button closes the open popup; otherwise options are
				// requested and the popup opens once showPopupOptions receives them.
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				} else {
					presenter.loadPopupOptions();
				}
			}
		});

		// 动产类型
		binding.tvAssetType.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				} else {
					// The type button calls loadStatuses(1); showStatuses is the callback that
					// fills typeOptions and opens the type popup.
					presenter.loadStatuses(1);
				}
			}
		});

		// 动产状态
		binding.tvAssetStatus.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				if (popupWindow != null && popupWindow.isShowing()) {
					popupWindow.dismiss();
				} else {
					// The status button calls loadAssetTypes(2); showAssetTypes is the callback
					// that fills statusOptions and opens the status popup.
					presenter.loadAssetTypes(2);
				}
			}
		});

		// 设备搜索
		binding.tvMachineSearch.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				// Passes the current sourceId, which can be null, so the search opens with the
				// same source filter.
				MachineParameterSearchActivity.start(ManagerAssetsParameterActivity.this,sourceId);
			}
		});

		// 动产搜索
		binding.tvAssetSearch.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				// Passes the current type and status id lists, either of which may still be null.
				AssetParameterSearchActivity.launch(ManagerAssetsParameterActivity.this, null, selectedTypeIds, selectedStatusIds);
			}
		});

		// 动产下载表格
		binding.tvSwitchView.setOnClickListener(v -> onDownloadClick(v));

		// 返回按钮
		binding.backBtn.setOnClickListener(v -> onBackClick(v));

		// 空视图点击刷新
		binding.emptyOrErrorLayout.getRoot().setOnClickListener(v -> onResetFilterClick(v));
		// Opens the project ledger screen; this button is only visible on the machine tab.
		binding.rightText.setOnClickListener(new SafeClickListener() {
			@Override
			protected void onSafeClick(View v) {
				super.onSafeClick(v);
				Intent intent = new Intent(ManagerAssetsParameterActivity.this, ProjectLedgerActivity.class);
				startActivity(intent);
			}
		});
	}
	/**
	 * Starts with the machine adapter to match the default currentTab of 1, and registers refresh
	 * and load-more handlers on smartRefresh.
	 */
	private void initRecyclerView() {
		layoutManager = new LinearLayoutManager(this);
		binding.rvAssetParameter.setLayoutManager(layoutManager);
		machineAdapter = new MachineAdapter(this);
		binding.rvAssetParameter.setAdapter(machineAdapter);
		binding.smartRefresh.setEnableLoadMore(false);
		binding.smartRefresh.setEnableRefresh(true);
		binding.smartRefresh.setOnRefreshListener(refreshLayout -> onRefresh(refreshLayout));
		binding.smartRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				// Load-more: raise pageNum and fetch that page with the same filters, so pageNum 1
				// becomes 2 and page 2 is appended after page 1.
				pageNum++;
				loadCurrentPage();
				refreshLayout.finishLoadMore();
			}
		});
	}

	// 重置过滤条件
	final void resetFilters() {
		// When a popup is open, the call only closes it and returns, and every filter stays as it
		// was.
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			return;
		}
		// 重置来源筛选
		binding.tvMachineAllSource.setText("全部来源");
		binding.tvMachineAllSource.setTextColor(getResources().getColor(R.color.black_3));
		binding.tvMachineAllSource.setBackgroundResource(R.drawable.bg_select_address);
		// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
		// minimum size first or the arrow would not show.
		Drawable machine = getResources().getDrawable(R.drawable.icon_down_12);
		machine.setBounds(0, 0, machine.getMinimumWidth(), machine.getMinimumHeight());
		binding.tvMachineAllSource.setCompoundDrawables(null, null, machine, null);
		sourceId = null;
		if (sourceOptions != null) {
			for (int i = 0; i < sourceOptions.size(); i++) {
				sourceOptions.get(i).setState(false);
			}
		}
		// 重置动产类型筛选
		binding.tvAssetType.setText("类型");
		binding.tvAssetType.setTextColor(getResources().getColor(R.color.black_3));
		binding.tvAssetType.setBackgroundResource(R.drawable.bg_select_address);
		Drawable typeDrawable = getResources().getDrawable(R.drawable.icon_down_12);
		typeDrawable.setBounds(0, 0, typeDrawable.getMinimumWidth(), typeDrawable.getMinimumHeight());
		binding.tvAssetType.setCompoundDrawables(null, null, typeDrawable, null);
		if (typeOptions != null) {
			for (int i = 0; i < typeOptions.size(); i++) {
				typeOptions.get(i).setState(false);
			}
		}
		if (selectedTypeIds != null) {
			selectedTypeIds.clear();
		}
		// 重置动产状态筛选
		binding.tvAssetStatus.setText("状态");
		binding.tvAssetStatus.setTextColor(getResources().getColor(R.color.black_3));
		binding.tvAssetStatus.setBackgroundResource(R.drawable.bg_select_address);
		Drawable statusDrawable = getResources().getDrawable(R.drawable.icon_down_12);
		statusDrawable.setBounds(0, 0, statusDrawable.getMinimumWidth(), statusDrawable.getMinimumHeight());
		binding.tvAssetStatus.setCompoundDrawables(null, null, statusDrawable, null);
		if (statusOptions != null) {
			for (int i = 0; i < statusOptions.size(); i++) {
				statusOptions.get(i).setState(false);
			}
		}
		if (selectedStatusIds != null) {
			selectedStatusIds.clear();
		}
	}

	/**
	 * Tapping the empty view clears the filters and loads page 1 again.
	 */
	private void onResetFilterClick(View v) {
		resetFilters();
		reloadList();
	}

	// 重置 Tab 样式
	final void resetTabStyles() {
		binding.status1.setTextColor(getResources().getColor(R.color.FF8B8B8B));
		binding.status2.setTextColor(getResources().getColor(R.color.FF8B8B8B));
		setTextFontWeightRegular(binding.status1);
		setTextFontWeightRegular(binding.status2);
	}

	// 设置 Tab 选中样式
	final void setTabSelectedStyle(TextView tv) {
		tv.setTextColor(getResources().getColor(R.color.black_3));
		setTextFontWeightMedium(tv);
	}

	private void onDownloadClick(View v) {
		presenter.loadExcelUrl();
	}

	private void onBackClick(View v) {
		finish();
	}

	/**
	 * Pull-to-refresh starts the current tab over from page 1.
	 */
	private void onRefresh(RefreshLayout refreshLayout) {
		pageNum = 1;
		reloadList();
		refreshLayout.finishRefresh();
	}

	// 来源筛选选择回调
	private void onSourceSelected(List<PopupSelectInfoBean> list) {
		// sourceId is cleared first, so it stays null unless a checked entry with an id is found.
		sourceId = null;
		if (sourceOptions != null && list.size() > 0) {
			// Every checked entry overwrites the name and id, so if more than one is checked the
			// last one wins.
			for (int i = 0; i < list.size(); i++) {
				if (list.get(i).isState()) {
					sourceName = list.get(i).getName();
					sourceId = list.get(i).getId();
				}
			}
			Drawable machine;
			// An empty name or the "all sources" label puts back the default look; any other
			// source is shown in the highlighted style with a yellow arrow.
			if (TextUtils.isEmpty(sourceName) || "全部来源".equals(sourceName)) {
				sourceName = "全部来源";
				binding.tvMachineAllSource.setTextColor(getResources().getColor(R.color.black_3));
				binding.tvMachineAllSource.setBackgroundResource(R.drawable.bg_select_address);
				machine = getResources().getDrawable(R.drawable.icon_down_12);
			} else {
				binding.tvMachineAllSource.setTextColor(getResources().getColor(R.color.FFFFAE05));
				binding.tvMachineAllSource.setBackgroundResource(R.drawable.bg_selected_address);
				machine = getResources().getDrawable(R.drawable.icon_down_yellow_12);
			}

			binding.tvMachineAllSource.setText(sourceName);
			machine.setBounds(0, 0, machine.getMinimumWidth(), machine.getMinimumHeight());
			binding.tvMachineAllSource.setCompoundDrawables(null, null, machine, null);
		} else {
			binding.tvMachineAllSource.setText("全部来源");
			binding.tvMachineAllSource.setTextColor(getResources().getColor(R.color.black_3));
			binding.tvMachineAllSource.setBackgroundResource(R.drawable.bg_select_address);
			Drawable machine = getResources().getDrawable(R.drawable.icon_down_12);
			machine.setBounds(0, 0, machine.getMinimumWidth(), machine.getMinimumHeight());
			binding.tvMachineAllSource.setCompoundDrawables(null, null, machine, null);
		}
		reloadList();
	}

	// 显示来源筛选 PopupWindow
	private void showSourcePopup() {
		if (popupWindow != null && popupWindow.isShowing()) {
			popupWindow.dismiss();
			return;
		}

		// Marks the entry matching the current sourceId as checked so the popup opens showing the
		// active choice.
		if (!TextUtils.isEmpty(sourceId)) {
			for (int i = 0; i < sourceOptions.size(); i++) {
				if (sourceId.equals(sourceOptions.get(i).getId())) {
					sourceOptions.get(i).setState(true);
				}
			}
		}

		binding.tvMachineAllSource.setTextColor(getResources().getColor(R.color.black_3));
		binding.tvMachineAllSource.setBackgroundResource(R.drawable.bg_select_address);
		Drawable machine = getResources().getDrawable(R.drawable.icon_up_12);
		machine.setBounds(0, 0, machine.getMinimumWidth(), machine.getMinimumHeight());
		binding.tvMachineAllSource.setCompoundDrawables(null, null, machine, null);

		// 根据 statusRoot 是否可见决定弹窗的偏移高度
		int height = binding.statusRoot.getLocalVisibleRect(new android.graphics.Rect()) ? binding.appBarLayout.getHeight() : binding.rlMachinePopLayout.getHeight();

		// The returned popup is stored so later taps and reloadList can close it.
		popupWindow = PopupUtils.getInstance().showTypePopup(this, binding.appBarLayout, height, isFinishing(), sourceOptions, list -> onSourceSelected(list));
	}

	// ===================== 动产类型选择回调 =====================
	private void onTypeSelected(ArrayList list) {
		// Rebuilds selectedTypeIds from scratch so unchecked types drop out, and keeps the
		// returned list as typeOptions so its checks remain for the next popup.
		if (selectedTypeIds == null) {
			selectedTypeIds = new ArrayList<>();
		} else {
			selectedTypeIds.clear();
		}
		typeOptions = list;
		List<AssetTypeOrStatusBean> beans = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			if (((AssetTypeOrStatusBean) list.get(i)).isState()) {
				beans.add(((AssetTypeOrStatusBean) list.get(i)));
			}
		}
		Drawable assetType;
		if (beans.size() > 0) {
			// Checked names are joined with commas and their ids collected in the same order, for
			// example types A and B give the title "A,B" and ids [idA, idB].
			StringBuilder title = new StringBuilder();
			for (int i = 0; i < beans.size(); i++) {
				if (i > 0) {
					title.append(",");
				}
				title.append(beans.get(i).getName());
				selectedTypeIds.add(beans.get(i).getId());
			}
			binding.tvAssetType.setText(title);
			binding.tvAssetType.setTextColor(getResources().getColor(R.color.FFFFAE05));
			binding.tvAssetType.setBackgroundResource(R.drawable.bg_selected_address);
			assetType = getResources().getDrawable(R.drawable.icon_down_yellow_12);
		} else {
			binding.tvAssetType.setText("类型");
			binding.tvAssetType.setTextColor(getResources().getColor(R.color.black_3));
			binding.tvAssetType.setBackgroundResource(R.drawable.bg_select_address);
			assetType = getResources().getDrawable(R.drawable.icon_down_12);
		}
		assetType.setBounds(0, 0, assetType.getMinimumWidth(), assetType.getMinimumHeight());
		binding.tvAssetType.setCompoundDrawables(null, null, assetType, null);
		reloadList();
	}

	// 显示动产类型 PopupWindow
	private void showTypePopup() {
		// While the popup is open the button shows the default style with an up arrow;
		// onTypeSelected sets the final style.
		binding.tvAssetType.setTextColor(getResources().getColor(R.color.black_3));
		binding.tvAssetType.setBackgroundResource(R.drawable.bg_select_address);
		Drawable assetType = getResources().getDrawable(R.drawable.icon_up_12);
		assetType.setBounds(0, 0, assetType.getMinimumWidth(), assetType.getMinimumHeight());
		binding.tvAssetType.setCompoundDrawables(null, null, assetType, null);

		// 根据 statusRoot 是否可见决定弹窗的偏移高度
		int height = binding.statusRoot.getLocalVisibleRect(new android.graphics.Rect()) ? binding.appBarLayout.getHeight() : binding.rlAssetPopLayout.getHeight();
		// Uses the multi-select popup, unlike the single-select one for sources.
		popupWindow = PopupUtils.getInstance().showAssetPopup(this, binding.appBarLayout, height, isFinishing(), typeOptions, list -> onTypeSelected(list));
	}

	// ===================== 动产状态选择回调 =====================
	private void onStatusSelected(ArrayList list) {
		// Same steps as onTypeSelected, applied to statuses: the id list is rebuilt, statusOptions
		// replaced, the button restyled, and page 1 reloaded.
		if (selectedStatusIds == null) {
			selectedStatusIds = new ArrayList<>();
		} else {
			selectedStatusIds.clear();
		}
		statusOptions = list;
		List<AssetTypeOrStatusBean> beans = new ArrayList<>();
		for (int i = 0; i < list.size(); i++) {
			if (((AssetTypeOrStatusBean) list.get(i)).isState()) {
				beans.add(((AssetTypeOrStatusBean) list.get(i)));
			}
		}

		Drawable assetStatus;
		if (beans.size() > 0) {
			StringBuilder title = new StringBuilder();
			for (int i = 0; i < beans.size(); i++) {
				if (i > 0) {
					title.append(",");
				}
				title.append(beans.get(i).getName());
				selectedStatusIds.add(beans.get(i).getId());
			}
			binding.tvAssetStatus.setText(title);
			binding.tvAssetStatus.setTextColor(getResources().getColor(R.color.FFFFAE05));
			binding.tvAssetStatus.setBackgroundResource(R.drawable.bg_selected_address);
			assetStatus = getResources().getDrawable(R.drawable.icon_down_yellow_12);
		} else {
			binding.tvAssetStatus.setText("状态");
			binding.tvAssetStatus.setTextColor(getResources().getColor(R.color.black_3));
			binding.tvAssetStatus.setBackgroundResource(R.drawable.bg_select_address);
			assetStatus = getResources().getDrawable(R.drawable.icon_down_12);
		}
		assetStatus.setBounds(0, 0, assetStatus.getMinimumWidth(), assetStatus.getMinimumHeight());
		binding.tvAssetStatus.setCompoundDrawables(null, null, assetStatus, null);
		reloadList();
	}

	// 显示动产状态 PopupWindow
	private void showStatusPopup() {
		// Resets the button to the default style with an up arrow while the popup is open.
		binding.tvAssetStatus.setTextColor(getResources().getColor(R.color.black_3));
		binding.tvAssetStatus.setBackgroundResource(R.drawable.bg_select_address);
		Drawable assetStatus = getResources().getDrawable(R.drawable.icon_up_12);
		assetStatus.setBounds(0, 0, assetStatus.getMinimumWidth(), assetStatus.getMinimumHeight());
		binding.tvAssetStatus.setCompoundDrawables(null, null, assetStatus, null);

		// 根据 statusRoot 是否可见决定弹窗的偏移高度
		int height = binding.statusRoot.getLocalVisibleRect(new android.graphics.Rect()) ? binding.appBarLayout.getHeight() : binding.rlAssetPopLayout.getHeight();
		popupWindow = PopupUtils.getInstance().showAssetPopup(this, binding.appBarLayout, height, isFinishing(), statusOptions, list -> onStatusSelected(list));
	}




	@Override
	public void showAssetTypes(List<AssetTypeOrStatusBean> list) {
		// The fresh list comes without selection flags, so entries whose ids were checked in the
		// old statusOptions are checked again by id before the popup opens.
		if (statusOptions != null) {
			for (int i = 0; i < statusOptions.size(); i++) {
				if (statusOptions.get(i).isState()) {
					for (int j = 0; j < list.size(); j++) {
						if (Objects.equals(statusOptions.get(i).getId(), list.get(j).getId())) {
							list.get(j).setState(true);
						}
					}
				}
			}
		}
		// The cast requires the presenter to deliver an ArrayList.
		statusOptions = (ArrayList<AssetTypeOrStatusBean>) list;
		showStatusPopup();
	}

	@Override
	public void showStatuses(List<AssetTypeOrStatusBean> list) {
		// Carries checked flags from the old typeOptions onto the fresh list by id, then stores it
		// and opens the type popup.
		if (typeOptions != null) {
			for (int i = 0; i < typeOptions.size(); i++) {
				if (typeOptions.get(i).isState()) {
					for (int j = 0; j < list.size(); j++) {
						if (Objects.equals(typeOptions.get(i).getId(), list.get(j).getId())) {
							list.get(j).setState(true);
						}
					}
				}
			}
		}
		typeOptions = (ArrayList<AssetTypeOrStatusBean>) list;
		showTypePopup();
	}

	@Override
	public ParameterPresenter createPresenter() {
		return new ParameterPresenter();
	}

	/**
	 * Starts this screen from any Context; it takes no extras.
	 */
	public static void launch(Context context){
		Intent intent = new Intent(context, ManagerAssetsParameterActivity.class);
		context.startActivity(intent);
	}

	// ===================== 生命周期 =====================
	@Override
	protected void onDestroy() {
		// Closes the popup before the activity goes away so no popup window outlives it.
		if (popupWindow != null) {
			popupWindow.dismiss();
			popupWindow = null;
		}
		super.onDestroy();
	}
}
