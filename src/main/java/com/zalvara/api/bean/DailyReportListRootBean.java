/*
 * One page of daily reports, grouped by date.
 */
package com.zalvara.api.bean;

import java.util.List;

public class DailyReportListRootBean extends BaseBean {
    private int pages;
    private List<DailyReportList> list;

    public int getPages() {
        return pages;
    }

    public List<DailyReportList> getList() {
        return list;
    }

    public void setList(List<DailyReportList> list) {
        this.list = list;
    }

    public static class DailyReportList extends BaseBean {
        private String date;
        private List<DailyReportSecondaryList> list;

        public String getDate() {
            return date;
        }

        public List<DailyReportSecondaryList> getList() {
            return list;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setList(List<DailyReportSecondaryList> list) {
            this.list = list;
        }
    }

    public static class DailyReportSecondaryList extends BaseBean {
        private String id;
        private String title;
        private String time;
        private String finished;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getTime() {
            return time;
        }

        public String getFinished() {
            return finished;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
