/*
 * Describes one banner item: string id, url, image and remark plus int type and clickCount, all
 * read and written through plain accessors with no checks.
 */
package com.zalvara.api.bean;

public class HomeBannerBean extends BaseBean {
    private String id;
    private int type;
    private String url;
    private String image;
    private String remark;
    /**
     * clickCount is only stored; nothing in this class increments it, so a caller wanting a
     * running count must read it, add and set it back.
     */
    private int clickCount;

    public HomeBannerBean() {
    }

    public int getClickCount() {
        return this.clickCount;
    }

    public String getId() {
        return this.id;
    }

    public String getImage() {
        return this.image;
    }

    public String getRemark() {
        return this.remark;
    }

    public int getType() {
        return this.type;
    }

    public String getUrl() {
        return this.url;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Strings appear quoted and the two ints bare, in declaration order.
     */
    public String toString() {
        return "HomeBannerBean{id='" + this.id + '\'' + ", type=" + this.type + ", url='" + this.url + '\'' + ", image='" + this.image + '\'' + ", remark='" + this.remark + '\'' + ", clickCount=" + this.clickCount + '}';
    }
}
