/*
 * Binds activity_all_information_list, a ConstraintLayout screen with an EmptyOrErrorLayout, an
 * included toolbar, a RecyclerView and a SmartRefreshLayout. The one-argument inflate builds the
 * view with no parent; the three-argument form can attach it to one. bind resolves the ids in
 * order, builds a nested binding for the toolbar and throws, naming the first id missing.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

/**
 * activity_all_information_list 的视图绑定
 */
public final class AllInformationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyOrErrorLayout emptyOrErrorLayout;

  /**
   * The field is named recyclerView but is bound from id rv_all_information_list, so search the
   * layout by that id.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private AllInformationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyOrErrorLayout emptyOrErrorLayout, @NonNull AppBarToolbarBinding incToolbar,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.recyclerView = recyclerView;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllInformationListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to derive layout params from, so the root's
    // layout_ attributes give no LayoutParams at this stage.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllInformationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false; attachToParent true below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_all_information_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllInformationListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      id = R.id.empty_or_error_layout;
      EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }

      // inc_toolbar is the root of an included layout. It is found here and then handed to
      // AppBarToolbarBinding.bind, and any exception from that call leaves this method before
      // rv_all_information_list and smart_refresh are checked.
      id = R.id.inc_toolbar;
      View incToolbar = rootView.findViewById(id);
      if (incToolbar == null) {
        break missingId;
      }
      AppBarToolbarBinding binding_incToolbar = AppBarToolbarBinding.bind(incToolbar);

      id = R.id.rv_all_information_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a ConstraintLayout.
      return new AllInformationListBinding((ConstraintLayout) rootView, emptyOrErrorLayout,
          binding_incToolbar, recyclerView, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
