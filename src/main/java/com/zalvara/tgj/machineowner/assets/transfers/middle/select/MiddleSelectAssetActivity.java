/*
 * Lets the user pick and edit the assets to move through one midway stop and returns the checked
 * ones to the caller. initViews reads the address, unit and midway ids and the previously chosen
 * middleAssetList from the intent. shouldReload then asks the presenter to load assets by those
 * keys. Results come back through the MiddleSelectView callbacks, which store the master list in
 * mDatas and feed the adapter. Search text and the type filter both re-run presenter.filterAssets
 * over mDatas with the current typeIds and keyword. Status and machine taps on a row fetch options
 * and open a dialog whose choice is written into that row's asset. Confirm returns every asset
 * whose check status is 1 under "middleCallbackAssetList" with RESULT_OK.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.select;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.bean.AssetMachineBean;
import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.api.bean.AssetTypeOrStatusBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.MiddleSelectAssetBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SelectAssetMachineDialog;
import com.zalvara.tgj.common.dialog.SelectAssetTypeDialog;
import com.zalvara.tgj.machineowner.assets.transfers.middle.select.adapter.TransferAssetAdapter;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MiddleSelectAssetActivity extends BaseMvpActivity<AssetSelectPresenter> implements MiddleSelectView {


    MiddleSelectAssetBinding binding;


    private String addressId;
    private String assetsUnitId;
    private String midwayId;
    private String keyword;
    private List<String> typeIds;
    /**
     * The unfiltered master list. It is replaced by onAssetsPrepared, onAssetsLoaded and the
     * adapter's change callback, and confirm and every filter read it.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> mDatas;
    /**
     * Starts as the intent's list and is handed to excludeLoadedAssets. On confirm it is cleared
     * and refilled with the checked assets.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> middleAssetList;
    private List<AssetTransfersDetailBean.RideAssets> shownAssets;
    private TransferAssetAdapter adapter;
    /**
     * Keeps the type popup's option states between openings, so earlier choices stay ticked.
     */
    ArrayList<AssetTypeOrStatusBean> currentTypeOptionList;


    //搜索点击事件监听
    private void initSearchListeners() {
        binding.searchToolbar.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke refilters with the current type ids, not only the search key.
                keyword = s.toString();
                presenter.filterAssets(mDatas, typeIds, keyword);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button is shown only while there is text.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.searchToolbar.searchClose.setVisibility(View.VISIBLE);
                } else {
                    binding.searchToolbar.searchClose.setVisibility(View.GONE);
                }
            }
        });
        binding.searchToolbar.searchEt.setOnEditorActionListener((v, actionId, event) -> onSearchEditorAction(v, actionId, event));
        binding.searchToolbar.searchClose.setOnClickListener(this::onClearSearchClick);
    }

    private boolean onSearchEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is consumed, after hiding the keyboard. Other actions return
        // false and keep their default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput(v.getWindowToken());
            if (binding.searchToolbar.searchEt.getText() != null) {
                keyword = binding.searchToolbar.searchEt.getText().toString();
                presenter.filterAssets(mDatas, typeIds, keyword);
            }
            return true;
        }
        return false;
    }

    private void onClearSearchClick(View view) {
        binding.searchToolbar.searchEt.setText("");
        // The keyword is reset along with the text, so later type-filter changes search with an
        // empty keyword.
        keyword = "";
        presenter.filterAssets(mDatas, typeIds, "");
    }

    private void storeAllAssets(List datas) {
        // Keeps the list the adapter reports, so check marks and edits made in the list reach
        // confirm and the filters.
        mDatas = (ArrayList<AssetTransfersDetailBean.RideAssets>) datas;
    }

    private void onConfirmClick(View view) {
        // Nothing happens until assets have loaded.
        if (mDatas == null)
            return;

        if (middleAssetList == null) {
            middleAssetList = new ArrayList<>();
        }

        middleAssetList.clear();
        // Keeps only checked assets, e.g. check statuses 1, 0, 1, 0 return the first and third.
        for (int i = 0; i < mDatas.size(); i++) {
            if (mDatas.get(i).getCheckStatus() == 1) {
                middleAssetList.add(mDatas.get(i));
            }
        }
        Intent intent = new Intent();
        intent.putParcelableArrayListExtra("middleCallbackAssetList", middleAssetList);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    private PopupWindow filterPopup;

    private void onFilterButtonClick(View view) {
        // The button toggles: a second tap while the popup is showing just closes it.
        if (filterPopup != null && filterPopup.isShowing()) {
            filterPopup.dismiss();
            return;
        }
        // Otherwise it asks the presenter for options, and the popup itself opens from
        // onStatusOptionsLoaded.
        presenter.loadAssetsByMachine(1);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void showFilterPopup() {
        // The button is styled as open, with an up arrow, before the popup appears.
        binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
        binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
        Drawable drawable_open = getResources().getDrawable(R.drawable.icon_up_12);
        drawable_open.setBounds(0, 0, drawable_open.getMinimumWidth(), drawable_open.getMinimumHeight());
        binding.tvSearchModel.setCompoundDrawables(null, null, drawable_open, null);

        // The popup is offset by the toolbar height plus the type bar height, and it receives the
        // saved option states and the change callback.
        filterPopup = PopupUtils.getInstance().showAssetPopup(this, binding.searchTypeLayout,
                (binding.searchToolbar.getRoot().getHeight() + binding.searchTypeLayout.getHeight()),
                this.isFinishing(), currentTypeOptionList, this::onTypeFilterChanged);
    }

    /**
     * Receives the popup's whole option list, not just the selected ones.
     */
    private void onTypeFilterChanged(ArrayList list) {
        List<String> sids = new ArrayList<>();

        currentTypeOptionList = list;
        List<AssetTypeOrStatusBean> selectedLis = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (((AssetTypeOrStatusBean) list.get(i)).isState()) {
                selectedLis.add((AssetTypeOrStatusBean) list.get(i));
            }
        }

        Drawable drawable;
        // Selected names are joined with commas, e.g. types "A" and "B" give "A,B" and their two
        // ids. With none selected, the label returns to "类型" and typeIds becomes an empty list
        // rather than null.
        if (selectedLis.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            String strName = "";
            for (int i = 0; i < selectedLis.size(); i++) {
                strName = ((AssetTypeOrStatusBean) selectedLis.get(i)).getName();
                if (i > 0) {
                    stringBuilder.append(",");
                }
                stringBuilder.append(strName);
                sids.add(selectedLis.get(i).getId());
            }
            binding.tvSearchModel.setText(stringBuilder);
            binding.tvSearchModel.setTextColor(getResources().getColor(R.color.FFFFAE05));
            binding.tvSearchModel.setBackgroundResource(R.drawable.bg_selected_address);
            drawable = getResources().getDrawable(R.drawable.icon_down_yellow_12);
        } else {
            binding.tvSearchModel.setText("类型");
            binding.tvSearchModel.setTextColor(getResources().getColor(R.color.black_3));
            binding.tvSearchModel.setBackgroundResource(R.drawable.bg_select_address);
            drawable = getResources().getDrawable(R.drawable.icon_down_12);
        }
        this.typeIds = sids;

        // Refilters with the new type ids and the last keyword, so search text survives a type
        // change.
        presenter.filterAssets(mDatas, typeIds, keyword);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvSearchModel.setCompoundDrawables(null, null, drawable, null);
    }

    private void openMachineDialog(List<AssetMachineBean> machines, final int position) {
        FragmentManager fm = getSupportFragmentManager();
        final SelectAssetMachineDialog selectMachineDialog = new SelectAssetMachineDialog();
        selectMachineDialog.setMachines(machines);
        selectMachineDialog.setSelectListener(machine -> {
            // The chosen machine's id and number are written into the asset at the tapped row, and
            // the shown list is sent to the adapter again.
            shownAssets.get(position).setTransferAfterBelongMid(machine.getId());
            shownAssets.get(position).setTransferAfterBelongMachineNo(machine.getMachineNo());
            adapter.setAssets(shownAssets);

            selectMachineDialog.dismissAllowingStateLoss();
        });
        selectMachineDialog.show(fm, null);
    }


    private void openStatusDialog(List<AssetTypeOrStatusBean> status, final int position) {
        FragmentManager fm = getSupportFragmentManager();
        final SelectAssetTypeDialog selectStatusDialog = new SelectAssetTypeDialog();
        selectStatusDialog.setTypes(status);
        selectStatusDialog.setSelectListener(assetStatus -> {
            // The chosen status's id, color and name are copied into the asset at the tapped row
            // before the list is re-sent.
            shownAssets.get(position).setTransferAfterStatusId(assetStatus.getId());
            shownAssets.get(position).setTransferAfterStatusColor(assetStatus.getColor());
            shownAssets.get(position).setTransferAfterStatus(assetStatus.getName());
            adapter.setAssets(shownAssets);
            selectStatusDialog.dismissAllowingStateLoss();
        });
        selectStatusDialog.show(fm, null);
    }


    @Override
    public void showStatusOptions(List<AssetTypeOrStatusBean> list, int position) {
        openStatusDialog(list, position);
    }

    @Override
    public void showMachineOptions(List<AssetMachineBean> list, int position) {
        // The position arrives from the row's machine-number tap through presenter.loadMachines.
        LogUtils.log(list.toString());
        openMachineDialog(list, position);
    }

    @Override
    public void onAssetsPrepared(ArrayList<AssetTransfersDetailBean.RideAssets> list) {
        // Stores the list first, then asks the presenter to remove the stop's already-loaded
        // assets from it.
        mDatas = list;
        presenter.excludeLoadedAssets(middleAssetList, mDatas);
    }

    @Override
    public void refreshAssetList(List<AssetTransfersDetailBean.RideAssets> refineAssets) {
        // 刷新调拨资产适配器
        shownAssets = refineAssets;
        adapter.setAssets(refineAssets);
    }


    @Override
    public void onAssetsLoaded(ArrayList<AssetTransfersDetailBean.RideAssets> assetsData) {
        // Becomes the new master list and is shown unfiltered.
        this.mDatas = assetsData;
        shownAssets = assetsData;
        // 显示资产列表
        adapter.setAssets(assetsData);
    }


    @Override
    protected void onDestroy() {
        // The popup is dismissed before the activity is torn down, and the reference is dropped.
        if (filterPopup != null) {
            filterPopup.dismiss();
            filterPopup = null;
        }
        super.onDestroy();
    }

    @Override
    public AssetSelectPresenter createPresenter() {
        return new AssetSelectPresenter();
    }


    @Override
    protected void initViews() {

        if (getIntent() != null) {
            // Any missing extra leaves its field null; middleAssetList then stays null until
            // confirm creates it.
            addressId = getIntent().getStringExtra("addressId");
            assetsUnitId = getIntent().getStringExtra("assetsUnitId");
            midwayId = getIntent().getStringExtra("midwayId");
            middleAssetList = getIntent().getParcelableArrayListExtra("middleAssetList");
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = MiddleSelectAssetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 设置资产列表的LayoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.assetList.setLayoutManager(layoutManager);

        // 初始化适配器
        adapter = new TransferAssetAdapter(this);
        // The adapter reports its full list back, and storeAllAssets keeps it as mDatas.
        adapter.setAssetsChangedListener(this::storeAllAssets);
        adapter.setItemListener(new TransferAssetAdapter.OnTransferItemListener() {
            @Override
            public void onStatusClick(int position) {
                // 处理状态点击事件
                presenter.loadAssetsPageForMachine(2, position);
            }

            @Override
            public void onMachineNoClick(int position) {
                // 处理机号点击事件
                presenter.loadMachines(position);
            }
        });
        // The adapter is attached before any data is loaded, so the list starts empty.
        binding.assetList.setAdapter(adapter);

        binding.confirmView.setOnClickListener(this::onConfirmClick);
        binding.tvSearchModel.setOnClickListener(this::onFilterButtonClick);
        binding.searchToolbar.back.setOnClickListener(this::onBackClick);
        initSearchListeners();
    }


    @Override
    protected boolean shouldReload() {
        // Starts the load with the intent's ids, and always returns false.
        presenter.loadAssetsByKeys(assetsUnitId, addressId, midwayId);
        return false;
    }

    @Override
    public void onStatusOptionsLoaded(List<AssetTypeOrStatusBean> statusOptions) {
        // Ticks options from the fresh list that were ticked before, matching by id; e.g. if
        // option "7" was ticked, the new option "7" is set to true.
        if (currentTypeOptionList != null) {
            for (int i = 0; i < currentTypeOptionList.size(); i++) {
                if (currentTypeOptionList.get(i).isState())
                    for (int j = 0; j < statusOptions.size(); j++) {
                        if (Objects.equals(currentTypeOptionList.get(i).getId(), statusOptions.get(j).getId()))
                            statusOptions.get(j).setState(true);
                    }
            }
        }
        // The fresh list with the carried-over states replaces the saved one before the popup
        // opens.
        currentTypeOptionList = (ArrayList<AssetTypeOrStatusBean>) statusOptions;
        showFilterPopup();

    }


}
