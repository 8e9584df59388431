/*
 * Binds item_dialog_later_reason_layout, whose root must be a ConstraintLayout holding one
 * TextView with id tv_later_reason. Callers can let inflate build the view and hand it to bind, or
 * pass an already inflated view to bind directly. The resulting object returns the root through
 * getRoot and exposes the text view as a field.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * item_dialog_later_reason_layout 的视图绑定
 */
public final class LaterReasonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLaterReason;

  private LaterReasonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvLaterReason) {
    this.rootView = rootView;
    this.tvLaterReason = tvLaterReason;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaterReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater builds layout params from it
    // without adding the view. Adding happens below only on request, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_later_reason_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaterReasonItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.tv_later_reason;
      TextView tvLaterReason = rootView.findViewById(id);
      if (tvLaterReason == null) {
        break missingId;
      }

      return new LaterReasonItemBinding((ConstraintLayout) rootView, tvLaterReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
