/*
 * Callbacks SignPresenter uses to report submit and upload results to the screen.
 */
package com.zalvara.tgj.machineowner.assets.transfers.middle.details.sign;

public interface SignView {

    void onSignSuccess(String message);

    void onSignFailed(String message);

    void onImageAdded(String path);
}
