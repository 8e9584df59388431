/*
 * Groups settings for this area: two nested lists of CircleDistanceData and CircleLabelType
 * entries plus three int values, all exposed through plain getters and setters with no validation.
 */
package com.zalvara.api.bean;

import java.util.List;

public class CircleConfig extends BaseBean {

    /**
     * cacheExpire, videoSize and videoTime are plain ints with no unit or range enforced here; an
     * unset value is 0.
     */
    private int cacheExpire;
    private List<CircleDistanceData> distanceList;
    private List<CircleLabelType> typeList;
    private int videoSize;
    private int videoTime;

    public int getCacheExpire() {
        return cacheExpire;
    }

    public List<CircleDistanceData> getDistanceList() {
        return distanceList;
    }

    public List<CircleLabelType> getTypeList() {
        return typeList;
    }

    public int getVideoSize() {
        return videoSize;
    }

    public int getVideoTime() {
        return videoTime;
    }

    public void setCacheExpire(int cacheExpire) {
        this.cacheExpire = cacheExpire;
    }

    public void setDistanceList(List<CircleDistanceData> distanceList) {
        this.distanceList = distanceList;
    }

    public void setTypeList(List<CircleLabelType> typeList) {
        this.typeList = typeList;
    }

    public void setVideoSize(int videoSize) {
        this.videoSize = videoSize;
    }

    public void setVideoTime(int videoTime) {
        this.videoTime = videoTime;
    }

}
