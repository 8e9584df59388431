/*
 * Plain record of a circle id and its creation time as a long; CircleDbModelDao builds it with the
 * two-argument constructor when reading a row, or fills one through its setters.
 */
package com.zalvara.tgj.db.model;

/**
 * CircleDbModel
 * 说明：圈子的数据库记录
 *
 */

public class CircleDbModel {
    /**
     * 圈子id
     */
    private String circleId;

    /**
     * 创建时间。
     */
    private long createAt;

    public CircleDbModel(String circleId, long createAt) {
        this.circleId = circleId;
        this.createAt = createAt;
    }

    public CircleDbModel() {
    }

    public String getCircleId() {
        return circleId;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }
}
