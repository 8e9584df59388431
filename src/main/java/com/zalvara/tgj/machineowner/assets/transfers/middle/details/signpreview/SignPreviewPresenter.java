/*
 * Presenter with no members of its own, created by the preview activity.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.signpreview;

import com.zalvara.tgj.common.base.BasePresenter;

public class SignPreviewPresenter extends BasePresenter<Object> {
}
