/*
 * Models a two-level list: CityList holds Provinces, and each Provinces holds a name and a list of
 * City entries. City and the nested HotCity have the same four fields and the same accessor rules,
 * including turning a null first letter into an empty string. CityList itself does not extend
 * BaseBean.
 */
package com.zalvara.api.bean;

import java.util.List;

public class CityList {

    /**
     * Stored and returned as the same list reference; it is null until setProvinces is called.
     */
    private List<Provinces> provinces;

    public List<Provinces> getProvinces() {
        return provinces;
    }

    public void setProvinces(List<Provinces> provinces) {
        this.provinces = provinces;
    }

    public static class Provinces {
        /**
         * getCitys returns this stored list, which is null until setCitys is called.
         */
        private List<City> citys;
        private String provinceName;

        public List<City> getCitys() {
            return citys;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setCitys(List<City> citys) {
            this.citys = citys;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        /**
         * Same fields and accessor behaviour as City, but a separate type, so a HotCity cannot be
         * put into the citys list.
         */
        public static class HotCity {
            private String citysName;
            private String firstLetter;
            /**
             * Boxed Integer, so it may be null; unboxing it to int without a check throws
             * NullPointerException.
             */
            private Integer headerId;
            /**
             * Explicit default of 0, the same value an int field gets anyway.
             */
            private int isHot = 0;

            public String getCitysName() {
                return citysName;
            }

            public String getFirstLetter() {
                // Never returns null. For example, after setFirstLetter(null), getFirstLetter()
                // yields "", so string comparisons on the result do not throw.
                return firstLetter == null ? "" : firstLetter;
            }

            public Integer getHeaderId() {
                return headerId;
            }

            public int getIsHot() {
                return isHot;
            }


            public void setCitysName(String citysName) {
                this.citysName = citysName;
            }

            public void setFirstLetter(String firstLetter) {
                this.firstLetter = firstLetter == null ? "" : firstLetter;
            }

            public void setHeaderId(Integer headerId) {
                this.headerId = headerId;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }
        }

        public static class City {
            private String citysName;
            private String firstLetter;
            private Integer headerId;
            private int isHot = 0;

            public String getCitysName() {
                return citysName;
            }

            public String getFirstLetter() {
                // Both the getter and the setter map null to "". The field is null only if the
                // setter was never called, and even then this getter hides it.
                return firstLetter == null ? "" : firstLetter;
            }

            public Integer getHeaderId() {
                return headerId;
            }

            public int getIsHot() {
                return isHot;
            }


            public void setCitysName(String citysName) {
                this.citysName = citysName;
            }

            public void setFirstLetter(String firstLetter) {
                this.firstLetter = firstLetter == null ? "" : firstLetter;
            }

            public void setHeaderId(Integer headerId) {
                this.headerId = headerId;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }
        }
    }

}
