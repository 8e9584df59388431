/*
 * Lets the user narrow a list of transfer assets passed in by the calling screen by asset type and
 * by a name keyword, tick assets, and return the ticked list. Every keyword or type change sends
 * the full assets list, the chosen type ids and the keyword to the presenter, which answers
 * through showAssets with the matching subset. The adapter reports tick changes back through its
 * list listener, which replaces assets and recounts the confirm button. Type options and
 * post-transfer status options are both fetched by the presenter and come back through
 * onTypesLoaded and showStatusOptions. The adapter and the bottom bars are built from selectType
 * and pageFlag, so they rely on initViews having read the intent first.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.search;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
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
import com.zalvara.tgj.machineowner.assets.transfers.middle.details.search.adapter.TransferDetailAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 转移的资产搜索
 */

public class MiddleTransfersAssetSearchActivity extends BaseMvpActivity<MiddleTransfersAssetSearchPresenter> implements MiddleTransfersAssetSearchView {


    private boolean allChecked = false;
    /**
     * Defaults to 1 when the activity starts without extras; with extras, a missing key also
     * yields 1.
     */
    private int selectType = 1;
    /**
     * Stays 1 without extras, but becomes 2 when extras exist and lack the key, because the two
     * defaults differ.
     */
    private int pageFlag = 1;
    /**
     * The unfiltered source list that every filter pass starts from; the adapter's list listener
     * replaces it whenever ticks change.
     */
    private List<AssetTransfersDetailBean.RideAssets> assets;
    private TransferDetailAdapter adapter;
    TransfersAssetSearchBinding binding;
    private PopupWindow typePopup;
    /**
     * Null until a type choice is first applied, then a list that may be empty; the presenter
     * treats null and empty differently.
     */
    private List<String> selectedTypeIds;
    /**
     * Full option list from the last type popup, each item carrying its checked flag, so the
     * choice survives a reload of the options.
     */
    ArrayList<AssetTypeOrStatusBean> selectedTypes;
    private String searchKeyword;
    /**
     * Reused buffer holding only the ticked assets; it is cleared at the start of every recount.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> copyAssets;

    @Override
    protected void initViews() {
        copyAssets = new ArrayList<>();
        if (getIntent() != null && getIntent().getExtras() != null) {
            selectType = getIntent().getExtras().getInt("selectType", 1);
            getIntent().getExtras().getString("assetsUnitId");
            getIntent().getExtras().getString("startAddressId");
            pageFlag = getIntent().getExtras().getInt("pageFlag", 2);
            if (selectType != 1) {
                assets = getIntent().getExtras().getParcelableArrayList("searchList");
            } else {
                // The asset list is read from the extras for every select type.
                assets = getIntent().getExtras().getParcelableArrayList("searchList");
            }

        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = TransfersAssetSearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvSearchAsset.setLayoutManager(linearLayoutManager);
        adapter = new TransferDetailAdapter(this, selectType, pageFlag);

        adapter.setListChangedListener(new TransferDetailAdapter.OnListChangedListener() {
            @Override
            public void onListChanged(List<AssetTransfersDetailBean.RideAssets> newList) {
                // Keeps assets in step with the adapter so confirm and later filters see the
                // current ticks.
                assets = newList;
                updateConfirmButton();
            }
        });
        // A row click asks the presenter for status options, and the answer opens the status
        // dialog for that row's position.
        adapter.setPositionClickListener(this::requestAssetPage);
        binding.rvSearchAsset.setAdapter(adapter);

        binding.checkAllSelect.setOnCheckedChangeListener(this::onAllCheckedChanged);

        binding.tvConfirm.setOnClickListener(this::onConfirmClicked);


        binding.toolbarSearch.back.setOnClickListener(new SingleClickListener(this));


        binding.tvSearchModel.setOnClickListener(this::onTypeFilterClicked);


        setupSearchListeners();

        // pageFlag 2 hides only the weight bar, pageFlag 3 hides the whole bottom bar as well, and
        // 1 keeps both visible.
        if (pageFlag == 2) {
            binding.rlBottomAssetWeight.setVisibility(View.GONE);
        } else if (pageFlag == 3) {
            binding.rlBottomAssetWeight.setVisibility(View.GONE);
            binding.llBottomLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean shouldReload() {
        // Hands the current assets list to the adapter each time the base class asks whether to
        // reload.
        adapter.setAssetList(assets);
        return false;
    }

    public void showEmptyView() {
        binding.emptyOrErrorLayout.img.setImageResource(R.drawable.img_no_data);
        binding.emptyOrErrorLayout.tipView.setText("暂无数据");
        binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
    }


    // 点击确定
    private void onConfirmClicked(View view) {
        Intent intent = new Intent();
        // Only pageFlag 2 returns the list to the caller; other flags finish without setting a
        // result, so the caller receives the default cancelled result.
        if (pageFlag == 2) {
            intent.putParcelableArrayListExtra("searchList", (ArrayList<? extends Parcelable>) assets);
            setResult(RESULT_OK, intent);
        }
        finish();

    }

    // 点击筛选
    private void onTypeFilterClicked(View view) {
        // A second tap while the popup is open just closes it, without fetching the types again.
        if (typePopup != null && typePopup.isShowing()) {
            typePopup.dismiss();
            return;
        }
        presenter.loadAssetTypes(1);
    }

    // 点击修改状态
    private void onStatusSelected(int position, SelectAssetTypeDialog dialog, AssetTypeOrStatusBean type) {
        // 更新详情中的搬迁后状态
        // The position is the row's in the list on screen, which a type or keyword may have
        // narrowed; its asset is the same object as in assets.
        adapter.getAssets().get(position).setTransferAfterStatusId(type.getId());
        adapter.getAssets().get(position).setTransferAfterStatusColor(type.getColor());
        adapter.getAssets().get(position).setTransferAfterStatus(type.getName());
        adapter.setAssetList(assets);
        dialog.dismissAllowingStateLoss();
    }

    /**
     * Sums getLoadedTransferCount over ticked assets only, for example ticked counts 3 and 2 show
     * "确定 (5)"; a total of 0 shows the bare label.
     */
    private void updateConfirmButton() {
        copyAssets.clear();

        for (int i = 0; i < assets.size(); i++) {
            if (assets.get(i).getCheckStatus() == 1) {// 选中状态
                copyAssets.add(assets.get(i));
            }
        }

        int totalCount = 0;
        for (int i = 0; i < copyAssets.size(); i++) {
            totalCount = BitAddUtils.add(totalCount, copyAssets.get(i).getLoadedTransferCount());
        }

        // 更新确定按钮文字
        if (totalCount > 0) {
            binding.tvConfirm.setText("确定 (" + totalCount + ")");
        } else {
            binding.tvConfirm.setText("确定");
        }
    }

    private void showTypePopup() {
        // Switches the filter label to its open look (up arrow) while the popup is shown;
        // applySelectedTypes sets the closed look afterwards.
        binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
        binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_up_12);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvSearchModel.setCompoundDrawables(null, null, drawable, null);

        // The popup is offset by the toolbar height plus the filter bar height so it opens just
        // under the filter bar, and its callback applies the choice.
        typePopup = PopupUtils.getInstance().showAssetPopup(this, binding.rlSearchTypeLayout,
                binding.toolbarSearch.getRoot().getHeight() + binding.rlSearchTypeLayout.getHeight(), isFinishing(), selectedTypes,
                out_types -> applySelectedTypes(out_types));
    }

    private void setupSearchListeners() {
        binding.toolbarSearch.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchKeyword = s.toString();
                // Filtering always starts again from the full assets list, so deleting characters
                // widens the results again.
                presenter.filterAssets(assets, selectedTypeIds, searchKeyword);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.toolbarSearch.searchClose.setVisibility(View.VISIBLE);
                } else {
                    binding.toolbarSearch.searchClose.setVisibility(View.GONE);

                }
            }
        });

        binding.toolbarSearch.searchEt.setOnEditorActionListener(this::onSearchEditorAction);
        binding.toolbarSearch.searchClose.setOnClickListener(this::onClearSearchClicked);
    }

    /**
     * Joins the names of the checked options with commas for the label and collects their ids, for
     * example checked A and C with B unchecked give "A,C" and two ids; no checked option resets
     * the label to "类型" and stores an empty id list.
     */
    private void applySelectedTypes(ArrayList out_types) {
        List<String> ids = new ArrayList<>();
        selectedTypes = out_types;
        List<AssetTypeOrStatusBean> in_types = new ArrayList<>();
        for (int i = 0; i < out_types.size(); i++) {
            if (((AssetTypeOrStatusBean) out_types.get(i)).isState() == true) {
                in_types.add((AssetTypeOrStatusBean) out_types.get(i));
            }
        }
        // 点击完成后筛选条件跟随是否有选择而改变
        Drawable drawable;
        if (in_types.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();

            for (int i = 0; i < in_types.size(); i++) {
                if (i > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(in_types.get(i).getName());
                ids.add(in_types.get(i).getId());
            }
            binding.tvSearchModel.setText(stringBuilder);
            binding.tvSearchModel.setTextColor(getResources().getColor(R.color.FFFFAE05));
            binding.tvSearchModel.setBackgroundResource(R.drawable.bg_selected_address);
            drawable = (getResources().getDrawable(R.drawable.icon_down_yellow_12));

        } else {
            binding.tvSearchModel.setText("类型");
            binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
            binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
            drawable = (getResources().getDrawable(R.drawable.icon_down_12));
        }
        selectedTypeIds = ids;
        // Runs the filter again with the current keyword so that type and keyword always narrow
        // the list together.
        presenter.filterAssets(assets, ids, searchKeyword);

        // 要让图片显示，必须为其指定边界。method：Drawable.setBounds()
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvSearchModel.setCompoundDrawables(null, null, drawable, null);
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput(v.getWindowToken());
            if (binding.toolbarSearch.searchEt.getText() != null) {
                String keyword = binding.toolbarSearch.searchEt.getText().toString();
                searchKeyword = keyword;
                presenter.filterAssets(assets, selectedTypeIds, keyword);
            }
            // Returning true consumes the search action, so the IME does not handle it again.
            return true;
        }
        return false;
    }

    private void onClearSearchClicked(View view) {
        // setText fires the text watcher, which already filters with an empty keyword, so the list
        // is filtered a second time on the next line.
        binding.toolbarSearch.searchEt.setText("");
        searchKeyword = "";
        presenter.filterAssets(assets, selectedTypeIds, "");
    }

    private void requestAssetPage(int position) {
        presenter.loadAssetPage(2, position);
    }

    private void onAllCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (allChecked != isChecked) {
            allChecked = isChecked;
            adapter.setAllChecked(isChecked);
        }
    }

    @Override
    public void onTypesLoaded(List<AssetTypeOrStatusBean> in_types) {
        // Copies the checked flags from the previous options onto the freshly loaded ones by
        // matching id, so earlier choices show as checked in the popup.
        if (selectedTypes != null) {
            for (int i = 0; i < selectedTypes.size(); i++) {
                if (selectedTypes.get(i).isState() == true) {
                    for (int j = 0; j < in_types.size(); j++) {
                        if (Objects.equals(selectedTypes.get(i).getId(), in_types.get(j).getId())) {
                            in_types.get(j).setState(true);
                        }
                    }
                }
            }
        }
        // Needs the presenter's list to be an ArrayList, otherwise this cast throws.
        selectedTypes = (ArrayList<AssetTypeOrStatusBean>) in_types;
        showTypePopup();

    }

    @Override
    public MiddleTransfersAssetSearchPresenter createPresenter() {
        return new MiddleTransfersAssetSearchPresenter();
    }

    @Override
    public void hideEmptyLayout(EmptyOrErrorLayout emptyOrErrorLayout) {
        emptyOrErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAssets(List<AssetTransfersDetailBean.RideAssets> assetsList) {
        adapter.setAssets(assetsList);
    }

    @Override
    public void showStatusOptions(List<AssetTypeOrStatusBean> statusList, int position) {
        showStatusDialog(statusList, position);
    }

    /**
     * 显示搬迁后的状态选择框
     */
    private void showStatusDialog(List<AssetTypeOrStatusBean> assetStatusBeanList, int assetPosition) {
        FragmentManager fm = getSupportFragmentManager();
        SelectAssetTypeDialog editNameDialogFragment = new SelectAssetTypeDialog();
        editNameDialogFragment.setTypes(assetStatusBeanList);

        editNameDialogFragment.setSelectListener(type -> onStatusSelected(assetPosition, editNameDialogFragment, type));
        editNameDialogFragment.show(fm, null);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        LogUtils.log("onBackPressed");
    }

    @Override
    protected void onDestroy() {
        // Closes the popup before the activity is destroyed so its window does not outlive the
        // activity.
        if (typePopup != null) {
            typePopup.dismiss();
            typePopup = null;
        }
        super.onDestroy();
    }
    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();

        // On a network or server error the empty view replaces the list, and the list stays hidden
        // until something shows it again.
        showEmptyView();
        binding.rvSearchAsset.setVisibility(View.GONE);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();

        showEmptyView();
        binding.rvSearchAsset.setVisibility(View.GONE);
    }
}
