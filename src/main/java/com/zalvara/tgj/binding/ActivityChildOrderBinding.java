/*
 * Wraps the activity_child_order layout in a typed holder of its views. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up every required child by
 * ID and wraps each included sub-layout in its own binding object. Only when every lookup succeeds
 * does it call the private constructor. A caller therefore gets either an object whose public
 * final fields are all non-null, or a NullPointerException naming the first absent ID, never a
 * partly filled binding.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Implements ViewBinding, so getRoot exposes the root. Every field is assigned once in the
 * constructor and never reassigned, so one instance stays tied to the single view tree bind was
 * given; binding the same tree again yields a second object pointing at the same views.
 */
public final class ActivityChildOrderBinding implements ViewBinding {
    /**
     * Private and reached only through getRoot. bind casts the view it receives to RelativeLayout
     * before construction, so this is always that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final View llCost;

    @NonNull
    public final TextView tvDriver;

    @NonNull
    public final TextView tvEnergy;

    @NonNull
    public final TextView tvRoom;

    @NonNull
    public final TextView tvInOut;

    @NonNull
    public final View titleBar;

    @NonNull
    public final View viewNewFile;

    @NonNull
    public final View ivSettleAccountsArrow;

    @NonNull
    public final View viewNewBill;

    @NonNull
    public final TextView tvRemark;

    @NonNull
    public final TextView tvRemarkEmpty;

    @NonNull
    public final View llBottom;
    /**
     * Holds a nested binding rather than a view: bind finds the view under app_bar_layout and
     * passes it to AppBarToolbarBinding.bind, so the app bar's own children are reached through
     * this object.
     */
    @NonNull
    public final AppBarToolbarBinding appBar;
    /**
     * Each plain TextView field here holds the view bind found under the ID of the same spelling.
     * Examples are driver under driver and energyCost under energyCost. Renaming an ID in the
     * layout means changing the lookup in bind, not only this field.
     */
    @NonNull
    public final TextView driver;
    @NonNull
    public final TextView energy;
    @NonNull
    public final TextView energyCost;

    /**
     * The energyCost view under the name some callers read it by.
     */
    @NonNull
    public final TextView tvEnergyCost;
    /**
     * Declared as AppCompatImageView. If the view under img_order_related is only a plain
     * ImageView, the assignment in bind throws ClassCastException rather than the missing-view
     * NullPointerException. imgOrderStatusBg, typed ImageView, accepts either.
     */
    @NonNull
    public final AppCompatImageView imgOrderRelated;

    /**
     * The imgOrderRelated view under the name some callers read it by.
     */
    @NonNull
    public final AppCompatImageView ivRelatedFileArrow;
    @NonNull
    public final ImageView imgOrderStatusBg;
    @NonNull
    public final AppCompatImageView imgSettlementSubStatus;
    /**
     * Another nested binding, built in bind from the view under in_machine_order_info; the views
     * inside that included layout are reached through this object, not through fields of this
     * class.
     */
    @NonNull
    public final InMachineOrderInfoBinding inMachineOrderInfo;

    /**
     * The inMachineOrderInfo view under the name some callers read it by.
     */
    @NonNull
    public final InMachineOrderInfoBinding machineInfo;
    @NonNull
    public final TextView inOut;
    @NonNull
    public final TextView inOutCost;

    /**
     * The inOutCost view under the name some callers read it by.
     */
    @NonNull
    public final TextView tvInOutCost;
    @NonNull
    public final TextView install;
    @NonNull
    public final TextView installCost;

    /**
     * The installCost view under the name some callers read it by.
     */
    @NonNull
    public final TextView tvInstallCost;
    /**
     * A LinearLayout looked up under ll_other_cost. It is distinct from rlOtherCost, a
     * RelativeLayout under rl_other_cost; both IDs must exist, and each must have its declared
     * type.
     */
    @NonNull
    public final LinearLayout llOtherCost;
    @NonNull
    public final LinearLayout menuLayout;
    /**
     * Typed AppCompatTextView, as is tvOrderRelatedTip. The view under each of their IDs must be
     * at least that class, or bind's assignment fails with ClassCastException.
     */
    @NonNull
    public final AppCompatTextView newSettlementTip;
    @NonNull
    public final TextView oldOrderDetailRemarkInfo;
    @NonNull
    public final LinearLayout orderRelatedFile;
    @NonNull
    public final TextView otherCost;

    /**
     * The otherCost view under the name some callers read it by.
     */
    @NonNull
    public final TextView tvOtherCost;
    @NonNull
    public final TextView remark;
    /**
     * The six rl*Cost fields are RelativeLayouts, each fetched under its own rl_* ID. They are
     * separate lookups from the cost TextViews of similar names, so for example both
     * rl_energy_cost and energyCost must be present for bind to succeed.
     */
    @NonNull
    public final RelativeLayout rlEnergyCost;

    /**
     * The rlEnergyCost view under the name some callers read it by.
     */
    @NonNull
    public final RelativeLayout llEnergyCost;
    @NonNull
    public final RelativeLayout rlInOutCost;

    /**
     * The rlInOutCost view under the name some callers read it by.
     */
    @NonNull
    public final RelativeLayout llInOutCost;
    @NonNull
    public final RelativeLayout rlInstallCost;

    /**
     * The rlInstallCost view under the name some callers read it by.
     */
    @NonNull
    public final RelativeLayout llInstallCost;
    @NonNull
    public final RelativeLayout rlOtherCost;
    @NonNull
    public final RelativeLayout rlRoomBoardCost;

    /**
     * The rlRoomBoardCost view under the name some callers read it by.
     */
    @NonNull
    public final RelativeLayout llRoomBoardCost;
    @NonNull
    public final RelativeLayout rlSpecialWorkCost;

    /**
     * The rlSpecialWorkCost view under the name some callers read it by.
     */
    @NonNull
    public final RelativeLayout llSpecialWorkCost;
    @NonNull
    public final TextView room;
    @NonNull
    public final TextView roomBoardCost;

    /**
     * The roomBoardCost view under the name some callers read it by.
     */
    @NonNull
    public final TextView tvRoomBoardCost;
    @NonNull
    public final LinearLayout settleAccounts;
    @NonNull
    public final TextView specialWorkCost;

    /**
     * The specialWorkCost view under the name some callers read it by.
     */
    @NonNull
    public final TextView tvSpecialWorkCost;
    /**
     * The tv* fields from tvEnableMachine to tvOrderStatus are looked up with TextView as the
     * target type. Any view whose class extends TextView satisfies the assignment in bind.
     */
    @NonNull
    public final TextView tvEnableMachine;
    @NonNull
    public final TextView tvFinishOrder;
    @NonNull
    public final TextView tvInstallQualityInspection;

    /**
     * The install view (who provides the mounting) under the name some callers read it by.
     */
    @NonNull
    public final TextView tvInstall;
    @NonNull
    public final TextView tvMachineAdmission;
    @NonNull
    public final TextView tvOrderReason;
    @NonNull
    public final AppCompatTextView tvOrderRelatedTip;
    @NonNull
    public final TextView tvOrderStatus;

    /**
     * The tvOrderStatus view under the name some callers read it by.
     */
    @NonNull
    public final TextView tvStatus;

    /**
     * The tvOrderReason view (the status's description) under the name some callers read it by.
     */
    @NonNull
    public final TextView tvStatusDesc;

    /**
     * Private, so the only way to obtain an instance is through bind or inflate. Some arguments
     * have no matching field, such as bodyView, driverTv, empty, errorLayout, orderDetailBottom,
     * remarkT and tvMarkMachineInfo. They are still required: bind throws before reaching this
     * constructor if any of them is absent from the layout.
     */
    private ActivityChildOrderBinding(
            @NonNull RelativeLayout rootView,
            @NonNull AppBarToolbarBinding appBar,
            @NonNull ScrollView bodyView,
            @NonNull TextView driver,
            @NonNull TextView driverTv,
            @NonNull EmptyOrErrorBinding empty,
            @NonNull TextView energy,
            @NonNull TextView energyCost,
            @NonNull TextView energyCostTv,
            @NonNull TextView energyTv,
            @NonNull EmptyStateBinding errorLayout,
            @NonNull AppCompatImageView imgOrderRelated,
            @NonNull ImageView imgOrderStatusBg,
            @NonNull AppCompatImageView imgSettlementSubStatus,
            @NonNull InMachineOrderInfoBinding inMachineOrderInfo,
            @NonNull TextView inOut,
            @NonNull TextView inOutCost,
            @NonNull TextView inOutCostTv,
            @NonNull TextView inOutTv,
            @NonNull TextView install,
            @NonNull TextView installCost,
            @NonNull TextView installCostTv,
            @NonNull TextView installTv,
            @NonNull LinearLayout llOtherCost,
            @NonNull LinearLayout menuLayout,
            @NonNull AppCompatTextView newSettlementTip,
            @NonNull TextView oldOrderDetailRemarkInfo,
            @NonNull LinearLayoutBinding orderDetailBottom,
            @NonNull LinearLayout orderRelatedFile,
            @NonNull TextView otherCost,
            @NonNull TextView otherTv,
            @NonNull TextView remark,
            @NonNull TextView remarkT,
            @NonNull RelativeLayout rlEnergyCost,
            @NonNull RelativeLayout rlInOutCost,
            @NonNull RelativeLayout rlInstallCost,
            @NonNull RelativeLayout rlOtherCost,
            @NonNull RelativeLayout rlRoomBoardCost,
            @NonNull RelativeLayout rlSpecialWorkCost,
            @NonNull TextView room,
            @NonNull TextView roomBoardCost,
            @NonNull TextView roomBoardCostTv,
            @NonNull TextView roomTv,
            @NonNull LinearLayout settleAccounts,
            @NonNull TextView specialWorkCost,
            @NonNull TextView specialWorkCostTv,
            @NonNull TextView tvEnableMachine,
            @NonNull TextView tvFinishOrder,
            @NonNull TextView tvInstallQualityInspection,
            @NonNull TextView tvMachineAdmission,
            @NonNull TextView tvMarkMachineInfo,
            @NonNull TextView tvOrderReason,
            @NonNull AppCompatTextView tvOrderRelatedTip,
            @NonNull TextView tvOrderStatus) {
        // Arguments are matched by position with the call at the end of bind. Many neighbouring
        // parameters share the TextView type, so a swapped pair in either list would still compile
        // yet put the wrong view into a field. Keep the parameter order and the call order in step
        // when editing.
        this.rootView = rootView;
        this.ivStatus = rootView.findViewById(R.id.iv_status);
        this.llCost = rootView.findViewById(R.id.ll_cost);
        this.tvDriver = rootView.findViewById(R.id.tv_driver);
        this.tvEnergy = rootView.findViewById(R.id.tv_energy);
        this.tvRoom = rootView.findViewById(R.id.tv_room);
        this.tvInOut = rootView.findViewById(R.id.tv_in_out);
        this.titleBar = rootView.findViewById(R.id.title_bar);
        this.viewNewFile = rootView.findViewById(R.id.view_new_file);
        this.ivSettleAccountsArrow = rootView.findViewById(R.id.iv_settle_accounts_arrow);
        this.viewNewBill = rootView.findViewById(R.id.view_new_bill);
        this.tvRemark = rootView.findViewById(R.id.tv_remark);
        this.tvRemarkEmpty = rootView.findViewById(R.id.tv_remark_empty);
        this.llBottom = rootView.findViewById(R.id.ll_bottom);
        this.appBar = appBar;
        this.driver = driver;
        this.energy = energy;
        this.energyCost = energyCost;
        this.tvEnergyCost = energyCost;
        this.imgOrderRelated = imgOrderRelated;
        this.ivRelatedFileArrow = imgOrderRelated;
        this.imgOrderStatusBg = imgOrderStatusBg;
        this.imgSettlementSubStatus = imgSettlementSubStatus;
        this.inMachineOrderInfo = inMachineOrderInfo;
        this.machineInfo = inMachineOrderInfo;
        this.inOut = inOut;
        this.inOutCost = inOutCost;
        this.tvInOutCost = inOutCost;
        this.install = install;
        this.installCost = installCost;
        this.tvInstallCost = installCost;
        this.llOtherCost = llOtherCost;
        this.menuLayout = menuLayout;
        this.newSettlementTip = newSettlementTip;
        this.oldOrderDetailRemarkInfo = oldOrderDetailRemarkInfo;
        this.orderRelatedFile = orderRelatedFile;
        this.otherCost = otherCost;
        this.tvOtherCost = otherCost;
        this.remark = remark;
        this.rlEnergyCost = rlEnergyCost;
        this.llEnergyCost = rlEnergyCost;
        this.rlInOutCost = rlInOutCost;
        this.llInOutCost = rlInOutCost;
        this.rlInstallCost = rlInstallCost;
        this.llInstallCost = rlInstallCost;
        this.rlOtherCost = rlOtherCost;
        this.rlRoomBoardCost = rlRoomBoardCost;
        this.llRoomBoardCost = rlRoomBoardCost;
        this.rlSpecialWorkCost = rlSpecialWorkCost;
        this.llSpecialWorkCost = rlSpecialWorkCost;
        this.room = room;
        this.roomBoardCost = roomBoardCost;
        this.tvRoomBoardCost = roomBoardCost;
        this.settleAccounts = settleAccounts;
        this.specialWorkCost = specialWorkCost;
        this.tvSpecialWorkCost = specialWorkCost;
        this.tvEnableMachine = tvEnableMachine;
        this.tvFinishOrder = tvFinishOrder;
        this.tvInstallQualityInspection = tvInstallQualityInspection;
        this.tvInstall = install;
        this.tvMachineAdmission = tvMachineAdmission;
        this.tvOrderReason = tvOrderReason;
        this.tvOrderRelatedTip = tvOrderRelatedTip;
        this.tvOrderStatus = tvOrderStatus;
        this.tvStatus = tvOrderStatus;
        this.tvStatusDesc = tvOrderReason;
    }

    /**
     * Returns the exact RelativeLayout that bind received. It narrows ViewBinding's View return
     * type, so callers can use RelativeLayout methods without casting.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root's layout_* attributes from the XML have no container to be
     * resolved against. Use the three-argument form when the future parent is known.
     */
    @NonNull
    public static ActivityChildOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChildOrderBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates with attachToRoot false, even when the caller asked to attach. With
        // true, LayoutInflater.inflate would return the parent rather than the new root, and bind
        // must receive the root itself. Passing parent still lets the root's layout_* attributes
        // produce LayoutParams suited to that container.
        View root = inflater.inflate(R.layout.activity_child_order, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call throws
        // NullPointerException. The view is attached before bind runs, so if bind then throws for
        // a missing ID, the partly unusable view remains inside parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can also be called on a view inflated elsewhere. rootView must be a RelativeLayout
     * containing every ID below, found by findViewById on rootView and its descendants. Lookups
     * run in a fixed order and the first absent ID ends the method. For example, a layout missing
     * both bodyView and driver reports only bodyView, because its check comes first.
     */
    @NonNull
    public static ActivityChildOrderBinding bind(@NonNull View rootView) {
        // One id variable is reused for every lookup, so each error message names the ID that was
        // just searched. getResourceName turns the numeric ID into its full resource name, giving
        // a readable message instead of a bare integer.
        int id = R.id.app_bar_layout;
        View appBarView = rootView.findViewById(id);
        if (appBarView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The nested binding is created only after the null check, so AppBarToolbarBinding.bind is
        // never handed null from here.
        AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(appBarView);

        // Required even though no public field holds it. Removing the bodyView ID from the layout
        // makes every call to bind throw at this point.
        id = R.id.bodyView;
        ScrollView bodyView = rootView.findViewById(id);
        if (bodyView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.driver;
        TextView driver = rootView.findViewById(id);
        if (driver == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.driver_tv;
        TextView driverTv = rootView.findViewById(id);
        if (driverTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The view under empty goes to EmptyOrErrorBinding, while the one under error_layout,
        // checked later, goes to EmptyStateBinding. Each included view is handed to its own
        // binding class only after its null check passes.
        id = R.id.empty;
        View emptyView = rootView.findViewById(id);
        if (emptyView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        EmptyOrErrorBinding empty = EmptyOrErrorBinding.bind(emptyView);

        id = R.id.energy;
        TextView energy = rootView.findViewById(id);
        if (energy == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.energyCost;
        TextView energyCost = rootView.findViewById(id);
        if (energyCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The *_tv IDs are separate views from the value views of similar names: energyCost and
        // energyCost_tv are two lookups. Their spelling is not uniform (energyCost_tv, energy_tv,
        // in_out_tv, inOutCost_tv), so match the layout's IDs exactly when editing.
        id = R.id.energyCost_tv;
        TextView energyCostTv = rootView.findViewById(id);
        if (energyCostTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.energy_tv;
        TextView energyTv = rootView.findViewById(id);
        if (energyTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.error_layout;
        View errorLayoutView = rootView.findViewById(id);
        if (errorLayoutView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        EmptyStateBinding errorLayout = EmptyStateBinding.bind(errorLayoutView);

        id = R.id.img_order_related;
        AppCompatImageView imgOrderRelated = rootView.findViewById(id);
        if (imgOrderRelated == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_order_status_bg;
        ImageView imgOrderStatusBg = rootView.findViewById(id);
        if (imgOrderStatusBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.img_settlement_sub_status;
        // Like imgOrderRelated, the target type is AppCompatImageView, so the view's class matters
        // as well as its presence.
        AppCompatImageView imgSettlementSubStatus = rootView.findViewById(id);
        if (imgSettlementSubStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.in_machine_order_info;
        View inMachineOrderInfoView = rootView.findViewById(id);
        if (inMachineOrderInfoView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        InMachineOrderInfoBinding inMachineOrderInfo = InMachineOrderInfoBinding.bind(inMachineOrderInfoView);

        id = R.id.inOut;
        TextView inOut = rootView.findViewById(id);
        if (inOut == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.inOutCost;
        TextView inOutCost = rootView.findViewById(id);
        if (inOutCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.inOutCost_tv;
        TextView inOutCostTv = rootView.findViewById(id);
        if (inOutCostTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.in_out_tv;
        TextView inOutTv = rootView.findViewById(id);
        if (inOutTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.install;
        TextView install = rootView.findViewById(id);
        if (install == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.installCost;
        TextView installCost = rootView.findViewById(id);
        if (installCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.installCost_tv;
        TextView installCostTv = rootView.findViewById(id);
        if (installCostTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.install_tv;
        TextView installTv = rootView.findViewById(id);
        if (installTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_other_cost;
        LinearLayout llOtherCost = rootView.findViewById(id);
        if (llOtherCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.menu_layout;
        LinearLayout menuLayout = rootView.findViewById(id);
        if (menuLayout == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.new_settlement_tip;
        AppCompatTextView newSettlementTip = rootView.findViewById(id);
        if (newSettlementTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.old_order_detail_remark_info;
        TextView oldOrderDetailRemarkInfo = rootView.findViewById(id);
        if (oldOrderDetailRemarkInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The order_detail_bottom view is wrapped in LinearLayoutBinding. Like the other nested
        // bindings, that object is built only from a view already confirmed to be non-null.
        id = R.id.order_detail_bottom;
        View orderDetailBottomView = rootView.findViewById(id);
        if (orderDetailBottomView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        LinearLayoutBinding orderDetailBottom = LinearLayoutBinding.bind(orderDetailBottomView);

        id = R.id.order_related_file;
        LinearLayout orderRelatedFile = rootView.findViewById(id);
        if (orderRelatedFile == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.otherCost;
        TextView otherCost = rootView.findViewById(id);
        if (otherCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.other_tv;
        TextView otherTv = rootView.findViewById(id);
        if (otherTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.remark;
        TextView remark = rootView.findViewById(id);
        if (remark == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The ID remark_t is looked up separately from remark, so both must be present for bind to
        // succeed.
        id = R.id.remark_t;
        TextView remarkT = rootView.findViewById(id);
        if (remarkT == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rl_energy_cost;
        RelativeLayout rlEnergyCost = rootView.findViewById(id);
        if (rlEnergyCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rl_in_out_cost;
        RelativeLayout rlInOutCost = rootView.findViewById(id);
        if (rlInOutCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rl_install_cost;
        RelativeLayout rlInstallCost = rootView.findViewById(id);
        if (rlInstallCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rl_other_cost;
        RelativeLayout rlOtherCost = rootView.findViewById(id);
        if (rlOtherCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rl_room_board_cost;
        RelativeLayout rlRoomBoardCost = rootView.findViewById(id);
        if (rlRoomBoardCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rl_special_work_cost;
        RelativeLayout rlSpecialWorkCost = rootView.findViewById(id);
        if (rlSpecialWorkCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.room;
        TextView room = rootView.findViewById(id);
        if (room == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.roomBoardCost;
        TextView roomBoardCost = rootView.findViewById(id);
        if (roomBoardCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.roomBoardCost_tv;
        TextView roomBoardCostTv = rootView.findViewById(id);
        if (roomBoardCostTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.room_tv;
        TextView roomTv = rootView.findViewById(id);
        if (roomTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.settle_accounts;
        LinearLayout settleAccounts = rootView.findViewById(id);
        if (settleAccounts == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.specialWorkCost;
        TextView specialWorkCost = rootView.findViewById(id);
        if (specialWorkCost == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.specialWorkCost_tv;
        TextView specialWorkCostTv = rootView.findViewById(id);
        if (specialWorkCostTv == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_enable_machine;
        TextView tvEnableMachine = rootView.findViewById(id);
        if (tvEnableMachine == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_finish_order;
        TextView tvFinishOrder = rootView.findViewById(id);
        if (tvFinishOrder == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_install_quality_inspection;
        TextView tvInstallQualityInspection = rootView.findViewById(id);
        if (tvInstallQualityInspection == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_machine_admission;
        TextView tvMachineAdmission = rootView.findViewById(id);
        if (tvMachineAdmission == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // tv_mark_machine_info must be present for bind to succeed, even though no field of this
        // class holds the view.
        id = R.id.tv_mark_machine_info;
        TextView tvMarkMachineInfo = rootView.findViewById(id);
        if (tvMarkMachineInfo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_order_reason;
        TextView tvOrderReason = rootView.findViewById(id);
        if (tvOrderReason == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_order_related_tip;
        AppCompatTextView tvOrderRelatedTip = rootView.findViewById(id);
        if (tvOrderRelatedTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.tv_order_status;
        TextView tvOrderStatus = rootView.findViewById(id);
        if (tvOrderStatus == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast to RelativeLayout happens only here, after every lookup has succeeded. A root
        // of another type therefore fails with ClassCastException, not with the missing-view
        // message, and only when all IDs are present. The arguments must follow the constructor's
        // parameter order exactly.
        return new ActivityChildOrderBinding((RelativeLayout) rootView, appBar, bodyView, driver, driverTv, empty, energy,
                energyCost, energyCostTv, energyTv, errorLayout, imgOrderRelated, imgOrderStatusBg,
                imgSettlementSubStatus, inMachineOrderInfo, inOut, inOutCost, inOutCostTv, inOutTv,
                install, installCost, installCostTv, installTv, llOtherCost, menuLayout,
                newSettlementTip, oldOrderDetailRemarkInfo, orderDetailBottom, orderRelatedFile,
                otherCost, otherTv, remark, remarkT, rlEnergyCost, rlInOutCost, rlInstallCost,
                rlOtherCost, rlRoomBoardCost, rlSpecialWorkCost, room, roomBoardCost, roomBoardCostTv,
                roomTv, settleAccounts, specialWorkCost, specialWorkCostTv, tvEnableMachine, tvFinishOrder,
                tvInstallQualityInspection, tvMachineAdmission, tvMarkMachineInfo, tvOrderReason,
                tvOrderRelatedTip, tvOrderStatus);
    }
}
