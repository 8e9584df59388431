/*
 * Holds typed references to the views of the settlement manager screen, so callers can reach them
 * without repeated lookups. Both inflate overloads build R.layout.activity_settlement_manager and
 * pass the root to bind. bind finds each required view by id, checks it for null and casts it to
 * its expected type. The object is built only once every lookup has succeeded; otherwise bind
 * throws and names the first id it could not find. Only 26 of the 61 views it checks are kept as
 * public fields, but all of them must be present, and every field is final and set once in the
 * private constructor.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.zalvara.aachartviewlibrary.AAChartCoreLib.AAChartCreator.AAChartView;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.ZJHScrollView;

public final class SettlementManagerBinding implements ViewBinding {
  /**
   * This is the same view bind received, cast to ConstraintLayout. The layout's root must
   * therefore be a ConstraintLayout, or bind throws ClassCastException, and only after all child
   * lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backButton;

  /**
   * Typed as EmptyOrErrorBinding rather than View: bind wraps the view found under empty_layout in
   * that binding and stores the wrapper.
   */
  @NonNull
  public final EmptyOrErrorBinding emptyLayout;

  /**
   * One of two AAChartView instances. paymentChartView and receiptChartView come from different
   * ids, payment_chart_view and receipt_chart_view.
   */
  @NonNull
  public final AAChartView paymentChartView;

  /**
   * The four payment_view_ and four receipt_view_ fields are plain View, so bind does no cast on
   * them and accepts any view class under those ids.
   */
  @NonNull
  public final View paymentViewContract;

  @NonNull
  public final View paymentViewInvoice;

  @NonNull
  public final View paymentViewPay;

  @NonNull
  public final View paymentViewSettle;

  @NonNull
  public final AAChartView receiptChartView;

  @NonNull
  public final View receiptViewContract;

  @NonNull
  public final View receiptViewInvoice;

  @NonNull
  public final View receiptViewPay;

  @NonNull
  public final View receiptViewSettle;

  /**
   * Typed as the app's own ZJHScrollView; because bind casts to it, the layout must declare that
   * class, or a subclass, under scroll_view.
   */
  @NonNull
  public final ZJHScrollView scrollView;

  @NonNull
  public final TextView tvAllProject;

  @NonNull
  public final TextView tvContractsNumberInfo;

  /**
   * tvEndDate, tvStartDate and tvView are AppCompatTextView rather than TextView, and the casts in
   * bind need that class or a subclass at those ids.
   */
  @NonNull
  public final AppCompatTextView tvEndDate;

  @NonNull
  public final TextView tvInvoicingTitleInfo;

  @NonNull
  public final TextView tvMachineNumberInfo;

  @NonNull
  public final TextView tvPaymentTitleInfo;

  @NonNull
  public final TextView tvProjectNumberInfo;

  @NonNull
  public final TextView tvReceiptTitleInfo;

  @NonNull
  public final TextView tvReceiverTitleInfo;

  @NonNull
  public final AppCompatTextView tvStartDate;

  @NonNull
  public final TextView tvSuppliersNumberInfo;

  @NonNull
  public final AppCompatTextView tvView;

  /**
   * Receives every view bind looked up, in the same order, but assigns only the ones exposed as
   * fields. The other arguments, such as toolbar, title, the image views and the legend text
   * views, are not kept by this object.
   */
  private SettlementManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView backButton,
      @NonNull ConstraintLayout consPaymentChart, @NonNull ConstraintLayout consReceiptChart,
      @NonNull EmptyOrErrorBinding emptyLayout, @NonNull AppCompatImageView imgContractsNumber,
      @NonNull AppCompatImageView imgDateIcon, @NonNull AppCompatImageView imgInvoicingMoney,
      @NonNull AppCompatImageView imgMachineNumber, @NonNull AppCompatImageView imgPayment,
      @NonNull AppCompatImageView imgProjectNumber, @NonNull AppCompatImageView imgReceiptMoney,
      @NonNull AppCompatImageView imgReceiver, @NonNull AppCompatImageView imgSuppliersNumber,
      @NonNull LinearLayout llSettlement, @NonNull AAChartView paymentChartView,
      @NonNull View paymentViewContract, @NonNull View paymentViewInvoice,
      @NonNull View paymentViewPay, @NonNull View paymentViewSettle,
      @NonNull AAChartView receiptChartView, @NonNull View receiptViewContract,
      @NonNull View receiptViewInvoice, @NonNull View receiptViewPay,
      @NonNull View receiptViewSettle, @NonNull RelativeLayout rlDateSelect,
      @NonNull RelativeLayout rlProjectLayout, @NonNull ZJHScrollView scrollView,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvAllProject,
      @NonNull TextView tvChartPaymentLegenContract,
      @NonNull TextView tvChartReceiptLegenContract,
      @NonNull TextView tvContractsNumberInfo,
      @NonNull TextView tvContractsNumberTitle, @NonNull AppCompatTextView tvEndDate,
      @NonNull TextView tvInvoicePaymentLegenContract,
      @NonNull TextView tvInvoiceReceiptLegenContract,
      @NonNull TextView tvInvoicingTitle, @NonNull TextView tvInvoicingTitleInfo,
      @NonNull TextView tvMachineNumberInfo,
      @NonNull TextView tvMachineNumberTitle,
      @NonNull TextView tvPayPaymentLegenContract,
      @NonNull TextView tvPayReceiptLegenContract,
      @NonNull AppCompatTextView tvPaymentChartTitle, @NonNull TextView tvPaymentTitle,
      @NonNull TextView tvPaymentTitleInfo, @NonNull TextView tvProjectNumberInfo,
      @NonNull TextView tvProjectNumberTitle,
      @NonNull AppCompatTextView tvReceiptChartTitle, @NonNull TextView tvReceiptTitle,
      @NonNull TextView tvReceiptTitleInfo, @NonNull TextView tvReceiverTitle,
      @NonNull TextView tvReceiverTitleInfo,
      @NonNull TextView tvSettlePaymentLegenContract,
      @NonNull TextView tvSettleReceiptLegenContract,
      @NonNull AppCompatTextView tvStartAndEndInterval,
      @NonNull AppCompatTextView tvStartDate, @NonNull TextView tvSuppliersNumberInfo,
      @NonNull TextView tvSuppliersNumberTitle, @NonNull AppCompatTextView tvView) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.backButton = backButton;
    this.emptyLayout = emptyLayout;
    this.paymentChartView = paymentChartView;
    this.paymentViewContract = paymentViewContract;
    this.paymentViewInvoice = paymentViewInvoice;
    this.paymentViewPay = paymentViewPay;
    this.paymentViewSettle = paymentViewSettle;
    this.receiptChartView = receiptChartView;
    this.receiptViewContract = receiptViewContract;
    this.receiptViewInvoice = receiptViewInvoice;
    this.receiptViewPay = receiptViewPay;
    this.receiptViewSettle = receiptViewSettle;
    this.scrollView = scrollView;
    this.tvAllProject = tvAllProject;
    this.tvContractsNumberInfo = tvContractsNumberInfo;
    this.tvEndDate = tvEndDate;
    this.tvInvoicingTitleInfo = tvInvoicingTitleInfo;
    this.tvMachineNumberInfo = tvMachineNumberInfo;
    this.tvPaymentTitleInfo = tvPaymentTitleInfo;
    this.tvProjectNumberInfo = tvProjectNumberInfo;
    this.tvReceiptTitleInfo = tvReceiptTitleInfo;
    this.tvReceiverTitleInfo = tvReceiverTitleInfo;
    this.tvStartDate = tvStartDate;
    this.tvSuppliersNumberInfo = tvSuppliersNumberInfo;
    this.tvView = tvView;
  }

  /**
   * A covariant override of ViewBinding.getRoot that narrows the return type to ConstraintLayout,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the root gets no layout params from a
   * container; the caller must place getRoot() itself, for example with setContentView.
   */
  @NonNull
  public static SettlementManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static SettlementManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so LayoutInflater can build layout params for the root. Attaching is
    // left off here so that inflate returns the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.activity_settlement_manager, parent, false);
    // The root is added before bind runs. If bind then throws over a missing view, the root stays
    // attached to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that already holds this layout, not only one built by inflate. findViewById
   * searches rootView and its descendants, so every id must lie inside that tree.
   */
  @NonNull
  public static SettlementManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed check break straight to the throw below, skipping the
    // constructor. On success the return inside the block leaves the method, so the code after the
    // block runs only on failure.
    missingId: {
      // Lookups run in a fixed order and the first null one decides the error. If both back_btn
      // and title were absent, the message would name back_btn, since it is checked first.
      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back_btn;
      ImageView backButton = (ImageView) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      // cons_payment_chart and cons_receipt_chart must exist even though the constructor stores
      // neither, so taking either out of the layout makes bind throw.
      id = R.id.cons_payment_chart;
      ConstraintLayout consPaymentChart = (ConstraintLayout) rootView.findViewById(id);
      if (consPaymentChart == null) {
        break missingId;
      }

      id = R.id.cons_receipt_chart;
      ConstraintLayout consReceiptChart = (ConstraintLayout) rootView.findViewById(id);
      if (consReceiptChart == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      // No cast here. The view goes to EmptyOrErrorBinding.bind, and only the resulting nested
      // binding is passed to the constructor.
      View emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so anything it raises comes out before
      // img_contracts_number and later ids are checked.
      EmptyOrErrorBinding binding_emptyLayout = EmptyOrErrorBinding.bind(emptyLayout);

      // The nine img_ lookups only confirm that these icons exist; none of them is kept as a
      // field.
      id = R.id.img_contracts_number;
      AppCompatImageView imgContractsNumber = (AppCompatImageView) rootView.findViewById(id);
      if (imgContractsNumber == null) {
        break missingId;
      }

      id = R.id.img_date_icon;
      AppCompatImageView imgDateIcon = (AppCompatImageView) rootView.findViewById(id);
      if (imgDateIcon == null) {
        break missingId;
      }

      id = R.id.img_invoicing_money;
      AppCompatImageView imgInvoicingMoney = (AppCompatImageView) rootView.findViewById(id);
      if (imgInvoicingMoney == null) {
        break missingId;
      }

      id = R.id.img_machine_number;
      AppCompatImageView imgMachineNumber = (AppCompatImageView) rootView.findViewById(id);
      if (imgMachineNumber == null) {
        break missingId;
      }

      id = R.id.img_payment;
      AppCompatImageView imgPayment = (AppCompatImageView) rootView.findViewById(id);
      if (imgPayment == null) {
        break missingId;
      }

      id = R.id.img_project_number;
      AppCompatImageView imgProjectNumber = (AppCompatImageView) rootView.findViewById(id);
      if (imgProjectNumber == null) {
        break missingId;
      }

      id = R.id.img_receipt_money;
      AppCompatImageView imgReceiptMoney = (AppCompatImageView) rootView.findViewById(id);
      if (imgReceiptMoney == null) {
        break missingId;
      }

      id = R.id.img_receiver;
      AppCompatImageView imgReceiver = (AppCompatImageView) rootView.findViewById(id);
      if (imgReceiver == null) {
        break missingId;
      }

      id = R.id.img_suppliers_number;
      AppCompatImageView imgSuppliersNumber = (AppCompatImageView) rootView.findViewById(id);
      if (imgSuppliersNumber == null) {
        break missingId;
      }

      // ll_settlement must be a LinearLayout; it is checked and cast but not stored.
      id = R.id.ll_settlement;
      LinearLayout llSettlement = (LinearLayout) rootView.findViewById(id);
      if (llSettlement == null) {
        break missingId;
      }

      // Cast to AAChartView, so the layout must declare that library class under
      // payment_chart_view. Any other class there throws ClassCastException instead of the
      // missing-view error.
      id = R.id.payment_chart_view;
      AAChartView paymentChartView = (AAChartView) rootView.findViewById(id);
      if (paymentChartView == null) {
        break missingId;
      }

      id = R.id.payment_view_contract;
      View paymentViewContract = rootView.findViewById(id);
      if (paymentViewContract == null) {
        break missingId;
      }

      id = R.id.payment_view_invoice;
      View paymentViewInvoice = rootView.findViewById(id);
      if (paymentViewInvoice == null) {
        break missingId;
      }

      id = R.id.payment_view_pay;
      View paymentViewPay = rootView.findViewById(id);
      if (paymentViewPay == null) {
        break missingId;
      }

      id = R.id.payment_view_settle;
      View paymentViewSettle = rootView.findViewById(id);
      if (paymentViewSettle == null) {
        break missingId;
      }

      id = R.id.receipt_chart_view;
      AAChartView receiptChartView = (AAChartView) rootView.findViewById(id);
      if (receiptChartView == null) {
        break missingId;
      }

      id = R.id.receipt_view_contract;
      View receiptViewContract = rootView.findViewById(id);
      if (receiptViewContract == null) {
        break missingId;
      }

      id = R.id.receipt_view_invoice;
      View receiptViewInvoice = rootView.findViewById(id);
      if (receiptViewInvoice == null) {
        break missingId;
      }

      id = R.id.receipt_view_pay;
      View receiptViewPay = rootView.findViewById(id);
      if (receiptViewPay == null) {
        break missingId;
      }

      id = R.id.receipt_view_settle;
      View receiptViewSettle = rootView.findViewById(id);
      if (receiptViewSettle == null) {
        break missingId;
      }

      // rl_date_select and rl_project_layout must both be RelativeLayout instances; they are
      // checked but not stored.
      id = R.id.rl_date_select;
      RelativeLayout rlDateSelect = (RelativeLayout) rootView.findViewById(id);
      if (rlDateSelect == null) {
        break missingId;
      }

      id = R.id.rl_project_layout;
      RelativeLayout rlProjectLayout = (RelativeLayout) rootView.findViewById(id);
      if (rlProjectLayout == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ZJHScrollView scrollView = (ZJHScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // title and toolbar are looked up only so their presence is enforced; the constructor does
      // not keep either.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_all_project;
      TextView tvAllProject = (TextView) rootView.findViewById(id);
      if (tvAllProject == null) {
        break missingId;
      }

      // The eight _legen_contract text views are required, but none of them becomes a field.
      id = R.id.tv_chart_payment_legen_contract;
      TextView tvChartPaymentLegenContract = (TextView) rootView.findViewById(id);
      if (tvChartPaymentLegenContract == null) {
        break missingId;
      }

      id = R.id.tv_chart_receipt_legen_contract;
      TextView tvChartReceiptLegenContract = (TextView) rootView.findViewById(id);
      if (tvChartReceiptLegenContract == null) {
        break missingId;
      }

      id = R.id.tv_contracts_number_info;
      TextView tvContractsNumberInfo = (TextView) rootView.findViewById(id);
      if (tvContractsNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_contracts_number_title;
      TextView tvContractsNumberTitle = (TextView) rootView.findViewById(id);
      if (tvContractsNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      AppCompatTextView tvEndDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_invoice_payment_legen_contract;
      TextView tvInvoicePaymentLegenContract = (TextView) rootView.findViewById(id);
      if (tvInvoicePaymentLegenContract == null) {
        break missingId;
      }

      id = R.id.tv_invoice_receipt_legen_contract;
      TextView tvInvoiceReceiptLegenContract = (TextView) rootView.findViewById(id);
      if (tvInvoiceReceiptLegenContract == null) {
        break missingId;
      }

      id = R.id.tv_invoicing_title;
      TextView tvInvoicingTitle = (TextView) rootView.findViewById(id);
      if (tvInvoicingTitle == null) {
        break missingId;
      }

      id = R.id.tv_invoicing_title_info;
      TextView tvInvoicingTitleInfo = (TextView) rootView.findViewById(id);
      if (tvInvoicingTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_machine_number_info;
      TextView tvMachineNumberInfo = (TextView) rootView.findViewById(id);
      if (tvMachineNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_machine_number_title;
      TextView tvMachineNumberTitle = (TextView) rootView.findViewById(id);
      if (tvMachineNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_pay_payment_legen_contract;
      TextView tvPayPaymentLegenContract = (TextView) rootView.findViewById(id);
      if (tvPayPaymentLegenContract == null) {
        break missingId;
      }

      id = R.id.tv_pay_receipt_legen_contract;
      TextView tvPayReceiptLegenContract = (TextView) rootView.findViewById(id);
      if (tvPayReceiptLegenContract == null) {
        break missingId;
      }

      id = R.id.tv_payment_chart_title;
      AppCompatTextView tvPaymentChartTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvPaymentChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_title;
      TextView tvPaymentTitle = (TextView) rootView.findViewById(id);
      if (tvPaymentTitle == null) {
        break missingId;
      }

      id = R.id.tv_payment_title_info;
      TextView tvPaymentTitleInfo = (TextView) rootView.findViewById(id);
      if (tvPaymentTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_number_info;
      TextView tvProjectNumberInfo = (TextView) rootView.findViewById(id);
      if (tvProjectNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_project_number_title;
      TextView tvProjectNumberTitle = (TextView) rootView.findViewById(id);
      if (tvProjectNumberTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt_chart_title;
      AppCompatTextView tvReceiptChartTitle = (AppCompatTextView) rootView.findViewById(id);
      if (tvReceiptChartTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt_title;
      TextView tvReceiptTitle = (TextView) rootView.findViewById(id);
      if (tvReceiptTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt_title_info;
      TextView tvReceiptTitleInfo = (TextView) rootView.findViewById(id);
      if (tvReceiptTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_receiver_title;
      TextView tvReceiverTitle = (TextView) rootView.findViewById(id);
      if (tvReceiverTitle == null) {
        break missingId;
      }

      id = R.id.tv_receiver_title_info;
      TextView tvReceiverTitleInfo = (TextView) rootView.findViewById(id);
      if (tvReceiverTitleInfo == null) {
        break missingId;
      }

      id = R.id.tv_settle_payment_legen_contract;
      TextView tvSettlePaymentLegenContract = (TextView) rootView.findViewById(id);
      if (tvSettlePaymentLegenContract == null) {
        break missingId;
      }

      id = R.id.tv_settle_receipt_legen_contract;
      TextView tvSettleReceiptLegenContract = (TextView) rootView.findViewById(id);
      if (tvSettleReceiptLegenContract == null) {
        break missingId;
      }

      id = R.id.tv_start_and_end_interval;
      AppCompatTextView tvStartAndEndInterval = (AppCompatTextView) rootView.findViewById(id);
      if (tvStartAndEndInterval == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      AppCompatTextView tvStartDate = (AppCompatTextView) rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_suppliers_number_info;
      TextView tvSuppliersNumberInfo = (TextView) rootView.findViewById(id);
      if (tvSuppliersNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_suppliers_number_title;
      TextView tvSuppliersNumberTitle = (TextView) rootView.findViewById(id);
      if (tvSuppliersNumberTitle == null) {
        break missingId;
      }

      // tv_view is the last of the 61 checks, so reaching the return below means every lookup
      // found a view.
      id = R.id.tv_view;
      AppCompatTextView tvView = (AppCompatTextView) rootView.findViewById(id);
      if (tvView == null) {
        break missingId;
      }

      // rootView is cast only here, after every child lookup has passed. The arguments must follow
      // the constructor's parameter order exactly: many neighbouring parameters share a type, so a
      // swap would still compile but fill the wrong fields.
      return new SettlementManagerBinding((ConstraintLayout) rootView, appBarLayout, backButton,
          consPaymentChart, consReceiptChart, binding_emptyLayout, imgContractsNumber,
          imgDateIcon, imgInvoicingMoney, imgMachineNumber, imgPayment, imgProjectNumber,
          imgReceiptMoney, imgReceiver, imgSuppliersNumber, llSettlement, paymentChartView,
          paymentViewContract, paymentViewInvoice, paymentViewPay, paymentViewSettle,
          receiptChartView, receiptViewContract, receiptViewInvoice, receiptViewPay,
          receiptViewSettle, rlDateSelect, rlProjectLayout, scrollView, title, toolbar,
          tvAllProject, tvChartPaymentLegenContract, tvChartReceiptLegenContract,
          tvContractsNumberInfo, tvContractsNumberTitle, tvEndDate, tvInvoicePaymentLegenContract,
          tvInvoiceReceiptLegenContract, tvInvoicingTitle, tvInvoicingTitleInfo,
          tvMachineNumberInfo, tvMachineNumberTitle, tvPayPaymentLegenContract,
          tvPayReceiptLegenContract, tvPaymentChartTitle, tvPaymentTitle, tvPaymentTitleInfo,
          tvProjectNumberInfo, tvProjectNumberTitle, tvReceiptChartTitle, tvReceiptTitle,
          tvReceiptTitleInfo, tvReceiverTitle, tvReceiverTitleInfo, tvSettlePaymentLegenContract,
          tvSettleReceiptLegenContract, tvStartAndEndInterval, tvStartDate, tvSuppliersNumberInfo,
          tvSuppliersNumberTitle, tvView);
    }
    // id still holds the value set just before the failing break. getResourceName turns it into
    // the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
