/*
 * Provinces with their cities, for the city picker.
 */
package com.zalvara.api.bean;

import java.util.List;

public class AreaList extends BaseBean {
    private List<CitylistBean> citylist;

    public List<CitylistBean> getCitylist() {
        return citylist;
    }

    public void setCitylist(List<CitylistBean> citylist) {
        this.citylist = citylist;
    }

    public static class CitylistBean extends BaseBean {
        private String p;
        private List<CBean> c;

        public String getP() {
            return p;
        }

        public List<CBean> getC() {
            return c;
        }

        public void setP(String p) {
            this.p = p;
        }

        public void setC(List<CBean> c) {
            this.c = c;
        }
    }

    public static class CBean extends BaseBean {
        private String n;

        public String getN() {
            return n;
        }

        public void setN(String n) {
            this.n = n;
        }
    }
}
