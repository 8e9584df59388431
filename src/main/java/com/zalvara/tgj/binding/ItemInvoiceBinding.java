/*
 * Wraps the view tree of the item_invoice_des_layout layout, giving typed access to its swipe
 * container, delete area, remark editors and invoice text fields. inflate builds the tree from the
 * layout resource and hands its root to bind. bind looks up every required child by ID in a fixed
 * order and passes them all to the private constructor. The resulting object holds only final
 * references, so it does not change after construction; callers reach widgets through its public
 * fields and the root through getRoot.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.ClearEditText;
import com.zalvara.tgj.common.view.delete.EasySwipeMenuLayout;

/**
 * @noinspection ALL
 */
public final class ItemInvoiceBinding implements ViewBinding {
  /**
   * Root passed to bind, typed as LinearLayout because bind casts it to that type; getRoot returns
   * it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final EasySwipeMenuLayout easySwipeLayout;

  /**
   * The easySwipeLayout view under the name some callers read it by.
   */
  @NonNull
  public final EasySwipeMenuLayout swipeLayout;

  @NonNull
  public final ClearEditText edRemarkDetail;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llDeleteLayout;

  @NonNull
  public final TextView tvInvoiceAmountDetail;

  /**
   * The tvInvoiceAmountDetail view under the name some callers read it by.
   */
  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView tvInvoiceCompare;

  @NonNull
  public final TextView tvInvoicePaymentDetail;

  @NonNull
  public final TextView tvInvoiceTimeDetail;

  @NonNull
  public final TextView tvInvoiceType;

  /**
   * The tvInvoiceType view under the name some callers read it by.
   */
  @NonNull
  public final TextView invoiceTypeText;

  @NonNull
  public final AppCompatEditText tvRemarkDetail;

  /**
   * The tvRemarkDetail view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatEditText remarkText;

  /**
   * Called only from bind after every lookup has succeeded, so each argument is a non-null view
   * already living under rootView.
   */
  private ItemInvoiceBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout content,
      @NonNull EasySwipeMenuLayout easySwipeLayout, @NonNull ClearEditText edRemarkDetail,
      @NonNull ImageView imgDelete, @NonNull View line, @NonNull LinearLayout llDeleteLayout,
      @NonNull RelativeLayout right, @NonNull TextView tvInvoiceAmount,
      @NonNull TextView tvInvoiceAmountDetail, @NonNull TextView tvInvoiceCompare,
      @NonNull TextView tvInvoicePayment, @NonNull TextView tvInvoicePaymentDetail,
      @NonNull TextView tvInvoiceTime, @NonNull TextView tvInvoiceTimeDetail,
      @NonNull TextView tvInvoiceType, @NonNull TextView tvRemark,
      @NonNull AppCompatEditText tvRemarkDetail) {
    this.rootView = rootView;
    this.content = content;
    this.easySwipeLayout = easySwipeLayout;
    this.swipeLayout = easySwipeLayout;
    this.edRemarkDetail = edRemarkDetail;
    this.line = line;
    this.llDeleteLayout = llDeleteLayout;
    this.tvInvoiceAmountDetail = tvInvoiceAmountDetail;
    this.amountText = tvInvoiceAmountDetail;
    this.tvInvoiceCompare = tvInvoiceCompare;
    this.tvInvoicePaymentDetail = tvInvoicePaymentDetail;
    this.tvInvoiceTimeDetail = tvInvoiceTimeDetail;
    this.tvInvoiceType = tvInvoiceType;
    this.invoiceTypeText = tvInvoiceType;
    this.tvRemarkDetail = tvRemarkDetail;
    this.remarkText = tvRemarkDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, so bind receives the item view; a non-null parent still supplies its layout
    // parameters.
    View root = inflater.inflate(R.layout.item_invoice_des_layout, parent, false);
    // Attaching is done by hand afterwards, which requires a non-null parent whenever
    // attachToParent is true, since parent.addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemInvoiceBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the first view that could
    // not be found.
    int id;
    // Each lookup sets id before searching, and a null result breaks out of this labeled block
    // straight to the error path below. Reaching the return inside the block means all seventeen
    // child views exist.
    missingId: {
      id = R.id.content;
      // findViewById searches rootView itself and all its descendants, so these views may sit at
      // any depth under the root.
      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.easy_swipe_layout;
      EasySwipeMenuLayout easySwipeLayout = rootView.findViewById(R.id.easy_swipe_layout);
      if (easySwipeLayout == null) {
        break missingId;
      }

      id = R.id.ed_remark_detail;
      ClearEditText edRemarkDetail = rootView.findViewById(R.id.ed_remark_detail);
      if (edRemarkDetail == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = rootView.findViewById(R.id.img_delete);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(R.id.line);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_delete_layout;
      LinearLayout llDeleteLayout = rootView.findViewById(R.id.ll_delete_layout);
      if (llDeleteLayout == null) {
        break missingId;
      }

      id = R.id.right;
      RelativeLayout right = rootView.findViewById(R.id.right);
      if (right == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount;
      TextView tvInvoiceAmount = rootView.findViewById(R.id.tv_invoice_amount);
      if (tvInvoiceAmount == null) {
        break missingId;
      }

      id = R.id.tv_invoice_amount_detail;
      TextView tvInvoiceAmountDetail = rootView.findViewById(R.id.tv_invoice_amount_detail);
      if (tvInvoiceAmountDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_compare;
      TextView tvInvoiceCompare = rootView.findViewById(R.id.tv_invoice_compare);
      if (tvInvoiceCompare == null) {
        break missingId;
      }

      id = R.id.tv_invoice_payment;
      TextView tvInvoicePayment = rootView.findViewById(R.id.tv_invoice_payment);
      if (tvInvoicePayment == null) {
        break missingId;
      }

      id = R.id.tv_invoice_payment_detail;
      TextView tvInvoicePaymentDetail = rootView.findViewById(R.id.tv_invoice_payment_detail);
      if (tvInvoicePaymentDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time;
      TextView tvInvoiceTime = rootView.findViewById(R.id.tv_invoice_time);
      if (tvInvoiceTime == null) {
        break missingId;
      }

      id = R.id.tv_invoice_time_detail;
      TextView tvInvoiceTimeDetail = rootView.findViewById(R.id.tv_invoice_time_detail);
      if (tvInvoiceTimeDetail == null) {
        break missingId;
      }

      id = R.id.tv_invoice_type;
      TextView tvInvoiceType = rootView.findViewById(R.id.tv_invoice_type);
      if (tvInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(R.id.tv_remark);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_remark_detail;
      AppCompatEditText tvRemarkDetail = rootView.findViewById(R.id.tv_remark_detail);
      if (tvRemarkDetail == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; a different root type fails here
      // with a ClassCastException rather than with the missing-view message.
      return new ItemInvoiceBinding((LinearLayout) rootView, content, easySwipeLayout, edRemarkDetail,
          imgDelete, line, llDeleteLayout, right, tvInvoiceAmount, tvInvoiceAmountDetail,
          tvInvoiceCompare, tvInvoicePayment, tvInvoicePaymentDetail, tvInvoiceTime,
          tvInvoiceTimeDetail, tvInvoiceType, tvRemark, tvRemarkDetail);
    }
    // getResourceName turns the numeric ID into its full resource name, so a missing tv_remark,
    // for instance, yields a message ending in id/tv_remark.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
