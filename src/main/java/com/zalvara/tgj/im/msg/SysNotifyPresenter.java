/*
 * Presenter for SysNotifyFragment; it adds nothing to BasePresenter.
 */
package com.zalvara.tgj.im.msg;

import com.zalvara.tgj.common.base.BasePresenter;

public class SysNotifyPresenter extends BasePresenter<Object> {
    public SysNotifyPresenter() {
    }


}
