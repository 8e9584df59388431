/*
 * Binds the order_list_wait_or_cancel_item layout, a RelativeLayout holding a machine image, the
 * machine name, and texts for price, two device-type lines, lease term, lease type and machine
 * number. Two inflate overloads lead into one that creates the tree without attaching and then
 * calls bind. bind resolves all eight child ids in order before building the holder. Every
 * looked-up view is kept as a public final field, so the holder gives direct access to the whole
 * row.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class OrderWaitOrCancelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvSecondType;

  @NonNull
  public final TextView tvFirstType;

  @NonNull
  public final TextView tvLease;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView leaseType;

  @NonNull
  public final ImageView machineImage;

  /**
   * The machineImage view under the name some callers read it by.
   */
  @NonNull
  public final ImageView ivMachineIcon;

  @NonNull
  public final TextView machineName;

  /**
   * The machineName view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvChildPrice;

  /**
   * The tvChildPrice view under the name some callers read it by.
   */
  @NonNull
  public final TextView childPrice;

  /**
   * The tvChildPrice view under the name some callers read it by.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvLeaseDeviceType1;

  /**
   * The tvLeaseDeviceType1 view under the name some callers read it by.
   */
  @NonNull
  public final TextView leaseDeviceType1;

  @NonNull
  public final TextView tvLeaseDeviceType2;

  /**
   * The tvLeaseDeviceType2 view under the name some callers read it by.
   */
  @NonNull
  public final TextView leaseDeviceType2;

  @NonNull
  public final TextView tvLeaseTerm;

  /**
   * The tvLeaseTerm view under the name some callers read it by.
   */
  @NonNull
  public final TextView leaseTerm;

  @NonNull
  public final TextView tvLeaseType;

  @NonNull
  public final TextView tvMachineNumber;

  /**
   * The tvMachineNumber view under the name some callers read it by.
   */
  @NonNull
  public final TextView machineNumber;

  private OrderWaitOrCancelItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView machineImage, @NonNull TextView machineName,
      @NonNull TextView tvChildPrice, @NonNull TextView tvLeaseDeviceType1,
      @NonNull TextView tvLeaseDeviceType2, @NonNull TextView tvLeaseTerm,
      @NonNull TextView tvLeaseType, @NonNull TextView tvMachineNumber) {
    this.rootView = rootView;
    this.tvSecondType = rootView.findViewById(R.id.tv_second_type);
    this.tvFirstType = rootView.findViewById(R.id.tv_first_type);
    this.tvLease = rootView.findViewById(R.id.tv_lease);
    this.tvCount = rootView.findViewById(R.id.tv_count);
    this.leaseType = rootView.findViewById(R.id.lease_type);
    this.machineImage = machineImage;
    this.ivMachineIcon = machineImage;
    this.machineName = machineName;
    this.tvMachineName = machineName;
    this.tvChildPrice = tvChildPrice;
    this.childPrice = tvChildPrice;
    this.tvPrice = tvChildPrice;
    this.tvLeaseDeviceType1 = tvLeaseDeviceType1;
    this.leaseDeviceType1 = tvLeaseDeviceType1;
    this.tvLeaseDeviceType2 = tvLeaseDeviceType2;
    this.leaseDeviceType2 = tvLeaseDeviceType2;
    this.tvLeaseTerm = tvLeaseTerm;
    this.leaseTerm = tvLeaseTerm;
    this.tvLeaseType = tvLeaseType;
    this.tvMachineNumber = tvMachineNumber;
    this.machineNumber = tvMachineNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderWaitOrCancelItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the inflater builds no LayoutParams for the root
    // and its layout_ attributes are ignored until a container assigns params; use the
    // three-argument form when the row goes into a known parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderWaitOrCancelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; attaching goes through addView so that
    // bind always gets the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.order_list_wait_or_cancel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderWaitOrCancelItemBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    // A failed lookup skips the constructor; tv_lease_device_type_1 and tv_lease_device_type_2 are
    // checked separately, so a layout with only one of them is rejected.
    missingId: {
      id = R.id.machine_image;
      ImageView machineImage = rootView.findViewById(id);
      if (machineImage == null) {
        break missingId;
      }

      id = R.id.machine_name;
      TextView machineName = rootView.findViewById(id);
      if (machineName == null) {
        break missingId;
      }

      id = R.id.tv_child_price;
      TextView tvChildPrice = rootView.findViewById(id);
      if (tvChildPrice == null) {
        break missingId;
      }

      id = R.id.tv_lease_device_type_1;
      TextView tvLeaseDeviceType1 = rootView.findViewById(id);
      if (tvLeaseDeviceType1 == null) {
        break missingId;
      }

      id = R.id.tv_lease_device_type_2;
      TextView tvLeaseDeviceType2 = rootView.findViewById(id);
      if (tvLeaseDeviceType2 == null) {
        break missingId;
      }

      id = R.id.tv_lease_term;
      TextView tvLeaseTerm = rootView.findViewById(id);
      if (tvLeaseTerm == null) {
        break missingId;
      }

      id = R.id.tv_lease_type;
      TextView tvLeaseType = rootView.findViewById(id);
      if (tvLeaseType == null) {
        break missingId;
      }

      id = R.id.tv_machine_number;
      TextView tvMachineNumber = rootView.findViewById(id);
      if (tvMachineNumber == null) {
        break missingId;
      }

      return new OrderWaitOrCancelItemBinding((RelativeLayout) rootView, machineImage, machineName,
          tvChildPrice, tvLeaseDeviceType1, tvLeaseDeviceType2, tvLeaseTerm, tvLeaseType,
          tvMachineNumber);
    }
    // Only the break paths reach this point, so id is always the first unresolved view, and its
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
