/*
 * One certificate picture with its title.
 */
package com.zalvara.api.bean;

public class PriceOrderCheckListBean extends BaseBean {
    private String title;
    private String imgPath;

    public String getTitle() {
        return title;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }
}
