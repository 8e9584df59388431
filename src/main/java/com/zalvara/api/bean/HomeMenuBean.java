/*
 * A home menu entry: server menus and the built-in ones with a local icon.
 */
package com.zalvara.api.bean;

public class HomeMenuBean extends BaseBean {
    private String id;
    private String name;
    private String url;
    private String footMark;
    private int localIcon;
    private int keepAlive;
    private int permsType;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getFootMark() {
        return footMark;
    }

    public int getLocalIcon() {
        return localIcon;
    }

    public int getKeepAlive() {
        return keepAlive;
    }

    public int getPermsType() {
        return permsType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFootMark(String footMark) {
        this.footMark = footMark;
    }

    public void setLocalIcon(int localIcon) {
        this.localIcon = localIcon;
    }
}
