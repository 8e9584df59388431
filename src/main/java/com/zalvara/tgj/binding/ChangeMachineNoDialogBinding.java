/*
 * Holds typed references to the views of the dialog_fragment_change_machine_no layout, so callers
 * use fields instead of repeated lookups. inflate builds the view tree from that layout, adds it
 * to a parent if asked, and passes it to bind. bind looks up each required child by id and stops
 * at the first one that is absent. It builds a holder only when every lookup succeeds, so the
 * public fields are never null once an instance exists.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.CenterIconEdittext;

/**
 * Instances come only from bind, so each field points at a view found in the inflated tree.
 */
public final class ChangeMachineNoDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RelativeLayout floatBoardLayout;

  @NonNull
  public final RecyclerView transferStatusList;

  @NonNull
  public final ImageView searchClose;

  @NonNull
  public final CenterIconEdittext searchEdit;

  @NonNull
  public final AppCompatImageView selectDialogClose;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootContainer;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Private and reached only from bind, after every required view was found.
   */
  private ChangeMachineNoDialogBinding(@NonNull RelativeLayout root,
      @NonNull LinearLayout editLayout, @NonNull RelativeLayout floatBoardLayout,
      @NonNull RecyclerView transferStatusList, @NonNull ImageView searchClose,
      @NonNull CenterIconEdittext searchEdit, @NonNull AppCompatImageView selectDialogClose,
      @NonNull RelativeLayout rootContainer, @NonNull RelativeLayout titleItemLayout,
      @NonNull AppCompatTextView titleText) {
    this.root = root;
    this.floatBoardLayout = floatBoardLayout;
    this.transferStatusList = transferStatusList;
    this.searchClose = searchClose;
    this.searchEdit = searchEdit;
    this.selectDialogClose = selectDialogClose;
    this.rootContainer = rootContainer;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ChangeMachineNoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters from it, but always with attach false so
    // the call returns the inflated root rather than parent; attaching is done on the next step
    // instead.
    View root = inflater.inflate(R.layout.dialog_fragment_change_machine_no, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeMachineNoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edit_layout;
      LinearLayout editLayout = rootView.findViewById(id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.float_board_layout;
      RelativeLayout floatBoardLayout = rootView.findViewById(id);
      if (floatBoardLayout == null) {
        break missingId;
      }

      id = R.id.rv_transfer_status;
      RecyclerView transferStatusList = rootView.findViewById(id);
      if (transferStatusList == null) {
        break missingId;
      }

      id = R.id.search_close;
      ImageView searchClose = rootView.findViewById(id);
      if (searchClose == null) {
        break missingId;
      }

      id = R.id.search_et;
      CenterIconEdittext searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.select_dialog_close;
      AppCompatImageView selectDialogClose = rootView.findViewById(id);
      if (selectDialogClose == null) {
        break missingId;
      }

      // The cast is checked here, so a layout whose root is not a RelativeLayout throws
      // ClassCastException even when every lookup above succeeded.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      id = R.id.title_item;
      RelativeLayout titleItemLayout = rootView.findViewById(id);
      if (titleItemLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, since several share a type and
      // a swap would still compile.
      return new ChangeMachineNoDialogBinding((RelativeLayout) rootView, editLayout,
          floatBoardLayout, transferStatusList, searchClose, searchEdit, selectDialogClose,
          rootContainer, titleItemLayout, titleText);
    }
    // Reached only by a break; getResourceName turns the numeric id into package:type/entry form,
    // so the message ends in id/search_et when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
