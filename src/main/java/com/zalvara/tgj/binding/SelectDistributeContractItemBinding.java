/*
 * Binds item_select_distribute_contract_layout, a ConstraintLayout row with a divider view, a
 * nested RecyclerView and a text view. bind looks up line, rv_distribute_contract_machine and
 * tv_contract_no in that order. It builds the binding once all three exist and otherwise throws a
 * NullPointerException naming the first missing id. Only the divider and the RecyclerView become
 * fields; tv_contract_no is required but not exposed.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class SelectDistributeContractItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvDistributeContractMachine;

  /**
   * tvContractNo arrives here after bind has checked it, but only line and
   * rvDistributeContractMachine are assigned.
   */
  private SelectDistributeContractItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View line, @NonNull RecyclerView rvDistributeContractMachine,
      @NonNull AppCompatTextView tvContractNo) {
    this.rootView = rootView;
    this.line = line;
    this.rvDistributeContractMachine = rvDistributeContractMachine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectDistributeContractItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached. The row is added to parent below only when attachToParent is true, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_distribute_contract_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectDistributeContractItemBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id still set, so the missing view can be named.
    int id;
    missingId: {
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_distribute_contract_machine;
      RecyclerView rvDistributeContractMachine = rootView.findViewById(id);
      if (rvDistributeContractMachine == null) {
        break missingId;
      }

      id = R.id.tv_contract_no;
      AppCompatTextView tvContractNo = rootView.findViewById(id);
      if (tvContractNo == null) {
        break missingId;
      }

      return new SelectDistributeContractItemBinding((ConstraintLayout) rootView, line,
          rvDistributeContractMachine, tvContractNo);
    }
    // For example, a row layout with line and the RecyclerView but no tv_contract_no reaches this
    // point with id set to tv_contract_no.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
