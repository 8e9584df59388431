/*
 * Inflates or wraps the related-contract fragment layout and exposes an EmptyOrErrorLayout next to
 * the RecyclerView of related contracts. bind needs both views and a FrameLayout root; the first
 * missing id, checking empty_error_layout before rv_related_contract, is named in a
 * NullPointerException.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class FragmentRelatedContractBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyOrErrorLayout emptyErrorLayout;

  @NonNull
  public final RecyclerView relatedContractList;

  private FragmentRelatedContractBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyOrErrorLayout emptyErrorLayout,
      @NonNull RecyclerView relatedContractList) {
    this.rootView = rootView;
    this.emptyErrorLayout = emptyErrorLayout;
    this.relatedContractList = relatedContractList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelatedContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind; the later addView runs only
    // when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_related_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRelatedContractBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.empty_error_layout;
      // The view under this id must be an EmptyOrErrorLayout or a subclass; another type throws
      // ClassCastException instead of taking the missing-id path.
      EmptyOrErrorLayout emptyErrorLayout = (EmptyOrErrorLayout) rootView.findViewById(id);
      if (emptyErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_related_contract;
      RecyclerView relatedContractList = (RecyclerView) rootView.findViewById(id);
      if (relatedContractList == null) {
        break missingId;
      }

      return new FragmentRelatedContractBinding((FrameLayout) rootView, emptyErrorLayout,
          relatedContractList);
    }
    // Built only after a break, so id is one of the two ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
