/*
 * Binds the views of R.layout.activity_edit_or_add_address to typed fields. The inflate overloads
 * create the tree and pass its root to bind. bind checks nineteen ids in a fixed order, wraps the
 * app bar in a nested TitleBarBinding and then builds the binding through the private constructor.
 * A missing id ends the lookups at once and raises a NullPointerException that names it, so a
 * partly filled binding is never returned.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class EditOrAddAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * appBarLayout is a nested binding over the app_bar_layout subtree, not a raw view, so the title
   * bar's own children are reached through it.
   */
  @NonNull
  public final TitleBarBinding appBarLayout;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatTextView addressDetailInfo;

  @NonNull
  public final AppCompatEditText addressNameInfo;

  @NonNull
  public final AppCompatTextView addressTypeInfo;

  @NonNull
  public final AppCompatEditText contactsNameInfo;

  @NonNull
  public final AppCompatEditText contactsPhoneInfo;

  @NonNull
  public final TextView saveButton;

  /**
   * The five transferLine fields hold the views found under middle_transfer_line_1 to
   * middle_transfer_line_5. The constructor maps each middleTransferLineN argument to
   * transferLineN in the same order.
   */
  @NonNull
  public final View transferLine1;

  @NonNull
  public final View transferLine2;

  @NonNull
  public final View transferLine3;

  @NonNull
  public final View transferLine4;

  @NonNull
  public final View transferLine5;

  /**
   * Private and called only from the end of bind, so every argument has already passed its null
   * check. The many View and AppCompatTextView parameters are positional, so swapping two of the
   * same type would compile and silently wire the wrong fields.
   */
  private EditOrAddAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TitleBarBinding appBarLayout, @NonNull View bottomLine,
      @NonNull LinearLayout bottomLayout, @NonNull View middleTransferLine1,
      @NonNull View middleTransferLine2, @NonNull View middleTransferLine3,
      @NonNull View middleTransferLine4, @NonNull View middleTransferLine5,
      @NonNull AppCompatTextView tvAddressDetail, @NonNull AppCompatTextView addressDetailInfo,
      @NonNull AppCompatTextView tvAddressName, @NonNull AppCompatEditText addressNameInfo,
      @NonNull AppCompatTextView tvAddressType, @NonNull AppCompatTextView addressTypeInfo,
      @NonNull AppCompatTextView tvContactsName, @NonNull AppCompatEditText contactsNameInfo,
      @NonNull AppCompatTextView tvContactsPhone, @NonNull AppCompatEditText contactsPhoneInfo,
      @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.bottomLine = bottomLine;
    this.addressDetailInfo = addressDetailInfo;
    this.addressNameInfo = addressNameInfo;
    this.addressTypeInfo = addressTypeInfo;
    this.contactsNameInfo = contactsNameInfo;
    this.contactsPhoneInfo = contactsPhoneInfo;
    this.saveButton = saveButton;
    this.transferLine1 = middleTransferLine1;
    this.transferLine2 = middleTransferLine2;
    this.transferLine3 = middleTransferLine3;
    this.transferLine4 = middleTransferLine4;
    this.transferLine5 = middleTransferLine5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditOrAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditOrAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the returned view as the
    // layout root rather than the parent, while a given parent still supplies layout params. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_edit_or_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditOrAddAddressBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named.
    int id;
    // A failed check breaks out of this block with id still holding the missing view. Only the
    // final return leaves it normally, so the code after the block runs only on failure.
    missingId: {
      id = R.id.app_bar_layout;
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The title bar binding is created right after its lookup, before later ids are checked. An
      // exception from it surfaces even if a later view is also missing.
      TitleBarBinding binding_appBarLayout = TitleBarBinding.bind(appBarLayout);

      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ll_bottom_layout;
      LinearLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_1;
      View middleTransferLine1 = rootView.findViewById(id);
      if (middleTransferLine1 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_2;
      View middleTransferLine2 = rootView.findViewById(id);
      if (middleTransferLine2 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_3;
      View middleTransferLine3 = rootView.findViewById(id);
      if (middleTransferLine3 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_4;
      View middleTransferLine4 = rootView.findViewById(id);
      if (middleTransferLine4 == null) {
        break missingId;
      }

      id = R.id.middle_transfer_line_5;
      View middleTransferLine5 = rootView.findViewById(id);
      if (middleTransferLine5 == null) {
        break missingId;
      }

      id = R.id.tv_address_detail;
      AppCompatTextView tvAddressDetail = rootView.findViewById(id);
      if (tvAddressDetail == null) {
        break missingId;
      }

      id = R.id.tv_address_detail_info;
      AppCompatTextView addressDetailInfo = rootView.findViewById(id);
      if (addressDetailInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_name;
      AppCompatTextView tvAddressName = rootView.findViewById(id);
      if (tvAddressName == null) {
        break missingId;
      }

      // The name, contact name and contact phone values are AppCompatEditText, while the address
      // detail and type values are AppCompatTextView. The layout must declare matching classes, or
      // the assignment from findViewById throws ClassCastException.
      id = R.id.tv_address_name_info;
      AppCompatEditText addressNameInfo = rootView.findViewById(id);
      if (addressNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_address_type;
      AppCompatTextView tvAddressType = rootView.findViewById(id);
      if (tvAddressType == null) {
        break missingId;
      }

      id = R.id.tv_address_type_info;
      AppCompatTextView addressTypeInfo = rootView.findViewById(id);
      if (addressTypeInfo == null) {
        break missingId;
      }

      id = R.id.tv_contacts_name;
      AppCompatTextView tvContactsName = rootView.findViewById(id);
      if (tvContactsName == null) {
        break missingId;
      }

      id = R.id.tv_contacts_name_info;
      AppCompatEditText contactsNameInfo = rootView.findViewById(id);
      if (contactsNameInfo == null) {
        break missingId;
      }

      id = R.id.tv_contacts_phone;
      AppCompatTextView tvContactsPhone = rootView.findViewById(id);
      if (tvContactsPhone == null) {
        break missingId;
      }

      id = R.id.tv_contacts_phone_info;
      AppCompatEditText contactsPhoneInfo = rootView.findViewById(id);
      if (contactsPhoneInfo == null) {
        break missingId;
      }

      // The save control is looked up under tv_save_submit and held as a plain TextView, so any
      // TextView subclass in the layout satisfies it.
      id = R.id.tv_save_submit;
      TextView saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. The argument order here must
      // match the constructor's parameter list exactly.
      return new EditOrAddAddressBinding((ConstraintLayout) rootView, binding_appBarLayout,
          bottomLine, bottomLayout, middleTransferLine1, middleTransferLine2, middleTransferLine3,
          middleTransferLine4, middleTransferLine5, tvAddressDetail, addressDetailInfo,
          tvAddressName, addressNameInfo, tvAddressType, addressTypeInfo, tvContactsName,
          contactsNameInfo, tvContactsPhone, contactsPhoneInfo, saveButton);
    }
    // Only the first missing id is reported. For example, if middle_transfer_line_3 and
    // tv_contacts_phone are both absent, the message names middle_transfer_line_3 because the
    // lookups stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
