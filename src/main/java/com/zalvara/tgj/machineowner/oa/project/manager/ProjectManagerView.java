/*
 * Receives one page of project results from ProjectManagerPresenter.
 */
package com.zalvara.tgj.machineowner.oa.project.manager;

import com.zalvara.api.bean.ProjectManagerBean;

interface ProjectManagerView  {
    void showProjects(ProjectManagerBean projects);
}
