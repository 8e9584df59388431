/*
 * Presenter for the lessee screen, adding nothing beyond BasePresenter.
 */
package com.zalvara.tgj.home.me.lessee;

import com.zalvara.tgj.common.base.BasePresenter;

public class LesseePresenter extends BasePresenter<Object> {
}
