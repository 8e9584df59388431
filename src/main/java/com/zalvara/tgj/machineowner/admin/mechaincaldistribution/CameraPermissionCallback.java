/*
 * Opens the QR scanner once camera permission is granted, using request code 100, which
 * MachineDistributionFragment.onActivityResult listens for. It reaches the fragment through the
 * StatusClickListener it was made by.
 */
package com.zalvara.tgj.machineowner.admin.mechaincaldistribution;

import android.content.Intent;

import com.zalvara.tgj.common.utils.PermissionRequester;
import com.zalvara.tgj.machineowner.qrcode.ScanQRCodeActivity;

import java.util.List;

class CameraPermissionCallback implements PermissionRequester.PermissionCallback {

    final StatusClickListener listener;

    CameraPermissionCallback(StatusClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGranted(final List<String> granted, final List<String> denied) {
        // The scan result returns through the fragment's onActivityResult, which reads the "code"
        // extra.
        listener.fragment.startActivityForResult(new Intent(listener.fragment.getActivity(), ScanQRCodeActivity.class), 100);
    }

    @Override
    public void onDenied(final List<String> granted, final List<String> denied) {

    }
}
