/*
 * Inflates or wraps the invoice-recognition screen layout and gathers its required views into one
 * object whose public fields give callers the back and scan images and the identification-code
 * text. Both inflate overloads end in bind, which looks up eight views by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find. The root must be a
 * ConstraintLayout, because bind casts it to one before building the object.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

public final class ActivityMarkInvoiceRecognitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final TextView tvIdentificationCode;

  private ActivityMarkInvoiceRecognitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarMarkInvoice, @NonNull FrameLayout frIdentificationContent,
      @NonNull ImageView imgBack, @NonNull ImageView imgScan, @NonNull LinearLayout tipLayout,
      @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull TextView tvIdentificationCode) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.imgScan = imgScan;
    this.tvIdentificationCode = tvIdentificationCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMarkInvoiceRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent, and passing false keeps
    // that null parent from ever reaching addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMarkInvoiceRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // the parent, so bind always receives the right view; attaching is done separately below and
    // then requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.activity_mark_invoice_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMarkInvoiceRecognitionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each step assigns id before calling findViewById, so a break leaves id naming the missing
    // view; for example, if appbar_mark_invoice and fr_identification_content are found but
    // img_back is not, img_back is reported and the later ids are never checked.
    missingId: {
      id = R.id.appbar_mark_invoice;
      AppBarLayout appbarMarkInvoice = (AppBarLayout) rootView.findViewById(id);
      if (appbarMarkInvoice == null) {
        break missingId;
      }

      id = R.id.fr_identification_content;
      FrameLayout frIdentificationContent = (FrameLayout) rootView.findViewById(id);
      if (frIdentificationContent == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = (ImageView) rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = (ImageView) rootView.findViewById(id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.tip_layout;
      LinearLayout tipLayout = (LinearLayout) rootView.findViewById(id);
      if (tipLayout == null) {
        break missingId;
      }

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

      id = R.id.tv_identification_code;
      TextView tvIdentificationCode = (TextView) rootView.findViewById(id);
      if (tvIdentificationCode == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, even when
      // every child id was found.
      return new ActivityMarkInvoiceRecognitionBinding((ConstraintLayout) rootView,
          appbarMarkInvoice, frIdentificationContent, imgBack, imgScan, tipLayout, title, toolbar,
          tvIdentificationCode);
    }
    // Reached only through a break; getResourceName turns the int id into its full package, type
    // and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
