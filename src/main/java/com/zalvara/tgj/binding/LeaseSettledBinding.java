/*
 * Binds the view tree of activity_lease_settled, whose root is a ConstraintLayout, and exposes the
 * AppBarLayout and two LinearLayouts as final fields. inflate creates the view, optionally
 * attaches it to a parent, and passes it to bind. bind requires six IDs and either returns a fully
 * filled binding or throws on the first one it cannot find.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

/**
 * After construction an instance never changes; rootView is the same object passed to bind.
 */
public final class LeaseSettledBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout leaseSettledAppbar;

  /**
   * The leaseSettledAppbar view under the name some callers read it by.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout llJoinSettledEnterprise;

  /**
   * The llJoinSettledEnterprise view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout joinEnterpriseLayout;

  @NonNull
  public final LinearLayout llSettledNewEnterprise;

  /**
   * The llSettledNewEnterprise view under the name some callers read it by.
   */
  @NonNull
  public final LinearLayout newEnterpriseLayout;

  /**
   * imgLeaseBg, title and toolbar arrive here already checked to be non-null, but no field keeps
   * them, so callers cannot reach them through this binding.
   */
  private LeaseSettledBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imgLeaseBg,
      @NonNull AppBarLayout leaseSettledAppbar, @NonNull LinearLayout llJoinSettledEnterprise,
      @NonNull LinearLayout llSettledNewEnterprise, @NonNull TextView title,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.leaseSettledAppbar = leaseSettledAppbar;
    this.appBar = leaseSettledAppbar;
    this.llJoinSettledEnterprise = llJoinSettledEnterprise;
    this.joinEnterpriseLayout = llJoinSettledEnterprise;
    this.llSettledNewEnterprise = llSettledNewEnterprise;
    this.newEnterpriseLayout = llSettledNewEnterprise;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeaseSettledBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and it is returned without
    // being attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeaseSettledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lease_settled, parent, false);
    // When this flag is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeaseSettledBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently tried, so after a break it names the missing view.
    int id;
    missingId: {
      // This view has no field, but it is still required: if the layout lacks img_lease_bg, bind
      // throws before checking anything else.
      id = R.id.img_lease_bg;
      AppCompatImageView imgLeaseBg = rootView.findViewById(id);
      if (imgLeaseBg == null) {
        break missingId;
      }

      id = R.id.lease_settled_appbar;
      AppBarLayout leaseSettledAppbar = rootView.findViewById(id);
      if (leaseSettledAppbar == null) {
        break missingId;
      }

      id = R.id.ll_join_settled_enterprise;
      LinearLayout llJoinSettledEnterprise = rootView.findViewById(id);
      if (llJoinSettledEnterprise == null) {
        break missingId;
      }

      id = R.id.ll_settled_new_enterprise;
      LinearLayout llSettledNewEnterprise = rootView.findViewById(id);
      if (llSettledNewEnterprise == null) {
        break missingId;
      }

      // title and toolbar are the last two IDs checked. For example, if only toolbar is missing,
      // the four earlier lookups succeed and the message names toolbar.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only after all six lookups succeed, so a wrong root
      // type throws ClassCastException rather than the missing-view error.
      return new LeaseSettledBinding((ConstraintLayout) rootView, imgLeaseBg, leaseSettledAppbar,
          llJoinSettledEnterprise, llSettledNewEnterprise, title, toolbar);
    }
    // The numeric ID is turned into its package:id/entry name so the exception message names the
    // view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
