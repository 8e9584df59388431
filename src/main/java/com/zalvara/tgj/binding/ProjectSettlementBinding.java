/*
 * Wraps the settlement layout's root and its two children, an EmptyOrErrorLayout and a
 * RecyclerView, in final fields. Both entry points end in bind, which looks each child up once,
 * checks it against null, and either builds the binding or throws naming the first missing id, so
 * callers afterwards reach the views through fields without repeating lookups.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class ProjectSettlementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyOrErrorLayout emptyErrorLayout;

  @NonNull
  public final RecyclerView rvSettleList;

  /**
   * The rvSettleList view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView settleList;

  private ProjectSettlementBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyOrErrorLayout emptyErrorLayout, @NonNull RecyclerView rvSettleList) {
    this.rootView = rootView;
    this.emptyErrorLayout = emptyErrorLayout;
    this.rvSettleList = rvSettleList;
    this.settleList = rvSettleList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProjectSettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply only layout parameters; attaching, when requested,
    // happens separately through addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_project_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectSettlementBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block to the throw below; reaching the return means both
    // children were found.
    missingId: {
      id = R.id.empty_error_layout;
      EmptyOrErrorLayout emptyErrorLayout = rootView.findViewById(R.id.empty_error_layout);
      if (emptyErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_settle_list;
      RecyclerView rvSettleList = rootView.findViewById(R.id.rv_settle_list);
      if (rvSettleList == null) {
        break missingId;
      }

      return new ProjectSettlementBinding((RelativeLayout) rootView, emptyErrorLayout, rvSettleList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
