/*
 * Binds the dialog_fragment_select_later_reason layout, which offers only the three-argument
 * inflate. bind looks up the float board, close icon, reason list, title row and title text in
 * order, and throws with the name of the first absent id. The root view itself serves as the
 * dialog layout, so getRoot() and dialogLayout refer to the same object.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.MaxHeightLimitRecyclerView;

public final class SelectLaterReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final RelativeLayout floatBoardLayout;

  /**
   * The same instance as rootLayout, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout dialogLayout;

  @NonNull
  public final AppCompatImageView closeButton;

  /**
   * Declared as MaxHeightLimitRecyclerView, so the layout's rv_list view must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaxHeightLimitRecyclerView reasonList;

  @NonNull
  public final AppCompatTextView fileTypeTitle;

  private SelectLaterReasonBinding(@NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout floatBoardLayout, @NonNull RelativeLayout dialogLayout,
      @NonNull AppCompatImageView closeButton, @NonNull MaxHeightLimitRecyclerView reasonList,
      @NonNull RelativeLayout titleItem, @NonNull AppCompatTextView fileTypeTitle) {
    this.rootLayout = rootLayout;
    this.floatBoardLayout = floatBoardLayout;
    this.dialogLayout = dialogLayout;
    this.closeButton = closeButton;
    this.reasonList = reasonList;
    this.fileTypeTitle = fileTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * There is no single-argument overload, so callers always pass parent and attachToParent. With
   * attachToParent true, parent must be non-null.
   */
  @NonNull
  public static SelectLaterReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_select_later_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectLaterReasonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.float_board_layout;
      RelativeLayout floatBoardLayout = rootView.findViewById(id);
      if (floatBoardLayout == null) {
        break missingId;
      }

      // The dialog layout has no lookup; the root is cast directly, so it cannot be missing. A
      // root that is not a RelativeLayout throws ClassCastException here, after float_board_layout
      // has been found and before the remaining lookups run.
      RelativeLayout dialogLayout = (RelativeLayout) rootView;

      id = R.id.invoice_type_dialog_close;
      AppCompatImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.rv_list;
      MaxHeightLimitRecyclerView reasonList = rootView.findViewById(id);
      if (reasonList == null) {
        break missingId;
      }

      id = R.id.title_item;
      RelativeLayout titleItem = rootView.findViewById(id);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.tv_file_type_title;
      AppCompatTextView fileTypeTitle = rootView.findViewById(id);
      if (fileTypeTitle == null) {
        break missingId;
      }

      // dialogLayout is passed twice: once as the root and once for the dialogLayout field.
      return new SelectLaterReasonBinding(dialogLayout, floatBoardLayout, dialogLayout,
          closeButton, reasonList, titleItem, fileTypeTitle);
    }
    // Reached only by a break; id names the first missing view in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
