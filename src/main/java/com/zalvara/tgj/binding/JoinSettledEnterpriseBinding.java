/*
 * Gives typed access to the enterprise-joining screen, whose root is a LinearLayout. inflate
 * builds R.layout.activity_join_settled_enterprise and passes its root to bind. bind requires six
 * IDs in order and exposes only the root and the two RelativeLayout rows. If an ID is missing, it
 * throws a NullPointerException naming the first one not found.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class JoinSettledEnterpriseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  /**
   * Found under R.id.rl_enterprise_invite_code_layout and cast to RelativeLayout on assignment, so
   * that ID must hold a RelativeLayout or bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout inviteCodeLayout;

  @NonNull
  public final RelativeLayout scanQrcodeJoinLayout;

  /**
   * Reached only from bind after every lookup succeeded, so both stored rows are non-null.
   */
  private JoinSettledEnterpriseBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout inviteCodeLayout, @NonNull RelativeLayout scanQrcodeJoinLayout,
      @NonNull TextView enterpriseInviteCode, @NonNull TextView enterpriseInviteCodeJoin,
      @NonNull TextView joinScan, @NonNull TextView scanQrcode) {
    this.rootLayout = rootLayout;
    this.inviteCodeLayout = inviteCodeLayout;
    this.scanQrcodeJoinLayout = scanQrcodeJoinLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Uses a null parent and no attaching, so the root gets no layout params from a parent until the
   * caller adds it somewhere.
   */
  @NonNull
  public static JoinSettledEnterpriseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JoinSettledEnterpriseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root for bind. When attachToParent is
    // true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_join_settled_enterprise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JoinSettledEnterpriseBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the first missing ID; with
    // tv_join_scan absent, four lookups pass and id is R.id.tv_join_scan.
    missingId: {
      id = R.id.rl_enterprise_invite_code_layout;
      RelativeLayout inviteCodeLayout = rootView.findViewById(R.id.rl_enterprise_invite_code_layout);
      if (inviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.rl_scan_qrcode_join_layout;
      RelativeLayout scanQrcodeJoinLayout = rootView.findViewById(R.id.rl_scan_qrcode_join_layout);
      if (scanQrcodeJoinLayout == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_invite_code;
      TextView enterpriseInviteCode = rootView.findViewById(R.id.tv_enterprise_invite_code);
      if (enterpriseInviteCode == null) {
        break missingId;
      }

      id = R.id.tv_enterprise_invite_code_join;
      TextView enterpriseInviteCodeJoin = rootView.findViewById(R.id.tv_enterprise_invite_code_join);
      if (enterpriseInviteCodeJoin == null) {
        break missingId;
      }

      id = R.id.tv_join_scan;
      TextView joinScan = rootView.findViewById(R.id.tv_join_scan);
      if (joinScan == null) {
        break missingId;
      }

      id = R.id.tv_scan_qrcode;
      TextView scanQrcode = rootView.findViewById(R.id.tv_scan_qrcode);
      if (scanQrcode == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout.
      return new JoinSettledEnterpriseBinding((LinearLayout) rootView, inviteCodeLayout,
          scanQrcodeJoinLayout, enterpriseInviteCode, enterpriseInviteCodeJoin, joinScan,
          scanQrcode);
    }
    // Formats the failing ID as "package:id/name" so the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
