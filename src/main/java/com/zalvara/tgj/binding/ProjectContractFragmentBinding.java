/*
 * Gives typed access to the fragment_project_contract layout: a RelativeLayout root holding a
 * contract list and an empty-or-error view. inflate builds the tree and passes its root to bind.
 * bind requires both IDs and throws an exception naming the first one it cannot find.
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

/**
 * View binding for the fragment_project_contract layout.
 */
public final class ProjectContractFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * Typed as the custom EmptyOrErrorLayout class, so the element with this ID must be that class
   * or a subclass; any other type fails in bind with a ClassCastException at the assignment.
   */
  @NonNull
  public final EmptyOrErrorLayout emptyErrorLayout;

  @NonNull
  public final RecyclerView contractList;

  private ProjectContractFragmentBinding(@NonNull RelativeLayout root,
      @NonNull EmptyOrErrorLayout emptyErrorLayout, @NonNull RecyclerView contractList) {
    this.root = root;
    this.emptyErrorLayout = emptyErrorLayout;
    this.contractList = contractList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProjectContractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated RelativeLayout. The addView below needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_project_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectContractFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Reaching the return means both views were found; any break leaves id set to the one that was
    // not found.
    missingId: {
      id = R.id.empty_error_layout;
      EmptyOrErrorLayout emptyErrorLayout = rootView.findViewById(id);
      if (emptyErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_contract_list;
      RecyclerView contractList = rootView.findViewById(id);
      if (contractList == null) {
        break missingId;
      }

      // Casting assumes a RelativeLayout root; any other root type throws a ClassCastException
      // here.
      return new ProjectContractFragmentBinding((RelativeLayout) rootView, emptyErrorLayout,
          contractList);
    }
    // Names the missing view, for example package:id/rv_contract_list, in the thrown exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
