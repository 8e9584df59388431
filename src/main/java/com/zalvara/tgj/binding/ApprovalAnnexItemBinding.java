/*
 * Binds the two required children of the item_approval_annex_layout layout, a delete image and a
 * name text, to typed fields. inflate builds the tree and hands its root to bind. bind checks
 * img_delete first and then tv_contract_annex_name, and throws naming the first one that is
 * absent.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ApprovalAnnexItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDelete;

  @NonNull
  public final AppCompatTextView tvContractAnnexName;

  private ApprovalAnnexItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgDelete, @NonNull AppCompatTextView tvContractAnnexName) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.tvContractAnnexName = tvContractAnnexName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApprovalAnnexItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the item root rather than parent.
    // When attachToParent is true, parent must be non-null for the explicit addView.
    View root = inflater.inflate(R.layout.item_approval_annex_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApprovalAnnexItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If both views are missing, only img_delete is reported, because the checks stop at the first
    // gap.
    missingId: {
      id = R.id.img_delete;
      AppCompatImageView imgDelete = rootView.findViewById(R.id.img_delete);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.tv_contract_annex_name;
      AppCompatTextView tvContractAnnexName = rootView.findViewById(R.id.tv_contract_annex_name);
      if (tvContractAnnexName == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new ApprovalAnnexItemBinding((ConstraintLayout) rootView, imgDelete, tvContractAnnexName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
