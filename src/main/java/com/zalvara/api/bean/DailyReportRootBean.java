/*
 * Holds the context for a report: project and machine identifiers, a recipients list and a
 * serverTime value, with plain accessors. It does not extend BaseBean.
 */
package com.zalvara.api.bean;

import java.util.List;

public class DailyReportRootBean {

    private String machineNo ;
    private String mid ;
    private String projectId ;
    private String projectName ;
    private List<StaffListBean> recipients ;
    /**
     * serverTime is a long stored as given. It is 0 until setServerTime is called, so callers
     * should not treat 0 as a real server value.
     */
    private long serverTime ;

    public String getMachineNo() {
        return machineNo;
    }

    public String getMid() {
        return mid;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public List<StaffListBean> getRecipients() {
        return recipients;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setMid(String mid) {
        this.mid = mid;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecipients(List<StaffListBean> recipients) {
        this.recipients = recipients;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }


}
