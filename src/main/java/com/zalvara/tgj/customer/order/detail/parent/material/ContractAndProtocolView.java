/*
 * Callbacks the contract presenter uses to deliver the fetched contract and its URL list.
 */
package com.zalvara.tgj.customer.order.detail.parent.material;

import com.zalvara.api.bean.ContractOrProtocol;

import java.util.List;

public interface ContractAndProtocolView {

    void showContract(ContractOrProtocol contract);

    void showUrls(List<String> urls);
}
