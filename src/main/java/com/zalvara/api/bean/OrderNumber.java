/*
 * Holds four order counts (cancel, performance, create, finished) as Strings, each null until set.
 * Unlike the other beans here, it extends no class, so it has only Object's behaviour beyond these
 * accessors.
 */
package com.zalvara.api.bean;

public class OrderNumber {

    /**
     * Stored as a String, so a caller needs to parse it to do arithmetic with it.
     */
    private String cancel;
    private String performance;
    private String create;
    private String finished;

    public String getCancel() {
        return cancel;
    }

    public String getCreate() {
        return create;
    }

    public String getFinished() {
        return finished;
    }

    public String getPerformance() {
        return performance;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setCreate(String create) {
        this.create = create;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public void setPerformance(String performance) {
        this.performance = performance;
    }

}
