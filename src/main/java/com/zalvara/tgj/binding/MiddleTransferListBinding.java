/*
 * Binds a layout rooted at a ConstraintLayout with an app bar include, a custom
 * EmptyOrErrorLayout, a bottom bar holding an add TextView, a separator view and a RecyclerView.
 * inflate builds the tree from its layout resource and passes its root to bind. bind checks every
 * id in order, wraps the app bar include in an AppBarToolbarBinding, and either builds the
 * instance or throws naming the first missing id.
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
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class MiddleTransferListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final View bottomLine;

  /**
   * Found directly as a custom view class, not wrapped in a nested binding, so callers use its own
   * methods.
   */
  @NonNull
  public final EmptyOrErrorLayout emptyOrErrorLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  /**
   * Bound from rv_middle_transfer, while the field is middleTransferList.
   */
  @NonNull
  public final RecyclerView middleTransferList;

  @NonNull
  public final TextView addMiddleTransfer;

  private MiddleTransferListBinding(@NonNull ConstraintLayout root,
      @NonNull AppBarToolbarBinding appBar, @NonNull View bottomLine,
      @NonNull EmptyOrErrorLayout emptyOrErrorLayout, @NonNull LinearLayout bottomLayout,
      @NonNull RecyclerView middleTransferList, @NonNull TextView addMiddleTransfer) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.bottomLayout = bottomLayout;
    this.middleTransferList = middleTransferList;
    this.addMiddleTransfer = addMiddleTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static MiddleTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root itself. When attachToParent
    // is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_middle_transfer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleTransferListBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id in "id".
    int id;
    missingId: {
      id = R.id.appbar;
      View appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_appbar = AppBarToolbarBinding.bind(appbar);

      // The field bottomLine is filled from this id, spelled as it stands; the lookup must match
      // the layout's spelling exactly.
      id = R.id.botom_line;
      View botomLine = rootView.findViewById(id);
      if (botomLine == null) {
        break missingId;
      }

      id = R.id.empty_or_error_layout;
      EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout llBottomLayout = rootView.findViewById(id);
      if (llBottomLayout == null) {
        break missingId;
      }

      id = R.id.rv_middle_transfer;
      RecyclerView rvMiddleTransfer = rootView.findViewById(id);
      if (rvMiddleTransfer == null) {
        break missingId;
      }

      // Feeds the field addMiddleTransfer; a missing view here, being checked last, is reported
      // only if every earlier id was found.
      id = R.id.tv_add_middle_trnasfer;
      TextView tvAddMiddleTrnasfer = rootView.findViewById(id);
      if (tvAddMiddleTrnasfer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new MiddleTransferListBinding((ConstraintLayout) rootView, binding_appbar, botomLine,
          emptyOrErrorLayout, llBottomLayout, rvMiddleTransfer, tvAddMiddleTrnasfer);
    }
    // Reached only after a break, when id holds the value that failed. getResourceName turns that
    // number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
