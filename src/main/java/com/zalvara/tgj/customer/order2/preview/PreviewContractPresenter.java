/*
 * Presenter with no behavior, kept only to satisfy the BaseMvpActivity type.
 */
package com.zalvara.tgj.customer.order2.preview;

import com.zalvara.tgj.common.base.BasePresenter;

public class PreviewContractPresenter extends BasePresenter<Object> {

}
