/*
 * Inflates the dialog_fragment_change_transfer_status layout and binds its child views. The
 * three-argument inflate creates the root detached, optionally attaches it, and hands it to bind.
 * bind resolves five child IDs and also treats the root itself as one more required
 * RelativeLayout. A missing ID ends in a NullPointerException naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ChangeTransferStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout floatBoardLayout;

  @NonNull
  public final RecyclerView rvTransferStatus;

  @NonNull
  public final AppCompatImageView selectDialogClose;

  /**
   * Always the same object as rootView, so this field and getRoot return one instance.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Arguments arrive in bind's lookup order, with rootContainer between selectDialogClose and
   * titleItem; the call in bind and this list must change together.
   */
  private ChangeTransferStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout floatBoardLayout, @NonNull RecyclerView rvTransferStatus,
      @NonNull AppCompatImageView selectDialogClose, @NonNull RelativeLayout rootContainer,
      @NonNull RelativeLayout titleItem, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.floatBoardLayout = floatBoardLayout;
    this.rvTransferStatus = rvTransferStatus;
    this.selectDialogClose = selectDialogClose;
    this.rootContainer = rootContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeTransferStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This class has only the three-argument overload. Passing false keeps root as the view handed
    // to bind, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_change_transfer_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeTransferStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.float_board_layout;
      RelativeLayout floatBoardLayout = rootView.findViewById(R.id.float_board_layout);
      if (floatBoardLayout == null) {
        break missingId;
      }

      id = R.id.rv_transfer_status;
      RecyclerView rvTransferStatus = rootView.findViewById(R.id.rv_transfer_status);
      if (rvTransferStatus == null) {
        break missingId;
      }

      id = R.id.select_dialog_close;
      AppCompatImageView selectDialogClose = rootView.findViewById(R.id.select_dialog_close);
      if (selectDialogClose == null) {
        break missingId;
      }

      // The root view itself serves as the container.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // The root cast just above runs partway through the sequence. A root that is not a
      // RelativeLayout therefore fails with ClassCastException before title_item and tv_title are
      // checked, while a missing float_board_layout, rv_transfer_status or select_dialog_close is
      // still reported first.
      id = R.id.title_item;
      RelativeLayout titleItem = rootView.findViewById(R.id.title_item);
      if (titleItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView title = rootView.findViewById(R.id.tv_title);
      if (title == null) {
        break missingId;
      }

      return new ChangeTransferStatusBinding((RelativeLayout) rootView, floatBoardLayout,
          rvTransferStatus, selectDialogClose, rootContainer, titleItem, title);
    }
    // Reached only by a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
