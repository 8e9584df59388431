/*
 * Presenter for the playback screen; adds nothing to BasePresenter.
 */
package com.zalvara.tgj.machineowner.admin.video.ezviz.record;

import com.zalvara.tgj.common.base.BasePresenter;

public class EzvizRecordPresenter extends BasePresenter<Object> {
}
