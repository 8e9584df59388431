/*
 * Lets the user search, filter and pick assets, then returns them as the activity result. The
 * selectType extra picks one of two modes. With TYPE_SELECT (1), the list passed in is shown
 * through AssetSearchAdapter, with checkboxes, a select-all box and a running total on the confirm
 * button. With any other value, ride assets are loaded from the server, passed through
 * presenter.excludeMatchedAssets and subtractLoadedCounts, and shown through
 * AssetSearchRadioSelectAdapter. Keyword edits and type choices both call presenter.filterAssets
 * with the current assetList, selectIds and searchKeyword, and the result comes back through
 * showFilteredAssets. pageFlag hides parts of the screen and decides which result onConfirm
 * returns.
 */
package com.zalvara.tgj.machineowner.assets.transfers.search.asset;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.TransfersAssetSearchBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog;
import com.zalvara.tgj.common.utils.BitAddUtils;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils;
import com.zalvara.tgj.machineowner.assets.transfers.search.asset.adapter.AssetSearchAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.search.asset.adapter.AssetSearchRadioSelectAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TransfersAssetSearchActivity extends BaseMvpActivity<AssetSearchPresenter> implements AssetSearchView {
    TransfersAssetSearchBinding binding;
    private String assetsUnitId;
    // 选择类型，1 为普通选择
    private int selectType = TYPE_SELECT;
    private static final int TYPE_SELECT = 1;
    // 页面来源
    private int pageFlag = 1;
    // 传入的源数据列表
    private List<AssetTransfersDetailBean.RideAssets> assetList;
    /**
     * Used only outside TYPE_SELECT mode. It holds the caller's list, which is handed to
     * excludeMatchedAssets together with the server's ride assets.
     */
    private List<AssetTransfersDetailBean.RideAssets> searchList;
    /**
     * Sent with assetsUnitId whenever ride assets are requested, both on reload and on retry.
     */
    private String startAddressId;
    // 选中的资产状态类型列表
    ArrayList<AssetTypeOrStatusBean> typeOrStatusList;
    // 普通选择模式的适配器
    private AssetSearchAdapter selectAdapter;
    // 非普通选择模式的适配器
    private AssetSearchRadioSelectAdapter pagedAdapter;
    // 选中的资产
    private ArrayList<AssetTransfersDetailBean.RideAssets> checkedCount;
    // 选中的类型ID
    private List<String> selectIds;
    // 当前搜索关键字
    private String searchKeyword;
    // 筛选弹窗
    private PopupWindow filterDialog;
    // 中间变量集合
    private ArrayList<AssetTransfersDetailBean.RideAssets> mAssetList;
    /**
     * Mirrors the adapter's all-checked state. When the adapter changes the checkbox in code, the
     * listener sees no difference and does not call selectAll again.
     */
    private boolean isAllCheck = false;

    /**
     * 更新已选中资产数量显示
     */
    private void updateConfirmCount() {
        // The list is rebuilt from scratch each time so it always matches the current checks in
        // assetList. The total is the sum of getLoadedTransferCount over the checked assets. For
        // example, checked assets with counts 2 and 3 show the label with (5), and a total of 0
        // shows the bare label.
        checkedCount.clear();
        int num = 0;
        if (assetList != null) {
            for (int i = 0; i < assetList.size(); i++) {
                if (assetList.get(i).getCheckStatus() == 1) {
                    checkedCount.add(assetList.get(i));
                }
            }

            for (int i = 0; i < checkedCount.size(); i++) {
                num = BitAddUtils.add(num, checkedCount.get(i).getLoadedTransferCount());
            }
        }
        if (num > 0) {
            binding.tvConfirm.setText("确定 (" + num + ")");
        } else {
            binding.tvConfirm.setText("确定");
        }
    }


    /**
     * 显示资产类型筛选弹窗
     */
    private void showFilterPopup() {
        // The filter label switches to its open look, with an up arrow, before the popup appears.
        // Bounds must be set because setCompoundDrawables draws nothing for a drawable without
        // bounds.
        binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
        binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
        Drawable upArrow = getResources().getDrawable(R.drawable.icon_up_12);
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        binding.tvSearchModel.setCompoundDrawables(null, null, upArrow, null);
        // The popup is placed below the filter row, offset by the search bar height plus the
        // filter row height. The user's choices come back to onTypesSelected.
        filterDialog = PopupUtils.getInstance().showAssetPopup(
                TransfersAssetSearchActivity.this, binding.rlSearchTypeLayout,
                binding.toolbarSearch.getRoot().getHeight() + binding.rlSearchTypeLayout.getHeight(),
                TransfersAssetSearchActivity.this.isFinishing(), typeOrStatusList,
                selectedList -> {
                    onTypesSelected(selectedList);
                });
    }

    private void initSearchListeners() {
        // 关键词监听
        binding.toolbarSearch.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke reruns the filter with the current asset list and the selected
                // type ids.
                searchKeyword = s.toString();
                presenter.filterAssets(assetList, selectIds,
                        searchKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while the field contains text.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.toolbarSearch.searchClose.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbarSearch.searchClose.setVisibility(View.GONE);
                }

            }
        });

        binding.toolbarSearch.searchEt.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        binding.toolbarSearch.searchClose.setOnClickListener(v -> clearSearch(v));

    }


    /**
     * Keeps the popup's whole list in typeOrStatusList so that showAssetStatuses can restore these
     * checks next time. For example, checked types X and Y give the label "X,Y" and the ids [X's
     * id, Y's id]. With nothing checked, the default label, grey style and an empty id list are
     * used.
     */
    private void onTypesSelected(ArrayList<AssetTypeOrStatusBean> selectedList) {
        List<String> newSelectIds = new ArrayList<>();
        this.typeOrStatusList = selectedList;
        List<AssetTypeOrStatusBean> selected = new ArrayList<>();
        for (int i = 0; i < selectedList.size(); i++) {
            if (selectedList.get(i).isState()) {
                selected.add(selectedList.get(i));
            }
        }
        Drawable arrow;
        if (selected.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < selected.size(); i++) {
                if (i > 0) sb.append(",");
                sb.append(selected.get(i).getName());
                newSelectIds.add(selected.get(i).getId());
            }
            binding.tvSearchModel.setText(sb);
            binding.tvSearchModel.setTextColor(getResources().getColor(R.color.FFFFAE05));
            binding.tvSearchModel.setBackgroundResource(R.drawable.bg_selected_address);
            arrow = getResources().getDrawable(R.drawable.icon_down_yellow_12);
        } else {
            binding.tvSearchModel.setText("类型");
            binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
            binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
            arrow = getResources().getDrawable(R.drawable.icon_down_12
            );
        }
        // selectIds is replaced before filtering, so later keyword edits keep the same type
        // selection.
        selectIds = newSelectIds;
        presenter.filterAssets(assetList, newSelectIds, searchKeyword);
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        binding.tvSearchModel.setCompoundDrawables(null, null, arrow, null);

    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed, and it hides the keyboard and filters on the field's
        // text. Returning false lets the editor handle every other action normally.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput(v.getWindowToken());
            if (binding.toolbarSearch.searchEt.getText() != null) {
                searchKeyword = binding.toolbarSearch.searchEt.getText().toString();
                presenter.filterAssets(assetList, selectIds,
                        searchKeyword);
            }
            return true;
        }
        return false;
    }

    private void clearSearch(View v) {
        // setText also fires the TextWatcher, so filterAssets runs from there as well as from the
        // explicit call below.
        binding.toolbarSearch.searchEt.setText("");
        searchKeyword = "";
        presenter.filterAssets(assetList, selectIds, "");
    }

    @Override
    protected void initViews() {
        checkedCount = new ArrayList<>();
        if (getIntent() != null && getIntent().getExtras() != null) {
            selectType = getIntent().getExtras().getInt("selectType", TYPE_SELECT);
            assetsUnitId = getIntent().getExtras().getString("assetsUnitId");
            startAddressId = getIntent().getExtras().getString("startAddressId");
            pageFlag = getIntent().getExtras().getInt("pageFlag", 1);
            // In the server-loaded mode, the passed list becomes searchList and
            // middleLocalAssetList becomes mAssetList. assetList stays null until the adapter or
            // showUpdatedAssets sets it.
            if (selectType != TYPE_SELECT) {
                searchList = getIntent().getExtras().getParcelableArrayList("searchList");
                mAssetList = getIntent().getExtras().getParcelableArrayList("middleLocalAssetList");
            } else {
                assetList = getIntent().getExtras().getParcelableArrayList("searchList");
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = TransfersAssetSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvSearchAsset.setLayoutManager(layoutManager);
        // 初始化适配器
        if (selectType != TYPE_SELECT) {
            pagedAdapter = new AssetSearchRadioSelectAdapter(this, selectType, pageFlag);
            pagedAdapter.setListener(new AssetSearchRadioSelectAdapter.SelectionListener() {
                @Override
                public void onItemChanged(List<AssetTransfersDetailBean.RideAssets> assets) {
                    // The radio adapter reports selections only by replacing assetList, which
                    // onConfirm then returns. Count changes are ignored.
                    assetList = assets;
                }

                @Override
                public void onCountChanged(List<AssetTransfersDetailBean.RideAssets> assets) {

                }
            });
        } else {
            selectAdapter = new AssetSearchAdapter(this, selectType, pageFlag);
            selectAdapter.setSelectionListener(new AssetSearchAdapter.OnSelectionChangedListener() {
                @Override
                public void onAssetsChanged(List<AssetTransfersDetailBean.RideAssets> assets) {
                    // Every selection change replaces assetList and refreshes the confirm total.
                    assetList = assets;
                    updateConfirmCount();
                }

                @Override
                public void onAllCheckedChanged(boolean isChecked) {
                    // isAllCheck is set before setChecked, so the checkbox listener sees no change
                    // and does not call selectAll again.
                    isAllCheck = isChecked;
                    binding.checkAllSelect.setChecked(isChecked);
                }
            });
            selectAdapter.setItemClickListener(new AssetSearchAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    presenter.loadAssetPage(2, position);
                }
            });
        }
        // selectAdapter is attached in both modes. Outside TYPE_SELECT mode it is null here, and
        // shouldReload swaps in pagedAdapter.
        binding.rvSearchAsset.setAdapter(selectAdapter);

        // 事件绑定
        binding.checkAllSelect.setOnCheckedChangeListener((buttonView, isChecked) -> onAllCheckedChanged(buttonView, isChecked));
        binding.tvConfirm.setOnClickListener(v -> onConfirm(v));
        // Back finishes the activity, but only when the shared click throttle in
        // DebouncedClickListener lets the tap through.
        binding.toolbarSearch.back.setOnClickListener(new DebouncedClickListener(TransfersAssetSearchActivity.this));
        binding.tvSearchModel.setOnClickListener(v -> onFilterClicked(v));
        initSearchListeners();
        // pageFlag 2 hides the select-all row. pageFlag 3 also hides the bottom bar with the
        // confirm button. Any other value keeps both visible.
        switch (pageFlag) {
            case 2:
                binding.rlBottomAssetWeight.setVisibility(View.GONE);
                break;
            case 3:
                binding.rlBottomAssetWeight.setVisibility(View.GONE);
                binding.llBottomLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }

        // Tapping the empty or error view asks the server for ride assets again.
        binding.emptyOrErrorLayout.getRoot().setOnClickListener(v -> onRetryClicked(v));
    }

    @Override
    protected boolean shouldReload() {
        // Both branches return false. The server-loaded mode hides select-all, requests ride
        // assets and attaches pagedAdapter. TYPE_SELECT mode just shows the passed list.
        if (selectType != TYPE_SELECT) {
            binding.rlBottomAssetWeight.setVisibility(View.GONE);
            presenter.loadRideAssets(startAddressId, assetsUnitId);
            binding.rvSearchAsset.setAdapter(pagedAdapter);
            return false;
        } else {
            selectAdapter.setAssets(assetList);
            return false;
        }
    }


    public void showEmptyView() {
        binding.emptyOrErrorLayout.img.setImageResource(R.drawable.img_no_data);
        binding.emptyOrErrorLayout.tipView.setText("暂无数据");
        binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showUnmatchedAssets(List<AssetTransfersDetailBean.RideAssets> assets) {
        // Receives the result of excludeMatchedAssets. A non-empty list goes on to
        // subtractLoadedCounts with mAssetList, and that result arrives in showUpdatedAssets. An
        // empty list shows the no-data view.
        if (assets != null && assets.size() > 0) {
            binding.rvSearchAsset.setVisibility(View.VISIBLE);
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);
            presenter.subtractLoadedCounts(mAssetList, assets);
        } else {
            //空
            showEmptyView();
            binding.rvSearchAsset.setVisibility(View.GONE);
        }
    }

    /**
     * 刷新加载数据后的资产列表
     *
     * @param rideAssets 加载后的接口资产集合数据
     */
    @Override
    public void showUpdatedAssets(List<AssetTransfersDetailBean.RideAssets> rideAssets) {
        // From here on, assetList is the server-derived list, and onConfirm returns that list.
        assetList = rideAssets;
        pagedAdapter.setAssetList(rideAssets);
    }

    /**
     * 启动确认操作
     */
    private void onConfirm(View v) {
        Intent resultIntent = new Intent();
        // Only selectType 0 returns just the checked assets, with result code 8. If assetList is
        // empty or null, no result is set before finish. Every other selectType, TYPE_SELECT
        // included, returns the whole assetList with RESULT_OK for pageFlag 1 or 2. Other
        // pageFlags set no result.
        if (selectType == 0) {
            showLoading();
            ArrayList<AssetTransfersDetailBean.RideAssets> checkedList = new ArrayList<>();
            if (assetList != null && assetList.size() > 0) {
                for (int i = 0; i < assetList.size(); i++) {
                    if (assetList.get(i).getCheckStatus() == 1) {
                        checkedList.add(assetList.get(i));
                    }
                }

                resultIntent.putParcelableArrayListExtra("searchList", checkedList);
                setResult(8, resultIntent);
            }
        } else {
            switch (pageFlag) {
                case 1:
                    resultIntent.putParcelableArrayListExtra("searchList", (ArrayList) assetList);
                    setResult(RESULT_OK, resultIntent);
                    break;
                case 2:
                    resultIntent.putParcelableArrayListExtra("searchList", (ArrayList) assetList);
                    setResult(RESULT_OK, resultIntent);
                    break;
            }
        }
        finish();
    }

    /**
     * 筛选按钮点击事件
     */
    private void onFilterClicked(View v) {
        // Tapping while the popup is open only closes it. Otherwise the type list is requested
        // again before the popup is built.
        if (filterDialog != null && filterDialog.isShowing()) {
            filterDialog.dismiss();
            return;
        }

        presenter.loadAssetTypeList(1);
    }

    /**
     * 显示切换状态弹窗
     */
    @Override
    public void showAssetTypes(List<AssetTypeOrStatusBean> assetTypeStatuList, int typeOrStatus) {
        // The second argument is used as the row position, so the chosen status updates that row
        // of the list on screen.
        showStatusDialog(assetTypeStatuList, typeOrStatus);
    }

    @Override
    public void showAssetStatuses(List<AssetTypeOrStatusBean> assetStatuspList) {
        // Carries earlier check states onto the fresh list by id. For example, if the type with id
        // A was checked before, the new entry with id A comes back checked.
        if (typeOrStatusList != null) {
            for (int i = 0; i < typeOrStatusList.size(); i++) {
                if (typeOrStatusList.get(i).isState()) {
                    for (int j = 0; j < assetStatuspList.size(); j++) {
                        if (Objects.equals(typeOrStatusList.get(i).getId(), assetStatuspList.get(j).getId())) {
                            assetStatuspList.get(j).setState(true);
                        }
                    }
                }
            }
        }
        // The presenter must pass an ArrayList, or this cast throws ClassCastException.
        typeOrStatusList = (ArrayList<AssetTypeOrStatusBean>) assetStatuspList;
        showFilterPopup();
    }

    /**
     * 错误页面重新加载
     */
    private void onRetryClicked(View v) {
        if (selectType == TYPE_SELECT) {
            return;
        }
        presenter.loadRideAssets(startAddressId, assetsUnitId);

    }

    /**
     * 设置切换后状态
     */
    private void setTransferStatus(int pos, SelectAssetTypeDialog dialog, AssetTypeOrStatusBean bean) {
        // The chosen status's id, color and name are written onto the row's asset in the list on
        // screen, which a type or keyword may have narrowed, and the list is then rebound through
        // selectAdapter.
        selectAdapter.getShownAssets().get(pos).setTransferAfterStatusId(bean.getId());
        selectAdapter.getShownAssets().get(pos).setTransferAfterStatusColor(bean.getColor());
        selectAdapter.getShownAssets().get(pos).setTransferAfterStatus(bean.getName());
        selectAdapter.setAssets(assetList);
        // dismissAllowingStateLoss still closes the dialog if the activity's state has already
        // been saved.
        dialog.dismissAllowingStateLoss();
    }


    /**
     * 切换状态弹窗
     */
    private void showStatusDialog(List<AssetTypeOrStatusBean> typeOrStatusList, int pos) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        SelectAssetTypeDialog dialog = new SelectAssetTypeDialog();
        dialog.setTypes(typeOrStatusList);
        // The lambda captures the row position and this dialog instance so that the selection can
        // update the row and close the dialog.
        dialog.setSelectListener(bean -> setTransferStatus(pos, dialog, bean));
        dialog.show(fragmentManager, null);
    }

    @Override
    public AssetSearchPresenter createPresenter() {
        return new AssetSearchPresenter();
    }

    @Override
    public void hideEmptyLayout(EmptyOrErrorLayout emptyLayout) {
        emptyLayout.setVisibility(View.GONE);
    }

    /**
     * 显示筛选结果
     *
     * @param filteredAssets 筛选后的资产列表
     */
    @Override
    public void showFilteredAssets(List<AssetTransfersDetailBean.RideAssets> filteredAssets) {
        // In the server-loaded mode, the result goes straight to pagedAdapter even when it is
        // empty. Only TYPE_SELECT mode switches to the no-data view.
        if (selectType != TYPE_SELECT) {
            pagedAdapter.updateAssets(filteredAssets);
        } else {
            if (filteredAssets == null || filteredAssets.size() == 0) {
                showEmptyView();
                binding.rvSearchAsset.setVisibility(View.GONE);
            } else {
                binding.rvSearchAsset.setVisibility(View.VISIBLE);
                binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);
                selectAdapter.setShownAssets(filteredAssets);
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.log("onBackPressed");
    }

    @Override
    protected void onDestroy() {
        // The popup is closed before the activity goes away, so its window is not left attached to
        // a destroyed activity.
        if (filterDialog != null) {
            filterDialog.dismiss();
            filterDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void showNetworkNotConnected() {
        // After the base handling, the no-data view is also shown; tapping it retries the load.
        super.showNetworkNotConnected();
        showEmptyView();
        binding.rvSearchAsset.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showEmptyView();
        binding.rvSearchAsset.setVisibility(View.GONE);
    }

    /**
     * 处理全选复选框状态变化
     */
    private void onAllCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Calls that only echo the adapter's own all-checked report are ignored here. Only a user
        // change reaches selectAll.
        if (isAllCheck == isChecked) return;
        selectAdapter.selectAll(isChecked);
    }

    /**
     * 展示接口加载的资产数据
     */
    @Override
    public void showRideAssets(List<AssetTransfersDetailBean.RideAssets> rideAssets) {
        // A non-empty server result is compared with the caller's searchList. The outcome arrives
        // in showUnmatchedAssets.
        if (rideAssets != null && rideAssets.size() > 0) {
            binding.rvSearchAsset.setVisibility(View.VISIBLE);
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);
            presenter.excludeMatchedAssets(searchList, rideAssets);
        } else {
            //空
            showEmptyView();
            binding.rvSearchAsset.setVisibility(View.GONE);
        }
    }
}
