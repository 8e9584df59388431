/*
 * Empty presenter over Object that JoinSuccessActivity creates to meet its BaseMvpActivity type.
 */
package com.zalvara.tgj.home.find.business.join;

import com.zalvara.tgj.common.base.BasePresenter;

public class JoinSuccessPresenter extends BasePresenter<Object> {
}
