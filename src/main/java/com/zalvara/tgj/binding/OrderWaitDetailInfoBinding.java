/*
 * Binds the order_wait_detail_info layout: the detail section of a waiting lease order's machine
 * (who provides entry, mounting, board, energy and drivers, its remark and its costs), under the
 * names ChildOrderAdapter reads it by. Its root is what the row's fold toggle hides and shows.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class OrderWaitDetailInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvInOut;

  @NonNull
  public final TextView tvInstall;

  @NonNull
  public final TextView tvRoom;

  @NonNull
  public final TextView tvEnergy;

  @NonNull
  public final TextView tvDriver;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvRemarkEmpty;

  @NonNull
  public final View layoutCost;

  @NonNull
  public final View layoutInOutCost;

  @NonNull
  public final View layoutInstallCost;

  @NonNull
  public final View layoutEnergyCost;

  @NonNull
  public final View layoutSpecialWorkCost;

  @NonNull
  public final View layoutRoomBoardCost;

  @NonNull
  public final View layoutOtherCost;

  @NonNull
  public final TextView tvInOutCost;

  @NonNull
  public final TextView tvInstallCost;

  @NonNull
  public final TextView tvEnergyCost;

  @NonNull
  public final TextView tvSpecialWorkCost;

  @NonNull
  public final TextView tvRoomBoardCost;

  @NonNull
  public final TextView tvOtherCost;


  private OrderWaitDetailInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.tvInOut = rootView.findViewById(R.id.tv_in_out);
    this.tvInstall = rootView.findViewById(R.id.tv_install);
    this.tvRoom = rootView.findViewById(R.id.tv_room);
    this.tvEnergy = rootView.findViewById(R.id.tv_energy);
    this.tvDriver = rootView.findViewById(R.id.tv_driver);
    this.tvRemark = rootView.findViewById(R.id.tv_remark);
    this.tvRemarkEmpty = rootView.findViewById(R.id.tv_remark_empty);
    this.layoutCost = rootView.findViewById(R.id.layout_cost);
    this.layoutInOutCost = rootView.findViewById(R.id.layout_in_out_cost);
    this.layoutInstallCost = rootView.findViewById(R.id.layout_install_cost);
    this.layoutEnergyCost = rootView.findViewById(R.id.layout_energy_cost);
    this.layoutSpecialWorkCost = rootView.findViewById(R.id.layout_special_work_cost);
    this.layoutRoomBoardCost = rootView.findViewById(R.id.layout_room_board_cost);
    this.layoutOtherCost = rootView.findViewById(R.id.layout_other_cost);
    this.tvInOutCost = rootView.findViewById(R.id.tv_in_out_cost);
    this.tvInstallCost = rootView.findViewById(R.id.tv_install_cost);
    this.tvEnergyCost = rootView.findViewById(R.id.tv_energy_cost);
    this.tvSpecialWorkCost = rootView.findViewById(R.id.tv_special_work_cost);
    this.tvRoomBoardCost = rootView.findViewById(R.id.tv_room_board_cost);
    this.tvOtherCost = rootView.findViewById(R.id.tv_other_cost);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWaitDetailInfoBinding bind(@NonNull View rootView) {
    return new OrderWaitDetailInfoBinding((LinearLayout) rootView);
  }
}
