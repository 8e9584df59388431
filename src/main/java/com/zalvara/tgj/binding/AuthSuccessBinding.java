/*
 * Binds the fragment_auth_success layout: inflate builds it and hands the root to bind. bind finds
 * twenty ids in a fixed order, wraps the app bar include in AppBarToolbarBinding and throws on the
 * first id it cannot find. Several public fields carry names that differ from their ids, as noted
 * on each, so searches in the layout must use the id rather than the field name. The root must be
 * a ConstraintLayout.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class AuthSuccessBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout after every lookup has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View roleText;

  @NonNull
  public final View authInfoImage;

  @NonNull
  public final RelativeLayout authInfo;

  /**
   * Filled from the view with id btn_invite_staff_join.
   */
  @NonNull
  public final Button inviteStaffJoinButton;

  @NonNull
  public final RelativeLayout gatheringAccount;

  /**
   * Filled from the view with id img_gathering_account.
   */
  @NonNull
  public final ImageView gatheringAccountImage;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final TextView resultText;

  /**
   * Filled from the view with id rl_staff_role.
   */
  @NonNull
  public final RelativeLayout staffRole;

  @NonNull
  public final RelativeLayout staffList;

  @NonNull
  public final View staffTopLine;

  /**
   * Filled from the view with id tv_company_name.
   */
  @NonNull
  public final TextView companyName;

  /**
   * Filled from tv_gathering_account, while gatheringAccount itself comes from gathering_account.
   */
  @NonNull
  public final TextView gatheringAccountText;

  /**
   * Filled from tv_staff_info, which is a different id from staff_list.
   */
  @NonNull
  public final TextView staffInfo;

  /**
   * Filled from the view with id tv_staff_number.
   */
  @NonNull
  public final TextView staffNumber;

  /**
   * Filled from tv_staff_role_name; it is separate from tv_role, which bind also requires.
   */
  @NonNull
  public final TextView staffRoleName;

  /**
   * Parameters follow bind's lookup order one for one and use the id-based names, and the
   * assignments below map some of them to fields with other names, such as imgGatheringAccount to
   * gatheringAccountImage.
   */
  private AuthSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarToolbarBinding appBarLayout, @NonNull RelativeLayout authInfo,
      @NonNull LinearLayout authSuccess, @NonNull Button inviteStaffJoinButton,
      @NonNull RelativeLayout gatheringAccount, @NonNull ImageView imgAuthInfo,
      @NonNull ImageView imgGatheringAccount, @NonNull ImageView imgStaffNext,
      @NonNull LinearLayout llBottomBtnLayout, @NonNull ImageView resultImage,
      @NonNull TextView resultText, @NonNull RelativeLayout rlStaffRole,
      @NonNull RelativeLayout staffList, @NonNull View staffTopLine,
      @NonNull TextView companyName, @NonNull TextView gatheringAccountText,
      @NonNull TextView tvRole, @NonNull TextView staffInfo,
      @NonNull TextView staffNumber, @NonNull TextView tvStaffRoleName) {
    this.rootView = rootView;
    this.roleText = tvRole;
    this.authInfoImage = imgAuthInfo;
    this.authInfo = authInfo;
    this.inviteStaffJoinButton = inviteStaffJoinButton;
    this.gatheringAccount = gatheringAccount;
    this.gatheringAccountImage = imgGatheringAccount;
    this.resultImage = resultImage;
    this.resultText = resultText;
    this.staffRole = rlStaffRole;
    this.staffList = staffList;
    this.staffTopLine = staffTopLine;
    this.companyName = companyName;
    this.gatheringAccountText = gatheringAccountText;
    this.staffInfo = staffInfo;
    this.staffNumber = staffNumber;
    this.staffRoleName = tvStaffRoleName;
  }

  /**
   * Returns the root typed as ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No one-argument overload exists here, so callers always pass parent and flag; with
   * attachToParent true the parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static AuthSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes LayoutInflater return the layout's own root, which bind requires; a
    // non-null parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_auth_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all twenty ids and itself be a ConstraintLayout, or bind throws.
   */
  @NonNull
  public static AuthSuccessBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which names it in the error below.
    int id;
    missingId: {
      // The app bar is checked first, so a layout missing it reports app_bar_layout whatever else
      // is absent.
      id = R.id.app_bar_layout;
      View appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }
      // The include is passed to AppBarToolbarBinding.bind only after the null check, so a missing
      // app bar is reported by its id.
      AppBarToolbarBinding binding_appBarLayout = AppBarToolbarBinding.bind(appBarLayout);

      id = R.id.auth_info;
      RelativeLayout authInfo = (RelativeLayout) rootView.findViewById(id);
      if (authInfo == null) {
        break missingId;
      }

      id = R.id.auth_success;
      LinearLayout authSuccess = (LinearLayout) rootView.findViewById(id);
      if (authSuccess == null) {
        break missingId;
      }

      id = R.id.btn_invite_staff_join;
      Button inviteStaffJoinButton = (Button) rootView.findViewById(id);
      if (inviteStaffJoinButton == null) {
        break missingId;
      }

      id = R.id.gathering_account;
      RelativeLayout gatheringAccount = (RelativeLayout) rootView.findViewById(id);
      if (gatheringAccount == null) {
        break missingId;
      }

      id = R.id.img_auth_info;
      // The ImageView casts accept any ImageView subclass, but a view of an unrelated class throws
      // ClassCastException instead of the missing-view error.
      ImageView imgAuthInfo = (ImageView) rootView.findViewById(id);
      if (imgAuthInfo == null) {
        break missingId;
      }

      id = R.id.img_gathering_account;
      ImageView imgGatheringAccount = (ImageView) rootView.findViewById(id);
      if (imgGatheringAccount == null) {
        break missingId;
      }

      id = R.id.img_staff_next;
      ImageView imgStaffNext = (ImageView) rootView.findViewById(id);
      if (imgStaffNext == null) {
        break missingId;
      }

      id = R.id.ll_bottom_btn_layout;
      LinearLayout llBottomBtnLayout = (LinearLayout) rootView.findViewById(id);
      if (llBottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.result_image;
      ImageView resultImage = (ImageView) rootView.findViewById(id);
      if (resultImage == null) {
        break missingId;
      }

      id = R.id.result_text;
      TextView resultText = (TextView) rootView.findViewById(id);
      if (resultText == null) {
        break missingId;
      }

      id = R.id.rl_staff_role;
      RelativeLayout rlStaffRole = (RelativeLayout) rootView.findViewById(id);
      if (rlStaffRole == null) {
        break missingId;
      }

      id = R.id.staff_list;
      RelativeLayout staffList = (RelativeLayout) rootView.findViewById(id);
      if (staffList == null) {
        break missingId;
      }

      id = R.id.staff_top_line;
      // Found as a plain View with no cast, so any view class under staff_top_line is accepted.
      View staffTopLine = rootView.findViewById(id);
      if (staffTopLine == null) {
        break missingId;
      }

      id = R.id.tv_company_name;
      TextView companyName = (TextView) rootView.findViewById(id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.tv_gathering_account;
      TextView gatheringAccountText = (TextView) rootView.findViewById(id);
      if (gatheringAccountText == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = (TextView) rootView.findViewById(id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_staff_info;
      TextView staffInfo = (TextView) rootView.findViewById(id);
      if (staffInfo == null) {
        break missingId;
      }

      id = R.id.tv_staff_number;
      TextView staffNumber = (TextView) rootView.findViewById(id);
      if (staffNumber == null) {
        break missingId;
      }

      id = R.id.tv_staff_role_name;
      TextView tvStaffRoleName = (TextView) rootView.findViewById(id);
      if (tvStaffRoleName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned views; the ConstraintLayout cast of rootView
      // can still fail at this point.
      return new AuthSuccessBinding((ConstraintLayout) rootView, binding_appBarLayout, authInfo,
          authSuccess, inviteStaffJoinButton, gatheringAccount, imgAuthInfo, imgGatheringAccount,
          imgStaffNext, llBottomBtnLayout, resultImage, resultText, rlStaffRole, staffList,
          staffTopLine, companyName, gatheringAccountText, tvRole, staffInfo, staffNumber,
          tvStaffRoleName);
    }
    // Turns the id of the first missing view into its resource name for the message; the call
    // throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
