/*
 * Binds the activity_verify_code layout: a confirm Button, a VerificationCodeView for code entry,
 * and two TextViews, one of which acts as the resend control. inflate builds the tree and passes
 * its root to bind. bind resolves the four ids in order and either builds the binding or throws on
 * the first one that is absent.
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

public final class VerifyCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button confirmBtn;

  /**
   * A project view from common.view. The lookup casts to this type, so a plain view left on that
   * id throws ClassCastException in bind.
   */
  @NonNull
  public final VerificationCodeView inputVerificationView;

  @NonNull
  public final TextView phoneNumberTv;

  /**
   * Typed as TextView although named as a button, so only TextView methods apply to it.
   */
  @NonNull
  public final TextView resendBtn;

  /**
   * Private, so instances exist only after bind has found all four views.
   */
  private VerifyCodeBinding(@NonNull LinearLayout rootView, @NonNull Button confirmBtn,
      @NonNull VerificationCodeView inputVerificationView, @NonNull TextView phoneNumberTv,
      @NonNull TextView resendBtn) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.inputVerificationView = inputVerificationView;
    this.phoneNumberTv = phoneNumberTv;
    this.resendBtn = resendBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root, not parent.
    View root = inflater.inflate(R.layout.activity_verify_code, parent, false);
    // Attaching with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyCodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Checks confirm_btn first, so it is reported when it is missing together with any other id.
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

      // Casts the root to LinearLayout; a different top-level type throws ClassCastException.
      return new VerifyCodeBinding((LinearLayout) rootView, confirmBtn, inputVerificationView,
          phoneNumberTv, resendBtn);
    }
    // Resolves the failing int id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
