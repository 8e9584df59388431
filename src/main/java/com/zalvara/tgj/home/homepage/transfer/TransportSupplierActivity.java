/*
 * Shows a single-page list of transport suppliers. initData builds the binding, list and adapter,
 * and shouldReload asks TransportSupplierPresenter to load; the presenter answers through the
 * TransportSupplierView callbacks. showSuppliers either fills the adapter or, for a null or empty
 * list, hides the list behind emptyOrErrorLayout, and the error callbacks also hide the list and
 * show a state in that layout. Tapping that layout reloads, and tapping a row's phone number opens
 * a CallDialog whose call action dials through CallUtils. initData must run before any callback,
 * since every callback uses binding.
 */
package com.zalvara.tgj.home.homepage.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.TransportSupplierListBean;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.TransportSupplierBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.CallDialog;
import com.zalvara.tgj.common.utils.CallUtils;

import java.util.List;

public class TransportSupplierActivity extends BaseMvpActivity<TransportSupplierPresenter> implements TransportSupplierView {

    private TransportSupplierBinding binding;
    private TransportSupplierAdapter adapter;

    @Override
    protected void initViews() {
    }

    /**
     * Runs when emptyOrErrorLayout is tapped after an error or empty result. It repeats the same
     * full load as shouldReload, because this screen has no paging.
     */
    private void onRetryClick(View view) {
        presenter.load();
    }

    /**
     * 拨打电话
     *
     * @param phoneNumber 电话
     */
    private void dialPhone(String phoneNumber, int position) {
        CallUtils.getInstance().callPhoneFromActivity(this, phoneNumber);
    }

    /**
     * 电话弹窗
     */
    private void showCallDialog(String phoneNumber) {
        CallDialog dialog = new CallDialog();
        // Only the dialog label gets the prefix. The listener closes over the bare number, so
        // dialPhone receives the number without the prefix.
        dialog.setPhoneNumber("呼叫  " + phoneNumber);
        dialog.setCallActionListener((position) -> dialPhone(phoneNumber, position));
        dialog.show(getSupportFragmentManager(), null);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, TransportSupplierActivity.class));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = TransportSupplierBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        LinearLayoutManager layoutManager = new LinearLayoutManager(TransportSupplierActivity.this);
        binding.supplierList.setLayoutManager(layoutManager);

        adapter = new TransportSupplierAdapter(this);
        // The adapter reports only non-empty numbers, so the dialog never opens for a row without
        // a phone.
        adapter.setOnPhoneClickListener(phoneNumber -> showCallDialog(phoneNumber));
        binding.supplierList.setAdapter(adapter);
        initToolbarWithTitle(getString(R.string.transportation));

        binding.emptyOrErrorLayout.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected boolean shouldReload() {
        // Starts the load itself instead of leaving it to the caller, then returns false to
        // BaseMvpActivity.
        presenter.load();
        return false;
    }

    @Override
    public TransportSupplierPresenter createPresenter() {
        return new TransportSupplierPresenter();
    }

    @Override
    public void showError() {
        showErrorLayout(binding.emptyOrErrorLayout);
        binding.supplierList.setVisibility(View.GONE);
    }

    @Override
    public void showSuppliers(List<TransportSupplierListBean> supplierListBeans) {
        // A null list and an empty list are handled the same way: both show the empty state, not
        // the error state.
        if (supplierListBeans == null || supplierListBeans.isEmpty()) {
            showEmptyLayout(binding.emptyOrErrorLayout);
            binding.supplierList.setVisibility(View.GONE);
        } else {
            hideEmptyLayout(binding.emptyOrErrorLayout);
            binding.supplierList.setVisibility(View.VISIBLE);
            // The toast counts the whole new list; for example, 12 suppliers gives a count of 12.
            // The adapter then replaces its data instead of appending to it.
            ToastUtils.getInstance().showToast(this, "共找到大件运输公司" + supplierListBeans.size() + "家", false);
            if (adapter != null) {
                adapter.setSuppliers(supplierListBeans);
            }

        }
    }

    @Override
    public void showApiError(String message) {
        // The base class handles the message first. The list area then shows the empty state,
        // while the two network callbacks below show the error state.
        super.showApiError(message);
        showEmptyLayout(binding.emptyOrErrorLayout);
        binding.supplierList.setVisibility(View.GONE);
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        showErrorLayout(binding.emptyOrErrorLayout);
        binding.supplierList.setVisibility(View.GONE);
    }


    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showErrorLayout(binding.emptyOrErrorLayout);
        binding.supplierList.setVisibility(View.GONE);
    }
}
