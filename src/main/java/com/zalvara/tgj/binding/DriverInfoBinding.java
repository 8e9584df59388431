/*
 * Binds R.layout.driver_info, the driver block of a transfer: ride number, driver's name and phone, and the tractor's and trailer's plates.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zalvara.tgj.R;

public final class DriverInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvRideNo;

  @NonNull
  public final TextView tvDriverName;

  @NonNull
  public final TextView tvDriverPhone;

  @NonNull
  public final TextView tvCarHead;

  @NonNull
  public final TextView tvCarTail;

  private DriverInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvRideNo,
      @NonNull TextView tvDriverName,
      @NonNull TextView tvDriverPhone,
      @NonNull TextView tvCarHead,
      @NonNull TextView tvCarTail) {
    this.rootView = rootView;
    this.tvRideNo = tvRideNo;
    this.tvDriverName = tvDriverName;
    this.tvDriverPhone = tvDriverPhone;
    this.tvCarHead = tvCarHead;
    this.tvCarTail = tvCarTail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.driver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_ride_no;
      TextView tvRideNo = rootView.findViewById(id);
      if (tvRideNo == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = rootView.findViewById(id);
      if (tvDriverName == null) {
        break missingId;
      }

      id = R.id.tv_driver_phone;
      TextView tvDriverPhone = rootView.findViewById(id);
      if (tvDriverPhone == null) {
        break missingId;
      }

      id = R.id.tv_car_head;
      TextView tvCarHead = rootView.findViewById(id);
      if (tvCarHead == null) {
        break missingId;
      }

      id = R.id.tv_car_tail;
      TextView tvCarTail = rootView.findViewById(id);
      if (tvCarTail == null) {
        break missingId;
      }

      return new DriverInfoBinding((LinearLayout) rootView, tvRideNo, tvDriverName, tvDriverPhone, tvCarHead, tvCarTail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
