/*
 * Adds nothing to BasePresenter and uses Object as its view type.
 */
package com.zalvara.tgj.machineowner.admin.video.history;

import com.zalvara.tgj.common.base.BasePresenter;

public class VideoProPresenter extends BasePresenter<Object> {

}
