/*
 * One page of invoices.
 */
package com.zalvara.api.bean;

import java.util.List;

public class InvoiceDataBean extends BaseBean {
    private int pages;
    private List<InvoiceListBean> list;

    public int getPages() {
        return pages;
    }

    public List<InvoiceListBean> getList() {
        return list;
    }

    public void setList(List<InvoiceListBean> list) {
        this.list = list;
    }

    public static class InvoiceListBean extends BaseBean {
        private String id;
        private String voucher;
        private double amount;
        private String typeName;
        private String rate;
        private long invoiceDate;
        private long createAt;

        public String getId() {
            return id;
        }

        public String getVoucher() {
            return voucher;
        }

        public double getAmount() {
            return amount;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getRate() {
            return rate;
        }

        public long getInvoiceDate() {
            return invoiceDate;
        }

        public long getCreateAt() {
            return createAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }
    }
}
