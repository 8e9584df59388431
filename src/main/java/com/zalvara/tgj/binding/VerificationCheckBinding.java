/*
 * Binds the view tree of activity_chec_log_offk_verification, whose root is a LinearLayout, to
 * four typed fields: a confirm Button, a VerificationCodeView, and two TextViews. The inflate
 * overloads create the view and pass it to bind, which checks each ID in order and builds the
 * immutable binding or throws on the first one that is missing.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.VerificationCodeView;

public final class VerificationCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final Button confirmBtn;

  /**
   * The confirmBtn view under the name some callers read it by.
   */
  @NonNull
  public final Button confirmButton;

  @NonNull
  public final VerificationCodeView inputVerificationView;

  /**
   * The inputVerificationView view under the name some callers read it by.
   */
  @NonNull
  public final VerificationCodeView verificationCodeView;

  @NonNull
  public final TextView phoneNumberTv;

  /**
   * The phoneNumberTv view under the name some callers read it by.
   */
  @NonNull
  public final TextView phoneNumberText;

  @NonNull
  public final TextView resendBtn;

  /**
   * Only bind calls this, after it has shown that every argument is non-null. Every looked-up view
   * is stored here.
   */
  private VerificationCheckBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull VerificationCodeView inputVerificationView, @NonNull TextView phoneNumberTv,
      @NonNull TextView resendBtn) {
    this.rootView = rootView;
    this.resendText = resendBtn;
    this.confirmBtn = confirmBtn;
    this.confirmButton = confirmBtn;
    this.inputVerificationView = inputVerificationView;
    this.verificationCodeView = inputVerificationView;
    this.phoneNumberTv = phoneNumberTv;
    this.phoneNumberText = phoneNumberTv;
    this.resendBtn = resendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerificationCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a parent; whoever
    // adds the root to a container later supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerificationCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_chec_log_offk_verification, parent, false);
    // This throws a NullPointerException when attachToParent is true and parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerificationCheckBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so it names the failing view when a break leaves the block.
    int id;
    missingId: {
      id = R.id.confirm_btn;
      Button confirmBtn = rootView.findViewById(id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.input_verification_view;
      VerificationCodeView inputVerificationView = rootView.findViewById(id);
      if (inputVerificationView == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = rootView.findViewById(id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.resend_btn;
      TextView resendBtn = rootView.findViewById(id);
      if (resendBtn == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast only after all four lookups have passed.
      return new VerificationCheckBinding((LinearLayout) rootView, confirmBtn,
          inputVerificationView, phoneNumberTv, resendBtn);
    }
    // The numeric ID is turned into its package:id/entry name so the exception message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
