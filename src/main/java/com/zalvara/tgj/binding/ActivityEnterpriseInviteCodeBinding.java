/*
 * Binds R.layout.activity_enterprise_invite_code: the invitation code field, the how-to-get-one link and the submit button.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.zalvara.tgj.R;

public final class ActivityEnterpriseInviteCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final TextView tvGetStyle;

  @NonNull
  public final Button btnSubmit;

  private ActivityEnterpriseInviteCodeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etInviteCode,
      @NonNull TextView tvGetStyle,
      @NonNull Button btnSubmit) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.tvGetStyle = tvGetStyle;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEnterpriseInviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEnterpriseInviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_enterprise_invite_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEnterpriseInviteCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_invite_code;
      EditText etInviteCode = rootView.findViewById(id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_get_style;
      TextView tvGetStyle = rootView.findViewById(id);
      if (tvGetStyle == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      return new ActivityEnterpriseInviteCodeBinding((LinearLayout) rootView, etInviteCode, tvGetStyle, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
