/*
 * Bank account details of an enterprise.
 */
package com.zalvara.api.bean;

public class FinanceInfo extends BaseBean {
    private String id;
    private String accountName;
    private String bankAccount;
    private String bankName;
    private String bankAddress;
    private String bankNumber;

    public String getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public void setId(String id) {
        this.id = id;
    }
}
