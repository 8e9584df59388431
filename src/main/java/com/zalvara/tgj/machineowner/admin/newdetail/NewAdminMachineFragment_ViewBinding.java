/*
 * ButterKnife binder for NewAdminMachineFragment: the constructor looks up each view by ID in the
 * given root and writes it straight into the fragment's fields, and unbind clears those fields
 * again. The fields must be non-private for these direct writes to compile. Binding is one-shot
 * per instance: construct once against the fragment's view, then call unbind exactly once when
 * that view is torn down.
 */
package com.zalvara.tgj.machineowner.admin.newdetail;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.tgj.R;

public class NewAdminMachineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its already-cleared marker.
   */
  private NewAdminMachineFragment target;

  /**
   * Each findRequiredViewAsType call throws IllegalStateException if the ID is missing from
   * source, using the quoted field description in the message, so a layout edit that removes or
   * renames a view fails here at bind time instead of as a null later. A view of the wrong type
   * also fails here, through the Class argument.
   */
  @UiThread
  public NewAdminMachineFragment_ViewBinding(NewAdminMachineFragment target, View source) {
    this.target = target;

    // The field description strings must stay in step with the fragment's field names, because
    // they exist only to make that error message point to the right field.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    target.editBtn = Utils.findRequiredViewAsType(source, R.id.edit_btn, "field 'editBtn'", ImageButton.class);
    target.simpleDv = Utils.findRequiredViewAsType(source, R.id.simple_dv, "field 'simpleDv'", SimpleDraweeView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.bindGpsTv = Utils.findRequiredViewAsType(source, R.id.bind_gps_tv, "field 'bindGpsTv'", TextView.class);
    target.bindImg = Utils.findRequiredViewAsType(source, R.id.bind_img, "field 'bindImg'", ImageView.class);
    target.bindGpsBtn = Utils.findRequiredViewAsType(source, R.id.bind_gps_btn, "field 'bindGpsBtn'", LinearLayout.class);
    target.workTimeBtn = Utils.findRequiredViewAsType(source, R.id.work_time_btn, "field 'workTimeBtn'", TextView.class);
    target.authorizeBtn = Utils.findRequiredViewAsType(source, R.id.authorize_btn, "field 'authorizeBtn'", TextView.class);
    target.authorizeLayout = Utils.findRequiredViewAsType(source, R.id.authorize_layout, "field 'authorizeLayout'", LinearLayout.class);
    target.travelBtn = Utils.findRequiredViewAsType(source, R.id.travel_btn, "field 'travelBtn'", TextView.class);
    target.onOffChk = Utils.findRequiredViewAsType(source, R.id.on_off_chk, "field 'onOffChk'", CheckBox.class);
    target.offLineTv = Utils.findRequiredViewAsType(source, R.id.offline_tv, "field 'offLineTv'", TextView.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", TextView.class);
    target.delDevice = Utils.findRequiredViewAsType(source, R.id.delete_devices_btn, "field 'delDevice'", ImageButton.class);
    target.location = Utils.findRequiredViewAsType(source, R.id.location, "field 'location'", TextView.class);
    target.offLineLayout = Utils.findRequiredViewAsType(source, R.id.offline_layout, "field 'offLineLayout'", LinearLayout.class);
    // The divider fields line1, line2, line4 and line5 use findRequiredView with no Class
    // argument, so any View type satisfies them, but they are still required to exist.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.line4 = Utils.findRequiredView(source, R.id.line4, "field 'line4'");
    target.machineAliasLayout = Utils.findRequiredViewAsType(source, R.id.machine_alias_layout, "field 'machineAliasLayout'", RelativeLayout.class);
    target.machine_alias = Utils.findRequiredViewAsType(source, R.id.machine_alias, "field 'machine_alias'", TextView.class);
    target.detail = Utils.findRequiredViewAsType(source, R.id.detail, "field 'detail'", TextView.class);
    target.avd = Utils.findRequiredViewAsType(source, R.id.avd, "field 'avd'", RelativeLayout.class);
    target.imageAuth = Utils.findRequiredViewAsType(source, R.id.image_auth, "field 'imageAuth'", ImageView.class);
    target.imgAuthStatus = Utils.findRequiredViewAsType(source, R.id.img_auth, "field 'imgAuthStatus'", ImageView.class);
    target.authRecordBtn = Utils.findRequiredViewAsType(source, R.id.auth_record_btn, "field 'authRecordBtn'", TextView.class);
    target.line5 = Utils.findRequiredView(source, R.id.line5, "field 'line5'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAdminMachineFragment target = this.target;
    // A second unbind on the same binder throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binder drops its own reference before nulling the fragment's fields.
    this.target = null;

    // Nulling every field lets the old view hierarchy be garbage-collected while the fragment
    // object lives on; a field added to the constructor must also be nulled here.
    target.backBtn = null;
    target.editBtn = null;
    target.simpleDv = null;
    target.nameTv = null;
    target.bindGpsTv = null;
    target.bindImg = null;
    target.bindGpsBtn = null;
    target.workTimeBtn = null;
    target.authorizeBtn = null;
    target.authorizeLayout = null;
    target.travelBtn = null;
    target.onOffChk = null;
    target.offLineTv = null;
    target.video = null;
    target.delDevice = null;
    target.location = null;
    target.offLineLayout = null;
    target.line1 = null;
    target.line2 = null;
    target.line4 = null;
    target.machineAliasLayout = null;
    target.machine_alias = null;
    target.detail = null;
    target.avd = null;
    target.imageAuth = null;
    target.imgAuthStatus = null;
    target.authRecordBtn = null;
    target.line5 = null;
  }
}
