/*
 * Binds the device list screen, whose root is a LinearLayout. The fields cover the device info
 * sections, a switch row and text views for model, number and version of the local and the in-use
 * device. bind resolves fifteen ids in order. The included toolbar is different: it is wrapped in
 * its own AppBarToolbarBinding as soon as it is found, before the remaining ids are checked. Every
 * lookup must succeed for an instance to be built. Otherwise the first missing id is reported
 * through an exception.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class DevicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like the other public fields, set once in the constructor from a view bind already checked, so
   * it is never null after construction.
   */
  @NonNull
  public final LinearLayout llUseDevicesInfo;

  /**
   * The local-device section, found under ll_local_devices_info.
   */
  @NonNull
  public final LinearLayout localDevicesInfo;

  @NonNull
  public final RelativeLayout rlSwitchDevice;

  /**
   * The rlSwitchDevice view under the name some callers read it by.
   */
  @NonNull
  public final RelativeLayout switchDevice;

  @NonNull
  public final TextView tvLocalDeviceModel;

  /**
   * The tvLocalDeviceModel view under the name some callers read it by.
   */
  @NonNull
  public final TextView localDeviceModel;

  @NonNull
  public final TextView tvLocalDeviceNumber;

  /**
   * The tvLocalDeviceNumber view under the name some callers read it by.
   */
  @NonNull
  public final TextView localDeviceNumber;

  @NonNull
  public final TextView tvLocalDeviceVersion;

  /**
   * The tvLocalDeviceVersion view under the name some callers read it by.
   */
  @NonNull
  public final TextView localDeviceVersion;

  @NonNull
  public final TextView tvUseDevice;

  /**
   * The tvUseDevice view under the name some callers read it by.
   */
  @NonNull
  public final TextView useDevice;

  @NonNull
  public final TextView tvUsedDeviceModel;

  /**
   * The tvUsedDeviceModel view under the name some callers read it by.
   */
  @NonNull
  public final TextView usedDeviceModel;

  @NonNull
  public final TextView tvUsedDeviceNumber;

  /**
   * The tvUsedDeviceNumber view under the name some callers read it by.
   */
  @NonNull
  public final TextView usedDeviceNumber;

  @NonNull
  public final TextView tvUsedDeviceVersion;

  /**
   * The tvUsedDeviceVersion view under the name some callers read it by.
   */
  @NonNull
  public final TextView usedDeviceVersion;

  /**
   * The toolbar arrives as an AppBarToolbarBinding rather than a raw view, because bind wraps it
   * before calling here; the constructor is private, so bind is the only caller.
   */
  private DevicesListBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarToolbarBinding devicesToolbar, @NonNull LinearLayout llLocalDevicesInfo,
      @NonNull LinearLayout llUseDevicesInfo, @NonNull RelativeLayout rlSwitchDevice,
      @NonNull TextView tvLocalDevice, @NonNull TextView tvLocalDeviceModel,
      @NonNull TextView tvLocalDeviceNumber, @NonNull TextView tvLocalDeviceNumberTitle,
      @NonNull TextView tvLocalDeviceVersion, @NonNull TextView tvSwitchDevice,
      @NonNull TextView tvUseDevice, @NonNull TextView tvUsedDeviceModel,
      @NonNull TextView tvUsedDeviceNumber, @NonNull TextView tvUsedDeviceNumberTitle,
      @NonNull TextView tvUsedDeviceVersion) {
    this.rootView = rootView;
    this.llUseDevicesInfo = llUseDevicesInfo;
    this.localDevicesInfo = llLocalDevicesInfo;
    this.rlSwitchDevice = rlSwitchDevice;
    this.switchDevice = rlSwitchDevice;
    this.tvLocalDeviceModel = tvLocalDeviceModel;
    this.localDeviceModel = tvLocalDeviceModel;
    this.tvLocalDeviceNumber = tvLocalDeviceNumber;
    this.localDeviceNumber = tvLocalDeviceNumber;
    this.tvLocalDeviceVersion = tvLocalDeviceVersion;
    this.localDeviceVersion = tvLocalDeviceVersion;
    this.tvUseDevice = tvUseDevice;
    this.useDevice = tvUseDevice;
    this.tvUsedDeviceModel = tvUsedDeviceModel;
    this.usedDeviceModel = tvUsedDeviceModel;
    this.tvUsedDeviceNumber = tvUsedDeviceNumber;
    this.usedDeviceNumber = tvUsedDeviceNumber;
    this.tvUsedDeviceVersion = tvUsedDeviceVersion;
    this.usedDeviceVersion = tvUsedDeviceVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the root is inflated without layout
   * parameters from any parent.
   */
  @NonNull
  public static DevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView does it when attachToParent is true, so bind
    // always gets the screen's own root.
    View root = inflater.inflate(R.layout.activity_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicesListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in order and stop at the first null; for example, if tv_use_device is absent, id
    // holds R.id.tv_use_device at the break and the used-device lookups after it never run.
    missingId: {
      id = R.id.devices_toolbar;
      View devicesToolbar = rootView.findViewById(R.id.devices_toolbar);
      if (devicesToolbar == null) {
        break missingId;
      }
      // The toolbar is bound before any later lookup, and there is no catch here, so any exception
      // from this call propagates straight out of bind, bypassing the message below.
      AppBarToolbarBinding devicesToolbarBinding = AppBarToolbarBinding.bind(devicesToolbar);

      id = R.id.ll_local_devices_info;
      LinearLayout llLocalDevicesInfo = rootView.findViewById(R.id.ll_local_devices_info);
      if (llLocalDevicesInfo == null) {
        break missingId;
      }

      id = R.id.ll_use_devices_info;
      LinearLayout llUseDevicesInfo = rootView.findViewById(R.id.ll_use_devices_info);
      if (llUseDevicesInfo == null) {
        break missingId;
      }

      id = R.id.rl_switch_device;
      RelativeLayout rlSwitchDevice = rootView.findViewById(R.id.rl_switch_device);
      if (rlSwitchDevice == null) {
        break missingId;
      }

      id = R.id.tv_local_device;
      TextView tvLocalDevice = rootView.findViewById(R.id.tv_local_device);
      if (tvLocalDevice == null) {
        break missingId;
      }

      id = R.id.tv_local_device_model;
      TextView tvLocalDeviceModel = rootView.findViewById(R.id.tv_local_device_model);
      if (tvLocalDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_local_device_number;
      TextView tvLocalDeviceNumber = rootView.findViewById(R.id.tv_local_device_number);
      if (tvLocalDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tv_local_device_number_title;
      TextView tvLocalDeviceNumberTitle = rootView.findViewById(R.id.tv_local_device_number_title);
      if (tvLocalDeviceNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_local_device_version;
      TextView tvLocalDeviceVersion = rootView.findViewById(R.id.tv_local_device_version);
      if (tvLocalDeviceVersion == null) {
        break missingId;
      }

      id = R.id.tv_switch_device;
      TextView tvSwitchDevice = rootView.findViewById(R.id.tv_switch_device);
      if (tvSwitchDevice == null) {
        break missingId;
      }

      id = R.id.tv_use_device;
      TextView tvUseDevice = rootView.findViewById(R.id.tv_use_device);
      if (tvUseDevice == null) {
        break missingId;
      }

      id = R.id.tv_used_device_model;
      TextView tvUsedDeviceModel = rootView.findViewById(R.id.tv_used_device_model);
      if (tvUsedDeviceModel == null) {
        break missingId;
      }

      id = R.id.tv_used_device_number;
      TextView tvUsedDeviceNumber = rootView.findViewById(R.id.tv_used_device_number);
      if (tvUsedDeviceNumber == null) {
        break missingId;
      }

      id = R.id.tv_used_device_number_title;
      TextView tvUsedDeviceNumberTitle = rootView.findViewById(R.id.tv_used_device_number_title);
      if (tvUsedDeviceNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_used_device_version;
      TextView tvUsedDeviceVersion = rootView.findViewById(R.id.tv_used_device_version);
      if (tvUsedDeviceVersion == null) {
        break missingId;
      }

      // Requires the screen's root to be a LinearLayout; any other root type throws
      // ClassCastException even after every child was found.
      return new DevicesListBinding((LinearLayout) rootView, devicesToolbarBinding,
          llLocalDevicesInfo, llUseDevicesInfo, rlSwitchDevice, tvLocalDevice, tvLocalDeviceModel,
          tvLocalDeviceNumber, tvLocalDeviceNumberTitle, tvLocalDeviceVersion, tvSwitchDevice,
          tvUseDevice, tvUsedDeviceModel, tvUsedDeviceNumber, tvUsedDeviceNumberTitle,
          tvUsedDeviceVersion);
    }
    // Reached only through a break; getResourceName converts the last assigned id into
    // package:type/name text naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
