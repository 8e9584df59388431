/*
 * Hosts ScanQRCodeFragment in the common container once camera permission is available. If the
 * permission is already granted the fragment is added at once; otherwise a description dialog
 * explains the need first and its callback requests the permission, and the fragment is added only
 * when it is granted. Back and the toolbar home button both finish the activity. It registers with
 * ActivityStack2 in initLayout and removes itself in onDestroy.
 */
package com.zalvara.tgj.machineowner.lease.join.scanqrcode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import com.zalvara.common.util.FragmentUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;
import com.zalvara.tgj.common.dialog.PermissionDescriptionDialog;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.common.utils.PermissionRequester;

import java.util.List;
import com.hjq.permissions.XXPermissions;

/**
 * 扫码加企业入口页。
 */
public class ScanQRCodeJoinActivity extends BaseActivity {

  private ScanQRCodeFragment scanFragment;

  public static void start(Context from) {
    Intent intent = new Intent(from, ScanQRCodeJoinActivity.class);
    from.startActivity(intent);
  }

  @Override
  protected void loadData() {
  }

  @Override
  protected void initListeners() {
    // Passes the Intent's "bundle" extra to the fragment as its arguments; start() sets no such
    // extra, so in that case the arguments are null.
    Bundle params = getIntent().getBundleExtra("bundle");
    scanFragment = new ScanQRCodeFragment();
    scanFragment.setArguments(params);
  }

  @Override
  protected void initLayout(Bundle savedInstanceState) {
    // The fragment is added into ui_container from this layout, so the layout must be set before
    // either add below.
    setContentView(R.layout.activity_common);

    // Adding the fragment in the else branch relies on scanFragment having been created in
    // initListeners already.
    if(!XXPermissions.isGranted(this, "android.permission.CAMERA")) {
      PermissionDescriptionDialog dialog = new PermissionDescriptionDialog();
      dialog.setIconResId(R.mipmap.icon_permission_camera);
      dialog.setTitle("相机权限");
      dialog.setMessage("此应用需要访问相机进行扫码获取信息，否则部分功能可能无法使用");
      // The permission is requested only when the dialog calls back, so the explanation is shown
      // first.
      dialog.setCallback(() -> requestCameraPermission());
      dialog.show(getSupportFragmentManager(), "");
    } else {
      FragmentUtils.addFragment(getSupportFragmentManager(), scanFragment, R.id.ui_container);
    }

    // Pushed on every creation so that ActivityStack2's finishAll can close this page. It is
    // removed again in onDestroy.
    ActivityStack2.getInstance().push(this);
  }

  @Override
  public void onBackPressed() {
    // Finishes directly instead of walking the back stack.
    finish();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    ActivityStack2.getInstance().remove(this);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        finish();
        return true;
    }
    return false;
  }

  @Override
  protected void onResume() {
    super.onResume();

  }

  private void requestCameraPermission() {
    PermissionRequester.requestActivityPermission(this, "android.permission.CAMERA", new PermissionRequester.PermissionCallback() {
      @Override
      public void onGranted(List<String> granted, List<String> denied) {
        // The fragment is added only after the grant. If the permission is denied nothing is
        // added, and the container stays empty.
        FragmentUtils.addFragment(getSupportFragmentManager(), scanFragment, R.id.ui_container);
      }

      @Override
      public void onDenied(List<String> granted, List<String> denied) {

      }
    });
  }

}
