/*
 * Holds a contract number, a main URL string, a list of extra URL strings and an order id, all
 * stored and returned unchanged.
 */
package com.zalvara.api.bean;

import java.util.List;

public class ContractOrProtocol extends BaseBean{
    /**
     * getAdditionalUrl returns this list itself, which is null when unset, so check it before
     * iterating.
     */
    private List<String> additionalUrl;
    private String contractNo;
    private String contractUrl;
    private String mainOrderId;

    public List<String> getAdditionalUrl() {
        return additionalUrl;
    }

    public String getContractNo() {
        return contractNo;
    }

    public String getContractUrl() {
        return contractUrl;
    }

    public String getMainOrderId() {
        return mainOrderId;
    }

    public void setAdditionalUrl(List<String> additionalUrl) {
        this.additionalUrl = additionalUrl;
    }

    public void setContractNo(String contractNo) {
        this.contractNo = contractNo;
    }

    public void setContractUrl(String contractUrl) {
        this.contractUrl = contractUrl;
    }

    public void setMainOrderId(String mainOrderId) {
        this.mainOrderId = mainOrderId;
    }
}
