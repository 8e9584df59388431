/*
 * Holds one title and info text pair as a data bean; equality, hashing and the string form all use
 * exactly these two fields, so two beans with equal title and info behave as the same key in maps
 * and sets.
 */
package com.zalvara.tgj.home.price.consulting;

import com.zalvara.api.bean.BaseBean;

import java.util.Objects;

/**
 * @Description: 标题-内容对实体类
 */
public class ConsultingPriceHomeInfoBean extends BaseBean {

    private String title;
    private String info;


    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because this is an instanceof test, a subclass instance can equal this class when both
        // fields match, and null fields compare through Objects.equals without throwing.
        if (!(o instanceof ConsultingPriceHomeInfoBean)) return false;
        ConsultingPriceHomeInfoBean that = (ConsultingPriceHomeInfoBean) o;
        return Objects.equals(getTitle(), that.getTitle()) &&
                Objects.equals(getInfo(), that.getInfo());
    }
    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {

        return Objects.hash(getTitle(), getInfo());
    }

    public void setTitle(String title) {
        this.title = title;
    }
    @Override
    public String toString() {
        return "ConsultingPriceHomeInfoBean{" +
                "title='" + title + '\'' +
                ", info='" + info + '\'' +
                '}';
    }
}
