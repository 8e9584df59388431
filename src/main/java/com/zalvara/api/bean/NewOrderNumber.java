/*
 * Holds four String values named cancel, confirm, finished and service, each passed through
 * unchanged and null until set. Unlike most beans in this package, it does not extend BaseBean.
 */
package com.zalvara.api.bean;

public class NewOrderNumber {
    private String cancel;
    private String confirm;
    private String finished;
    private String service;

    public String getCancel() {
        return cancel;
    }

    public String getConfirm() {
        return confirm;
    }

    public String getFinished() {
        return finished;
    }

    public String getService() {
        return service;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public void setConfirm(String confirm) {
        this.confirm = confirm;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public void setService(String service) {
        this.service = service;
    }
}
