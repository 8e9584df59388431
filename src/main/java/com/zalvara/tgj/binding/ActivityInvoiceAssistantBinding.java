/*
 * Binds activity_invoice_assistant, whose root is a LinearLayout containing three RelativeLayout
 * rows, several text views and an included layout at mark_invoice_line. The inflate overloads
 * build the view tree and hand it to bind. bind checks ten ids in order and throws, naming the
 * first missing one, so a returned binding always has all four public fields set. The root must be
 * a LinearLayout for the final cast in bind to succeed.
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

public final class ActivityInvoiceAssistantBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the binding that LinearRootBinding.bind builds over the view found at
   * mark_invoice_line, not that view itself.
   */
  @NonNull
  public final LinearRootBinding markInvoiceLine;

  @NonNull
  public final RelativeLayout rlMarkInvoiceLayout;

  /**
   * The rlMarkInvoiceLayout view under the name some callers read it by.
   */
  @NonNull
  public final RelativeLayout layoutMarkInvoice;

  @NonNull
  public final RelativeLayout rlMyInvoiceLayout;

  @NonNull
  public final RelativeLayout rlSubmitInvoiceLayout;

  /**
   * The constructor takes every view in bind's lookup order. Six TextView parameters sit near each
   * other, so swapping two of them at the call in bind would still compile.
   */
  private ActivityInvoiceAssistantBinding(@NonNull LinearLayout rootView,
      @NonNull LinearRootBinding markInvoiceLine, @NonNull TextView markInvoiceTv,
      @NonNull TextView myInvoiceTv, @NonNull RelativeLayout rlMarkInvoiceLayout,
      @NonNull RelativeLayout rlMyInvoiceLayout, @NonNull RelativeLayout rlSubmitInvoiceLayout,
      @NonNull TextView submitInvoiceTv, @NonNull TextView tvMarkInvoice,
      @NonNull TextView tvMyInvoice, @NonNull TextView tvSubmitInvoice) {
    this.rootView = rootView;
    this.markInvoiceLine = markInvoiceLine;
    this.rlMarkInvoiceLayout = rlMarkInvoiceLayout;
    this.layoutMarkInvoice = rlMarkInvoiceLayout;
    this.rlMyInvoiceLayout = rlMyInvoiceLayout;
    this.rlSubmitInvoiceLayout = rlSubmitInvoiceLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInvoiceAssistantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInvoiceAssistantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and it is attached separately, so root is
    // always this layout's own LinearLayout.
    View root = inflater.inflate(R.layout.activity_invoice_assistant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInvoiceAssistantBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mark_invoice_line;
      View markInvoiceLine = rootView.findViewById(id);
      if (markInvoiceLine == null) {
        break missingId;
      }
      // The view is wrapped right after its null check, so LinearRootBinding.bind always receives
      // a non-null view, and it finishes before any text view is looked up.
      LinearRootBinding binding_markInvoiceLine = LinearRootBinding.bind(markInvoiceLine);

      id = R.id.mark_invoice_tv;
      TextView markInvoiceTv = (TextView) rootView.findViewById(id);
      if (markInvoiceTv == null) {
        break missingId;
      }

      id = R.id.my_invoice_tv;
      TextView myInvoiceTv = (TextView) rootView.findViewById(id);
      if (myInvoiceTv == null) {
        break missingId;
      }

      id = R.id.rl_mark_invoice_layout;
      RelativeLayout rlMarkInvoiceLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlMarkInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.rl_my_invoice_layout;
      RelativeLayout rlMyInvoiceLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlMyInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.rl_submit_invoice_layout;
      RelativeLayout rlSubmitInvoiceLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlSubmitInvoiceLayout == null) {
        break missingId;
      }

      id = R.id.submit_invoice_tv;
      TextView submitInvoiceTv = (TextView) rootView.findViewById(id);
      if (submitInvoiceTv == null) {
        break missingId;
      }

      id = R.id.tv_mark_invoice;
      TextView tvMarkInvoice = (TextView) rootView.findViewById(id);
      if (tvMarkInvoice == null) {
        break missingId;
      }

      id = R.id.tv_my_invoice;
      TextView tvMyInvoice = (TextView) rootView.findViewById(id);
      if (tvMyInvoice == null) {
        break missingId;
      }

      id = R.id.tv_submit_invoice;
      TextView tvSubmitInvoice = (TextView) rootView.findViewById(id);
      if (tvSubmitInvoice == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, so a root of another type fails with
      // ClassCastException only after all ten ids were found.
      return new ActivityInvoiceAssistantBinding((LinearLayout) rootView, binding_markInvoiceLine,
          markInvoiceTv, myInvoiceTv, rlMarkInvoiceLayout, rlMyInvoiceLayout, rlSubmitInvoiceLayout,
          submitInvoiceTv, tvMarkInvoice, tvMyInvoice, tvSubmitInvoice);
    }
    // For example, if mark_invoice_tv is absent, id still equals R.id.mark_invoice_tv, and the
    // message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
