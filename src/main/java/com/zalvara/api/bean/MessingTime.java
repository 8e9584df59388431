/*
 * Holds a begin and an end value for a missing span as two longs. Both are required by the only
 * constructor, so there is no no-arg form. Nothing checks that missingBegin is at most missingEnd,
 * and toString prints both values.
 */
package com.zalvara.api.bean;

public class MessingTime extends BaseBean {
    private long missingBegin;
    private long missingEnd;

    public MessingTime(long missingBegin, long missingEnd) {
        this.missingBegin = missingBegin;
        this.missingEnd = missingEnd;
    }

    public long getMissingBegin() {
        return missingBegin;
    }

    public long getMissingEnd() {
        return missingEnd;
    }

    public void setMissingBegin(long missingBegin) {
        this.missingBegin = missingBegin;
    }

    public void setMissingEnd(long missingEnd) {
        this.missingEnd = missingEnd;
    }

    @Override
    public String toString() {
        return "MessingTime{" +
                "missingBegin=" + missingBegin +
                ", missingEnd=" + missingEnd +
                '}';
    }
}
