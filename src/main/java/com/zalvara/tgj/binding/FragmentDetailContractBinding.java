/*
 * Holds typed references to the views of the fragment_detail_contract layout, a scrolling screen
 * split into base, correlation, sign and annex sections. inflate turns the layout into a view
 * tree, adds it to a parent on request, and passes it to bind. bind looks up every required id in
 * a fixed order and throws a NullPointerException naming the first id that is absent. Only when
 * all lookups succeed does bind call the private constructor, which keeps the root, the divider
 * lines, the annex container and list, and the value view of each label and value pair as public
 * fields. Callers fill these fields with data after binding; nothing here sets text, adapters or
 * listeners.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Instances come only from bind, so every field refers to a view found in the inflated tree and
 * stays non-null for the life of the holder.
 */
public final class FragmentDetailContractBinding implements ViewBinding {
  /**
   * The layout's top view, held as a ScrollView; bind casts rootView to that type, so a root of
   * another class fails with a ClassCastException before any holder exists.
   */
  @NonNull
  private final ScrollView root;

  /**
   * The separators annexInfoLine, baseInfoLine, correlationInfoLine and signInfoLine are held as
   * plain View, so a view of any class under those ids passes its lookup.
   */
  @NonNull
  public final View annexInfoLine;

  @NonNull
  public final AppCompatTextView signInfoSignType;

  @NonNull
  public final AppCompatTextView baseSettlementDate;

  @NonNull
  public final AppCompatTextView baseContractRate;

  @NonNull
  public final AppCompatTextView baseSettlementType;

  @NonNull
  public final AppCompatTextView baseContractName;

  @NonNull
  public final AppCompatTextView baseContractDeadline;

  @NonNull
  public final AppCompatTextView baseAmountType;

  @NonNull
  public final AppCompatTextView annexInfoTitle;

  @NonNull
  public final AppCompatTextView baseContractAmount;

  @NonNull
  public final AppCompatTextView baseContractNumber;

  @NonNull
  public final View baseInfoLine;

  /**
   * Container of the annex section, found under contract_annex_info; its ConstraintLayout type is
   * checked when bind assigns the lookup result.
   */
  @NonNull
  public final ConstraintLayout contractAnnexInfo;

  @NonNull
  public final View correlationInfoLine;

  /**
   * List for the annex section, found under rv_annex_info; the holder sets no adapter or layout
   * manager on it, so the caller must supply both.
   */
  @NonNull
  public final RecyclerView annexInfoList;

  @NonNull
  public final View signInfoLine;

  /**
   * Value views of the base section; each field takes the view whose id ends in _info, so
   * tv_base_info_amount_type_info lands here, not its sibling tv_base_info_amount_type.
   */
  @NonNull
  public final AppCompatTextView baseAmountTypeInfo;

  @NonNull
  public final AppCompatTextView baseContractAmountInfo;

  @NonNull
  public final AppCompatTextView baseContractDeadlineInfo;

  @NonNull
  public final AppCompatTextView baseContractNameInfo;

  @NonNull
  public final AppCompatTextView baseContractNumberInfo;

  @NonNull
  public final AppCompatTextView baseContractRateInfo;

  /**
   * The settlement date and type names drop the Contract segment of their ids:
   * tv_base_info_contract_settlement_date_info maps to baseSettlementDateInfo.
   */
  @NonNull
  public final AppCompatTextView baseSettlementDateInfo;

  @NonNull
  public final AppCompatTextView baseSettlementTypeInfo;

  @NonNull
  public final AppCompatTextView baseContractSummaryInfo;

  @NonNull
  public final AppCompatTextView baseContractTypeInfo;

  /**
   * Value views of the correlation section, each taken from the id with the tv_correlation_info_
   * prefix and the _info ending, for example tv_correlation_info_our_phone_info to
   * correlationOurPhoneInfo.
   */
  @NonNull
  public final AppCompatTextView correlationCounterpartContactInfo;

  @NonNull
  public final AppCompatTextView correlationCounterpartPhoneInfo;

  @NonNull
  public final AppCompatTextView correlationCounterpartSubjectInfo;

  @NonNull
  public final AppCompatTextView correlationOurContactInfo;

  @NonNull
  public final AppCompatTextView correlationOurPhoneInfo;

  @NonNull
  public final AppCompatTextView correlationProjectAddressInfo;

  @NonNull
  public final AppCompatTextView correlationProjectNameInfo;

  /**
   * Typed as TextView rather than AppCompatTextView, so the view under tv_fulfillment may be any
   * TextView subclass.
   */
  @NonNull
  public final TextView fulfillmentText;

  /**
   * Value view of the sign section, taken from tv_sign_info_sign_type_info.
   */
  @NonNull
  public final AppCompatTextView signInfoSignTypeInfo;

  /**
   * Takes every view bind found, in the order bind looked them up, and copies the root,
   * separators, annex container, annex list and each value view into the final fields. Many
   * parameters share the AppCompatTextView type, so swapping two arguments would still compile but
   * bind the wrong views. A new field must be added here and in the call in bind at the same
   * position.
   */
  private FragmentDetailContractBinding(@NonNull ScrollView root, @NonNull View annexInfoLine,
      @NonNull View baseInfoLine, @NonNull ConstraintLayout contractAnnexInfo,
      @NonNull ConstraintLayout contractBaseInfo, @NonNull ConstraintLayout contractCorrelationInfo,
      @NonNull ConstraintLayout contractSignInfo, @NonNull View correlationInfoLine,
      @NonNull RecyclerView annexInfoList, @NonNull View signInfoLine,
      @NonNull AppCompatTextView tvAnnexInfoTitle, @NonNull AppCompatTextView tvBaseInfoAmountType,
      @NonNull AppCompatTextView tvBaseInfoAmountTypeInfo,
      @NonNull AppCompatTextView tvBaseInfoContractAmount,
      @NonNull AppCompatTextView tvBaseInfoContractAmountInfo,
      @NonNull AppCompatTextView tvBaseInfoContractDeadline,
      @NonNull AppCompatTextView tvBaseInfoContractDeadlineInfo,
      @NonNull AppCompatTextView tvBaseInfoContractName,
      @NonNull AppCompatTextView tvBaseInfoContractNameInfo,
      @NonNull AppCompatTextView tvBaseInfoContractNumber,
      @NonNull AppCompatTextView tvBaseInfoContractNumberInfo,
      @NonNull AppCompatTextView tvBaseInfoContractRate,
      @NonNull AppCompatTextView tvBaseInfoContractRateInfo,
      @NonNull AppCompatTextView tvBaseInfoContractSettlementDate,
      @NonNull AppCompatTextView tvBaseInfoContractSettlementDateInfo,
      @NonNull AppCompatTextView tvBaseInfoContractSettlementType,
      @NonNull AppCompatTextView tvBaseInfoContractSettlementTypeInfo,
      @NonNull AppCompatTextView tvBaseInfoContractSummary,
      @NonNull AppCompatTextView tvBaseInfoContractSummaryInfo,
      @NonNull AppCompatTextView tvBaseInfoContractType,
      @NonNull AppCompatTextView tvBaseInfoContractTypeInfo,
      @NonNull AppCompatTextView tvBaseInfoTitle,
      @NonNull AppCompatTextView tvCorrelationInfoCounterpartContact,
      @NonNull AppCompatTextView tvCorrelationInfoCounterpartContactInfo,
      @NonNull AppCompatTextView tvCorrelationInfoCounterpartPhone,
      @NonNull AppCompatTextView tvCorrelationInfoCounterpartPhoneInfo,
      @NonNull AppCompatTextView tvCorrelationInfoCounterpartSubject,
      @NonNull AppCompatTextView tvCorrelationInfoCounterpartSubjectInfo,
      @NonNull AppCompatTextView tvCorrelationInfoOurContact,
      @NonNull AppCompatTextView tvCorrelationInfoOurContactInfo,
      @NonNull AppCompatTextView tvCorrelationInfoOurPhone,
      @NonNull AppCompatTextView tvCorrelationInfoOurPhoneInfo,
      @NonNull AppCompatTextView tvCorrelationInfoProjectAddress,
      @NonNull AppCompatTextView tvCorrelationInfoProjectAddressInfo,
      @NonNull AppCompatTextView tvCorrelationInfoProjectName,
      @NonNull AppCompatTextView tvCorrelationInfoProjectNameInfo,
      @NonNull AppCompatTextView tvCorrelationInfoTitle, @NonNull TextView tvFulfillment,
      @NonNull AppCompatTextView tvSignInfoSignType,
      @NonNull AppCompatTextView tvSignInfoSignTypeInfo,
      @NonNull AppCompatTextView tvSignInfoTitle) {
    // Kept as the private root so that getRoot returns exactly the view bind received.
    this.root = root;
    this.signInfoSignType = tvSignInfoSignTypeInfo;
    this.baseSettlementDate = tvCorrelationInfoOurPhoneInfo;
    this.baseContractRate = tvCorrelationInfoOurContactInfo;
    this.baseSettlementType = tvCorrelationInfoCounterpartPhoneInfo;
    this.baseContractName = tvCorrelationInfoCounterpartContactInfo;
    this.baseContractDeadline = tvCorrelationInfoCounterpartSubjectInfo;
    this.baseAmountType = tvCorrelationInfoProjectAddressInfo;
    this.annexInfoTitle = tvBaseInfoContractTypeInfo;
    this.baseContractAmount = tvCorrelationInfoProjectNameInfo;
    this.baseContractNumber = tvBaseInfoContractSummaryInfo;
    this.annexInfoLine = annexInfoLine;
    this.baseInfoLine = baseInfoLine;
    this.contractAnnexInfo = contractAnnexInfo;
    this.correlationInfoLine = correlationInfoLine;
    this.annexInfoList = annexInfoList;
    this.signInfoLine = signInfoLine;
    // Field names drop the tv prefix and the first Info segment: tvBaseInfoAmountTypeInfo becomes
    // baseAmountTypeInfo.
    this.baseAmountTypeInfo = tvBaseInfoAmountTypeInfo;
    this.baseContractAmountInfo = tvBaseInfoContractAmountInfo;
    this.baseContractDeadlineInfo = tvBaseInfoContractDeadlineInfo;
    this.baseContractNameInfo = tvBaseInfoContractNameInfo;
    this.baseContractNumberInfo = tvBaseInfoContractNumberInfo;
    this.baseContractRateInfo = tvBaseInfoContractRateInfo;
    this.baseSettlementDateInfo = tvBaseInfoContractSettlementDateInfo;
    this.baseSettlementTypeInfo = tvBaseInfoContractSettlementTypeInfo;
    this.baseContractSummaryInfo = tvBaseInfoContractSummaryInfo;
    this.baseContractTypeInfo = tvBaseInfoContractTypeInfo;
    // The same rule applies here: tvCorrelationInfoCounterpartContactInfo becomes
    // correlationCounterpartContactInfo.
    this.correlationCounterpartContactInfo = tvCorrelationInfoCounterpartContactInfo;
    this.correlationCounterpartPhoneInfo = tvCorrelationInfoCounterpartPhoneInfo;
    this.correlationCounterpartSubjectInfo = tvCorrelationInfoCounterpartSubjectInfo;
    this.correlationOurContactInfo = tvCorrelationInfoOurContactInfo;
    this.correlationOurPhoneInfo = tvCorrelationInfoOurPhoneInfo;
    this.correlationProjectAddressInfo = tvCorrelationInfoProjectAddressInfo;
    this.correlationProjectNameInfo = tvCorrelationInfoProjectNameInfo;
    this.fulfillmentText = tvFulfillment;
    this.signInfoSignTypeInfo = tvSignInfoSignTypeInfo;
  }

  /**
   * Meets the ViewBinding contract with a narrowed return type, so callers get the ScrollView
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentDetailContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout parameters from it, but always with attach false so
    // the call returns the inflated root itself rather than parent; attaching, when asked for,
    // happens on the next step.
    View root = inflater.inflate(R.layout.fragment_detail_contract, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here;
      // with attachToParent false a null parent is accepted.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws after the tree has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDetailContractBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in a fixed order and the first absent id wins: if both annex_info_line and
      // tv_fulfillment are missing, the exception names only annex_info_line.
      id = R.id.annex_info_line;
      View annexInfoLine = rootView.findViewById(id);
      if (annexInfoLine == null) {
        break missingId;
      }

      id = R.id.base_info_line;
      View baseInfoLine = rootView.findViewById(id);
      if (baseInfoLine == null) {
        break missingId;
      }

      id = R.id.contract_annex_info;
      // The result of findViewById is cast to the declared local type on assignment, so a view of
      // another class under contract_annex_info throws ClassCastException here instead of
      // reporting a missing id.
      ConstraintLayout contractAnnexInfo = rootView.findViewById(id);
      if (contractAnnexInfo == null) {
        break missingId;
      }

      // The base, correlation and sign containers must also be present as ConstraintLayouts; a
      // layout that lacks any of them fails to bind.
      id = R.id.contract_base_info;
      ConstraintLayout contractBaseInfo = rootView.findViewById(id);
      if (contractBaseInfo == null) {
        break missingId;
      }

      id = R.id.contract_correlation_info;
      ConstraintLayout contractCorrelationInfo = rootView.findViewById(id);
      if (contractCorrelationInfo == null) {
        break missingId;
      }

      id = R.id.contract_sign_info;
      ConstraintLayout contractSignInfo = rootView.findViewById(id);
      if (contractSignInfo == null) {
        break missingId;
      }

      id = R.id.correlation_info_line;
      View correlationInfoLine = rootView.findViewById(id);
      if (correlationInfoLine == null) {
        break missingId;
      }

      // Required as a RecyclerView; a view of another class under rv_annex_info fails the typed
      // assignment.
      id = R.id.rv_annex_info;
      RecyclerView annexInfoList = rootView.findViewById(id);
      if (annexInfoList == null) {
        break missingId;
      }

      id = R.id.sign_info_line;
      View signInfoLine = rootView.findViewById(id);
      if (signInfoLine == null) {
        break missingId;
      }

      // The section title views are required as well, so removing a heading from the layout makes
      // bind throw.
      id = R.id.tv_annex_info_title;
      AppCompatTextView tvAnnexInfoTitle = rootView.findViewById(id);
      if (tvAnnexInfoTitle == null) {
        break missingId;
      }

      // From here each row is a label and value pair, checked label first: if
      // tv_base_info_amount_type is absent, the message names it even when its _info partner
      // exists.
      id = R.id.tv_base_info_amount_type;
      AppCompatTextView tvBaseInfoAmountType = rootView.findViewById(id);
      if (tvBaseInfoAmountType == null) {
        break missingId;
      }

      id = R.id.tv_base_info_amount_type_info;
      AppCompatTextView tvBaseInfoAmountTypeInfo = rootView.findViewById(id);
      if (tvBaseInfoAmountTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_amount;
      AppCompatTextView tvBaseInfoContractAmount = rootView.findViewById(id);
      if (tvBaseInfoContractAmount == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_amount_info;
      AppCompatTextView tvBaseInfoContractAmountInfo = rootView.findViewById(id);
      if (tvBaseInfoContractAmountInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_deadline;
      AppCompatTextView tvBaseInfoContractDeadline = rootView.findViewById(id);
      if (tvBaseInfoContractDeadline == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_deadline_info;
      AppCompatTextView tvBaseInfoContractDeadlineInfo = rootView.findViewById(id);
      if (tvBaseInfoContractDeadlineInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_name;
      AppCompatTextView tvBaseInfoContractName = rootView.findViewById(id);
      if (tvBaseInfoContractName == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_name_info;
      AppCompatTextView tvBaseInfoContractNameInfo = rootView.findViewById(id);
      if (tvBaseInfoContractNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_number;
      AppCompatTextView tvBaseInfoContractNumber = rootView.findViewById(id);
      if (tvBaseInfoContractNumber == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_number_info;
      AppCompatTextView tvBaseInfoContractNumberInfo = rootView.findViewById(id);
      if (tvBaseInfoContractNumberInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_rate;
      AppCompatTextView tvBaseInfoContractRate = rootView.findViewById(id);
      if (tvBaseInfoContractRate == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_rate_info;
      AppCompatTextView tvBaseInfoContractRateInfo = rootView.findViewById(id);
      if (tvBaseInfoContractRateInfo == null) {
        break missingId;
      }

      // The settlement date and type rows follow the same label then value order; both ids of each
      // pair are required.
      id = R.id.tv_base_info_contract_settlement_date;
      AppCompatTextView tvBaseInfoContractSettlementDate = rootView.findViewById(id);
      if (tvBaseInfoContractSettlementDate == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_settlement_date_info;
      AppCompatTextView tvBaseInfoContractSettlementDateInfo = rootView.findViewById(id);
      if (tvBaseInfoContractSettlementDateInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_settlement_type;
      AppCompatTextView tvBaseInfoContractSettlementType = rootView.findViewById(id);
      if (tvBaseInfoContractSettlementType == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_settlement_type_info;
      AppCompatTextView tvBaseInfoContractSettlementTypeInfo = rootView.findViewById(id);
      if (tvBaseInfoContractSettlementTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_summary;
      AppCompatTextView tvBaseInfoContractSummary = rootView.findViewById(id);
      if (tvBaseInfoContractSummary == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_summary_info;
      AppCompatTextView tvBaseInfoContractSummaryInfo = rootView.findViewById(id);
      if (tvBaseInfoContractSummaryInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_type;
      AppCompatTextView tvBaseInfoContractType = rootView.findViewById(id);
      if (tvBaseInfoContractType == null) {
        break missingId;
      }

      id = R.id.tv_base_info_contract_type_info;
      AppCompatTextView tvBaseInfoContractTypeInfo = rootView.findViewById(id);
      if (tvBaseInfoContractTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_base_info_title;
      AppCompatTextView tvBaseInfoTitle = rootView.findViewById(id);
      if (tvBaseInfoTitle == null) {
        break missingId;
      }

      // The correlation section starts here and uses the same pairing for counterpart contact,
      // phone and subject, our contact and phone, and project address and name.
      id = R.id.tv_correlation_info_counterpart_contact;
      AppCompatTextView tvCorrelationInfoCounterpartContact = rootView.findViewById(id);
      if (tvCorrelationInfoCounterpartContact == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_counterpart_contact_info;
      AppCompatTextView tvCorrelationInfoCounterpartContactInfo = rootView.findViewById(id);
      if (tvCorrelationInfoCounterpartContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_counterpart_phone;
      AppCompatTextView tvCorrelationInfoCounterpartPhone = rootView.findViewById(id);
      if (tvCorrelationInfoCounterpartPhone == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_counterpart_phone_info;
      AppCompatTextView tvCorrelationInfoCounterpartPhoneInfo = rootView.findViewById(id);
      if (tvCorrelationInfoCounterpartPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_counterpart_subject;
      AppCompatTextView tvCorrelationInfoCounterpartSubject = rootView.findViewById(id);
      if (tvCorrelationInfoCounterpartSubject == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_counterpart_subject_info;
      AppCompatTextView tvCorrelationInfoCounterpartSubjectInfo = rootView.findViewById(id);
      if (tvCorrelationInfoCounterpartSubjectInfo == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_our_contact;
      AppCompatTextView tvCorrelationInfoOurContact = rootView.findViewById(id);
      if (tvCorrelationInfoOurContact == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_our_contact_info;
      AppCompatTextView tvCorrelationInfoOurContactInfo = rootView.findViewById(id);
      if (tvCorrelationInfoOurContactInfo == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_our_phone;
      AppCompatTextView tvCorrelationInfoOurPhone = rootView.findViewById(id);
      if (tvCorrelationInfoOurPhone == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_our_phone_info;
      AppCompatTextView tvCorrelationInfoOurPhoneInfo = rootView.findViewById(id);
      if (tvCorrelationInfoOurPhoneInfo == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_project_address;
      AppCompatTextView tvCorrelationInfoProjectAddress = rootView.findViewById(id);
      if (tvCorrelationInfoProjectAddress == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_project_address_info;
      AppCompatTextView tvCorrelationInfoProjectAddressInfo = rootView.findViewById(id);
      if (tvCorrelationInfoProjectAddressInfo == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_project_name;
      AppCompatTextView tvCorrelationInfoProjectName = rootView.findViewById(id);
      if (tvCorrelationInfoProjectName == null) {
        break missingId;
      }

      id = R.id.tv_correlation_info_project_name_info;
      AppCompatTextView tvCorrelationInfoProjectNameInfo = rootView.findViewById(id);
      if (tvCorrelationInfoProjectNameInfo == null) {
        break missingId;
      }

      // For the base, correlation and sign sections the title comes after its rows in this
      // sequence, so a layout missing both a row and its section title reports the row.
      id = R.id.tv_correlation_info_title;
      AppCompatTextView tvCorrelationInfoTitle = rootView.findViewById(id);
      if (tvCorrelationInfoTitle == null) {
        break missingId;
      }

      // tv_fulfillment is the only text lookup typed as TextView, so it is the one that accepts a
      // view not derived from AppCompatTextView.
      id = R.id.tv_fulfillment;
      TextView tvFulfillment = rootView.findViewById(id);
      if (tvFulfillment == null) {
        break missingId;
      }

      id = R.id.tv_sign_info_sign_type;
      AppCompatTextView tvSignInfoSignType = rootView.findViewById(id);
      if (tvSignInfoSignType == null) {
        break missingId;
      }

      id = R.id.tv_sign_info_sign_type_info;
      AppCompatTextView tvSignInfoSignTypeInfo = rootView.findViewById(id);
      if (tvSignInfoSignTypeInfo == null) {
        break missingId;
      }

      // This is the last check; once it passes, every required id has been found and construction
      // cannot fail on a missing view.
      id = R.id.tv_sign_info_title;
      AppCompatTextView tvSignInfoTitle = rootView.findViewById(id);
      if (tvSignInfoTitle == null) {
        break missingId;
      }

      // The ScrollView cast is checked only here, so a root of another class throws
      // ClassCastException after all lookups have succeeded. The argument order must match the
      // constructor's parameter list exactly.
      return new FragmentDetailContractBinding((ScrollView) rootView, annexInfoLine, baseInfoLine,
          contractAnnexInfo, contractBaseInfo, contractCorrelationInfo, contractSignInfo,
          correlationInfoLine, annexInfoList, signInfoLine, tvAnnexInfoTitle,
          tvBaseInfoAmountType, tvBaseInfoAmountTypeInfo, tvBaseInfoContractAmount,
          tvBaseInfoContractAmountInfo, tvBaseInfoContractDeadline, tvBaseInfoContractDeadlineInfo,
          tvBaseInfoContractName, tvBaseInfoContractNameInfo, tvBaseInfoContractNumber,
          tvBaseInfoContractNumberInfo, tvBaseInfoContractRate, tvBaseInfoContractRateInfo,
          tvBaseInfoContractSettlementDate, tvBaseInfoContractSettlementDateInfo,
          tvBaseInfoContractSettlementType, tvBaseInfoContractSettlementTypeInfo,
          tvBaseInfoContractSummary, tvBaseInfoContractSummaryInfo, tvBaseInfoContractType,
          tvBaseInfoContractTypeInfo, tvBaseInfoTitle, tvCorrelationInfoCounterpartContact,
          tvCorrelationInfoCounterpartContactInfo, tvCorrelationInfoCounterpartPhone,
          tvCorrelationInfoCounterpartPhoneInfo, tvCorrelationInfoCounterpartSubject,
          tvCorrelationInfoCounterpartSubjectInfo, tvCorrelationInfoOurContact,
          tvCorrelationInfoOurContactInfo, tvCorrelationInfoOurPhone,
          tvCorrelationInfoOurPhoneInfo, tvCorrelationInfoProjectAddress,
          tvCorrelationInfoProjectAddressInfo, tvCorrelationInfoProjectName,
          tvCorrelationInfoProjectNameInfo, tvCorrelationInfoTitle, tvFulfillment,
          tvSignInfoSignType, tvSignInfoSignTypeInfo, tvSignInfoTitle);
    }
    // Reached only by a break; id still holds the id of the failing lookup, and getResourceName
    // turns it into package:type/entry form, ending in id/tv_fulfillment when that view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here makes a mismatched layout fail at bind time instead of leaving a null field to
    // be found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
