/*
 * One page of settlements.
 */
package com.zalvara.api.bean;

import java.util.List;

public class SettlementListBean extends BaseBean {
    private int pageNo;
    private int pages;
    private List<SettlementInfoBean> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getPages() {
        return pages;
    }

    public List<SettlementInfoBean> getList() {
        return list;
    }

    public void setList(List<SettlementInfoBean> list) {
        this.list = list;
    }

    public static class SettlementInfoBean extends BaseBean {
        private String id;
        private String no;
        private double billingAmount;

        public String getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public double getBillingAmount() {
            return billingAmount;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
