/*
 * Inventory hub: two tabs list the stock-take tasks still running (check status 0, opened in
 * StartInventoryActivity) and the finished ones (check status 1, opened in DownInventoryActivity).
 * The list of the selected tab is fetched again each time the screen returns to the front.
 */
package com.zalvara.tgj.machineowner.assets.inventory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.InventoryListBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityManagerAssetsInventoryBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.inventory.list.InventoryListAdapter;
import com.zalvara.tgj.machineowner.assets.inventory.list.StartInventoryAdapter;

import java.util.List;

/**
 * 资产盘点
 */
public class ManagerAssetsInventoryActivity extends BaseMvpActivity<ManagerAssetsInventoryPresenter> implements ManagerAssetsInventoryView {

    static final int STATUS_CHECKING = 0;
    static final int STATUS_DONE = 1;

    private ActivityManagerAssetsInventoryBinding binding;
    private StartInventoryAdapter checkingAdapter;
    private InventoryListAdapter doneAdapter;
    private int checkStatus = STATUS_CHECKING;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ManagerAssetsInventoryActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityManagerAssetsInventoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.title.setText(R.string.asset_inventory);
        binding.status1.setText(R.string.inventory_checking);
        binding.status2.setText(R.string.inventory_done);
        binding.backButton.setOnClickListener(v -> finish());
        checkingAdapter = new StartInventoryAdapter(this);
        doneAdapter = new InventoryListAdapter(this);
        binding.inventoryList.setLayoutManager(new LinearLayoutManager(this));
        binding.layoutStatus1.setOnClickListener(v -> selectStatus(STATUS_CHECKING));
        binding.layoutStatus2.setOnClickListener(v -> selectStatus(STATUS_DONE));
        binding.emptyOrErrorLayout.getRoot().setOnClickListener(v -> presenter.loadInventoryList(checkStatus));
        showTab();
    }

    @Override
    protected boolean shouldReload() {
        presenter.loadInventoryList(checkStatus);
        return true;
    }

    private void selectStatus(int status) {
        if (status != checkStatus) {
            checkStatus = status;
            showTab();
            presenter.loadInventoryList(status);
        }
    }

    private void showTab() {
        boolean checking = checkStatus == STATUS_CHECKING;
        binding.imageStatus1.setVisibility(checking ? View.VISIBLE : View.INVISIBLE);
        binding.imageStatus2.setVisibility(checking ? View.INVISIBLE : View.VISIBLE);
        binding.status1.setTextColor(getResources().getColor(checking ? R.color.black_3 : R.color.FF8B8B8B));
        binding.status2.setTextColor(getResources().getColor(checking ? R.color.FF8B8B8B : R.color.black_3));
        binding.inventoryList.setAdapter(checking ? checkingAdapter : doneAdapter);
    }

    @Override
    public void showInventoryList(List<InventoryListBean> items, int status) {
        // An answer for a tab that is no longer selected is dropped.
        if (status != checkStatus) {
            return;
        }
        if (status == STATUS_CHECKING) {
            checkingAdapter.setItems(items);
        } else {
            doneAdapter.setItems(items);
        }
        binding.emptyOrErrorLayout.getRoot().setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        binding.inventoryList.setVisibility(items.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public ManagerAssetsInventoryPresenter createPresenter() {
        return new ManagerAssetsInventoryPresenter();
    }
}
