package com.zalvara.tgj.customer.electronsign;

import com.zalvara.tgj.common.base.BasePresenter;

/**
 * <p>电子签名presenter
 */
public class ElectronSignPresenter extends BasePresenter<Object> {

}
