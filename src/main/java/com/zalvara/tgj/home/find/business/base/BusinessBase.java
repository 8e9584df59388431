/*
 * Presenter base bound to an Object view type; it adds nothing to BasePresenter.
 */
package com.zalvara.tgj.home.find.business.base;

import com.zalvara.tgj.common.base.BasePresenter;

public class BusinessBase extends BasePresenter<Object> {
}
