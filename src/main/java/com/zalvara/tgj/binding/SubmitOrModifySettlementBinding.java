/*
 * Binds the activity_submit_or_modify_settlement layout, whose root must be a RelativeLayout, to
 * fields that are mostly child bindings. bind checks each required view by id in order. It wraps
 * the app bar, bottom line, other-settlement body and rent-settlement body in their own binding
 * classes, each right after confirming that view exists. It builds the instance only when every
 * lookup succeeds. A missing view ends bind with a NullPointerException carrying that view's
 * resource name.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class SubmitOrModifySettlementBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A child binding built from the view with id bottom_line, not a view itself; reach the line's
   * own views through it.
   */
  @NonNull
  public final LinearRootBinding bottomLine;

  /**
   * Both settlement bodies are required and bound on every call, so a layout lacking either id
   * makes bind fail.
   */
  @NonNull
  public final OtherSettlementFormBinding otherSettlementBody;

  @NonNull
  public final RentSettlementDetailsBinding rentSettlementBody;

  @NonNull
  public final RelativeLayout rlSettleAnnex;

  private SubmitOrModifySettlementBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull ScrollView bodyView,
      @NonNull LinearRootBinding bottomLine,
      @NonNull OtherSettlementFormBinding otherSettlementBody,
      @NonNull RentSettlementDetailsBinding rentSettlementBody,
      @NonNull RelativeLayout rlSettleAnnex, @NonNull TextView tvImgTitle) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.otherSettlementBody = otherSettlementBody;
    this.rentSettlementBody = rentSettlementBody;
    this.rlSettleAnnex = rlSettleAnnex;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubmitOrModifySettlementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubmitOrModifySettlementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_submit_or_modify_settlement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubmitOrModifySettlementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = rootView.findViewById(id);
      // The remaining lookups sit inside this if. A missing app bar makes control fall out of the
      // block with id still app_bar_layout, which ends in the same exception as a break.
      if (appBarLayout != null) {
        AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);
        id = R.id.bodyView;
        ScrollView bodyView = rootView.findViewById(id);
        if (bodyView == null) {
          break missingId;
        }

        id = R.id.bottom_line;
        View bottomLine = rootView.findViewById(id);
        if (bottomLine == null) {
          break missingId;
        }
        // Each child binding is created right after its null check, so the nested bind calls are
        // never handed null.
        LinearRootBinding binding_bottomLine = LinearRootBinding.bind(bottomLine);

        id = R.id.other_settlement_bodyView;
        View otherSettlementBody = rootView.findViewById(id);
        if (otherSettlementBody == null) {
          break missingId;
        }
        OtherSettlementFormBinding binding_otherSettlementBody = OtherSettlementFormBinding.bind(otherSettlementBody);

        id = R.id.rent_settlement_bodyView;
        View rentSettlementBody = rootView.findViewById(id);
        if (rentSettlementBody == null) {
          break missingId;
        }
        RentSettlementDetailsBinding binding_rentSettlementBody = RentSettlementDetailsBinding.bind(rentSettlementBody);

        id = R.id.rl_settle_annex;
        RelativeLayout rlSettleAnnex = rootView.findViewById(id);
        if (rlSettleAnnex == null) {
          break missingId;
        }

        id = R.id.tv_img_title;
        TextView tvImgTitle = rootView.findViewById(id);
        if (tvImgTitle == null) {
          break missingId;
        }

        // Every lookup has succeeded here. The unchecked cast requires the root to be a
        // RelativeLayout and throws ClassCastException otherwise.
        return new SubmitOrModifySettlementBinding((RelativeLayout) rootView, binding_appBarLayout,
            bodyView, binding_bottomLine, binding_otherSettlementBody,
            binding_rentSettlementBody, rlSettleAnnex, tvImgTitle);
      }
    }
    // id holds the first failing id; getResourceName expands it to package:type/entry form, or
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
