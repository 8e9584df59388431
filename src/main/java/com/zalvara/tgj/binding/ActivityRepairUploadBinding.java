/*
 * Binds an activity_repair_upload layout, whose root is a RelativeLayout, and exposes its upload,
 * time and submit views as typed fields. The inflate overloads inflate the layout, add it to a
 * parent if asked, and pass it to bind. bind checks each required ID in order, wraps the app bar
 * include in an AppBarToolbarBinding and calls the private constructor only when every view was
 * found. A missing view ends binding with a NullPointerException naming the first absent ID, so
 * callers never see a partly filled instance.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Every field is final and set once, so one instance always refers to the same tree that bind was
 * given.
 */
public final class ActivityRepairUploadBinding implements ViewBinding {
    /**
     * Private root, exposed through getRoot; the cast in bind ensures it is a RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final AppCompatImageView uploadDeleteImage;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final TextView clickUploadText;
    @NonNull
    public final TextView repairTipText;
    @NonNull
    public final TextView repairTitleText;
    @NonNull
    public final AppCompatTextView submitText;
    @NonNull
    public final TextView timeDetailText;
    @NonNull
    public final TextView timeTitleText;
    @NonNull
    public final TextView uploadFileNameText;

    /**
     * Receives the app bar's nested binding together with the plain views; it is reachable only
     * from bind, so every argument is a non-null lookup result.
     */
    private ActivityRepairUploadBinding(@NonNull RelativeLayout rootView, @NonNull AppBarToolbarBinding appBarToolbar,
        @NonNull AppCompatImageView uploadDeleteImage, @NonNull LinearLayout timeLayout,
        @NonNull TextView clickUploadText, @NonNull TextView repairTipText,
        @NonNull TextView repairTitleText, @NonNull AppCompatTextView submitText,
        @NonNull TextView timeDetailText, @NonNull TextView timeTitleText,
        @NonNull TextView uploadFileNameText) {
      this.rootView = rootView;
      this.uploadDeleteImage = uploadDeleteImage;
      this.timeLayout = timeLayout;
      this.clickUploadText = clickUploadText;
      this.repairTipText = repairTipText;
      this.repairTitleText = repairTitleText;
      this.submitText = submitText;
      this.timeDetailText = timeDetailText;
      this.timeTitleText = timeTitleText;
      this.uploadFileNameText = uploadFileNameText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ActivityRepairUploadBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root is left unattached and has no parent layout params.
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRepairUploadBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is never left to the inflater, so the value returned here is always the layout
      // root, never the parent.
      View root = inflater.inflate(R.layout.activity_repair_upload, parent, false);
      // A true attachToParent needs a non-null parent, because addView is called on it without a
      // check.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static ActivityRepairUploadBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so that a missing view can be reported by name.
      int id;
      // A break anywhere in this block jumps past the constructor to the error path, and id then
      // names the view that was not found.
      missingId: {
        id = R.id.app_bar_layout;
        View appBarLayout = rootView.findViewById(id);
        if (appBarLayout == null) {
          break missingId;
        }
        // The app bar include is wrapped as soon as its root is found, before the upload and text
        // views are checked.
        AppBarToolbarBinding binding_appBarToolbar = AppBarToolbarBinding.bind(appBarLayout);

        id = R.id.img_upload_file_delete;
        AppCompatImageView uploadDeleteImage = rootView.findViewById(id);
        if (uploadDeleteImage == null) {
          break missingId;
        }

        id = R.id.ll_time_layout;
        LinearLayout timeLayout = rootView.findViewById(id);
        if (timeLayout == null) {
          break missingId;
        }

        id = R.id.tv_click_upload;
        TextView clickUploadText = rootView.findViewById(id);
        if (clickUploadText == null) {
          break missingId;
        }

        id = R.id.tv_repair_tip;
        TextView repairTipText = rootView.findViewById(id);
        if (repairTipText == null) {
          break missingId;
        }

        id = R.id.tv_repair_title;
        TextView repairTitleText = rootView.findViewById(id);
        if (repairTitleText == null) {
          break missingId;
        }

        id = R.id.tv_submit;
        // The field is typed AppCompatTextView, so the view at tv_submit must be an instance of
        // that class; the assignment from findViewById casts it.
        AppCompatTextView submitText = rootView.findViewById(id);
        if (submitText == null) {
          break missingId;
        }

        id = R.id.tv_time_detail;
        TextView timeDetailText = rootView.findViewById(id);
        if (timeDetailText == null) {
          break missingId;
        }

        id = R.id.tv_time_title;
        TextView timeTitleText = rootView.findViewById(id);
        if (timeTitleText == null) {
          break missingId;
        }

        id = R.id.tv_upload_file_name;
        TextView uploadFileNameText = rootView.findViewById(id);
        if (uploadFileNameText == null) {
          break missingId;
        }

        // The root must be a RelativeLayout; a different root type fails this cast instead of
        // producing the missing-view message.
        return new ActivityRepairUploadBinding((RelativeLayout) rootView, binding_appBarToolbar,
            uploadDeleteImage, timeLayout, clickUploadText, repairTipText, repairTitleText,
            submitText, timeDetailText, timeTitleText, uploadFileNameText);
      }
      // id holds the first ID in lookup order that was not found; for example, if ll_time_layout
      // were missing, the checks for the tv_ views would never run.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
