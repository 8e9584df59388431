/*
 * Serializable key/text pair used as a selectable option, e.g. key 20 with text "20km"; isClick
 * holds its selected state.
 */
package com.zalvara.tgj.circlemodel;

import java.io.Serializable;

public class OptionItem  implements Serializable {
    /**
     * Boxed so the no-argument constructor can leave it null, marking an option with no key.
     */
    public Integer key = null;
    public String value;
    public String icon;
    public boolean isClick;

    public OptionItem(int k, String v){
        key = k;
        value = v;
    }

    public OptionItem(){
        key = null;
    }

    public Integer getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isClick() {
        return isClick;
    }

    public void setClick(boolean click) {
        isClick = click;
    }
}
