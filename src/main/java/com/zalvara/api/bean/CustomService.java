/*
 * Holds contact details as strings. Three of them are normalized so that their getters never
 * return null.
 */
package com.zalvara.api.bean;

public class CustomService extends BaseBean{

    /**
     * Unlike mailbox, phone and wechat, introduce and officialAccount get no null mapping, so
     * their getters may return null.
     */
    private String introduce;
    private String mailbox;
    private String officialAccount;
    private String phone;
    private String wechat;

    public String getIntroduce() {
        return introduce;
    }

    public String getMailbox() {
        // Example: if setMailbox was never called, mailbox is null and this returns "".
        return mailbox == null ? "" : mailbox;
    }

    public String getOfficialAccount() {
        return officialAccount;
    }

    public String getPhone() {
        return phone == null ? "" : phone;
    }

    public String getWechat() {
        return wechat == null ? "" : wechat;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setMailbox(String mailbox) {
        this.mailbox = mailbox == null ? "" : mailbox;
    }

    public void setOfficialAccount(String officialAccount) {
        this.officialAccount = officialAccount;
    }

    public void setPhone(String phone) {
        this.phone = phone == null ? "" : phone;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat == null ? "" : wechat;
    }

}
