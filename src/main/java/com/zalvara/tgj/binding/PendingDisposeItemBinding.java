/*
 * Binds the views of R.layout.item_pending_dispose_layout to typed fields. inflate creates the
 * layout, attaches it to a parent when asked and delegates to bind, which checks each required id
 * in order, throws on the first one that is absent, and otherwise passes all views to the private
 * constructor. Every field is final and non-null once construction finishes.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class PendingDisposeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class may carry this id without breaking bind.
   */
  @NonNull
  public final View pendingContractLine;

  @NonNull
  public final TextView tvContractAmountInfo;

  @NonNull
  public final TextView tvContractAmountType;

  @NonNull
  public final TextView tvContractName;

  @NonNull
  public final TextView tvContractNumber;

  @NonNull
  public final TextView tvContractStatus;

  @NonNull
  public final TextView tvContractTypeInfo;

  @NonNull
  public final TextView tvInitiationTimeInfo;

  @NonNull
  public final TextView tvProjectNameInfo;

  @NonNull
  public final TextView tvSponsorInfo;

  /**
   * Private, so instances come only from bind, which has already ensured no argument is null.
   */
  private PendingDisposeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View pendingContractLine, @NonNull TextView tvContractAmount,
      @NonNull TextView tvContractAmountInfo, @NonNull TextView tvContractAmountType,
      @NonNull TextView tvContractName, @NonNull TextView tvContractNumber,
      @NonNull TextView tvContractStatus, @NonNull TextView tvContractType,
      @NonNull TextView tvContractTypeInfo, @NonNull TextView tvInitiationTime,
      @NonNull TextView tvInitiationTimeInfo, @NonNull TextView tvProjectName,
      @NonNull TextView tvProjectNameInfo, @NonNull TextView tvSponsor,
      @NonNull TextView tvSponsorInfo) {
    this.rootView = rootView;
    this.pendingContractLine = pendingContractLine;
    this.tvContractAmountInfo = tvContractAmountInfo;
    this.tvContractAmountType = tvContractAmountType;
    this.tvContractName = tvContractName;
    this.tvContractNumber = tvContractNumber;
    this.tvContractStatus = tvContractStatus;
    this.tvContractTypeInfo = tvContractTypeInfo;
    this.tvInitiationTimeInfo = tvInitiationTimeInfo;
    this.tvProjectNameInfo = tvProjectNameInfo;
    this.tvSponsorInfo = tvSponsorInfo;
  }

  /**
   * Returns the ConstraintLayout root that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent is allowed only with attachToParent false; otherwise addView is called on null
   * and throws.
   */
  @NonNull
  public static PendingDisposeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params for that parent without
    // attaching it, so the inflater returns the item root itself.
    View root = inflater.inflate(R.layout.item_pending_dispose_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws while the root is already in parent.
    return bind(root);
  }

  /**
   * Needs a view tree rooted at a ConstraintLayout that contains every id checked below.
   */
  @NonNull
  public static PendingDisposeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be named in the error.
    int id;
    // A break from this block leaves id set to the lookup that returned null; reaching the return
    // means all lookups succeeded.
    missingId: {
      // Only the first missing view in this order is reported; with both tv_contract_name and
      // tv_sponsor absent, the message names tv_contract_name.
      id = R.id.pending_contract_line;
      View pendingContractLine = rootView.findViewById(id);
      if (pendingContractLine == null) {
        break missingId;
      }

      id = R.id.tv_contract_amount;
      TextView tvContractAmount = rootView.findViewById(id);
      if (tvContractAmount == null) {
        break missingId;
      }

      id = R.id.tv_contract_amount_info;
      TextView tvContractAmountInfo = rootView.findViewById(id);
      if (tvContractAmountInfo == null) {
        break missingId;
      }

      id = R.id.tv_contract_amount_type;
      TextView tvContractAmountType = rootView.findViewById(id);
      if (tvContractAmountType == null) {
        break missingId;
      }

      id = R.id.tv_contract_name;
      TextView tvContractName = rootView.findViewById(id);
      if (tvContractName == null) {
        break missingId;
      }

      id = R.id.tv_contract_number;
      TextView tvContractNumber = rootView.findViewById(id);
      if (tvContractNumber == null) {
        break missingId;
      }

      id = R.id.tv_contract_status;
      TextView tvContractStatus = rootView.findViewById(id);
      if (tvContractStatus == null) {
        break missingId;
      }

      id = R.id.tv_contract_type;
      TextView tvContractType = rootView.findViewById(id);
      if (tvContractType == null) {
        break missingId;
      }

      id = R.id.tv_contract_type_info;
      TextView tvContractTypeInfo = rootView.findViewById(id);
      if (tvContractTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_initiation_time;
      TextView tvInitiationTime = rootView.findViewById(id);
      if (tvInitiationTime == null) {
        break missingId;
      }

      id = R.id.tv_initiation_time_info;
      TextView tvInitiationTimeInfo = rootView.findViewById(id);
      if (tvInitiationTimeInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_name;
      TextView tvProjectName = rootView.findViewById(id);
      if (tvProjectName == null) {
        break missingId;
      }

      id = R.id.tv_project_name_info;
      TextView tvProjectNameInfo = rootView.findViewById(id);
      if (tvProjectNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_sponsor;
      TextView tvSponsor = rootView.findViewById(id);
      if (tvSponsor == null) {
        break missingId;
      }

      id = R.id.tv_sponsor_info;
      TextView tvSponsorInfo = rootView.findViewById(id);
      if (tvSponsorInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // lookup succeeded.
      return new PendingDisposeItemBinding((ConstraintLayout) rootView, pendingContractLine,
          tvContractAmount, tvContractAmountInfo, tvContractAmountType, tvContractName,
          tvContractNumber, tvContractStatus, tvContractType, tvContractTypeInfo, tvInitiationTime,
          tvInitiationTimeInfo, tvProjectName, tvProjectNameInfo, tvSponsor, tvSponsorInfo);
    }
    // Produces the full name of the failing id, of the form package:id/entry, for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
