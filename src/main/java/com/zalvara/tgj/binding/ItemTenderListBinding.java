/*
 * Binds a tender list row. Its layout is inflated, or an existing view is taken, and the time and
 * title text views found under it are stored as final fields next to the ConstraintLayout root.
 * Both views are required: bind checks them in order and turns the first absent one into a
 * NullPointerException carrying its resource name.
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

public final class ItemTenderListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView tvItemTenderTime;

  @NonNull
  public final TextView tvItemTenderTitle;

  private ItemTenderListBinding(@NonNull ConstraintLayout root,
      @NonNull TextView tvItemTenderTime, @NonNull TextView tvItemTenderTitle) {
    this.root = root;
    this.tvItemTenderTime = tvItemTenderTime;
    this.tvItemTenderTitle = tvItemTenderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemTenderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tender_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTenderListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_item_tender_time;
      TextView tvItemTenderTime = rootView.findViewById(id);
      if (tvItemTenderTime == null) {
        break missingId;
      }

      // Reaching this point means the time view was found. If only the title is absent, id now
      // holds tv_item_tender_title and the error names that id.
      id = R.id.tv_item_tender_title;
      TextView tvItemTenderTitle = rootView.findViewById(id);
      if (tvItemTenderTitle == null) {
        break missingId;
      }

      return new ItemTenderListBinding((ConstraintLayout) rootView, tvItemTenderTime,
          tvItemTenderTitle);
    }
    // getResourceName turns the numeric id of the last lookup tried into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
