/*
 * Carries one page of received-payment records with a summary amount and count. The outer bean
 * holds the summary and a detail object, and the detail holds the paging figures and the entries
 * for the current page. Nothing here computes anything: every value is whatever a caller or a
 * deserializer stores through the setters, so the summary is never checked against the list.
 */
package com.zalvara.api.bean;

import java.util.List;

public class ReceivePaymentDataBean extends BaseBean {
    /**
     * Null until setDetail is called, so callers that read the page list must check it before
     * calling getList on it.
     */
    private ReceivePaymentDetailBean detail;
    /**
     * 金额
     */
    private double amount;
    /**
     * 数量
     */
    private int count;

    /**
     * Returns 0.0 when never set, because amount is a primitive double.
     */
    public double getAmount() {
        return amount;
    }

    public int getCount() {
        return count;
    }

    public ReceivePaymentDetailBean getDetail() {
        return detail;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDetail(ReceivePaymentDetailBean detail) {
        this.detail = detail;
    }

    /**
     * A non-static inner class, so each instance belongs to an enclosing ReceivePaymentDataBean
     * and must be created through one, as in outer.new ReceivePaymentDetailBean(). pages and total
     * are stored as given and are not derived from each other: with total 45 and pageSize 20, the
     * value 3 for pages must come from whoever fills the bean.
     */
    public class ReceivePaymentDetailBean extends BaseBean {
        /**
         * 当前页数据集合
         */
        private List<ReceivePaymentListBean> list;
        /**
         * 当前页
         */
        private int pageNo;
        /**
         * 每页显示条数
         */
        private int pageSize;
        /**
         * 分页总数
         */
        private int pages;
        /**
         * 总数
         */
        private int total;

        public void setList(List<ReceivePaymentListBean> list) {
            this.list = list;
        }

        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * May return null when no list was set, and an empty list is kept as empty rather than
         * turned into null.
         */
        public List<ReceivePaymentListBean> getList() {
            return list;
        }

        public int getPageNo() {
            return pageNo;
        }

        public int getPageSize() {
            return pageSize;
        }

        public int getPages() {
            return pages;
        }

        public int getTotal() {
            return total;
        }
    }

    /**
     * One entry of the page list, also a non-static inner class tied to an enclosing
     * ReceivePaymentDataBean instance.
     */
    public class ReceivePaymentListBean extends BaseBean {
        /**
         * 支付方式名称
         */
        private String payTypeName;
        /**
         * 付款时间（回款时间）
         */
        private long createAt;
        /**
         * 币种名称
         */
        private String currencyName;
        /**
         * 金额
         */
        private double amount;
        /**
         * id
         */
        private String id;
        /**
         * 付款凭证(回款凭证)
         */
        private String voucher;
        /**
         * 备注
         */
        private String remark;

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setCreateAt(long createAt) {
            this.createAt = createAt;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPayTypeName(String payTypeName) {
            this.payTypeName = payTypeName;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setVoucher(String voucher) {
            this.voucher = voucher;
        }

        public double getAmount() {
            return amount;
        }

        /**
         * createAt is a primitive long, so an entry without a time reads as 0 rather than null.
         */
        public long getCreateAt() {
            return createAt;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public String getId() {
            return id;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getRemark() {
            return remark;
        }

        public String getVoucher() {
            return voucher;
        }

    }

}
