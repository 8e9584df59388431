/*
 * Inflates or wraps the distribute-contract selection layout and exposes its RecyclerView through
 * contractList. bind first checks for the included app-bar view and hands it to
 * AppBarToolbarBinding.bind, then finds rv_distribute_contract, so a missing include is reported
 * before a missing list.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ActivitySelectDistributeContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView contractList;

  private ActivitySelectDistributeContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appbarLayout, @NonNull ConstraintLayout cl,
      @NonNull RecyclerView contractList) {
    this.rootView = rootView;
    this.contractList = contractList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectDistributeContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectDistributeContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root, not the parent; attachToParent
    // then adds it, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_distribute_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectDistributeContractBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The include is bound only after its presence is checked; an exception thrown inside
      // AppBarToolbarBinding.bind leaves this method directly instead of reaching the missing-id
      // message below.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);

      // cl is the root itself, so it needs no lookup and cannot cause a break; id still holds
      // appbar_layout here but is overwritten before the next check.
      ConstraintLayout cl = (ConstraintLayout) rootView;

      id = R.id.rv_distribute_contract;
      RecyclerView contractList = (RecyclerView) rootView.findViewById(id);
      if (contractList == null) {
        break missingId;
      }

      return new ActivitySelectDistributeContractBinding((ConstraintLayout) rootView,
          binding_appbarLayout, cl, contractList);
    }
    // id is appbar_layout or rv_distribute_contract, whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
