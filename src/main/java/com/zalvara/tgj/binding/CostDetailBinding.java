/*
 * Holds direct references to the views of a layout whose root is a LinearLayout, so callers can
 * read and change them without repeated lookups. There is no inflate method, so the caller must
 * already own the view hierarchy and pass its root to bind. That is the only way to build an
 * instance. bind looks up every listed id under the root in a fixed order, then either hands all
 * the found views to the private constructor or throws on the first id that is absent. The
 * constructor stores part of those views as public final fields and keeps the root for getRoot,
 * and nothing is reassigned afterwards.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class CostDetailBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to LinearLayout. getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView driver;

  @NonNull
  public final TextView energy;

  @NonNull
  public final TextView energyCost;

  @NonNull
  public final TextView inOut;

  @NonNull
  public final TextView inOutCost;

  @NonNull
  public final TextView install;

  @NonNull
  public final TextView installCost;

  /**
   * Unlike the neighbouring value fields, this is a LinearLayout container, so a caller can change
   * it as a unit, for example its visibility, without touching each child.
   */
  @NonNull
  public final LinearLayout llOtherCost;

  @NonNull
  public final TextView oldOrderDetailRemarkInfo;

  @NonNull
  public final TextView otherCost;

  @NonNull
  public final TextView remark;

  /**
   * The six rl fields are RelativeLayout containers held next to the TextViews. A caller can
   * therefore act on a whole container or on a single text inside it.
   */
  @NonNull
  public final RelativeLayout rlEnergyCost;

  @NonNull
  public final RelativeLayout rlInOutCost;

  @NonNull
  public final RelativeLayout rlInstallCost;

  @NonNull
  public final RelativeLayout rlOtherCost;

  @NonNull
  public final RelativeLayout rlRoomBoardCost;

  @NonNull
  public final RelativeLayout rlSpecialWorkCost;

  @NonNull
  public final TextView room;

  @NonNull
  public final TextView roomBoardCost;

  @NonNull
  public final TextView specialWorkCost;

  /**
   * Private, so instances only come from bind. The parameters arrive in the same order as bind's
   * lookups, and only those with a matching field are stored.
   */
  private CostDetailBinding(@NonNull LinearLayout root, @NonNull TextView driver,
      @NonNull TextView driverTv, @NonNull TextView energy, @NonNull TextView energyCost,
      @NonNull TextView energyCostTv, @NonNull TextView energyTv, @NonNull TextView inOut,
      @NonNull TextView inOutCost, @NonNull TextView inOutCostTv, @NonNull TextView inOutTv,
      @NonNull TextView install, @NonNull TextView installCost, @NonNull TextView installCostTv,
      @NonNull TextView installTv, @NonNull LinearLayout llOtherCost,
      @NonNull TextView oldOrderDetailRemarkInfo, @NonNull TextView otherCost,
      @NonNull TextView otherTv, @NonNull TextView remark, @NonNull TextView remarkT,
      @NonNull RelativeLayout rlEnergyCost, @NonNull RelativeLayout rlInOutCost,
      @NonNull RelativeLayout rlInstallCost, @NonNull RelativeLayout rlOtherCost,
      @NonNull RelativeLayout rlRoomBoardCost, @NonNull RelativeLayout rlSpecialWorkCost,
      @NonNull TextView room, @NonNull TextView roomBoardCost, @NonNull TextView roomBoardCostTv,
      @NonNull TextView roomTvLabel, @NonNull TextView specialWorkCost,
      @NonNull TextView specialWorkCostTv) {
    // Every stored reference is non-null, because bind only reaches this constructor after all of
    // its lookups returned a view.
    this.root = root;
    this.driver = driver;
    this.energy = energy;
    this.energyCost = energyCost;
    this.inOut = inOut;
    this.inOutCost = inOutCost;
    this.install = install;
    this.installCost = installCost;
    this.llOtherCost = llOtherCost;
    this.oldOrderDetailRemarkInfo = oldOrderDetailRemarkInfo;
    this.otherCost = otherCost;
    this.remark = remark;
    this.rlEnergyCost = rlEnergyCost;
    this.rlInOutCost = rlInOutCost;
    this.rlInstallCost = rlInstallCost;
    this.rlOtherCost = rlOtherCost;
    this.rlRoomBoardCost = rlRoomBoardCost;
    this.rlSpecialWorkCost = rlSpecialWorkCost;
    this.room = room;
    this.roomBoardCost = roomBoardCost;
    this.specialWorkCost = specialWorkCost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Preconditions: rootView must be a LinearLayout and must contain a view for every id below.
   * findViewById also checks rootView itself, so the root's own id counts as a match.
   */
  @NonNull
  public static CostDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    // Falling out of this labeled block by break skips the return, so the code after the block
    // runs only when a lookup failed.
    missingId: {
      // The id is stored before each lookup so that after a break the variable holds exactly the
      // id that failed, not the previous one.
      id = R.id.driver;
      TextView driver = rootView.findViewById(id);
      if (driver == null) {
        break missingId;
      }

      // Label views like this one are checked as well. Removing any listed id from the layout
      // makes bind throw, even when the constructor does not keep that view as a field.
      id = R.id.driver_tv;
      TextView driverTv = rootView.findViewById(id);
      if (driverTv == null) {
        break missingId;
      }

      id = R.id.energy;
      TextView energy = rootView.findViewById(id);
      if (energy == null) {
        break missingId;
      }

      id = R.id.energyCost;
      TextView energyCost = rootView.findViewById(id);
      if (energyCost == null) {
        break missingId;
      }

      id = R.id.energyCost_tv;
      TextView energyCostTv = rootView.findViewById(id);
      if (energyCostTv == null) {
        break missingId;
      }

      id = R.id.energy_tv;
      TextView energyTv = rootView.findViewById(id);
      if (energyTv == null) {
        break missingId;
      }

      id = R.id.inOut;
      TextView inOut = rootView.findViewById(id);
      if (inOut == null) {
        break missingId;
      }

      id = R.id.inOutCost;
      TextView inOutCost = rootView.findViewById(id);
      if (inOutCost == null) {
        break missingId;
      }

      id = R.id.inOutCost_tv;
      TextView inOutCostTv = rootView.findViewById(id);
      if (inOutCostTv == null) {
        break missingId;
      }

      id = R.id.in_out_tv;
      TextView inOutTv = rootView.findViewById(id);
      if (inOutTv == null) {
        break missingId;
      }

      id = R.id.install;
      TextView install = rootView.findViewById(id);
      if (install == null) {
        break missingId;
      }

      id = R.id.installCost;
      TextView installCost = rootView.findViewById(id);
      if (installCost == null) {
        break missingId;
      }

      id = R.id.installCost_tv;
      TextView installCostTv = rootView.findViewById(id);
      if (installCostTv == null) {
        break missingId;
      }

      id = R.id.install_tv;
      TextView installTv = rootView.findViewById(id);
      if (installTv == null) {
        break missingId;
      }

      // findViewById is generic and its result is cast to the declared type here. A view of
      // another class carrying this id therefore fails with ClassCastException at this line, not
      // with the NullPointerException below.
      id = R.id.ll_other_cost;
      LinearLayout llOtherCost = rootView.findViewById(id);
      if (llOtherCost == null) {
        break missingId;
      }

      id = R.id.old_order_detail_remark_info;
      TextView oldOrderDetailRemarkInfo = rootView.findViewById(id);
      if (oldOrderDetailRemarkInfo == null) {
        break missingId;
      }

      id = R.id.otherCost;
      TextView otherCost = rootView.findViewById(id);
      if (otherCost == null) {
        break missingId;
      }

      id = R.id.other_tv;
      TextView otherTv = rootView.findViewById(id);
      if (otherTv == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = rootView.findViewById(id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.remark_t;
      TextView remarkT = rootView.findViewById(id);
      if (remarkT == null) {
        break missingId;
      }

      id = R.id.rl_energy_cost;
      RelativeLayout rlEnergyCost = rootView.findViewById(id);
      if (rlEnergyCost == null) {
        break missingId;
      }

      id = R.id.rl_in_out_cost;
      RelativeLayout rlInOutCost = rootView.findViewById(id);
      if (rlInOutCost == null) {
        break missingId;
      }

      id = R.id.rl_install_cost;
      RelativeLayout rlInstallCost = rootView.findViewById(id);
      if (rlInstallCost == null) {
        break missingId;
      }

      id = R.id.rl_other_cost;
      RelativeLayout rlOtherCost = rootView.findViewById(id);
      if (rlOtherCost == null) {
        break missingId;
      }

      id = R.id.rl_room_board_cost;
      RelativeLayout rlRoomBoardCost = rootView.findViewById(id);
      if (rlRoomBoardCost == null) {
        break missingId;
      }

      id = R.id.rl_special_work_cost;
      RelativeLayout rlSpecialWorkCost = rootView.findViewById(id);
      if (rlSpecialWorkCost == null) {
        break missingId;
      }

      id = R.id.room;
      TextView room = rootView.findViewById(id);
      if (room == null) {
        break missingId;
      }

      id = R.id.roomBoardCost;
      TextView roomBoardCost = rootView.findViewById(id);
      if (roomBoardCost == null) {
        break missingId;
      }

      id = R.id.roomBoardCost_tv;
      TextView roomBoardCostTv = rootView.findViewById(id);
      if (roomBoardCostTv == null) {
        break missingId;
      }

      id = R.id.room_tv;
      TextView roomTvLabel = rootView.findViewById(id);
      if (roomTvLabel == null) {
        break missingId;
      }

      id = R.id.specialWorkCost;
      TextView specialWorkCost = rootView.findViewById(id);
      if (specialWorkCost == null) {
        break missingId;
      }

      id = R.id.specialWorkCost_tv;
      TextView specialWorkCostTv = rootView.findViewById(id);
      if (specialWorkCostTv == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter list exactly. A mismatch between
      // two TextView parameters would still compile, so it would silently swap views.
      return new CostDetailBinding((LinearLayout) rootView, driver, driverTv, energy, energyCost,
          energyCostTv, energyTv, inOut, inOutCost, inOutCostTv, inOutTv, install, installCost,
          installCostTv, installTv, llOtherCost, oldOrderDetailRemarkInfo, otherCost, otherTv,
          remark, remarkT, rlEnergyCost, rlInOutCost, rlInstallCost, rlOtherCost, rlRoomBoardCost,
          rlSpecialWorkCost, room, roomBoardCost, roomBoardCostTv, roomTvLabel, specialWorkCost,
          specialWorkCostTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message. For example, if both energy and room are absent, the message names
    // energy, because its check runs first.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException. Callers that want to recover must catch
    // that type, and only the first missing id is ever named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
