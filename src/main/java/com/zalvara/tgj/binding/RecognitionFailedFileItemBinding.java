/*
 * Holds the views of a list row whose root is a ConstraintLayout: a tip icon and two text views
 * for a file name and a result. inflate builds the row and hands its root to bind. bind resolves
 * each child by id and returns an instance only when all three exist; otherwise it throws with the
 * missing id's resource name.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class RecognitionFailedFileItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView tipIcon;

  @NonNull
  public final TextView fileNameText;

  @NonNull
  public final TextView resultText;

  private RecognitionFailedFileItemBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView tipIcon, @NonNull TextView fileNameText,
      @NonNull TextView resultText) {
    this.root = root;
    this.tipIcon = tipIcon;
    this.fileNameText = fileNameText;
    this.resultText = resultText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecognitionFailedFileItemBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps past the return to the throw below. If tv_result is missing, img_tip and
    // tv_file_name have already been found, id holds R.id.tv_result, and that is the id reported.
    missingId: {
      id = R.id.img_tip;
      ImageView tipIcon = rootView.findViewById(R.id.img_tip);
      if (tipIcon == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView fileNameText = rootView.findViewById(R.id.tv_file_name);
      if (fileNameText == null) {
        break missingId;
      }

      id = R.id.tv_result;
      TextView resultText = rootView.findViewById(R.id.tv_result);
      if (resultText == null) {
        break missingId;
      }

      return new RecognitionFailedFileItemBinding((ConstraintLayout) rootView, tipIcon,
          fileNameText, resultText);
    }
    // This runs only after a break. getResourceName turns the int id into its "package:type/entry"
    // form, so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RecognitionFailedFileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The item's own root is returned, so bind can cast it. Set attachToParent true only with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_recognition_failed_file_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
