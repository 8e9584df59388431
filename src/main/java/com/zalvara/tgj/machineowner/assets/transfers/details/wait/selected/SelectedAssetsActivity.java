/*
 * Lets the user review ride assets passed in under "searchList", filter them by name, check items,
 * and send the checked state back. initViews reads the list, and initData builds the screen around
 * an AssetSearchAdapter whose selection callback swaps in the adapter's list and refreshes the
 * confirm label with the summed loaded transfer count. Search text goes to
 * SelectedAssetsPresenter.filterAssets, which calls showAssets with the rows to display. Confirm
 * returns the whole asset list, check flags included, as the activity result.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.wait.selected;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.AssetTransfersDetailBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.SelectedAssetsBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.BitAddUtils;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.machineowner.assets.transfers.search.asset.adapter.AssetSearchAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectedAssetsActivity extends BaseMvpActivity<SelectedAssetsPresenter> implements SelectedAssetsView {

    SelectedAssetsBinding binding;
    private String keyword;
    /**
     * Master list of assets. It starts as the intent's "searchList" and is replaced by the
     * adapter's list on every selection change, so filtering and the confirm result use the latest
     * check state.
     */
    private List<AssetTransfersDetailBean.RideAssets> assets;
    /**
     * Rebuilt from scratch on each selection change; it holds only items whose checkStatus is 1
     * and is used just for the label count.
     */
    private ArrayList<AssetTransfersDetailBean.RideAssets> selectedAssets;
    private AssetSearchAdapter adapter;
    private int mode = 1;

    @Override
    protected void initViews() {
        selectedAssets = new ArrayList<>();
        if (getIntent() != null && getIntent().getExtras() != null) {
            mode = 1;
            assets = getIntent().getExtras().getParcelableArrayList("searchList");
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = SelectedAssetsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LinearLayoutManager manager = new LinearLayoutManager(this);
        binding.rvSearchAsset.setLayoutManager(manager);
        // The adapter takes mode as it stands when this line runs, so any change to mode has to
        // happen before initData builds the adapter.
        adapter = new AssetSearchAdapter(this, 1, mode);
        adapter.setSelectionListener(new AssetSearchAdapter.OnSelectionChangedListener() {
            @Override
            public void onAssetsChanged(List<AssetTransfersDetailBean.RideAssets> assets) {
                // Adopts the adapter's list as the master list before recounting, so later filters
                // and the confirm result see the new check states.
                SelectedAssetsActivity.this.assets = assets;
                updateConfirmButton();
            }

            @Override
            public void onAllCheckedChanged(boolean isAllChecked) {

            }
        });
        binding.rvSearchAsset.setAdapter(adapter);
        binding.tvConfirm.setOnClickListener(this::onConfirmClick);
        binding.toolbarSearch.back.setOnClickListener(this::onBackClick);
        bindListeners();
    }

    @Override
    protected boolean shouldReload() {
        // Loads the current master list into the adapter as a side effect and always returns
        // false.
        adapter.setAssets(assets);
        return false;
    }

    private void updateConfirmButton() {
        selectedAssets.clear();
        for (int i = 0; i < assets.size(); i++) {
            if (assets.get(i).getCheckStatus() == 1) {
                selectedAssets.add(assets.get(i));
            }
        }

        // Accumulates each checked item's loaded transfer count through BitAddUtils.add. When the
        // total comes to 8 the button reads 确定 (8); with nothing checked, or a total of 0, it
        // reads plain 确定.
        int totalCount = 0;
        for (int i = 0; i < selectedAssets.size(); i++) {
            totalCount = BitAddUtils.add(totalCount, selectedAssets.get(i).getLoadedTransferCount());
        }

        if (totalCount > 0) {
            binding.tvConfirm.setText("确定 (" + totalCount + ")");
        } else {
            binding.tvConfirm.setText("确定");
        }
    }


    private void bindListeners() {
        binding.toolbarSearch.searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Filters on every keystroke against the full master list rather than the rows
                // already shown, so deleting characters widens the result again.
                SelectedAssetsActivity.this.keyword = s.toString();
                presenter.filterAssets(assets, keyword);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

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
        binding.toolbarSearch.searchEt.setOnEditorActionListener((v, actionId, event) -> onEditorAction(v, actionId, event));
        binding.toolbarSearch.searchClose.setOnClickListener(v -> onClearClick(v));
    }


    /**
     * Handles the keyboard's search key by hiding the soft keyboard and re-running the filter with
     * the field's text. Returning true consumes the action; other actions return false and get
     * default handling.
     */
    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        //点击回车搜索
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            hideSoftInput(v.getWindowToken());

            if (binding.toolbarSearch.searchEt.getText() != null) {
                keyword = binding.toolbarSearch.searchEt.getText().toString();
                presenter.filterAssets(assets, keyword);
            }
            return true;
        }
        return false;
    }

    private void onClearClick(View v) {
        // Setting empty text also fires the TextWatcher, which runs an empty-keyword filter as
        // well. An empty keyword makes the presenter show the whole list.
        binding.toolbarSearch.searchEt.setText("");
        keyword = "";
        presenter.filterAssets(assets, keyword);
    }

    private void onConfirmClick(View v) {
        Intent intent = new Intent();
        // The cast needs assets to be an ArrayList at runtime. The result carries every asset with
        // its check flag, not just selectedAssets, under the same key the list arrived with.
        intent.putParcelableArrayListExtra("searchList", (ArrayList<? extends Parcelable>) assets);
        setResult(RESULT_OK, intent);
        finish();
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    public SelectedAssetsPresenter createPresenter() {
        return new SelectedAssetsPresenter();
    }

    @Override
    public void showAssets(List<AssetTransfersDetailBean.RideAssets> shownAssets) {
        adapter.setShownAssets(shownAssets);
    }

    public void showEmptyView() {
        binding.emptyOrErrorLayout.img.setImageResource(R.drawable.img_no_data);
        binding.emptyOrErrorLayout.tipView.setText("暂无数据");
        binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideEmptyLayout(EmptyOrErrorLayout emptyOrErrorLayout1) {
        emptyOrErrorLayout1.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        // On a network or server failure the list is hidden and the no-data layout is shown in its
        // place.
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
