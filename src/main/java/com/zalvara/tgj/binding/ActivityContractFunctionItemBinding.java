/*
 * Binds a layout with a LinearLayout root that holds two RelativeLayout rows, each with a title
 * and a right-hand icon TextView, plus a divider backed by LinearRootBinding. The two inflate
 * overloads and bind form one path: the short inflate forwards with no parent, the long one
 * inflates R.layout.activity_contract_function_item and hands the root to bind, which checks every
 * required id before building the instance.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ActivityContractFunctionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlMyApproveLayout;

  @NonNull
  public final RelativeLayout rlSubmitContractLayout;

  /**
   * Private, so an instance exists only after bind has found all seven views.
   */
  private ActivityContractFunctionItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearRootBinding markInvoiceLine, @NonNull RelativeLayout rlMyApproveLayout,
      @NonNull RelativeLayout rlSubmitContractLayout, @NonNull TextView tvMyApprove,
      @NonNull TextView tvMyApproveRightIcon, @NonNull TextView tvSubmitContract,
      @NonNull TextView tvSubmitContractRightIcon) {
    this.rootView = rootView;
    this.rlMyApproveLayout = rlMyApproveLayout;
    this.rlSubmitContractLayout = rlSubmitContractLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContractFunctionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root gets no layout params from a parent and is not
    // attached anywhere; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContractFunctionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the layout's LinearLayout root; attaching is
    // done just below when requested.
    View root = inflater.inflate(R.layout.activity_contract_function_item, parent, false);
    // Requesting attachment with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContractFunctionItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each check writes id before searching; if tv_my_approve is absent after the divider and both
    // RelativeLayouts were found, id equals R.id.tv_my_approve and the three later ids are not
    // looked up.
    missingId: {
      id = R.id.mark_invoice_line;
      View markInvoiceLine = rootView.findViewById(id);
      if (markInvoiceLine == null) {
        break missingId;
      }
      // The divider view is wrapped by LinearRootBinding.bind right after it is found; an
      // exception from that call escapes directly rather than through the missing-id message.
      LinearRootBinding markInvoiceLineBinding = LinearRootBinding.bind(markInvoiceLine);

      id = R.id.rl_my_approve_layout;
      RelativeLayout rlMyApproveLayout = rootView.findViewById(id);
      if (rlMyApproveLayout == null) {
        break missingId;
      }

      id = R.id.rl_submit_contract_layout;
      RelativeLayout rlSubmitContractLayout = rootView.findViewById(id);
      if (rlSubmitContractLayout == null) {
        break missingId;
      }

      id = R.id.tv_my_approve;
      TextView tvMyApprove = rootView.findViewById(id);
      if (tvMyApprove == null) {
        break missingId;
      }

      id = R.id.tv_my_approve_right_icon;
      TextView tvMyApproveRightIcon = rootView.findViewById(id);
      if (tvMyApproveRightIcon == null) {
        break missingId;
      }

      id = R.id.tv_submit_contract;
      TextView tvSubmitContract = rootView.findViewById(id);
      if (tvSubmitContract == null) {
        break missingId;
      }

      id = R.id.tv_submit_contract_right_icon;
      TextView tvSubmitContractRightIcon = rootView.findViewById(id);
      if (tvSubmitContractRightIcon == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityContractFunctionItemBinding((LinearLayout) rootView,
          markInvoiceLineBinding, rlMyApproveLayout, rlSubmitContractLayout, tvMyApprove,
          tvMyApproveRightIcon, tvSubmitContract, tvSubmitContractRightIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
