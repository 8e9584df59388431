/*
 * Gives typed access to the login screen layout, whose root is a ConstraintLayout. Either inflate
 * overload builds R.layout.activity_authorize_login and passes the root to bind. bind requires
 * five IDs and keeps only the root and the login button, throwing a NullPointerException that
 * names the first missing ID.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

public final class AuthorizeLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final Button loginButton;

  /**
   * Called only from bind once all five lookups have returned non-null views.
   */
  private AuthorizeLoginBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppBarLayout appbar, @NonNull Button loginButton, @NonNull ImageView imgAuthorize,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootLayout = rootLayout;
    this.loginButton = loginButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching. LayoutInflater then has no parent to build layout
   * params from, so the caller supplies them when adding the root.
   */
  @NonNull
  public static AuthorizeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthorizeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root, not parent; attaching happens explicitly
    // below, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_authorize_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthorizeLoginBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the first absent view.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button loginButton = rootView.findViewById(R.id.btn_login);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.img_authorize_login;
      ImageView imgAuthorize = rootView.findViewById(R.id.img_authorize_login);
      if (imgAuthorize == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that type at the layout's top.
      return new AuthorizeLoginBinding((ConstraintLayout) rootView, appbar, loginButton, imgAuthorize,
          title, toolbar);
    }
    // Converts id into "package:id/name" text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
