/*
 * Binds the views of R.layout.activity_invite_join to typed fields along the same
 * inflate-then-bind path: inflate creates the tree and bind resolves seven required ids in order
 * before constructing the instance. Only the submit button and the app bar are kept as fields. The
 * welcome image, title, toolbar and the two invite name text views must still be present, because
 * any absent id makes bind throw a NullPointerException naming it.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

public final class ActivityInviteJoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSubmitInviteCode;

  @NonNull
  public final AppBarLayout inviteJoinAppbar;

  /**
   * Accepts all seven resolved views but stores only two, so there is no field through which
   * callers reach the invite name text views.
   */
  private ActivityInviteJoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmitInviteCode, @NonNull AppCompatImageView imgInviteJoinWelcome,
      @NonNull AppBarLayout inviteJoinAppbar, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvInviteCompanyName, @NonNull AppCompatTextView tvInvitePersonName) {
    this.rootView = rootView;
    this.btnSubmitInviteCode = btnSubmitInviteCode;
    this.inviteJoinAppbar = inviteJoinAppbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteJoinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent-derived layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteJoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the inflated root
    // and not parent. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_invite_join, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteJoinBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks here with id naming the view that was not found, so the first
    // absent id in this sequence is the one reported.
    missingId: {
      id = R.id.btn_submit_invite_code;
      AppCompatButton btnSubmitInviteCode = (AppCompatButton) rootView.findViewById(id);
      if (btnSubmitInviteCode == null) {
        break missingId;
      }

      id = R.id.img_invite_join_welcome;
      AppCompatImageView imgInviteJoinWelcome = (AppCompatImageView) rootView.findViewById(id);
      if (imgInviteJoinWelcome == null) {
        break missingId;
      }

      id = R.id.invite_join_appbar;
      AppBarLayout inviteJoinAppbar = (AppBarLayout) rootView.findViewById(id);
      if (inviteJoinAppbar == null) {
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

      id = R.id.tv_invite_company_name;
      // Typed as AppCompatTextView, so a plain TextView under this id fails with
      // ClassCastException instead of the missing-view message.
      AppCompatTextView tvInviteCompanyName = (AppCompatTextView) rootView.findViewById(id);
      if (tvInviteCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_invite_person_name;
      AppCompatTextView tvInvitePersonName = (AppCompatTextView) rootView.findViewById(id);
      if (tvInvitePersonName == null) {
        break missingId;
      }

      return new ActivityInviteJoinBinding((ConstraintLayout) rootView, btnSubmitInviteCode,
          imgInviteJoinWelcome, inviteJoinAppbar, title, toolbar, tvInviteCompanyName,
          tvInvitePersonName);
    }
    // Reached only through a break; converts the remembered id to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
