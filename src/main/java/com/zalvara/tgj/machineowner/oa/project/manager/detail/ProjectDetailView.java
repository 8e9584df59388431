/*
 * Callback through which the detail presenter delivers a loaded project's information.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.detail;

import com.zalvara.api.bean.ProjectDetailInfo;

public interface ProjectDetailView {
    void showDetail(ProjectDetailInfo projectDetailInfo);
}
