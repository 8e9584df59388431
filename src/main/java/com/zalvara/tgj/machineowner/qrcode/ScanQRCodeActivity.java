/*
 * Hosts ScanQRCodeFragment in R.id.ui_container once camera access is available. initListeners
 * builds the fragment from the "bundle" extra of the launching Intent. initLayout checks camera
 * permission and either adds the fragment at once or shows a rationale dialog whose callback asks
 * for the permission, and only a grant then adds the fragment. Back and the toolbar home button
 * both just finish the activity.
 */
package com.zalvara.tgj.machineowner.qrcode;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.dialog.PermissionDescriptionDialog;
import com.zalvara.tgj.common.utils.PermissionRequester;

import java.util.List;
import com.hjq.permissions.XXPermissions;

public class ScanQRCodeActivity extends BaseActivity {
    /**
     * Shared by initLayout and the grant callback, which both add this same instance, so it must
     * be created in initListeners before either of them adds it.
     */
    private ScanQRCodeFragment scanFragment;

    @Override
    protected void loadData() {

    }

    private void requestCameraPermission() {
        PermissionRequester.requestActivityPermission(this, Manifest.permission.CAMERA, new PermissionRequester.PermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, List<String> originalPermissions) {
                FragmentUtils.addFragment(getSupportFragmentManager(), scanFragment, R.id.ui_container);
            }

            @Override
            public void onDenied(List<String> permissions, List<String> originalPermissions) {
            }
        });
    }

    @Override
    protected void initListeners() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        scanFragment = new ScanQRCodeFragment();
        // A missing "bundle" extra gives null arguments, and the fragment then keeps its default
        // mode.
        scanFragment.setArguments(bundle);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common);
        boolean hasCameraPermission = XXPermissions.isGranted(this, Manifest.permission.CAMERA);
        if(!hasCameraPermission) {
            final PermissionDescriptionDialog cameraRationale = new PermissionDescriptionDialog();
            cameraRationale.setIconResId(R.mipmap.icon_permission_camera);
            cameraRationale.setTitle("相机权限");
            cameraRationale.setMessage("此应用需要访问相机进行扫码获取信息，否则部分功能可能无法使用");
            cameraRationale.setCallback(() -> {
                requestCameraPermission();
            });
            // The fragment is not added on this path; it waits for the dialog callback and a
            // granted request.
            cameraRationale.show(getSupportFragmentManager(), "");
        }else {
            FragmentUtils.addFragment(getSupportFragmentManager(), scanFragment, R.id.ui_container);
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
