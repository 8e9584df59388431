/*
 * Gives typed access to the views of one inflated layout resource. inflate builds the tree from
 * R.layout.activity_transfer_unit_ranks and hands its root to bind. bind looks up each required
 * child by id, in a fixed order, and either builds a new binding or throws naming the first view
 * it could not find. getRoot returns the root ConstraintLayout so the caller can place it in a
 * window or hierarchy. No state is shared between instances: each bind call makes a new object
 * holding references into the tree it was given.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Every field is final and set once in the private constructor, so a binding always refers to the
 * tree it was bound from; a reinflated tree needs a new bind call.
 */
public final class TransferUnitRanksBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the passed root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView secondUnitList;

  @NonNull
  public final TextView continueLoading;

  /**
   * The continueLoading view under the name some callers read it by.
   */
  @NonNull
  public final TextView continueLoadingButton;

  /**
   * The continueLoading view under the name some callers read it by.
   */
  @NonNull
  public final TextView continueLoadingLine;

  @NonNull
  public final TextView machineAssetsNumDetail;

  @NonNull
  public final TextView projectAddress;

  @NonNull
  public final View unitLine1;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; this is what makes the NonNull annotations on the fields hold.
   */
  private TransferUnitRanksBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull LinearLayout bottomLayout, @NonNull NestedScrollView contentScroll,
      @NonNull RecyclerView secondUnitList, @NonNull AppBarToolbarBinding toolbarView,
      @NonNull TextView continueLoading, @NonNull TextView machineAssetsNum,
      @NonNull TextView machineAssetsNumDetail, @NonNull TextView projectAddress,
      @NonNull View unitLine1) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.bottomLayout = bottomLayout;
    this.secondUnitList = secondUnitList;
    this.continueLoading = continueLoading;
    this.continueLoadingButton = continueLoading;
    this.continueLoadingLine = continueLoading;
    this.machineAssetsNumDetail = machineAssetsNumDetail;
    this.projectAddress = projectAddress;
    this.unitLine1 = unitLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not generated
   * for any container. Use the three-argument form when the destination ViewGroup is known.
   */
  @NonNull
  public static TransferUnitRanksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferUnitRanksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than the
    // parent, which is what bind needs. The parent, if given, still supplies the root's layout
    // parameters, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_transfer_unit_ranks, parent, false);
    // Passing true requires a non-null parent; otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The first lookup that returns null breaks out of the labeled block with id still holding that
   * view's id, and later views are not searched. For example, if bottom_line is found but
   * ll_bottom_layout is not, the search stops at the second step and the message names
   * ll_bottom_layout.
   */
  @NonNull
  public static TransferUnitRanksBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.nes_content;
      NestedScrollView contentScroll = rootView.findViewById(id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.rv_second_unit;
      RecyclerView secondUnitList = rootView.findViewById(id);
      if (secondUnitList == null) {
        break missingId;
      }

      id = R.id.toolbar_view;
      View toolbarView = rootView.findViewById(id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar view is not stored as a plain View; it is handed to AppBarToolbarBinding.bind
      // to get its own typed binding.
      AppBarToolbarBinding binding_toolbarView = AppBarToolbarBinding.bind(toolbarView);

      id = R.id.tv_continue_loading;
      TextView continueLoading = rootView.findViewById(id);
      if (continueLoading == null) {
        break missingId;
      }

      id = R.id.tv_machine_assets_num;
      TextView machineAssetsNum = rootView.findViewById(id);
      if (machineAssetsNum == null) {
        break missingId;
      }

      id = R.id.tv_machine_assets_num_detail;
      TextView machineAssetsNumDetail = rootView.findViewById(id);
      if (machineAssetsNumDetail == null) {
        break missingId;
      }

      id = R.id.tv_project_address;
      TextView projectAddress = rootView.findViewById(id);
      if (projectAddress == null) {
        break missingId;
      }

      id = R.id.unit_line_1;
      View unitLine1 = rootView.findViewById(id);
      if (unitLine1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, so bind
      // must receive the layout's top-level view, not one of its children.
      return new TransferUnitRanksBinding((ConstraintLayout) rootView, bottomLine, bottomLayout,
          contentScroll, secondUnitList, binding_toolbarView, continueLoading, machineAssetsNum,
          machineAssetsNumDetail, projectAddress, unitLine1);
    }
    // Reached only through a break. getResourceName turns the stored numeric id into its resource
    // name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
