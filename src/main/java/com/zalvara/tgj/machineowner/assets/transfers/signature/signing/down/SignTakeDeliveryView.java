/*
 * Screen callbacks for a delivery receipt: an uploaded photo's path, a confirmed delivery, and a
 * message to show.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing.down;

public interface SignTakeDeliveryView {

    void onPhotoUploaded(String path);

    void onDeliverySuccess(String message);

    void showToast(String s);
}
