/*
 * Connects the views of the in-service lease order detail screen to the fields of a
 * LeaseOrderDetailInServiceFragment, then releases them. The constructor finds each view by id
 * under the supplied root and writes it directly into a package-visible fragment field; unbind
 * nulls the same fields and the fragment reference. Compared with the finished-order binding in
 * this document, it also binds an app bar, a menu layout and the score, order finish, installation
 * quality inspection and affirm text views; the remaining ids and types are shared. One
 * construction must be followed by at most one unbind, since a second unbind throws.
 */
package com.zalvara.tgj.customer.order.detail.inservice;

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

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

/**
 * Implements ButterKnife's Unbinder, so the owner of this object can drop every bound view with
 * one unbind call.
 */
public class LeaseOrderDetailInServiceFragment_ViewBinding implements Unbinder {
    /**
     * Target whose fields are written by the constructor and cleared by unbind; null after unbind,
     * which marks the binding as spent.
     */
    private LeaseOrderDetailInServiceFragment fragment;

    /**
     * Must be called on the main thread with the fragment's inflated root. Each id is searched
     * under view. A missing id makes ButterKnife throw an IllegalStateException naming the quoted
     * field, so an id removed from the layout fails at bind time rather than as a null field
     * later.
     */
    @UiThread
    public LeaseOrderDetailInServiceFragment_ViewBinding(LeaseOrderDetailInServiceFragment fragment, View view) {
        this.fragment = fragment;
        // Bound as a plain View with no cast, so any widget class may use the empty id.
        fragment.empty = Utils.findRequiredView(view, R.id.empty, "field 'empty'");
        // Typed as the material AppBarLayout; the layout must use that class or a subclass for
        // app_bar_layout, or the cast inside the lookup throws.
        fragment.appBarLayout = Utils.findRequiredViewAsType(view, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        // Typed lookups cast the found view to the given class, so the class here, the field's
        // declared type and the widget in the layout must agree or binding fails.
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
        // Field and id names differ here; the id old_order_detail_remark_info decides what ends up
        // in oldRemarkInfo.
        fragment.oldRemarkInfo = Utils.findRequiredViewAsType(view, R.id.old_order_detail_remark_info, "field 'oldRemarkInfo'", TextView.class);
        fragment.inOutCost = Utils.findRequiredViewAsType(view, R.id.inOutCost, "field 'inOutCost'", TextView.class);
        fragment.installCost = Utils.findRequiredViewAsType(view, R.id.installCost, "field 'installCost'", TextView.class);
        fragment.energyCost = Utils.findRequiredViewAsType(view, R.id.energyCost, "field 'energyCost'", TextView.class);
        fragment.specialWorkCost = Utils.findRequiredViewAsType(view, R.id.specialWorkCost, "field 'specialWorkCost'", TextView.class);
        fragment.roomBoardCost = Utils.findRequiredViewAsType(view, R.id.roomBoardCost, "field 'roomBoardCost'", TextView.class);
        fragment.otherCost = Utils.findRequiredViewAsType(view, R.id.otherCost, "field 'otherCost'", TextView.class);
        // menu_layout keeps an underscore name unlike the other fields; the quoted name in the
        // lookup must match the field exactly so error messages point at the right field.
        fragment.menu_layout = Utils.findRequiredViewAsType(view, R.id.menu_layout, "field 'menu_layout'", LinearLayout.class);
        fragment.orderRelatedFile = Utils.findRequiredViewAsType(view, R.id.order_related_file, "field 'orderRelatedFile'", LinearLayout.class);
        fragment.settleAccount = Utils.findRequiredViewAsType(view, R.id.settle_accounts, "field 'settleAccount'", LinearLayout.class);
        // score, orderFinish, installationQualityInspection and affirm are bound only by this
        // in-service binding, not by the finished-order one, so the in-service layout must contain
        // all four ids.
        fragment.score = Utils.findRequiredViewAsType(view, R.id.score, "field 'score'", TextView.class);
        fragment.orderFinish = Utils.findRequiredViewAsType(view, R.id.order_finish, "field 'orderFinish'", TextView.class);
        fragment.installationQualityInspection = Utils.findRequiredViewAsType(view, R.id.installation_quality_inspection, "field 'installationQualityInspection'", TextView.class);
        fragment.affirm = Utils.findRequiredViewAsType(view, R.id.affirm, "field 'affirm'", TextView.class);
        fragment.orderStatusBg = Utils.findRequiredViewAsType(view, R.id.order_status_bg, "field 'orderStatusBg'", ImageView.class);
        fragment.tvOrderRelated = Utils.findRequiredViewAsType(view, R.id.tv_order_related_tip, "field 'tvOrderRelated'", TextView.class);
        fragment.imgOrderRelated = Utils.findRequiredViewAsType(view, R.id.img_order_related, "field 'imgOrderRelated'", ImageView.class);
        fragment.bodyView = Utils.findRequiredViewAsType(view, R.id.bodyView, "field 'bodyView'", ScrollView.class);
        fragment.tvStartTime = Utils.findRequiredViewAsType(view, R.id.start_time_info, "field 'tvStartTime'", TextView.class);
        // rate comes from the view with id price_0, while price was filled from the price id
        // earlier; a rename of either id in the layout has to be repeated here.
        fragment.rate = Utils.findRequiredViewAsType(view, R.id.price_0, "field 'rate'", TextView.class);
        fragment.projectName = Utils.findRequiredViewAsType(view, R.id.project_name_info, "field 'projectName'", TextView.class);
        fragment.settlementDate = Utils.findRequiredViewAsType(view, R.id.settlement_time_info, "field 'settlementDate'", TextView.class);
        // Row containers for each cost and time entry get fields of their own, separate from the
        // value TextViews, each looked up by its own id.
        fragment.llOtherCost = Utils.findRequiredViewAsType(view, R.id.ll_other_cost, "field 'llOtherCost'", LinearLayout.class);
        fragment.rlInOutCost = Utils.findRequiredViewAsType(view, R.id.rl_in_out_cost, "field 'rlInOutCost'", RelativeLayout.class);
        fragment.rlInstallCost = Utils.findRequiredViewAsType(view, R.id.rl_install_cost, "field 'rlInstallCost'", RelativeLayout.class);
        fragment.rlRoomBoardCost = Utils.findRequiredViewAsType(view, R.id.rl_room_board_cost, "field 'rlRoomBoardCost'", RelativeLayout.class);
        fragment.rlEnergyCost = Utils.findRequiredViewAsType(view, R.id.rl_energy_cost, "field 'rlEnergyCost'", RelativeLayout.class);
        fragment.rlSpecialWorkCost = Utils.findRequiredViewAsType(view, R.id.rl_special_work_cost, "field 'rlSpecialWorkCost'", RelativeLayout.class);
        fragment.rlOtherCost = Utils.findRequiredViewAsType(view, R.id.rl_other_cost, "field 'rlOtherCost'", RelativeLayout.class);
        fragment.rlStartTime = Utils.findRequiredViewAsType(view, R.id.rl_start_time, "field 'rlStartTime'", RelativeLayout.class);
        fragment.rlExitTime = Utils.findRequiredViewAsType(view, R.id.rl_exit_time, "field 'rlExitTime'", RelativeLayout.class);
        fragment.tvExitTime = Utils.findRequiredViewAsType(view, R.id.exit_time_info, "field 'tvExitTime'", TextView.class);
        fragment.tvNewSettlementTip = Utils.findRequiredViewAsType(view, R.id.new_settlement_tip, "field 'tvNewSettlementTip'", TextView.class);
        // Declared as AppCompatImageView rather than ImageView, so the layout must use that class
        // or a subclass for this id.
        fragment.imgSettlementSubStatus = Utils.findRequiredViewAsType(view, R.id.img_settlement_sub_status, "field 'imgSettlementSubStatus'", AppCompatImageView.class);
    }

    /**
     * Releases every view bound above. CallSuper requires an overriding subclass to call this
     * method too.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Takes a local copy so the fields can still be cleared after the reference itself is
        // nulled below.
        LeaseOrderDetailInServiceFragment fragment = this.fragment;
        // A null reference means this binding was already released; the exception reports the
        // second release instead of letting it pass.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the reference first is what the check above reads on any later call.
        this.fragment = null;
        // Each field bound in the constructor is nulled here, in the same order. A field added to
        // the constructor without a matching line here leaves that view held by the fragment after
        // unbind.
        fragment.empty = null;
        fragment.appBarLayout = null;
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
        fragment.menu_layout = null;
        fragment.orderRelatedFile = null;
        fragment.settleAccount = null;
        fragment.score = null;
        fragment.orderFinish = null;
        fragment.installationQualityInspection = null;
        fragment.affirm = null;
        fragment.orderStatusBg = null;
        fragment.tvOrderRelated = null;
        fragment.imgOrderRelated = null;
        fragment.bodyView = null;
        fragment.tvStartTime = null;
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
        fragment.tvExitTime = null;
        fragment.tvNewSettlementTip = null;
        fragment.imgSettlementSubStatus = null;
    }
}
