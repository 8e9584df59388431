/*
 * Groups three lists into one object: advertising of HomeBannerBean, quickLink of HomeMenuBean and
 * newsList of NewListBean. The getters return the stored list itself, or null if it was never set.
 */
package com.zalvara.api.bean;

import java.util.List;

public class HomePageBean extends BaseBean {
    private List<HomeBannerBean> advertising;
    private List<HomeMenuBean> quickLink;
    private List<NewListBean> newsList;

    public HomePageBean() {
    }

    public List<HomeBannerBean> getAdvertising() {
        return this.advertising;
    }

    public List<NewListBean> getNewsList() {
        return this.newsList;
    }

    public List<HomeMenuBean> getQuickLink() {
        return this.quickLink;
    }

    public void setAdvertising(List<HomeBannerBean> advertising) {
        this.advertising = advertising;
    }

    public void setNewsList(List<NewListBean> newsList) {
        this.newsList = newsList;
    }

    public void setQuickLink(List<HomeMenuBean> quickLink) {
        this.quickLink = quickLink;
    }

    /**
     * Each list is rendered through its elements' own toString, so banner entries print via
     * HomeBannerBean.toString.
     */
    public String toString() {
        return "HomePageBean{advertising=" + this.advertising + ", quickLink=" + this.quickLink + ", newsList=" + this.newsList + '}';
    }
}
