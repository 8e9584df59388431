/*
 * Binds a permission description dialog laid out under a FrameLayout root, exposing its button and
 * its description RecyclerView. inflate builds the tree from the layout resource and passes it to
 * bind. bind resolves each child by id in a fixed order and throws a NullPointerException naming
 * the first one not found.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class DialogPermissionMoreDescriptionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPermissionDesKnow;

  /**
   * The btnPermissionDesKnow view under the name some callers read it by.
   */
  @NonNull
  public final Button knowButton;

  @NonNull
  public final RecyclerView rvPermissionDes;

  /**
   * The rvPermissionDes view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView permissionDesList;

  /**
   * rootLayout is the same object as rootView under a second name; bind passes the one cast root
   * view for both.
   */
  private DialogPermissionMoreDescriptionBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnPermissionDesKnow, @NonNull FrameLayout rootLayout,
      @NonNull RelativeLayout rlPermissionContent, @NonNull RecyclerView rvPermissionDes,
      @NonNull TextView tvPermissionTitle) {
    this.rootView = rootView;
    this.btnPermissionDesKnow = btnPermissionDesKnow;
    this.knowButton = btnPermissionDesKnow;
    this.rvPermissionDes = rvPermissionDes;
    this.permissionDesList = rvPermissionDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionMoreDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params to the root; attaching happens next and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fragment_permission_more_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionMoreDescriptionBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one that is missing is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_permission_des_know;
      Button btnPermissionDesKnow = rootView.findViewById(id);
      if (btnPermissionDesKnow == null) {
        break missingId;
      }

      // The root itself needs no lookup, so id is not reassigned here. The cast throws
      // ClassCastException if the layout root is not a FrameLayout.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.rl_permission_content;
      RelativeLayout rlPermissionContent = rootView.findViewById(id);
      if (rlPermissionContent == null) {
        break missingId;
      }

      id = R.id.rv_permission_des;
      RecyclerView rvPermissionDes = rootView.findViewById(id);
      if (rvPermissionDes == null) {
        break missingId;
      }

      id = R.id.tv_permission_title;
      TextView tvPermissionTitle = rootView.findViewById(id);
      if (tvPermissionTitle == null) {
        break missingId;
      }

      return new DialogPermissionMoreDescriptionBinding((FrameLayout) rootView, btnPermissionDesKnow,
          rootLayout, rlPermissionContent, rvPermissionDes, tvPermissionTitle);
    }
    // With tv_permission_title absent, id was last set to R.id.tv_permission_title, so the message
    // ends in id/tv_permission_title while the three earlier lookups had passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
