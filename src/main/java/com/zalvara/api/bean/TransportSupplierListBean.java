/*
 * One row in a list of transport companies: name, city, two vehicle entries, rating, contact
 * person and phone, plus an int sort key. The rating and both vehicle entries are strings, so any
 * numeric use of them requires parsing by the caller.
 */
package com.zalvara.api.bean;

//运输公司列表项
public class TransportSupplierListBean extends BaseBean{
    //运输公司名称
    private String company;

    //运输公司所属城市
    private String city;

    //板车
    private String palletCar;

    //轴车
    private String axisPlate;

    //运输公司评分
    private String rate;

    //运输公司负责人
    private String contacts;

    //运输公司负责人联系方式
    private String phone;

    //排序
    private int sort;

    public String getAxisPlate() {
        return axisPlate;
    }

    public String getCity() {
        return city;
    }

    public String getCompany() {
        return company;
    }

    public String getContacts() {
        return contacts;
    }

    public String getPalletCar() {
        return palletCar;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returned as the raw string, so sorting by it orders text, for example "10" before "9", not
     * numbers.
     */
    public String getRate() {
        return rate;
    }

    /**
     * Sort key defaulting to 0; nothing in this class orders rows by it.
     */
    public int getSort() {
        return sort;
    }

    public void setAxisPlate(String axisPlate) {
        this.axisPlate = axisPlate;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public void setPalletCar(String palletCar) {
        this.palletCar = palletCar;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public String toString() {
        return "TransportSupplierListBean{" +
                "company='" + company + '\'' +
                ", city='" + city + '\'' +
                ", palletCar='" + palletCar + '\'' +
                ", axisPlate='" + axisPlate + '\'' +
                ", rate='" + rate + '\'' +
                ", contacts='" + contacts + '\'' +
                ", phone='" + phone + '\'' +
                ", sort=" + sort +
                '}';
    }
}
