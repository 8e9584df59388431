/*
 * Inflates the activity_parent_order_detail layout and keeps typed references to its child views,
 * so screen code can fill in and toggle them without repeated findViewById calls. Both inflate
 * overloads lead into bind. bind looks up every required ID in a fixed order and wraps the five
 * included sub-layouts in their own binding classes. It constructs the object only if every lookup
 * succeeds; the first ID that cannot be found ends the search and is reported in a
 * NullPointerException naming that resource. The root view must be a RelativeLayout, since bind
 * casts it when building the result.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Instances exist only through bind, so every public field is non-null once an instance is
 * obtained. The fields are final and never reassigned, so a binding refers to one view tree for
 * its whole life.
 */
public final class ParentOrderDetailBinding implements ViewBinding {
  /**
   * The inflated or supplied root, exposed through getRoot rather than as a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView address;

  /**
   * Holds a binding object, not a view: bind wraps the view with ID app_bar_layout in
   * TitleBarBinding, so the title bar's own children are reached through this field.
   */
  @NonNull
  public final TitleBarBinding appBar;

  @NonNull
  public final TextView contacts;

  @NonNull
  public final LinearLayout menuLayout;

  @NonNull
  public final LinearLayout orderContractOrProtocol;

  @NonNull
  public final ImageView orderStatusBg;

  @NonNull
  public final TextView phone;

  @NonNull
  public final TextView projectNameInfo;

  /**
   * The projectNameInfo view under the name some callers read it by.
   */
  @NonNull
  public final TextView projectName;

  @NonNull
  public final TextView reason;

  @NonNull
  public final RelativeLayout rlExitMachine;

  @NonNull
  public final RelativeLayout rlJoinedMachine;

  @NonNull
  public final RelativeLayout rlSettlementedTotalAmount;

  /**
   * Only the RecyclerView reference is captured; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvMachineInfo;

  @NonNull
  public final TextView settlementTimeInfo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView tvConfirmOrder;

  /**
   * Holds the view with ID tv_exit_machine_num_info; the view with ID tv_exit_machine_num is
   * looked up in bind but has no field.
   */
  @NonNull
  public final TextView tvExitMachineNum;

  /**
   * Holds tv_joined_machine_num_info, not tv_joined_machine_num.
   */
  @NonNull
  public final TextView tvJoinedMachineNum;

  @NonNull
  public final TextView tvMachineTotal;

  /**
   * Holds tv_machine_total_number_info; tv_machine_total, a different view, is the one in
   * tvMachineTotal.
   */
  @NonNull
  public final TextView tvMachineTotalNumber;

  @NonNull
  public final AppCompatTextView tvParentOrderNum;

  /**
   * Holds tv_settlemented_total_amount_info, not tv_settlemented_total_amount.
   */
  @NonNull
  public final TextView tvSettlementedTotalAmount;

  /**
   * Holds tv_total_lease_rent_info, not tv_total_lease_rent.
   */
  @NonNull
  public final TextView tvTotalLeaseRent;

  /**
   * Takes every view bind found, in bind's lookup order, and keeps the ones that have fields. Many
   * neighbouring parameters share the type TextView, so reordering either this list or the call at
   * the end of bind still compiles but wires fields to the wrong views; both must change together.
   */
  private ParentOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull TextView address,
      @NonNull TextView adressTitleTv, @NonNull TitleBarBinding appBar,
      @NonNull NestedScrollView bodyView, @NonNull TextView contacatTv, @NonNull TextView contacts,
      @NonNull EmptyOrErrorBinding empty, @NonNull EmptyStateBinding errorLayout,
      @NonNull AppCompatImageView imgOrderRelated, @NonNull LinearLayout menuLayout,
      @NonNull LinearLayout orderContractOrProtocol, @NonNull LinearLayoutBinding orderDetailBottom,
      @NonNull TextView orderNo, @NonNull ImageView orderStatusBg, @NonNull TextView phone,
      @NonNull TextView projectName, @NonNull TextView projectNameInfo, @NonNull TextView reason,
      @NonNull RelativeLayout rlExitMachine, @NonNull RelativeLayout rlJoinedMachine,
      @NonNull RelativeLayout rlSettlementedTotalAmount, @NonNull RecyclerView rvMachineInfo,
      @NonNull LinearLayout settleAccounts, @NonNull TextView settlementTimeInfo,
      @NonNull TextView settlementTimeTv, @NonNull TextView status,
      @NonNull LinearRootBinding topHorizontal, @NonNull TextView tvConfirmOrder,
      @NonNull TextView exitMachineNumTv, @NonNull TextView tvExitMachineNum,
      @NonNull TextView joinedMachineNumTv, @NonNull TextView tvJoinedMachineNum,
      @NonNull TextView tvMachineTotal, @NonNull TextView machineTotalNumberTv,
      @NonNull TextView tvMachineTotalNumber, @NonNull AppCompatTextView tvParentOrderNum,
      @NonNull TextView phoneTv, @NonNull TextView settlementedTotalAmountTv,
      @NonNull TextView tvSettlementedTotalAmount, @NonNull TextView totalLeaseRentTv,
      @NonNull TextView tvTotalLeaseRent) {
    this.rootView = rootView;
    this.address = address;
    this.appBar = appBar;
    this.contacts = contacts;
    this.menuLayout = menuLayout;
    this.orderContractOrProtocol = orderContractOrProtocol;
    this.orderStatusBg = orderStatusBg;
    this.phone = phone;
    this.projectNameInfo = projectNameInfo;
    this.projectName = projectNameInfo;
    this.reason = reason;
    this.rlExitMachine = rlExitMachine;
    this.rlJoinedMachine = rlJoinedMachine;
    this.rlSettlementedTotalAmount = rlSettlementedTotalAmount;
    this.rvMachineInfo = rvMachineInfo;
    this.settlementTimeInfo = settlementTimeInfo;
    this.status = status;
    this.tvConfirmOrder = tvConfirmOrder;
    this.tvExitMachineNum = tvExitMachineNum;
    this.tvJoinedMachineNum = tvJoinedMachineNum;
    this.tvMachineTotal = tvMachineTotal;
    this.tvMachineTotalNumber = tvMachineTotalNumber;
    this.tvParentOrderNum = tvParentOrderNum;
    this.tvSettlementedTotalAmount = tvSettlementedTotalAmount;
    this.tvTotalLeaseRent = tvTotalLeaseRent;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout, so callers can use the root's layout
   * without a cast; the value is the view that was passed to bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached. With no parent the inflater creates no
   * LayoutParams for the root, so its layout_ attributes take effect only once it is added to a
   * parent.
   */
  @NonNull
  public static ParentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent without attaching, so the inflater can build LayoutParams from
   * parent's type, then attaches in a separate step. parent must be non-null whenever
   * attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static ParentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_parent_order_detail, parent, false);
    if (attachToParent) {
      // Attaching here instead of passing true to inflate keeps root as the value given to bind;
      // with true, inflate would return parent, and bind would cast and search the wrong view.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required ID under rootView inside the labeled block missingId. Any lookup that
   * returns null breaks out of the block, which skips the constructor call and falls through to
   * the exception, so bind either returns a complete binding or throws.
   */
  @NonNull
  public static ParentOrderDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so after a break it names exactly the view that was missing.
    int id;
    missingId: {
      // Each step assigns id before searching. For example, if address is found but
      // adress_title_tv is not, the break happens with id equal to R.id.adress_title_tv and
      // the message names that resource.
      id = R.id.address;
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      id = R.id.adress_title_tv;
      TextView adressTitleTv = rootView.findViewById(R.id.adress_title_tv);
      if (adressTitleTv == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      View appBar = rootView.findViewById(R.id.app_bar_layout);
      if (appBar == null) {
        break missingId;
      }
      // Included layouts are checked here only for the presence of their root view; their own
      // children are resolved by the nested binding's bind on the view that was found.
      TitleBarBinding binding_appBar = TitleBarBinding.bind(appBar);

      id = R.id.bodyView;
      NestedScrollView bodyView = rootView.findViewById(R.id.bodyView);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.contacat_tv;
      TextView contacatTv = rootView.findViewById(R.id.contacat_tv);
      if (contacatTv == null) {
        break missingId;
      }

      id = R.id.contacts;
      TextView contacts = rootView.findViewById(R.id.contacts);
      if (contacts == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several IDs are absent only the first in the
      // sequence is reported. Supplying that view may expose the next missing one on the following
      // run.
      id = R.id.empty;
      View empty = rootView.findViewById(R.id.empty);
      if (empty == null) {
        break missingId;
      }
      EmptyOrErrorBinding binding_empty = EmptyOrErrorBinding.bind(empty);

      id = R.id.error_layout;
      View errorLayout = rootView.findViewById(R.id.error_layout);
      if (errorLayout == null) {
        break missingId;
      }
      EmptyStateBinding binding_errorLayout = EmptyStateBinding.bind(errorLayout);

      id = R.id.img_order_related;
      AppCompatImageView imgOrderRelated = rootView.findViewById(R.id.img_order_related);
      if (imgOrderRelated == null) {
        break missingId;
      }

      id = R.id.menu_layout;
      LinearLayout menuLayout = rootView.findViewById(R.id.menu_layout);
      if (menuLayout == null) {
        break missingId;
      }

      id = R.id.order_contract_or_protocol;
      LinearLayout orderContractOrProtocol = rootView.findViewById(R.id.order_contract_or_protocol);
      if (orderContractOrProtocol == null) {
        break missingId;
      }

      id = R.id.order_detail_bottom;
      View orderDetailBottom = rootView.findViewById(R.id.order_detail_bottom);
      if (orderDetailBottom == null) {
        break missingId;
      }
      LinearLayoutBinding binding_orderDetailBottom = LinearLayoutBinding.bind(orderDetailBottom);

      id = R.id.orderNo;
      TextView orderNo = rootView.findViewById(R.id.orderNo);
      if (orderNo == null) {
        break missingId;
      }

      id = R.id.order_status_bg;
      ImageView orderStatusBg = rootView.findViewById(R.id.order_status_bg);
      if (orderStatusBg == null) {
        break missingId;
      }

      id = R.id.phone;
      TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      id = R.id.project_name;
      TextView projectName = rootView.findViewById(R.id.project_name);
      if (projectName == null) {
        break missingId;
      }

      id = R.id.project_name_info;
      TextView projectNameInfo = rootView.findViewById(R.id.project_name_info);
      if (projectNameInfo == null) {
        break missingId;
      }

      id = R.id.reason;
      TextView reason = rootView.findViewById(R.id.reason);
      if (reason == null) {
        break missingId;
      }

      id = R.id.rl_exit_machine;
      RelativeLayout rlExitMachine = rootView.findViewById(R.id.rl_exit_machine);
      if (rlExitMachine == null) {
        break missingId;
      }

      id = R.id.rl_joined_machine;
      RelativeLayout rlJoinedMachine = rootView.findViewById(R.id.rl_joined_machine);
      if (rlJoinedMachine == null) {
        break missingId;
      }

      id = R.id.rl_settlemented_total_amount;
      RelativeLayout rlSettlementedTotalAmount = rootView.findViewById(R.id.rl_settlemented_total_amount);
      if (rlSettlementedTotalAmount == null) {
        break missingId;
      }

      id = R.id.rv_machine_info;
      RecyclerView rvMachineInfo = rootView.findViewById(R.id.rv_machine_info);
      if (rvMachineInfo == null) {
        break missingId;
      }

      id = R.id.settle_accounts;
      LinearLayout settleAccounts = rootView.findViewById(R.id.settle_accounts);
      if (settleAccounts == null) {
        break missingId;
      }

      id = R.id.settlement_time_info;
      TextView settlementTimeInfo = rootView.findViewById(R.id.settlement_time_info);
      if (settlementTimeInfo == null) {
        break missingId;
      }

      id = R.id.settlement_time_tv;
      TextView settlementTimeTv = rootView.findViewById(R.id.settlement_time_tv);
      if (settlementTimeTv == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(R.id.status);
      if (status == null) {
        break missingId;
      }

      id = R.id.top_horizontal;
      View topHorizontal = rootView.findViewById(R.id.top_horizontal);
      if (topHorizontal == null) {
        break missingId;
      }
      LinearRootBinding binding_topHorizontal = LinearRootBinding.bind(topHorizontal);

      id = R.id.tv_confirm_order;
      TextView tvConfirmOrder = rootView.findViewById(R.id.tv_confirm_order);
      if (tvConfirmOrder == null) {
        break missingId;
      }

      id = R.id.tv_exit_machine_num;
      TextView exitMachineNumTv = rootView.findViewById(R.id.tv_exit_machine_num);
      if (exitMachineNumTv == null) {
        break missingId;
      }

      // The _info view is the one stored in tvExitMachineNum; the plain tv_exit_machine_num view
      // found just above is passed to the constructor as exitMachineNumTv.
      id = R.id.tv_exit_machine_num_info;
      TextView tvExitMachineNum = rootView.findViewById(R.id.tv_exit_machine_num_info);
      if (tvExitMachineNum == null) {
        break missingId;
      }

      id = R.id.tv_joined_machine_num;
      TextView joinedMachineNumTv = rootView.findViewById(R.id.tv_joined_machine_num);
      if (joinedMachineNumTv == null) {
        break missingId;
      }

      id = R.id.tv_joined_machine_num_info;
      TextView tvJoinedMachineNum = rootView.findViewById(R.id.tv_joined_machine_num_info);
      if (tvJoinedMachineNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_total;
      TextView tvMachineTotal = rootView.findViewById(R.id.tv_machine_total);
      if (tvMachineTotal == null) {
        break missingId;
      }

      id = R.id.tv_machine_total_number;
      TextView machineTotalNumberTv = rootView.findViewById(R.id.tv_machine_total_number);
      if (machineTotalNumberTv == null) {
        break missingId;
      }

      id = R.id.tv_machine_total_number_info;
      TextView tvMachineTotalNumber = rootView.findViewById(R.id.tv_machine_total_number_info);
      if (tvMachineTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_parent_order_num;
      AppCompatTextView tvParentOrderNum = rootView.findViewById(R.id.tv_parent_order_num);
      if (tvParentOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_phone_tv;
      TextView phoneTv = rootView.findViewById(R.id.tv_phone_tv);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.tv_settlemented_total_amount;
      TextView settlementedTotalAmountTv = rootView.findViewById(R.id.tv_settlemented_total_amount);
      if (settlementedTotalAmountTv == null) {
        break missingId;
      }

      id = R.id.tv_settlemented_total_amount_info;
      TextView tvSettlementedTotalAmount = rootView.findViewById(R.id.tv_settlemented_total_amount_info);
      if (tvSettlementedTotalAmount == null) {
        break missingId;
      }

      id = R.id.tv_total_lease_rent;
      TextView totalLeaseRentTv = rootView.findViewById(R.id.tv_total_lease_rent);
      if (totalLeaseRentTv == null) {
        break missingId;
      }

      id = R.id.tv_total_lease_rent_info;
      TextView tvTotalLeaseRent = rootView.findViewById(R.id.tv_total_lease_rent_info);
      if (tvTotalLeaseRent == null) {
        break missingId;
      }

      // Reached only when all lookups succeed. The cast throws ClassCastException if rootView is
      // not a RelativeLayout, so if the layout's root type changes, this class must change with
      // it.
      return new ParentOrderDetailBinding((RelativeLayout) rootView, address, adressTitleTv,
          binding_appBar, bodyView, contacatTv, contacts, binding_empty, binding_errorLayout,
          imgOrderRelated, menuLayout, orderContractOrProtocol, binding_orderDetailBottom, orderNo,
          orderStatusBg, phone, projectName, projectNameInfo, reason, rlExitMachine,
          rlJoinedMachine, rlSettlementedTotalAmount, rvMachineInfo, settleAccounts,
          settlementTimeInfo, settlementTimeTv, status, binding_topHorizontal, tvConfirmOrder,
          exitMachineNumTv, tvExitMachineNum, joinedMachineNumTv, tvJoinedMachineNum, tvMachineTotal,
          machineTotalNumberTv, tvMachineTotalNumber, tvParentOrderNum, phoneTv,
          settlementedTotalAmountTv, tvSettlementedTotalAmount, totalLeaseRentTv,
          tvTotalLeaseRent);
    }
    // Reached only through a break. getResourceName turns the integer ID into its full
    // package:type/entry name, so the message shows a readable ID rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
