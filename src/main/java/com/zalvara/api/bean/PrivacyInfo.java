/*
 * Wraps a single relationNum string, which its setter stores and its getter returns unchanged.
 */
package com.zalvara.api.bean;

public class PrivacyInfo extends BaseBean {

    /**
     * 对应的关联号码
     */
    private String relationNum;

    public String getRelationNum() {
        return relationNum;
    }

    public void setRelationNum(String relationNum) {
        this.relationNum = relationNum;
    }
}
