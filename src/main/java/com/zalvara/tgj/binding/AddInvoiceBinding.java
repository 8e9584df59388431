/*
 * Binds the activity_add_invoice screen: a RelativeLayout root with a nested toolbar binding,
 * tax-rate and sub-account inputs, an invoice photo with a close button, texts for invoice time,
 * type and upload, and a submit button. inflate creates the tree, attaches it if asked and calls
 * bind. bind resolves the ids in order, wraps the included toolbar in its own AppBarToolbarBinding
 * as soon as it is found, and throws on the first missing view. The holder keeps nine children, so
 * the info, submit and photo container layouts are reached through getRoot().
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class AddInvoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final ImageView invoicePhotoImage;

  /**
   * The included toolbar is reached through this nested binding rather than as a raw View.
   */
  @NonNull
  public final AppBarToolbarBinding addInvoiceToolbar;

  /**
   * The addInvoiceToolbar view under the name some callers read it by.
   */
  @NonNull
  public final AppBarToolbarBinding toolbar;

  @NonNull
  public final EditText edInvoiceTaxRate;

  /**
   * The edInvoiceTaxRate view under the name some callers read it by.
   */
  @NonNull
  public final EditText invoiceTaxRate;

  @NonNull
  public final AppCompatImageButton invoicePhotoCloseBtnPositive;

  /**
   * The invoicePhotoCloseBtnPositive view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatImageButton invoicePhotoCloseButton;

  @NonNull
  public final ImageView invoicePhotoImgPositive;

  @NonNull
  public final AppCompatTextView selectInvoiceTime;

  @NonNull
  public final EditText subAccountName;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final AppCompatTextView tvSelectInvoiceType;

  /**
   * The tvSelectInvoiceType view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView selectInvoiceType;

  @NonNull
  public final AppCompatTextView tvUploadPic;

  /**
   * The tvUploadPic view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView uploadPic;

  private AddInvoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarToolbarBinding addInvoiceToolbar, @NonNull EditText edInvoiceTaxRate,
      @NonNull LinearLayout infoLayout, @NonNull AppCompatImageButton invoicePhotoCloseBtnPositive,
      @NonNull ImageView invoicePhotoImgPositive, @NonNull RelativeLayout rvDriverPhotoPositive,
      @NonNull AppCompatTextView selectInvoiceTime, @NonNull EditText subAccountName,
      @NonNull AppCompatButton submit, @NonNull LinearLayout submitLayout,
      @NonNull AppCompatTextView tvSelectInvoiceType, @NonNull AppCompatTextView tvUploadPic) {
    this.rootView = rootView;
    this.submitButton = submit;
    this.invoicePhotoImage = invoicePhotoImgPositive;
    this.addInvoiceToolbar = addInvoiceToolbar;
    this.toolbar = addInvoiceToolbar;
    this.edInvoiceTaxRate = edInvoiceTaxRate;
    this.invoiceTaxRate = edInvoiceTaxRate;
    this.invoicePhotoCloseBtnPositive = invoicePhotoCloseBtnPositive;
    this.invoicePhotoCloseButton = invoicePhotoCloseBtnPositive;
    this.invoicePhotoImgPositive = invoicePhotoImgPositive;
    this.selectInvoiceTime = selectInvoiceTime;
    this.subAccountName = subAccountName;
    this.submit = submit;
    this.tvSelectInvoiceType = tvSelectInvoiceType;
    this.selectInvoiceType = tvSelectInvoiceType;
    this.tvUploadPic = tvUploadPic;
    this.uploadPic = tvUploadPic;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddInvoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so its layout_ width and
    // height attributes are not applied until a container assigns params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddInvoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the returned View the layout root; when attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_add_invoice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddInvoiceBinding bind(@NonNull View rootView) {
    // id holds the current lookup so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.add_invoice_toolbar;
      View addInvoiceToolbar = rootView.findViewById(id);
      if (addInvoiceToolbar == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to AppBarToolbarBinding.bind at once, so
      // whatever that nested bind does with it happens before ed_invoice_tax_rate and the other
      // lookups run.
      AppBarToolbarBinding binding_addInvoiceToolbar = AppBarToolbarBinding.bind(addInvoiceToolbar);

      id = R.id.ed_invoice_tax_rate;
      EditText edInvoiceTaxRate = rootView.findViewById(id);
      if (edInvoiceTaxRate == null) {
        break missingId;
      }

      id = R.id.info_layout;
      LinearLayout infoLayout = rootView.findViewById(id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.invoice_photo_close_btn_positive;
      AppCompatImageButton invoicePhotoCloseBtnPositive = rootView.findViewById(id);
      if (invoicePhotoCloseBtnPositive == null) {
        break missingId;
      }

      id = R.id.invoice_photo_img_positive;
      ImageView invoicePhotoImgPositive = rootView.findViewById(id);
      if (invoicePhotoImgPositive == null) {
        break missingId;
      }

      id = R.id.rv_driver_photo_positive;
      RelativeLayout rvDriverPhotoPositive = rootView.findViewById(id);
      if (rvDriverPhotoPositive == null) {
        break missingId;
      }

      id = R.id.select_invoice_time;
      AppCompatTextView selectInvoiceTime = rootView.findViewById(id);
      if (selectInvoiceTime == null) {
        break missingId;
      }

      id = R.id.sub_account_name;
      EditText subAccountName = rootView.findViewById(id);
      if (subAccountName == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.submit_layout;
      LinearLayout submitLayout = rootView.findViewById(id);
      if (submitLayout == null) {
        break missingId;
      }

      id = R.id.tv_select_invoice_type;
      AppCompatTextView tvSelectInvoiceType = rootView.findViewById(id);
      if (tvSelectInvoiceType == null) {
        break missingId;
      }

      id = R.id.tv_upload_pic;
      AppCompatTextView tvUploadPic = rootView.findViewById(id);
      if (tvUploadPic == null) {
        break missingId;
      }

      // The toolbar slot gets the nested binding, not the include's View; infoLayout,
      // rvDriverPhotoPositive and submitLayout are passed in, but the constructor keeps no field
      // for them.
      return new AddInvoiceBinding((RelativeLayout) rootView, binding_addInvoiceToolbar,
          edInvoiceTaxRate, infoLayout, invoicePhotoCloseBtnPositive, invoicePhotoImgPositive,
          rvDriverPhotoPositive, selectInvoiceTime, subAccountName, submit, submitLayout,
          tvSelectInvoiceType, tvUploadPic);
    }
    // For example, a layout without submit_layout passes every earlier check, breaks with id set
    // to R.id.submit_layout, and the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
