/*
 * Binds the activity_transfers_attachment layout, whose root is a ConstraintLayout, and exposes
 * its vehicles image list as the only public field. bind requires the toolbar include, the
 * image-model container, the list and the title, wraps the toolbar in an AppBarToolbarBinding, and
 * otherwise throws an exception naming the first missing ID.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Only the root and vehiclesImageList are kept, so any other view in this layout must be reached
 * from getRoot.
 */
public final class ActivityTransfersAttachmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final RecyclerView vehiclesImageList;

    private ActivityTransfersAttachmentBinding(@NonNull ConstraintLayout rootView,
        @NonNull AppBarToolbarBinding appBarToolbar, @NonNull RelativeLayout imageModelLayout,
        @NonNull RecyclerView vehiclesImageList, @NonNull TextView titleText) {
      this.rootView = rootView;
      this.vehiclesImageList = vehiclesImageList;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityTransfersAttachmentBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTransfersAttachmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches, so bind always receives the layout root itself.
      View root = inflater.inflate(R.layout.activity_transfers_attachment, parent, false);
      // parent must be non-null whenever attachToParent is true.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityTransfersAttachmentBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so that a missing view can be reported by name.
      int id;
      // Any failed lookup breaks out to the error path, with id left on the ID that failed.
      missingId: {
        id = R.id.attachment_toolbar;
        View attachmentToolbar = rootView.findViewById(id);
        if (attachmentToolbar == null) {
          break missingId;
        }
        // The include found at attachment_toolbar is wrapped straight away, before the other three
        // views are checked.
        AppBarToolbarBinding binding_attachmentToolbar = AppBarToolbarBinding.bind(attachmentToolbar);

        id = R.id.rl_image_model;
        RelativeLayout imageModelLayout = rootView.findViewById(id);
        if (imageModelLayout == null) {
          break missingId;
        }

        id = R.id.rv_vehicles_img;
        RecyclerView vehiclesImageList = rootView.findViewById(id);
        if (vehiclesImageList == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
          break missingId;
        }

        // The root must be a ConstraintLayout, or this cast throws.
        return new ActivityTransfersAttachmentBinding((ConstraintLayout) rootView,
            binding_attachmentToolbar, imageModelLayout, vehiclesImageList, titleText);
      }
      // Names the first missing view in the order toolbar, image model, list, title.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
