/*
 * Empty presenter; the web activity creates it only to satisfy its base class.
 */
package com.zalvara.tgj.customer.dynamicwebview.asset;

import com.zalvara.tgj.common.base.BasePresenter;

public class AssetExcelPresenter extends BasePresenter<Object> {

}
