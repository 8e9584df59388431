/*
 * Binds order_list_popup_layout, whose ConstraintLayout root holds a RecyclerView. bind treats the
 * root itself as content and then looks up rv_order_list_popup, throwing a NullPointerException
 * with its resource name if it is absent. content and getRoot therefore return the same object.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class OrderListPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final RecyclerView rvOrderListPopup;

  /**
   * The rvOrderListPopup view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView orderList;

  private OrderListPopupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull RecyclerView rvOrderListPopup) {
    this.rootView = rootView;
    this.content = content;
    this.rvOrderListPopup = rvOrderListPopup;
    this.orderList = rvOrderListPopup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation and only on request. The one-argument inflate passes a
    // null parent and false, so the popup view comes back detached.
    View root = inflater.inflate(R.layout.order_list_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListPopupBinding bind(@NonNull View rootView) {
    // Cast before the labeled block, so a root that is not a ConstraintLayout fails with a
    // ClassCastException before the RecyclerView check can run.
    ConstraintLayout content = (ConstraintLayout) rootView;

    // A failed lookup breaks out with its id still set, so the missing view can be named.
    int id;
    missingId: {
      id = R.id.rv_order_list_popup;
      RecyclerView rvOrderListPopup = rootView.findViewById(id);
      if (rvOrderListPopup == null) {
        break missingId;
      }

      // rootView and content are the same view, passed twice.
      return new OrderListPopupBinding((ConstraintLayout) rootView, content, rvOrderListPopup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
