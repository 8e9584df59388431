/*
 * Holds typed references to every required view in the activity_machine_detail layout: an app bar,
 * plain divider views, a certificate RecyclerView, and label and value TextViews for each machine
 * attribute. inflate creates the tree from the layout and passes its root to bind, which looks up
 * 47 IDs in a fixed order. If all are found, the private constructor stores them; otherwise the
 * first missing ID is reported in a NullPointerException. Fields are final, so if the layout tree
 * is replaced, a caller needs a new binding to reach the new views.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class MachineDetailBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout; bind casts the passed root to this type, so only a tree
   * whose root is a ConstraintLayout can produce an instance.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarToolbarBinding appBarLayout;

  /**
   * The divider fields such as this one are plain View references, so without a cast only
   * View-level operations such as setVisibility are available on them.
   */
  @NonNull
  public final View bottomLine;

  /**
   * Declared as ImageView, so any ImageView subclass placed under img_machine_avatar satisfies the
   * lookup in bind.
   */
  @NonNull
  public final ImageView machineAvatarImage;

  @NonNull
  public final View machineAvatarLine;

  @NonNull
  public final View machineBusinessContactLine;

  @NonNull
  public final View machineBusinessContactPhoneLine;

  @NonNull
  public final View machineBuyDateLine;

  @NonNull
  public final View machineCaptainLine;

  @NonNull
  public final View machineCaptainPhoneLine;

  @NonNull
  public final View machineInsuranceTermValidityLine;

  @NonNull
  public final View machineLocationLine;

  @NonNull
  public final View machineNameplateLine;

  @NonNull
  public final View machineProductionDateLine;

  @NonNull
  public final View machineSourceLine;

  @NonNull
  public final View machineSpecsLine;

  @NonNull
  public final View machineStatusLine;

  @NonNull
  public final View machineTypeLine;

  /**
   * Only the RecyclerView itself is bound; this class gives it no adapter or layout manager, so
   * the caller must set both before any certificate items can show.
   */
  @NonNull
  public final RecyclerView certificateList;

  @NonNull
  public final View topLine;

  /**
   * The value TextViews keep whatever text the layout defines; this class never writes to any
   * view, so filling in machine data is left to the caller.
   */
  @NonNull
  public final TextView machineAvatarText;

  @NonNull
  public final TextView machineBusinessContactInfo;

  @NonNull
  public final TextView machineBusinessContactPhoneInfo;

  @NonNull
  public final TextView machineBuyDateInfo;

  @NonNull
  public final TextView machineCaptainInfo;

  @NonNull
  public final TextView machineCaptainPhoneInfo;

  @NonNull
  public final TextView machineCertificateText;

  @NonNull
  public final TextView machineInsuranceTermValidityInfo;

  @NonNull
  public final TextView machineLocationInfo;

  @NonNull
  public final TextView machineNameplateInfo;

  @NonNull
  public final TextView machineProductionDateInfo;

  @NonNull
  public final TextView machineSourceInfo;

  @NonNull
  public final TextView machineSpecsInfo;

  @NonNull
  public final TextView machineStatusInfo;

  @NonNull
  public final TextView machineTypeInfo;

  @NonNull
  public final TextView machineBusinessContact;

  @NonNull
  public final TextView machineBusinessContactPhone;

  @NonNull
  public final TextView machineBuyDate;

  @NonNull
  public final TextView machineCaptain;

  @NonNull
  public final TextView machineCaptainPhone;

  @NonNull
  public final TextView machineInsuranceTermValidityLabel;

  @NonNull
  public final TextView machineLocationLabel;

  @NonNull
  public final TextView machineNameplateLabel;

  @NonNull
  public final TextView machineProductionDateLabel;

  @NonNull
  public final TextView machineSourceLabel;

  @NonNull
  public final TextView machineSpecsLabel;

  @NonNull
  public final TextView machineStatusLabel;

  @NonNull
  public final TextView machineTypeLabel;

  /**
   * Takes the root plus one argument per lookup in bind, in the same order, 48 in all. Many
   * arguments share a type (View or TextView), so swapping two of them in a call would still
   * compile; the parameter order must match the call at the end of bind.
   */
  private MachineDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull View bottomLine,
      @NonNull ImageView machineAvatarImage, @NonNull View machineAvatarLine,
      @NonNull View machineBusinessContactLine, @NonNull View machineBusinessContactPhoneLine,
      @NonNull View machineBuyDateLine, @NonNull View machineCaptainLine,
      @NonNull View machineCaptainPhoneLine, @NonNull View machineInsuranceTermValidityLine,
      @NonNull View machineLocationLine, @NonNull View machineNameplateLine,
      @NonNull View machineProductionDateLine, @NonNull View machineSourceLine,
      @NonNull View machineSpecsLine, @NonNull View machineStatusLine, @NonNull View machineTypeLine,
      @NonNull RecyclerView certificateList, @NonNull View topLine,
      @NonNull TextView machineAvatarText, @NonNull TextView machineBusinessContact,
      @NonNull TextView machineBusinessContactInfo, @NonNull TextView machineBusinessContactPhone,
      @NonNull TextView machineBusinessContactPhoneInfo, @NonNull TextView machineBuyDate,
      @NonNull TextView machineBuyDateInfo, @NonNull TextView machineCaptain,
      @NonNull TextView machineCaptainInfo, @NonNull TextView machineCaptainPhone,
      @NonNull TextView machineCaptainPhoneInfo, @NonNull TextView machineCertificateText,
      @NonNull TextView machineInsuranceTermValidityLabel,
      @NonNull TextView machineInsuranceTermValidityInfo, @NonNull TextView machineLocationLabel,
      @NonNull TextView machineLocationInfo, @NonNull TextView machineNameplateLabel,
      @NonNull TextView machineNameplateInfo, @NonNull TextView machineProductionDateLabel,
      @NonNull TextView machineProductionDateInfo, @NonNull TextView machineSourceLabel,
      @NonNull TextView machineSourceInfo, @NonNull TextView machineSpecsLabel,
      @NonNull TextView machineSpecsInfo, @NonNull TextView machineStatusLabel,
      @NonNull TextView machineStatusInfo, @NonNull TextView machineTypeLabel,
      @NonNull TextView machineTypeInfo) {
    // Each field is assigned once from its matching argument; the instance keeps strong references
    // to these views, so holding the binding keeps the whole view tree reachable.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLine = bottomLine;
    this.machineAvatarImage = machineAvatarImage;
    this.machineAvatarLine = machineAvatarLine;
    this.machineBusinessContactLine = machineBusinessContactLine;
    this.machineBusinessContactPhoneLine = machineBusinessContactPhoneLine;
    this.machineBuyDateLine = machineBuyDateLine;
    this.machineCaptainLine = machineCaptainLine;
    this.machineCaptainPhoneLine = machineCaptainPhoneLine;
    this.machineInsuranceTermValidityLine = machineInsuranceTermValidityLine;
    this.machineLocationLine = machineLocationLine;
    this.machineNameplateLine = machineNameplateLine;
    this.machineProductionDateLine = machineProductionDateLine;
    this.machineSourceLine = machineSourceLine;
    this.machineSpecsLine = machineSpecsLine;
    this.machineStatusLine = machineStatusLine;
    this.machineTypeLine = machineTypeLine;
    this.certificateList = certificateList;
    this.topLine = topLine;
    this.machineAvatarText = machineAvatarText;
    this.machineBusinessContactInfo = machineBusinessContactInfo;
    this.machineBusinessContactPhoneInfo = machineBusinessContactPhoneInfo;
    this.machineBuyDateInfo = machineBuyDateInfo;
    this.machineCaptainInfo = machineCaptainInfo;
    this.machineCaptainPhoneInfo = machineCaptainPhoneInfo;
    this.machineCertificateText = machineCertificateText;
    this.machineInsuranceTermValidityInfo = machineInsuranceTermValidityInfo;
    this.machineLocationInfo = machineLocationInfo;
    this.machineNameplateInfo = machineNameplateInfo;
    this.machineProductionDateInfo = machineProductionDateInfo;
    this.machineSourceInfo = machineSourceInfo;
    this.machineSpecsInfo = machineSpecsInfo;
    this.machineStatusInfo = machineStatusInfo;
    this.machineTypeInfo = machineTypeInfo;
    this.machineBusinessContact = machineBusinessContact;
    this.machineBusinessContactPhone = machineBusinessContactPhone;
    this.machineBuyDate = machineBuyDate;
    this.machineCaptain = machineCaptain;
    this.machineCaptainPhone = machineCaptainPhone;
    this.machineInsuranceTermValidityLabel = machineInsuranceTermValidityLabel;
    this.machineLocationLabel = machineLocationLabel;
    this.machineNameplateLabel = machineNameplateLabel;
    this.machineProductionDateLabel = machineProductionDateLabel;
    this.machineSourceLabel = machineSourceLabel;
    this.machineSpecsLabel = machineSpecsLabel;
    this.machineStatusLabel = machineStatusLabel;
    this.machineTypeLabel = machineTypeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that bind received, so attaching it to a screen shows exactly the
    // views the fields point to.
    return rootView;
  }

  @NonNull
  public static MachineDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for the common case of a detached tree with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MachineDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with attach set to false so the inflater can build layout params from it
    // while attaching stays under attachToParent; a true flag with a null parent fails with a
    // NullPointerException at addView, after inflation has already run.
    View root = inflater.inflate(R.layout.activity_machine_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root goes through the same checks as a tree supplied from outside, so a
    // layout missing any ID fails here rather than later at first use of a field.
    return bind(root);
  }

  @NonNull
  public static MachineDetailBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as a forward jump. Any failed lookup breaks out with id still set to
    // that lookup's ID, skipping the constructor call and falling through to the error path below.
    // Example: if both machine_source_line and tv_machine_source_info are absent,
    // machine_source_line is checked first, so the message names it and later lookups never run.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      // Built as soon as the app bar view is found, before the remaining 46 lookups; the resulting
      // binding is passed into the constructor.
      AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);
      // A missing bottom_line stops the chain here, before any of the machine divider views are
      // checked.
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }
      // The local's declared type sets the cast on the generic findViewById result, so a view with
      // this ID that is not an ImageView throws ClassCastException here instead of returning null
      // and reaching the missing-ID message.
      id = R.id.img_machine_avatar;
      ImageView machineAvatarImage = rootView.findViewById(id);
      if (machineAvatarImage == null) {
        break missingId;
      }
      // The divider lookups that follow run one by one in attribute order; each is required even
      // though it is only a plain View.
      id = R.id.machine_avatar_line;
      View machineAvatarLine = rootView.findViewById(id);
      if (machineAvatarLine == null) {
        break missingId;
      }
      id = R.id.machine_business_contact_line;
      View machineBusinessContactLine = rootView.findViewById(id);
      if (machineBusinessContactLine == null) {
        break missingId;
      }
      id = R.id.machine_business_contact_phone_line;
      View machineBusinessContactPhoneLine = rootView.findViewById(id);
      if (machineBusinessContactPhoneLine == null) {
        break missingId;
      }
      id = R.id.machine_buy_date_line;
      View machineBuyDateLine = rootView.findViewById(id);
      if (machineBuyDateLine == null) {
        break missingId;
      }
      id = R.id.machine_captain_line;
      View machineCaptainLine = rootView.findViewById(id);
      if (machineCaptainLine == null) {
        break missingId;
      }
      id = R.id.machine_captain_phone_line;
      View machineCaptainPhoneLine = rootView.findViewById(id);
      if (machineCaptainPhoneLine == null) {
        break missingId;
      }
      id = R.id.machine_insurance_term_validity_line;
      View machineInsuranceTermValidityLine = rootView.findViewById(id);
      if (machineInsuranceTermValidityLine == null) {
        break missingId;
      }
      id = R.id.machine_location_line;
      View machineLocationLine = rootView.findViewById(id);
      if (machineLocationLine == null) {
        break missingId;
      }
      id = R.id.machine_nameplate_line;
      View machineNameplateLine = rootView.findViewById(id);
      if (machineNameplateLine == null) {
        break missingId;
      }
      id = R.id.machine_production_date_line;
      View machineProductionDateLine = rootView.findViewById(id);
      if (machineProductionDateLine == null) {
        break missingId;
      }
      id = R.id.machine_source_line;
      View machineSourceLine = rootView.findViewById(id);
      if (machineSourceLine == null) {
        break missingId;
      }
      id = R.id.machine_specs_line;
      View machineSpecsLine = rootView.findViewById(id);
      if (machineSpecsLine == null) {
        break missingId;
      }
      id = R.id.machine_status_line;
      View machineStatusLine = rootView.findViewById(id);
      if (machineStatusLine == null) {
        break missingId;
      }
      id = R.id.machine_type_line;
      View machineTypeLine = rootView.findViewById(id);
      if (machineTypeLine == null) {
        break missingId;
      }
      // rv_machine_certificate must hold a RecyclerView; a different view type under this ID fails
      // with ClassCastException rather than the missing-ID exception.
      id = R.id.rv_machine_certificate;
      RecyclerView certificateList = rootView.findViewById(id);
      if (certificateList == null) {
        break missingId;
      }
      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }
      id = R.id.tv_machine_avatar;
      TextView machineAvatarText = rootView.findViewById(id);
      if (machineAvatarText == null) {
        break missingId;
      }
      // From here the TextViews come in label and value pairs, each label looked up just before
      // its value, so when a whole pair is missing the label's ID is the one reported.
      id = R.id.tv_machine_business_contact;
      TextView machineBusinessContact = rootView.findViewById(id);
      if (machineBusinessContact == null) {
        break missingId;
      }
      id = R.id.tv_machine_business_contact_info;
      TextView machineBusinessContactInfo = rootView.findViewById(id);
      if (machineBusinessContactInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_business_contact_phone;
      TextView machineBusinessContactPhone = rootView.findViewById(id);
      if (machineBusinessContactPhone == null) {
        break missingId;
      }
      id = R.id.tv_machine_business_contact_phone_info;
      TextView machineBusinessContactPhoneInfo = rootView.findViewById(id);
      if (machineBusinessContactPhoneInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_buy_date;
      TextView machineBuyDate = rootView.findViewById(id);
      if (machineBuyDate == null) {
        break missingId;
      }
      id = R.id.tv_machine_buy_date_info;
      TextView machineBuyDateInfo = rootView.findViewById(id);
      if (machineBuyDateInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_captain;
      TextView machineCaptain = rootView.findViewById(id);
      if (machineCaptain == null) {
        break missingId;
      }
      id = R.id.tv_machine_captain_info;
      TextView machineCaptainInfo = rootView.findViewById(id);
      if (machineCaptainInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_captain_phone;
      TextView machineCaptainPhone = rootView.findViewById(id);
      if (machineCaptainPhone == null) {
        break missingId;
      }
      id = R.id.tv_machine_captain_phone_info;
      TextView machineCaptainPhoneInfo = rootView.findViewById(id);
      if (machineCaptainPhoneInfo == null) {
        break missingId;
      }
      // The certificate caption has no value partner and sits between the captain phone pair and
      // the insurance term pair in the lookup order.
      id = R.id.tv_machine_certificate;
      TextView machineCertificateText = rootView.findViewById(id);
      if (machineCertificateText == null) {
        break missingId;
      }
      id = R.id.tv_machine_insurance_term_validity;
      TextView machineInsuranceTermValidityLabel = rootView.findViewById(id);
      if (machineInsuranceTermValidityLabel == null) {
        break missingId;
      }
      id = R.id.tv_machine_insurance_term_validity_info;
      TextView machineInsuranceTermValidityInfo = rootView.findViewById(id);
      if (machineInsuranceTermValidityInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_location;
      TextView machineLocationLabel = rootView.findViewById(id);
      if (machineLocationLabel == null) {
        break missingId;
      }
      id = R.id.tv_machine_location_info;
      TextView machineLocationInfo = rootView.findViewById(id);
      if (machineLocationInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_nameplate;
      TextView machineNameplateLabel = rootView.findViewById(id);
      if (machineNameplateLabel == null) {
        break missingId;
      }
      id = R.id.tv_machine_nameplate_info;
      TextView machineNameplateInfo = rootView.findViewById(id);
      if (machineNameplateInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_production_date;
      TextView machineProductionDateLabel = rootView.findViewById(id);
      if (machineProductionDateLabel == null) {
        break missingId;
      }
      id = R.id.tv_machine_production_date_info;
      TextView machineProductionDateInfo = rootView.findViewById(id);
      if (machineProductionDateInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_source;
      TextView machineSourceLabel = rootView.findViewById(id);
      if (machineSourceLabel == null) {
        break missingId;
      }
      id = R.id.tv_machine_source_info;
      TextView machineSourceInfo = rootView.findViewById(id);
      if (machineSourceInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_specs;
      TextView machineSpecsLabel = rootView.findViewById(id);
      if (machineSpecsLabel == null) {
        break missingId;
      }
      id = R.id.tv_machine_specs_info;
      TextView machineSpecsInfo = rootView.findViewById(id);
      if (machineSpecsInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_status;
      TextView machineStatusLabel = rootView.findViewById(id);
      if (machineStatusLabel == null) {
        break missingId;
      }
      id = R.id.tv_machine_status_info;
      TextView machineStatusInfo = rootView.findViewById(id);
      if (machineStatusInfo == null) {
        break missingId;
      }
      id = R.id.tv_machine_type;
      TextView machineTypeLabel = rootView.findViewById(id);
      if (machineTypeLabel == null) {
        break missingId;
      }
      id = R.id.tv_machine_type_info;
      TextView machineTypeInfo = rootView.findViewById(id);
      if (machineTypeInfo == null) {
        break missingId;
      }

      // Arguments follow the lookup order above and must line up with the constructor's parameter
      // list position by position.
      return new MachineDetailBinding((ConstraintLayout) rootView, binding_appBarLayout, bottomLine,
          machineAvatarImage, machineAvatarLine, machineBusinessContactLine,
          machineBusinessContactPhoneLine, machineBuyDateLine, machineCaptainLine,
          machineCaptainPhoneLine, machineInsuranceTermValidityLine, machineLocationLine,
          machineNameplateLine, machineProductionDateLine, machineSourceLine, machineSpecsLine,
          machineStatusLine, machineTypeLine, certificateList, topLine, machineAvatarText,
          machineBusinessContact, machineBusinessContactInfo, machineBusinessContactPhone,
          machineBusinessContactPhoneInfo, machineBuyDate, machineBuyDateInfo, machineCaptain,
          machineCaptainInfo, machineCaptainPhone, machineCaptainPhoneInfo,
          machineCertificateText, machineInsuranceTermValidityLabel,
          machineInsuranceTermValidityInfo, machineLocationLabel, machineLocationInfo,
          machineNameplateLabel, machineNameplateInfo, machineProductionDateLabel,
          machineProductionDateInfo, machineSourceLabel, machineSourceInfo, machineSpecsLabel,
          machineSpecsInfo, machineStatusLabel, machineStatusInfo, machineTypeLabel,
          machineTypeInfo);
    }
    // getResourceName yields the full package:type/entry form of the ID and throws
    // Resources.NotFoundException if the ID does not belong to these resources, which would
    // replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though nothing was dereferenced, so callers catching
    // this type see a missing layout view as a null failure; the message is built only on this
    // failure path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
