/*
 * Wraps the fragment_scan_invoice_q_r_code layout in a holder for its root LinearLayout, a
 * flash-state CheckBox and a ZXingView. Callers either inflate the layout or bind a view tree that
 * already exists. inflate always ends in bind, which finds both child views by id and fails at
 * once when one is absent.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.zalvara.tgj.R;

public final class ScanInvoiceQrCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox flashStateCheckBox;

  @NonNull
  public final ZXingView zxingView;

  private ScanInvoiceQrCodeBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox flashStateCheckBox, @NonNull ZXingView zxingView) {
    this.rootView = rootView;
    this.flashStateCheckBox = flashStateCheckBox;
    this.zxingView = zxingView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanInvoiceQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, and attaching is
    // left to the check below, so a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragment_scan_invoice_q_r_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScanInvoiceQrCodeBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flash_state_chk;
      CheckBox flashStateCheckBox = rootView.findViewById(id);
      if (flashStateCheckBox == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingView = rootView.findViewById(id);
      if (zxingView == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a LinearLayout; a root of any other type
      // throws ClassCastException here.
      return new ScanInvoiceQrCodeBinding((LinearLayout) rootView, flashStateCheckBox, zxingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
