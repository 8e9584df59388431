/*
 * Binds the lease-order detail fragment's fields to the views of an inflated layout, and later
 * releases them. The constructor runs once per view hierarchy. It looks up each resource ID in the
 * given source view and stores the result straight into the fragment's fields. unbind must then be
 * called exactly once to drop those references. The two methods share only the target reference,
 * which is non-null between construction and unbind and null after it.
 */
package com.zalvara.tgj.customer.order.detail.wait;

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

public class LeaseOrderDetailWaitFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and cleared by unbind,
   * which treats null as the already-unbound marker.
   */
  private LeaseOrderDetailWaitFragment target;

  /**
   * Must run on the UI thread, after the layout holding every listed ID has been inflated into
   * source. If any ID is absent, the lookup throws and names the field from its description
   * string. A layout that drops a view therefore fails here instead of later through a null field.
   */
  @UiThread
  public LeaseOrderDetailWaitFragment_ViewBinding(LeaseOrderDetailWaitFragment target,
      View source) {
    this.target = target;

    // Only this view is kept as a plain View. Every other view is checked and cast to the stated
    // widget class, and a view of a different class makes the lookup throw.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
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
    // Field and ID names differ here and in the lines below: rate takes the view with ID price_0,
    // and projectName takes project_name_info. The quoted text only names the field in error
    // messages, so renaming a layout ID means changing the R.id reference.
    target.rate = Utils.findRequiredViewAsType(source, R.id.price_0, "field 'rate'", TextView.class);
    target.projectName = Utils.findRequiredViewAsType(source, R.id.project_name_info, "field 'projectName'", TextView.class);
    target.settlementDate = Utils.findRequiredViewAsType(source, R.id.settlement_time_info, "field 'settlementDate'", TextView.class);
    // The cost rows are bound twice over: once as container layouts and once as the value
    // TextViews further down. Each row and its text are therefore separate fields.
    target.llOtherCost = Utils.findRequiredViewAsType(source, R.id.ll_other_cost, "field 'llOtherCost'", LinearLayout.class);
    target.rlInOutCost = Utils.findRequiredViewAsType(source, R.id.rl_in_out_cost, "field 'rlInOutCost'", RelativeLayout.class);
    target.rlInstallCost = Utils.findRequiredViewAsType(source, R.id.rl_install_cost, "field 'rlInstallCost'", RelativeLayout.class);
    target.rlRoomBoardCost = Utils.findRequiredViewAsType(source, R.id.rl_room_board_cost, "field 'rlRoomBoardCost'", RelativeLayout.class);
    target.rlEnergyCost = Utils.findRequiredViewAsType(source, R.id.rl_energy_cost, "field 'rlEnergyCost'", RelativeLayout.class);
    target.rlSpecialWorkCost = Utils.findRequiredViewAsType(source, R.id.rl_special_work_cost, "field 'rlSpecialWorkCost'", RelativeLayout.class);
    target.rlOtherCost = Utils.findRequiredViewAsType(source, R.id.rl_other_cost, "field 'rlOtherCost'", RelativeLayout.class);
    target.inOutCost = Utils.findRequiredViewAsType(source, R.id.inOutCost, "field 'inOutCost'", TextView.class);
    target.installCost = Utils.findRequiredViewAsType(source, R.id.installCost, "field 'installCost'", TextView.class);
    target.energyCost = Utils.findRequiredViewAsType(source, R.id.energyCost, "field 'energyCost'", TextView.class);
    target.specialWorkCost = Utils.findRequiredViewAsType(source, R.id.specialWorkCost, "field 'specialWorkCost'", TextView.class);
    target.roomBoardCost = Utils.findRequiredViewAsType(source, R.id.roomBoardCost, "field 'roomBoardCost'", TextView.class);
    target.otherCost = Utils.findRequiredViewAsType(source, R.id.otherCost, "field 'otherCost'", TextView.class);
    target.affirm = Utils.findRequiredViewAsType(source, R.id.affirm, "field 'affirm'", TextView.class);
    target.llOrderRelatedFiles = Utils.findRequiredViewAsType(source, R.id.order_related_file, "field 'llOrderRelatedFiles'", LinearLayout.class);
    target.tvOrderRelated = Utils.findRequiredViewAsType(source, R.id.tv_order_related_tip, "field 'tvOrderRelated'", TextView.class);
    target.imgOrderRelated = Utils.findRequiredViewAsType(source, R.id.img_order_related, "field 'imgOrderRelated'", ImageView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.bodyView, "field 'bodyView'", ScrollView.class);
  }

  /**
   * Subclasses that override this must still call it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    LeaseOrderDetailWaitFragment target = this.target;
    // A second call throws instead of doing nothing, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are reset, so the binding is already marked
    // unbound while they are cleared.
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no references to
    // the views of a discarded layout. A field added to the constructor needs a matching line
    // here.
    target.empty = null;
    target.errorLayout = null;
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
    target.inOutCost = null;
    target.installCost = null;
    target.energyCost = null;
    target.specialWorkCost = null;
    target.roomBoardCost = null;
    target.otherCost = null;
    target.affirm = null;
    target.llOrderRelatedFiles = null;
    target.tvOrderRelated = null;
    target.imgOrderRelated = null;
    target.bodyView = null;
  }
}
