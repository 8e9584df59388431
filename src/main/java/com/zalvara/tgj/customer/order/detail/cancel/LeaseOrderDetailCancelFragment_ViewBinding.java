/*
 * Wires the views of the cancelled lease order detail layout into fields of
 * LeaseOrderDetailCancelFragment, and later releases them, under the Butter Knife Unbinder
 * contract. The constructor runs once per inflated view, looks up every required id in the given
 * root and assigns each view to a package-visible field of the fragment. unbind reverses that by
 * setting each of those same fields to null. The two methods must stay symmetric: a field added to
 * the constructor needs a matching null assignment in unbind, or the fragment keeps a reference
 * into a view hierarchy that is no longer in use.
 */
package com.zalvara.tgj.customer.order.detail.cancel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

/**
 * 终止合同
 **/

public class LeaseOrderDetailCancelFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields receive the views. It is non-null from construction until the first
   * unbind, and null after that marks the bindings as cleared.
   */
  private LeaseOrderDetailCancelFragment target;

  /**
   * Must run on the main thread, after source has been inflated from a layout that defines every
   * id below. Each Utils lookup throws IllegalStateException naming the quoted field when the id
   * is absent, so one missing view stops the whole binding instead of leaving that field null.
   */
  @UiThread
  public LeaseOrderDetailCancelFragment_ViewBinding(LeaseOrderDetailCancelFragment target,
      View source) {
    this.target = target;

    // Bound as a plain View with no type check, so any widget with this id is accepted. Every
    // other lookup also checks the class and fails when the view has a different type.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);

    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    target.reason = Utils.findRequiredViewAsType(source, R.id.reason, "field 'reason'", TextView.class);
    target.orderNo = Utils.findRequiredViewAsType(source, R.id.orderNo, "field 'orderNo'", TextView.class);
    target.machineIcon = Utils.findRequiredViewAsType(source, R.id.machine_icon, "field 'machineIcon'", ImageView.class);
    target.machineType = Utils.findRequiredViewAsType(source, R.id.machine_type, "field 'machineType'", TextView.class);
    target.machineName = Utils.findRequiredViewAsType(source, R.id.machine_name, "field 'machineName'", TextView.class);
    target.machineAlias = Utils.findRequiredViewAsType(source, R.id.machine_alias, "field 'machineAlias'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.deviceNumberInfo = Utils.findRequiredViewAsType(source, R.id.device_number_info, "field 'deviceNumberInfo'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.lease = Utils.findRequiredViewAsType(source, R.id.lease, "field 'lease'", TextView.class);
    target.entryDate = Utils.findRequiredViewAsType(source, R.id.entryDate, "field 'entryDate'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.contacts = Utils.findRequiredViewAsType(source, R.id.contacts, "field 'contacts'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.room = Utils.findRequiredViewAsType(source, R.id.room, "field 'room'", TextView.class);
    target.install = Utils.findRequiredViewAsType(source, R.id.install, "field 'install'", TextView.class);
    target.inOut = Utils.findRequiredViewAsType(source, R.id.inOut, "field 'inOut'", TextView.class);
    target.energy = Utils.findRequiredViewAsType(source, R.id.energy, "field 'energy'", TextView.class);
    target.driver = Utils.findRequiredViewAsType(source, R.id.driver, "field 'driver'", TextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", TextView.class);
    target.oldRemarkInfo = Utils.findRequiredViewAsType(source, R.id.old_order_detail_remark_info, "field 'oldRemarkInfo'", TextView.class);
    target.inOutCost = Utils.findRequiredViewAsType(source, R.id.inOutCost, "field 'inOutCost'", TextView.class);
    target.installCost = Utils.findRequiredViewAsType(source, R.id.installCost, "field 'installCost'", TextView.class);
    target.energyCost = Utils.findRequiredViewAsType(source, R.id.energyCost, "field 'energyCost'", TextView.class);
    target.specialWorkCost = Utils.findRequiredViewAsType(source, R.id.specialWorkCost, "field 'specialWorkCost'", TextView.class);
    target.roomBoardCost = Utils.findRequiredViewAsType(source, R.id.roomBoardCost, "field 'roomBoardCost'", TextView.class);
    target.otherCost = Utils.findRequiredViewAsType(source, R.id.otherCost, "field 'otherCost'", TextView.class);
    target.orderRelatedFile = Utils.findRequiredViewAsType(source, R.id.order_related_file, "field 'orderRelatedFile'", LinearLayout.class);
    target.orderStatusBg = Utils.findRequiredViewAsType(source, R.id.order_status_bg, "field 'orderStatusBg'", ImageView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.bodyView, "field 'bodyView'", ScrollView.class);
    // Field names and id names do not always match: rate reads price_0, projectName reads
    // project_name_info and settlementDate reads settlement_time_info. Renaming an id in the
    // layout therefore means changing the lookup here, not only the field.
    target.rate = Utils.findRequiredViewAsType(source, R.id.price_0, "field 'rate'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name_info, "field 'projectName'", TextView.class);
    target.settlementDate = Utils.findRequiredViewAsType(source, R.id.settlement_time_info, "field 'settlementDate'", TextView.class);

    // These row fields are bound as LinearLayout and RelativeLayout containers, separate from the
    // cost TextViews above, which hold only the values.
    target.llOtherCost = Utils.findRequiredViewAsType(source, R.id.ll_other_cost, "field 'llOtherCost'", LinearLayout.class);
    target.rlInOutCost = Utils.findRequiredViewAsType(source, R.id.rl_in_out_cost, "field 'rlInOutCost'", RelativeLayout.class);
    target.rlInstallCost = Utils.findRequiredViewAsType(source, R.id.rl_install_cost, "field 'rlInstallCost'", RelativeLayout.class);
    target.rlRoomBoardCost = Utils.findRequiredViewAsType(source, R.id.rl_room_board_cost, "field 'rlRoomBoardCost'", RelativeLayout.class);
    target.rlEnergyCost = Utils.findRequiredViewAsType(source, R.id.rl_energy_cost, "field 'rlEnergyCost'", RelativeLayout.class);
    target.rlSpecialWorkCost = Utils.findRequiredViewAsType(source, R.id.rl_special_work_cost, "field 'rlSpecialWorkCost'", RelativeLayout.class);
    target.rlOtherCost = Utils.findRequiredViewAsType(source, R.id.rl_other_cost, "field 'rlOtherCost'", RelativeLayout.class);

    target.tvOrderRelated = Utils.findRequiredViewAsType(source, R.id.tv_order_related_tip, "field 'tvOrderRelated'", TextView.class);
    target.imgOrderRelated = Utils.findRequiredViewAsType(source, R.id.img_order_related, "field 'imgOrderRelated'", ImageView.class);
  }

  @Override @CallSuper
  public void unbind() {
    LeaseOrderDetailCancelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own fragment reference before clearing fields, so a second call fails
    // the check above instead of clearing the same fields again.
    this.target = null;

    // Every view field set in the constructor goes back to null, so the fragment no longer holds
    // the old views. Reading one of these fields after unbind gives null.
    target.empty = null;
    target.errorLayout = null;

    target.status = null;
    target.reason = null;
    target.orderNo = null;
    target.machineIcon = null;
    target.machineType = null;
    target.machineName = null;
    target.machineAlias = null;
    target.type = null;
    target.deviceNumberInfo = null;
    target.price = null;
    target.lease = null;
    target.entryDate = null;
    target.address = null;
    target.contacts = null;
    target.phone = null;
    target.room = null;
    target.install = null;
    target.inOut = null;
    target.energy = null;
    target.driver = null;
    target.remark = null;
    target.oldRemarkInfo = null;
    target.inOutCost = null;
    target.installCost = null;
    target.energyCost = null;
    target.specialWorkCost = null;
    target.roomBoardCost = null;
    target.otherCost = null;
    target.orderRelatedFile = null;
    target.orderStatusBg = null;
    target.bodyView = null;
    target.rate = null;
    target.projectName = null;
    target.settlementDate = null;

    target.llOtherCost = null;
    target.rlInOutCost = null;
    target.rlInstallCost = null;
    target.rlRoomBoardCost = null;
    target.rlEnergyCost = null;
    target.rlSpecialWorkCost = null;
    target.rlOtherCost = null;

    target.tvOrderRelated = null;
    target.imgOrderRelated = null;
  }
}
