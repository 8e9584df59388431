/*
 * Starts the QR scanner for GPS binding once the camera permission is granted.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.content.Intent;

import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.machineowner.qrcode.ScanQRCodeActivity;

import java.util.List;

class BindGpsPermissionCallback implements PermissionRequester.PermissionCallback {

    final BindGpsClickListener listener;

    BindGpsPermissionCallback(BindGpsClickListener listener) {
        this.listener = listener;
    }

    /**
     * Request code 100 is the one the fragment's onActivityResult checks, so the scanned code
     * lands in its bind confirmation.
     */
    @Override
    public void onGranted(List<String> foregroundGranted, List<String> backgroundGranted) {
        listener.fragment.startActivityForResult(new Intent(listener.fragment.getActivity(), ScanQRCodeActivity.class), 100);
    }

    /**
     * A denial does nothing here; no settings dialog is shown on this path.
     */
    @Override
    public void onDenied(List<String> foregroundDenied, List<String> backgroundDenied) { }
}
