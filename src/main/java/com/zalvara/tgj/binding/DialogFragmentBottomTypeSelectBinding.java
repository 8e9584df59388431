/*
 * Binds R.layout.dialog_fragment_bottom_type_select, whose RelativeLayout root also serves as
 * rootLayout. Only the three-argument inflate exists, so callers always state a parent and whether
 * to attach. bind then resolves four child ids in order and throws a NullPointerException naming
 * the first one absent.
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
import com.zalvara.tgj.common.view.MaxHeightRecyclerView;

public final class DialogFragmentBottomTypeSelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatBoardLayout;

  @NonNull
  public final AppCompatImageView invoiceTypeDialogClose;

  @NonNull
  public final MaxHeightRecyclerView rvSelectType;

  /**
   * Same object as rootView: bind assigns the root itself to this field rather than looking up an
   * id, so it cannot be absent.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvFileTypeTitle;

  /**
   * titleItem is required by bind but not kept as a field.
   */
  private DialogFragmentBottomTypeSelectBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatBoardLayout, @NonNull AppCompatImageView invoiceTypeDialogClose,
      @NonNull MaxHeightRecyclerView rvSelectType, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout titleItem, @NonNull AppCompatTextView tvFileTypeTitle) {
    this.rootView = rootView;
    this.floatBoardLayout = floatBoardLayout;
    this.invoiceTypeDialogClose = invoiceTypeDialogClose;
    this.rvSelectType = rvSelectType;
    this.rootLayout = rootLayout;
    this.tvFileTypeTitle = tvFileTypeTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentBottomTypeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null when attachToParent is false; with true, a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_fragment_bottom_type_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentBottomTypeSelectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException and never reaches the missing-id report.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.float_board_layout;
      RelativeLayout floatBoardLayout;
      // Each lookup searches the whole tree under the root; on null, id still names
      // float_board_layout for the exception below.
      if ((floatBoardLayout = (RelativeLayout) rootView.findViewById(id)) == null) {
        break missingId;
      }

      id = R.id.invoice_type_dialog_close;
      AppCompatImageView invoiceTypeDialogClose;
      if ((invoiceTypeDialogClose = (AppCompatImageView) rootView.findViewById(id)) == null) {
        break missingId;
      }

      id = R.id.rv_select_type;
      MaxHeightRecyclerView rvSelectType;
      if ((rvSelectType = (MaxHeightRecyclerView) rootView.findViewById(id)) == null) {
        break missingId;
      }

      id = R.id.title_item;
      RelativeLayout titleItem;
      if ((titleItem = (RelativeLayout) rootView.findViewById(id)) == null) {
        break missingId;
      }

      id = R.id.tv_file_type_title;
      AppCompatTextView tvFileTypeTitle;
      if ((tvFileTypeTitle = (AppCompatTextView) rootView.findViewById(id)) == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as rootLayout, so getRoot and the rootLayout
      // field return the same view.
      return new DialogFragmentBottomTypeSelectBinding((RelativeLayout) rootView, floatBoardLayout,
          invoiceTypeDialogClose, rvSelectType, rootLayout, titleItem, tvFileTypeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
