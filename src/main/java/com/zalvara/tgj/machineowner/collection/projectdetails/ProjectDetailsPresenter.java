/*
 * Empty presenter for the project details activity, adding nothing to BasePresenter.
 */
package com.zalvara.tgj.machineowner.collection.projectdetails;

import com.zalvara.tgj.common.base.BasePresenter;

public class ProjectDetailsPresenter extends BasePresenter<Object> {
}
