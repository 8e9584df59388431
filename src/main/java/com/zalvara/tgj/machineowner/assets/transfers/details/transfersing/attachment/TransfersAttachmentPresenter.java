/*
 * Empty presenter that only fills the activity's presenter type.
 */
package com.zalvara.tgj.machineowner.assets.transfers.details.transfersing.attachment;

import com.zalvara.tgj.common.base.BasePresenter;

public class TransfersAttachmentPresenter extends BasePresenter<Object> {
}
