/*
 * Binds the views of item_approval_process_layout: a status icon, a connector line, a staff
 * avatar, an annex RecyclerView and several text fields. inflate passes the root to bind, which
 * looks up nine ids in a fixed order. It constructs the binding only when all of them resolve;
 * otherwise it throws with the name of the first missing id. The only inflate overload takes a
 * parent, so the root's layout params can be generated from the container it is inflated for.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ApprovalProcessItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView approvalStatusImage;

  /**
   * Declared as a plain View, so the layout may use any view type for img_line.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView staffAvatar;

  /**
   * bind only locates this list; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView annexList;

  /**
   * A plain TextView, while the neighbouring labels are AppCompatTextView. Each declared type must
   * match, or be a supertype of, the view the layout actually has under that id.
   */
  @NonNull
  public final TextView opinionText;

  @NonNull
  public final AppCompatTextView statusNameText;

  @NonNull
  public final AppCompatTextView nameText;

  @NonNull
  public final AppCompatTextView operationTimeText;

  @NonNull
  public final AppCompatTextView processNameText;

  /**
   * Called only from bind after all nine lookups succeed; each argument is stored in its matching
   * field.
   */
  private ApprovalProcessItemBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView approvalStatusImage, @NonNull View lineView,
      @NonNull ImageView staffAvatar, @NonNull RecyclerView annexList,
      @NonNull TextView opinionText, @NonNull AppCompatTextView statusNameText,
      @NonNull AppCompatTextView nameText, @NonNull AppCompatTextView operationTimeText,
      @NonNull AppCompatTextView processNameText) {
    this.rootLayout = rootLayout;
    this.approvalStatusImage = approvalStatusImage;
    this.lineView = lineView;
    this.staffAvatar = staffAvatar;
    this.annexList = annexList;
    this.opinionText = opinionText;
    this.statusNameText = statusNameText;
    this.nameText = nameText;
    this.operationTimeText = operationTimeText;
    this.processNameText = processNameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ApprovalProcessItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent at once, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.item_approval_process_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only this root's subtree, so sibling views in parent are never matched.
    return bind(root);
  }

  @NonNull
  public static ApprovalProcessItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Checks stop at the first null. For example, if the layout lacks tv_name, id stays equal to
    // tv_name, and tv_operation_time and tv_process_name are not searched.
    missingId: {
      id = R.id.img_approval_status;
      AppCompatImageView approvalStatusImage = rootView.findViewById(id);
      if (approvalStatusImage == null) {
        break missingId;
      }

      id = R.id.img_line;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.img_staff_avatar;
      ImageView staffAvatar = rootView.findViewById(id);
      if (staffAvatar == null) {
        break missingId;
      }

      id = R.id.rv_approval_annex;
      RecyclerView annexList = rootView.findViewById(id);
      if (annexList == null) {
        break missingId;
      }

      id = R.id.tv_approval_opinion;
      TextView opinionText = rootView.findViewById(id);
      if (opinionText == null) {
        break missingId;
      }

      id = R.id.tv_approval_status_name;
      AppCompatTextView statusNameText = rootView.findViewById(id);
      if (statusNameText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_operation_time;
      AppCompatTextView operationTimeText = rootView.findViewById(id);
      if (operationTimeText == null) {
        break missingId;
      }

      id = R.id.tv_process_name;
      AppCompatTextView processNameText = rootView.findViewById(id);
      if (processNameText == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ApprovalProcessItemBinding((ConstraintLayout) rootView, approvalStatusImage,
          lineView, staffAvatar, annexList, opinionText, statusNameText, nameText,
          operationTimeText, processNameText);
    }
    // Reached only by a break; getResourceName gives the full name of the first missing id for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
