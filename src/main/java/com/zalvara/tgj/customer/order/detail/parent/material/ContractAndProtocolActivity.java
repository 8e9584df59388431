/*
 * Shows the contract and supplementary agreements of one order as a tappable list. start puts the
 * main order id into the intent, initViews reads it back, initData inflates the layout and
 * attaches a ContractProtocolAdapter, and shouldReload sets the title and asks the presenter to
 * fetch the contract. The fetched contract arrives through showContract, which hands it back to
 * the presenter to build the URL list. The presenter answers through showUrls inside that call,
 * and only then is the contract number passed to the adapter.
 */
package com.zalvara.tgj.customer.order.detail.parent.material;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.ContractOrProtocol;
import com.zalvara.tgj.binding.ActivityContractAndProtocolBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;

import java.util.List;

public class ContractAndProtocolActivity extends BaseMvpActivity<ContractAndProtocolPresenter> implements ContractAndProtocolView {



    private ActivityContractAndProtocolBinding binding;
    private String mainOrderId;
    private ContractProtocolAdapter adapter;

    /**
     * The "mainOrderId" extra key must match the one read in initViews.
     */
    public static void start(Context context, String mainOrderId){
        Intent intent = new Intent(context,ContractAndProtocolActivity.class);
        intent.putExtra("mainOrderId",mainOrderId);
        context.startActivity(intent);
    }

    @Override
    public void showContract(ContractOrProtocol contract) {

        presenter.dispatchUrls(contract);
        // The adapter is created in initData, so the null check only matters if a callback arrives
        // before that.
        if(adapter!=null){
            adapter.setContractNo(contract.getContractNo());
        }
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            mainOrderId = getIntent().getStringExtra("mainOrderId");
        }

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityContractAndProtocolBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.protocolList.setLayoutManager(layoutManager);
        adapter = new ContractProtocolAdapter(this);
        binding.protocolList.setAdapter(adapter);

    }

    @Override
    protected boolean shouldReload() {
        initToolbarWithTitle("订单合同及补充协议");
        presenter.loadContract(mainOrderId);
        return false;
    }

    @Override
    public ContractAndProtocolPresenter createPresenter() {
        return new ContractAndProtocolPresenter();
    }

    @Override
    public void showUrls(List<String> urls) {

        if(adapter!=null){
            adapter.setProtocolUrls(urls);
        }

    }
}
