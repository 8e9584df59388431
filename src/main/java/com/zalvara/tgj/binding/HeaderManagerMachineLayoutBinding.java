/*
 * Binds R.layout.header_manager_machine_layout, whose LinearLayout root is the only reference
 * kept. bind still requires a tv_banner view under the root and throws a NullPointerException
 * naming it when absent.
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

public final class HeaderManagerMachineLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * rootLayout and tvBanner are accepted but not stored, so getRoot is the only access this
   * binding gives.
   */
  private HeaderManagerMachineLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout, @NonNull TextView tvBanner) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderManagerMachineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_manager_machine_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderManagerMachineLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast before the lookup, so a root that is not a LinearLayout throws
      // ClassCastException rather than the missing-view error.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_banner;
      TextView tvBanner;
      if ((tvBanner = (TextView) rootView.findViewById(id)) == null) {
        break missingId;
      }

      return new HeaderManagerMachineLayoutBinding((LinearLayout) rootView, rootLayout, tvBanner);
    }
    // Only tv_banner can be reported here, since it is the sole id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
