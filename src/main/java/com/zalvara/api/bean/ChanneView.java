/*
 * Pairs a channel number with a flag for whether that channel is selected; it does not extend
 * BaseBean, so it is not Serializable.
 */
package com.zalvara.api.bean;

public class ChanneView {
    private int channe;//通道值
    private boolean isClick = false;// 是否已经点选

    public int getChanne() {
        return this.channe;
    }

    public boolean isClick() {
        return this.isClick;
    }

    public void setChanne(int channe) {
        this.channe = channe;
    }

    public void setClick(boolean isClick) {
        this.isClick = isClick;
    }
}
