/*
 * Wires the views of the finished lease order detail screen into the fields of a
 * LeaseOrderDetailDoneFragment, and later releases them. The constructor looks up every view by id
 * under the given root view and assigns it straight into a fragment field, so those fields must be
 * reachable from this class in the same package. unbind nulls every one of those fields and drops
 * the fragment reference. Calls run in a fixed order: construct once with an inflated root, let
 * the fragment use its fields, then unbind exactly once, since a second unbind throws.
 */
package com.zalvara.tgj.customer.order.detail.done;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release every bound view
 * through a single unbind call.
 */
public class LeaseOrderDetailDoneFragment_ViewBinding implements Unbinder {
    /**
     * Target whose fields are filled here and cleared in unbind; it becomes null after unbind,
     * which is how a repeated unbind is detected.
     */
    private LeaseOrderDetailDoneFragment fragment;

    /**
     * Must run on the main thread with the fragment's inflated root view. Each lookup searches the
     * tree under view by id. A missing id makes ButterKnife throw an IllegalStateException whose
     * message names the quoted field, so a layout that drops or renames an id fails here at bind
     * time rather than later as a null field.
     */
    @UiThread
    public LeaseOrderDetailDoneFragment_ViewBinding(LeaseOrderDetailDoneFragment fragment, View view) {
        this.fragment = fragment;
        // empty is bound as a plain View with no type check, so any widget class may carry this id
        // in the layout.
        fragment.empty = Utils.findRequiredView(view, R.id.empty, "field 'empty'");
        // The typed lookups also cast the found view to the given class. If the layout uses a
        // different widget class for this id the binding throws, so the class passed here, the
        // field's declared type and the layout must agree.
        fragment.errorLayout = Utils.findRequiredViewAsType(view, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        fragment.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", TextView.class);
        fragment.reason = Utils.findRequiredViewAsType(view, R.id.reason, "field 'reason'", TextView.class);
        fragment.orderNo = Utils.findRequiredViewAsType(view, R.id.orderNo, "field 'orderNo'", TextView.class);
        fragment.machineIcon = Utils.findRequiredViewAsType(view, R.id.machine_icon, "field 'machineIcon'", ImageView.class);
        fragment.machineType = Utils.findRequiredViewAsType(view, R.id.machine_type, "field 'machineType'", TextView.class);
        fragment.machineName = Utils.findRequiredViewAsType(view, R.id.machine_name, "field 'machineName'", TextView.class);
        fragment.machineAlias = Utils.findRequiredViewAsType(view, R.id.machine_alias, "field 'machineAlias'", TextView.class);
        fragment.type = Utils.findRequiredViewAsType(view, R.id.type, "field 'type'", TextView.class);
        fragment.deviceNumberInfo = Utils.findRequiredViewAsType(view, R.id.device_number_info, "field 'deviceNumberInfo'", TextView.class);
        fragment.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
        fragment.lease = Utils.findRequiredViewAsType(view, R.id.lease, "field 'lease'", TextView.class);
        fragment.entryDate = Utils.findRequiredViewAsType(view, R.id.entryDate, "field 'entryDate'", TextView.class);
        fragment.address = Utils.findRequiredViewAsType(view, R.id.address, "field 'address'", TextView.class);
        fragment.contacts = Utils.findRequiredViewAsType(view, R.id.contacts, "field 'contacts'", TextView.class);
        fragment.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
        fragment.room = Utils.findRequiredViewAsType(view, R.id.room, "field 'room'", TextView.class);
        fragment.install = Utils.findRequiredViewAsType(view, R.id.install, "field 'install'", TextView.class);
        fragment.inOut = Utils.findRequiredViewAsType(view, R.id.inOut, "field 'inOut'", TextView.class);
        fragment.energy = Utils.findRequiredViewAsType(view, R.id.energy, "field 'energy'", TextView.class);
        fragment.driver = Utils.findRequiredViewAsType(view, R.id.driver, "field 'driver'", TextView.class);
        fragment.remark = Utils.findRequiredViewAsType(view, R.id.remark, "field 'remark'", TextView.class);
        // The field name and the id differ here; the layout id old_order_detail_remark_info
        // decides which view lands in oldRemarkInfo.
        fragment.oldRemarkInfo = Utils.findRequiredViewAsType(view, R.id.old_order_detail_remark_info, "field 'oldRemarkInfo'", TextView.class);
        fragment.inOutCost = Utils.findRequiredViewAsType(view, R.id.inOutCost, "field 'inOutCost'", TextView.class);
        fragment.installCost = Utils.findRequiredViewAsType(view, R.id.installCost, "field 'installCost'", TextView.class);
        fragment.energyCost = Utils.findRequiredViewAsType(view, R.id.energyCost, "field 'energyCost'", TextView.class);
        fragment.specialWorkCost = Utils.findRequiredViewAsType(view, R.id.specialWorkCost, "field 'specialWorkCost'", TextView.class);
        fragment.roomBoardCost = Utils.findRequiredViewAsType(view, R.id.roomBoardCost, "field 'roomBoardCost'", TextView.class);
        fragment.otherCost = Utils.findRequiredViewAsType(view, R.id.otherCost, "field 'otherCost'", TextView.class);
        fragment.orderRelatedFile = Utils.findRequiredViewAsType(view, R.id.order_related_file, "field 'orderRelatedFile'", LinearLayout.class);
        fragment.settleAccount = Utils.findRequiredViewAsType(view, R.id.settle_accounts, "field 'settleAccount'", LinearLayout.class);
        fragment.orderStatusBg = Utils.findRequiredViewAsType(view, R.id.order_status_bg, "field 'orderStatusBg'", ImageView.class);
        fragment.bodyView = Utils.findRequiredViewAsType(view, R.id.bodyView, "field 'bodyView'", ScrollView.class);
        // rate is filled from the view with id price_0, not price, which already went into the
        // price field above; renaming either id in the layout must be mirrored here.
        fragment.rate = Utils.findRequiredViewAsType(view, R.id.price_0, "field 'rate'", TextView.class);
        fragment.projectName = Utils.findRequiredViewAsType(view, R.id.project_name_info, "field 'projectName'", TextView.class);
        fragment.settlementDate = Utils.findRequiredViewAsType(view, R.id.settlement_time_info, "field 'settlementDate'", TextView.class);
        // Row containers for each cost and time entry are bound as fields of their own, separate
        // from the value TextViews bound above, each by its own id.
        fragment.llOtherCost = Utils.findRequiredViewAsType(view, R.id.ll_other_cost, "field 'llOtherCost'", LinearLayout.class);
        fragment.rlInOutCost = Utils.findRequiredViewAsType(view, R.id.rl_in_out_cost, "field 'rlInOutCost'", RelativeLayout.class);
        fragment.rlInstallCost = Utils.findRequiredViewAsType(view, R.id.rl_install_cost, "field 'rlInstallCost'", RelativeLayout.class);
        fragment.rlRoomBoardCost = Utils.findRequiredViewAsType(view, R.id.rl_room_board_cost, "field 'rlRoomBoardCost'", RelativeLayout.class);
        fragment.rlEnergyCost = Utils.findRequiredViewAsType(view, R.id.rl_energy_cost, "field 'rlEnergyCost'", RelativeLayout.class);
        fragment.rlSpecialWorkCost = Utils.findRequiredViewAsType(view, R.id.rl_special_work_cost, "field 'rlSpecialWorkCost'", RelativeLayout.class);
        fragment.rlOtherCost = Utils.findRequiredViewAsType(view, R.id.rl_other_cost, "field 'rlOtherCost'", RelativeLayout.class);
        fragment.rlStartTime = Utils.findRequiredViewAsType(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
        fragment.rlExitTime = Utils.findRequiredViewAsType(view, R.id.rl_exit_time, "field 'rlExitTime'", RelativeLayout.class);
        fragment.tvStartTime = Utils.findRequiredViewAsType(view, R.id.start_time_info, "field 'tvStartTime'", TextView.class);
        fragment.tvExitTime = Utils.findRequiredViewAsType(view, R.id.exit_time_info, "field 'tvExitTime'", TextView.class);
        fragment.tvOrderRelated = Utils.findRequiredViewAsType(view, R.id.tv_order_related_tip, "field 'tvOrderRelated'", TextView.class);
        fragment.imgOrderRelated = Utils.findRequiredViewAsType(view, R.id.img_order_related, "field 'imgOrderRelated'", ImageView.class);
        fragment.tvNewSettlementTip = Utils.findRequiredViewAsType(view, R.id.new_settlement_tip, "field 'tvNewSettlementTip'", TextView.class);
        // This field is typed AppCompatImageView, narrower than the plain ImageView used for the
        // other images, so the layout must use that class or a subclass for this id.
        fragment.imgSettlementSubStatus = Utils.findRequiredViewAsType(view, R.id.img_settlement_sub_status, "field 'imgSettlementSubStatus'", AppCompatImageView.class);
    }

    /**
     * Releases the bound views so the fragment no longer holds them. CallSuper obliges any
     * overriding subclass to call this method as well.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copies the reference into a local so the check and the clears below work on the fragment
        // even after the field itself is nulled.
        LeaseOrderDetailDoneFragment fragment = this.fragment;
        // A null reference means unbind has already run; throwing makes a double release visible
        // instead of silently doing nothing.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the reference first marks this binding as used up, which is the state the check
        // above reads on any later call.
        this.fragment = null;
        // Every field set in the constructor is nulled here. A field added to the constructor must
        // also be added to this list, or the fragment keeps holding that view after unbind.
        fragment.empty = null;
        fragment.errorLayout = null;
        fragment.status = null;
        fragment.reason = null;
        fragment.orderNo = null;
        fragment.machineIcon = null;
        fragment.machineType = null;
        fragment.machineName = null;
        fragment.machineAlias = null;
        fragment.type = null;
        fragment.deviceNumberInfo = null;
        fragment.price = null;
        fragment.lease = null;
        fragment.entryDate = null;
        fragment.address = null;
        fragment.contacts = null;
        fragment.phone = null;
        fragment.room = null;
        fragment.install = null;
        fragment.inOut = null;
        fragment.energy = null;
        fragment.driver = null;
        fragment.remark = null;
        fragment.oldRemarkInfo = null;
        fragment.inOutCost = null;
        fragment.installCost = null;
        fragment.energyCost = null;
        fragment.specialWorkCost = null;
        fragment.roomBoardCost = null;
        fragment.otherCost = null;
        fragment.orderRelatedFile = null;
        fragment.settleAccount = null;
        fragment.orderStatusBg = null;
        fragment.bodyView = null;
        fragment.rate = null;
        fragment.projectName = null;
        fragment.settlementDate = null;
        fragment.llOtherCost = null;
        fragment.rlInOutCost = null;
        fragment.rlInstallCost = null;
        fragment.rlRoomBoardCost = null;
        fragment.rlEnergyCost = null;
        fragment.rlSpecialWorkCost = null;
        fragment.rlOtherCost = null;
        fragment.rlStartTime = null;
        fragment.rlExitTime = null;
        fragment.tvStartTime = null;
        fragment.tvExitTime = null;
        fragment.tvOrderRelated = null;
        fragment.imgOrderRelated = null;
        fragment.tvNewSettlementTip = null;
        fragment.imgSettlementSubStatus = null;
    }
}
