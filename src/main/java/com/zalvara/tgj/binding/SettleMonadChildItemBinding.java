/*
 * Binds item_settle_monad_child_layout, a ConstraintLayout row holding a check box, a plain View
 * and two text views. inflate builds the view and hands it to bind. bind resolves the four ids in
 * order and throws, naming the first one missing; the final fields then keep the views for later
 * reads and updates.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * item_settle_monad_child_layout 的视图绑定
 */
public final class SettleMonadChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkSettleRecycle;

  @NonNull
  public final View childLine;

  @NonNull
  public final TextView tvSettleNo;

  @NonNull
  public final TextView tvSettleRecycle;

  private SettleMonadChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox checkSettleRecycle, @NonNull View childLine,
      @NonNull TextView tvSettleNo, @NonNull TextView tvSettleRecycle) {
    this.rootView = rootView;
    this.checkSettleRecycle = checkSettleRecycle;
    this.childLine = childLine;
    this.tvSettleNo = tvSettleNo;
    this.tvSettleRecycle = tvSettleRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettleMonadChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params because attach is false; the view is added below on
    // request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_settle_monad_child_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleMonadChildItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.check_settle_recycle;
      AppCompatCheckBox checkSettleRecycle = rootView.findViewById(id);
      if (checkSettleRecycle == null) {
        break missingId;
      }

      // childLine is typed only as View, so any widget class may sit at child_line. The other
      // three lookups still enforce their declared types through the generic cast of findViewById.
      id = R.id.child_line;
      View childLine = rootView.findViewById(id);
      if (childLine == null) {
        break missingId;
      }

      id = R.id.tv_settle_no;
      TextView tvSettleNo = rootView.findViewById(id);
      if (tvSettleNo == null) {
        break missingId;
      }

      id = R.id.tv_settle_recycle;
      TextView tvSettleRecycle = rootView.findViewById(id);
      if (tvSettleRecycle == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException here. The argument order
      // mirrors the constructor, where the two TextViews are adjacent and would still compile if
      // swapped.
      return new SettleMonadChildItemBinding((ConstraintLayout) rootView, checkSettleRecycle,
          childLine, tvSettleNo, tvSettleRecycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
