/*
 * Holds a short order record (id, no, origin, destination, plate, status and two long timestamps)
 * through pass-through accessors. Unlike NewOrderDetailBean, it carries plate as a top-level
 * String instead of inside a nested machine record.
 */
package com.zalvara.api.bean;

public class NewOrderInfo extends BaseBean {
    private long createAt;
    private String destination;
    private String id;
    private String no;
    private String origin;
    private String plate;
    /**
     * createAt, startAt and status all default to 0 when never set, so a zero here cannot be told
     * apart from an unset value.
     */
    private long startAt;
    private int status;

    public long getCreateAt() {
        return createAt;
    }

    public String getDestination() {
        return destination;
    }

    public String getId() {
        return id;
    }

    public String getNo() {
        return no;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPlate() {
        return plate;
    }

    public long getStartAt() {
        return startAt;
    }

    public int getStatus() {
        return status;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setPlate(String plate) {
        this.plate = plate;
    }

    public void setStartAt(long startAt) {
        this.startAt = startAt;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
