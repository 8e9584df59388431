/*
 * View binding for the activity_account layout. inflate creates the view tree and passes its root
 * to bind, which looks up four required views and builds the binding through the private
 * constructor. The root must be a LinearLayout, and any missing view ends in a
 * NullPointerException that names its id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout modifyPhoneLayout;

  @NonNull
  public final TextView modifyPswTv;

  @NonNull
  public final TextView phoneNumberTv;

  @NonNull
  public final TextView tvLogOffAccount;

  private ActivityAccountBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout modifyPhoneLayout, @NonNull TextView modifyPswTv,
      @NonNull TextView phoneNumberTv, @NonNull TextView tvLogOffAccount) {
    this.rootView = rootView;
    this.modifyPhoneLayout = modifyPhoneLayout;
    this.modifyPswTv = modifyPswTv;
    this.phoneNumberTv = phoneNumberTv;
    this.tvLogOffAccount = tvLogOffAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have no parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it supply layout params while attaching is left to
    // attachToParent; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId:
    {
      id = R.id.modify_phone_layout;
      LinearLayout modifyPhoneLayout = rootView.findViewById(id);
      if (modifyPhoneLayout == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of the ids, and the constructor parameters follow the
      // same order; keep both in step when adding a view.
      id = R.id.modify_psw_tv;
      TextView modifyPswTv = rootView.findViewById(id);
      if (modifyPswTv == null) {
        break missingId;
      }

      id = R.id.phone_number_tv;
      TextView phoneNumberTv = rootView.findViewById(id);
      if (phoneNumberTv == null) {
        break missingId;
      }

      id = R.id.tv_log_off_account;
      TextView tvLogOffAccount = rootView.findViewById(id);
      if (tvLogOffAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityAccountBinding((LinearLayout) rootView, modifyPhoneLayout, modifyPswTv,
          phoneNumberTv, tvLogOffAccount);
    }
    // getResourceName turns the int id into the package:id/name form, so a missing phone_number_tv
    // is reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
