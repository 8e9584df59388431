/*
 * The body of an event call: credentials, action and its parameters.
 */
package com.zalvara.api.bean;

import java.util.Map;

public class EventExecuteBean extends BaseBean {
    private String token;
    private String uid;
    private int action;
    private Map<String, Object> params;

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public int getAction() {
        return action;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }
}
