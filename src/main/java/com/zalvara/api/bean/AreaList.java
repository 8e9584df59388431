/*
 * Provinces with their cities and each city's districts, for the city picker: p, n and s are the
 * names, c and a the children.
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

        public static class CBean extends BaseBean {
            private String n;
            private List<ABean> a;

            public String getN() {
                return n;
            }

            public List<ABean> getA() {
                return a;
            }

            public static class ABean extends BaseBean {
                private String s;

                public String getS() {
                    return s;
                }
            }
        }
    }
}
