/*
 * Fetches an order's contract and turns it into the ordered URL list shown by the contract screen.
 */
package com.zalvara.tgj.customer.order.detail.parent.material;

import android.text.TextUtils;

import com.zalvara.api.bean.ContractOrProtocol;
import com.zalvara.tgj.common.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

public class ContractAndProtocolPresenter extends BasePresenter<ContractAndProtocolView> {


    private void onContractFetched(ContractOrProtocol contractOrProtocol) {
        // Hides the indicator that loadContract showed before the view receives the contract.
        getView().hideLoading();
        getAttachedView().showContract(contractOrProtocol);
    }

    private void retryLoad(String orderId) {
        loadContract(orderId);
    }

    /**
     * The contract URL goes first when present, followed by the additional URLs, so row 0 is the
     * contract when both exist.
     */
    public void dispatchUrls(ContractOrProtocol contract) {
        getView().showLoading();


        List<String> urls = new ArrayList<>();
        if(!TextUtils.isEmpty(contract.getContractUrl())){
            urls.add(contract.getContractUrl());
        }
        if(contract.getAdditionalUrl()!=null){
            urls.addAll(contract.getAdditionalUrl());
        }

        getAttachedView().showUrls(urls);

        getView().hideLoading();

    }




    public void loadContract(String orderId) {
        getView().showLoading();

        // The second callback handed to subscribe calls loadContract again with the same order id.
        addSubscription(apiService.getContractOrProtocol(orderId)
                .subscribe(subscribe(this::onContractFetched, () -> retryLoad(orderId))));
    }
}
