/*
 * Presenter with no behaviour of its own, created by EzvizVideoActivity.createPresenter.
 */
package com.zalvara.tgj.machineowner.admin.video.ezviz;

import com.zalvara.tgj.common.base.BasePresenter;

public class EzvizPresenter extends BasePresenter<Object> {

    public EzvizPresenter() {
        super();
    }
}
