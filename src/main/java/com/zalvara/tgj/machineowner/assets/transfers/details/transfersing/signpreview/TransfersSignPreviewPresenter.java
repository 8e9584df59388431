/*
 * Empty presenter for the signature preview screen; it holds no logic.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.signpreview;

import com.zalvara.tgj.common.base.BasePresenter;

public class TransfersSignPreviewPresenter extends BasePresenter<Object> {
}
