/*
 * Holds one report's content: a title, two text parts, images, project and machine references as
 * strings, a creation value and a list of StaffListBean recipients. All accessors are plain, with
 * no copying, null mapping or checks.
 */
package com.zalvara.api.bean;

import java.util.List;

public class DailyReportDetailBean extends BaseBean {
    /**
     * createAt is a long that reads 0 when unset.
     */
    private long createAt ;
    private String finished ;
    private String id ;
    private List<String> images ;
    private String machineNo ;
    private String projectName ;
    /**
     * Holds StaffListBean objects, the same type DailyReportRootBean uses, so a recipients list
     * can be passed between the two without conversion.
     */
    private List<StaffListBean> recipients ;
    private String title ;
    private String unfinished ;


    public long getCreateAt() {
        return createAt;
    }

    public String getFinished() {
        return finished;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public String getMachineNo() {
        return machineNo;
    }

    public String getProjectName() {
        return projectName;
    }

    /**
     * Returns the stored list, so sorting or editing it changes this report's recipients.
     */
    public List<StaffListBean> getRecipients() {
        return recipients;
    }

    public String getTitle() {
        return title;
    }

    public String getUnfinished() {
        return unfinished;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setFinished(String finished) {
        this.finished = finished;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setMachineNo(String machineNo) {
        this.machineNo = machineNo;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setRecipients(List<StaffListBean> recipients) {
        this.recipients = recipients;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUnfinished(String unfinished) {
        this.unfinished = unfinished;
    }
}
