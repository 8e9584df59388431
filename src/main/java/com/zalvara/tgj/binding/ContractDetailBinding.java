/*
 * Wraps the views of the activity_contract_detail layout in one object so callers get typed,
 * non-null references instead of repeated lookups. inflate builds the view tree from the layout
 * and hands its root to bind, and bind can also be called directly on a tree that already exists.
 * bind looks up every required ID in a fixed order. It either builds the instance through the
 * private constructor or throws, naming the first ID it could not find.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalvara.tgj.R;

public final class ContractDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final View etonPlaceholder;

  @NonNull
  public final AppCompatImageView imgPlaceholding;

  @NonNull
  public final TabLayout tabDetail;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvRejected;

  private ContractDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull RelativeLayout bottomLayout,
      @NonNull FrameLayout detailContent, @NonNull View etonPlaceholder,
      @NonNull AppCompatImageView imgPlaceholding, @NonNull TabLayout tabDetail,
      @NonNull TextView tvAgree, @NonNull TextView tvRejected) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.etonPlaceholder = etonPlaceholder;
    this.imgPlaceholding = imgPlaceholding;
    this.tabDetail = tabDetail;
    this.tvAgree = tvAgree;
    this.tvRejected = tvRejected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout rather than plain View.
    return rootView;
  }

  @NonNull
  public static ContractDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached tree with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContractDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from parent
    // while attaching stays under this method's control; attachToParent true with a null parent
    // makes addView throw a NullPointerException after inflation has already run.
    View root = inflater.inflate(R.layout.activity_contract_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContractDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before the lookup, so a break out of this labeled block leaves
    // id holding the first missing ID; because the order is fixed, only the earliest of several
    // missing views is reported.
    missingId: {
      id = R.id.appbar_layout;
      View appbarLayout = rootView.findViewById(id);
      if (appbarLayout == null) {
        break missingId;
      }
      // The app bar view is wrapped in its own binding through AppBarToolbarBinding.bind before
      // the remaining lookups run.
      AppBarToolbarBinding binding_appbarLayout = AppBarToolbarBinding.bind(appbarLayout);
      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }
      id = R.id.detail_content;
      FrameLayout detailContent = rootView.findViewById(id);
      if (detailContent == null) {
        break missingId;
      }
      id = R.id.eton_placeholder;
      View etonPlaceholder = rootView.findViewById(id);
      if (etonPlaceholder == null) {
        break missingId;
      }
      id = R.id.img_placeholding;
      AppCompatImageView imgPlaceholding = rootView.findViewById(id);
      if (imgPlaceholding == null) {
        break missingId;
      }
      id = R.id.tab_detail;
      TabLayout tabDetail = rootView.findViewById(id);
      if (tabDetail == null) {
        break missingId;
      }
      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }
      id = R.id.tv_rejected;
      TextView tvRejected = rootView.findViewById(id);
      if (tvRejected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed root is not a ConstraintLayout, even when
      // every ID was found.
      return new ContractDetailBinding((ConstraintLayout) rootView, binding_appbarLayout,
          bottomLayout, detailContent, etonPlaceholder, imgPlaceholding, tabDetail, tvAgree,
          tvRejected);
    }
    // getResourceName gives the full package:type/entry name and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
