/*
 * Receives the local signature path together with its uploaded remote URL.
 */
package com.zalvara.tgj.machineowner.assets.transfers.signature.signing;

public interface SignatureView {
    void onSignatureUploaded(String path, String img_url);
}
