/*
 * Wraps the inflated popup_left_more_layout view tree and holds typed references to its list, its
 * divider line and its reset and confirm text views. Both inflate overloads build the tree and
 * pass it to bind. bind looks up every required id in a fixed order and returns a binding only
 * when all of them are found; otherwise it throws, naming the first id that was missing. The root
 * view must be a ConstraintLayout, because bind casts it and also exposes it as container.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class PopupLeftMoreLayoutBinding implements ViewBinding {
  /**
   * This is the same object as container, because bind casts the one root view into both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View brandBottomLine;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rvLeftListPopup;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  private PopupLeftMoreLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull View brandBottomLine,
      @NonNull ConstraintLayout container, @NonNull RecyclerView rvLeftListPopup,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.brandBottomLine = brandBottomLine;
    this.container = container;
    this.rvLeftListPopup = rvLeftListPopup;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLeftMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLeftMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout params for it, but
    // attachToRoot is always false here. Attaching in the next step keeps root as the layout's own
    // top view, which bind then casts.
    View root = inflater.inflate(R.layout.popup_left_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLeftMoreLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.brand_bottom_line;
      View brandBottomLine = rootView.findViewById(id);
      if (brandBottomLine == null) {
        break missingId;
      }

      // No lookup happens here because the root itself is the container. A root of any other type
      // fails with ClassCastException, not with the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.rv_left_list_popup;
      RecyclerView rvLeftListPopup = (RecyclerView) rootView.findViewById(id);
      if (rvLeftListPopup == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = (TextView) rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      return new PopupLeftMoreLayoutBinding((ConstraintLayout) rootView, bottomBtnLayout,
          brandBottomLine, container, rvLeftListPopup, tvConfirm, tvReset);
    }
    // This line is reached only through a break, so id still holds the last id that was tried. For
    // example, if both tv_confirm and tv_reset are absent, the message names tv_confirm, because
    // it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
