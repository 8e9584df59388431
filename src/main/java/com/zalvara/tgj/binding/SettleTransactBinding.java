/*
 * Wraps the activity_settle_transact layout in a ViewBinding whose bind resolves every required
 * child by id in a fixed order and throws, naming the id, at the first one that is absent. Two
 * included sub-layouts are found as plain views and then handed to FeeTableBinding.bind and
 * RentTableBinding.bind, so callers reach their children through includeOther and includeRent.
 * inflate builds the tree, optionally adds it to a parent, and then runs bind; getRoot returns the
 * root ConstraintLayout.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class SettleTransactBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout constraintAnnexLayout;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgDeleteFile;

  /**
   * A nested binding built from the include_other view; its children are accessed through it, not
   * through fields of this class.
   */
  @NonNull
  public final FeeTableBinding includeOther;

  @NonNull
  public final RentTableBinding includeRent;

  /**
   * layout1 to layout3, textLabel1 to textLabel3 and view1 to view3 are looked up in numeric order
   * within each group, so the error names the lowest missing number.
   */
  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final TextView textLabel1;

  @NonNull
  public final TextView textLabel2;

  @NonNull
  public final TextView textLabel3;

  @NonNull
  public final TextView tvAnnexTip;

  @NonNull
  public final TextView tvSettleTotal;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvUploadFile;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so instances only come from bind. Unlike a plain field list, many parameters share a
   * type, so the argument order in bind must match this signature or fields point at the wrong
   * views.
   */
  private SettleTransactBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout constraintAnnexLayout, @NonNull ImageView imgBack,
      @NonNull ImageView imgDeleteFile, @NonNull FeeTableBinding includeOther,
      @NonNull RentTableBinding includeRent, @NonNull RelativeLayout layout1,
      @NonNull RelativeLayout layout2, @NonNull RelativeLayout layout3,
      @NonNull TextView textLabel1, @NonNull TextView textLabel2, @NonNull TextView textLabel3,
      @NonNull TextView tvAnnexTip, @NonNull TextView tvSettleTotal, @NonNull TextView tvSubmit,
      @NonNull TextView tvUploadFile, @NonNull View view1, @NonNull View view2,
      @NonNull View view3) {
    this.rootLayout = rootLayout;
    this.constraintAnnexLayout = constraintAnnexLayout;
    this.imgBack = imgBack;
    this.imgDeleteFile = imgDeleteFile;
    this.includeOther = includeOther;
    this.includeRent = includeRent;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.textLabel1 = textLabel1;
    this.textLabel2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.tvAnnexTip = tvAnnexTip;
    this.tvSettleTotal = tvSettleTotal;
    this.tvSubmit = tvSubmit;
    this.tvUploadFile = tvUploadFile;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SettleTransactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettleTransactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root; attachToRoot is false, so attaching is
    // done just below.
    View root = inflater.inflate(R.layout.activity_settle_transact, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise addView throws
      // NullPointerException; bind runs afterwards, so a missing view is reported with the root
      // already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettleTransactBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id set, for the error below.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the missing view; success
    // returns from inside the block, so the lines after it run only on failure.
    missingId: {
      id = R.id.constraint_annex_layout;
      ConstraintLayout constraintAnnexLayout = rootView.findViewById(id);
      if (constraintAnnexLayout == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_delete_file;
      ImageView imgDeleteFile = rootView.findViewById(id);
      if (imgDeleteFile == null) {
        break missingId;
      }

      id = R.id.include_other;
      View includeOther = rootView.findViewById(id);
      if (includeOther == null) {
        break missingId;
      }
      // The include's root must carry the include_other id for this lookup to succeed; it is then
      // bound as a FeeTableBinding before the next id is checked.
      FeeTableBinding binding_includeOther = FeeTableBinding.bind(includeOther);

      id = R.id.include_rent;
      View includeRent = rootView.findViewById(id);
      if (includeRent == null) {
        break missingId;
      }
      // Same pattern for the rent table; anything RentTableBinding.bind throws stops bind before
      // layout_1 is looked up.
      RentTableBinding binding_includeRent = RentTableBinding.bind(includeRent);

      id = R.id.layout_1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      RelativeLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.text_label1;
      TextView textLabel1 = rootView.findViewById(id);
      if (textLabel1 == null) {
        break missingId;
      }

      id = R.id.text_label2;
      TextView textLabel2 = rootView.findViewById(id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.text_label3;
      TextView textLabel3 = rootView.findViewById(id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = R.id.tv_annex_tip;
      TextView tvAnnexTip = rootView.findViewById(id);
      if (tvAnnexTip == null) {
        break missingId;
      }

      id = R.id.tv_settle_total;
      TextView tvSettleTotal = rootView.findViewById(id);
      if (tvSettleTotal == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_upload_file;
      TextView tvUploadFile = rootView.findViewById(id);
      if (tvUploadFile == null) {
        break missingId;
      }

      // The three view ids are checked last, so a layout missing view_3 is only reported after
      // every other id was found.
      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all lookups succeed, so a root of another
      // type fails here with ClassCastException rather than the missing-view error.
      return new SettleTransactBinding((ConstraintLayout) rootView, constraintAnnexLayout, imgBack,
          imgDeleteFile, binding_includeOther, binding_includeRent, layout1, layout2, layout3,
          textLabel1, textLabel2, textLabel3, tvAnnexTip, tvSettleTotal, tvSubmit, tvUploadFile,
          view1, view2, view3);
    }
    // Turns the id left by the break into its full package:type/entry resource name, so the
    // message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
