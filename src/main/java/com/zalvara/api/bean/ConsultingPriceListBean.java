/*
 * One page of price inquiries.
 */
package com.zalvara.api.bean;

import java.util.List;

public class ConsultingPriceListBean extends BaseBean {
    private int pageNo;
    private int pages;
    private List<OrderList> list;

    public int getPageNo() {
        return pageNo;
    }

    public int getPages() {
        return pages;
    }

    public List<OrderList> getList() {
        return list;
    }

    public void setList(List<OrderList> list) {
        this.list = list;
    }

    public static class OrderList extends BaseBean {
        private String id;
        private String no;
        private String title;
        private int status;
        private String origin;
        private String destination;
        private long startAt;

        public String getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        public String getTitle() {
            return title;
        }

        public int getStatus() {
            return status;
        }

        public String getOrigin() {
            return origin;
        }

        public String getDestination() {
            return destination;
        }

        public long getStartAt() {
            return startAt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
