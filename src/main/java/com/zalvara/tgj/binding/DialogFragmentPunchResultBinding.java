/*
 * Binds the dialog_fragment_punch_result layout, a FrameLayout root holding a state image, title
 * and content texts, and three buttons. inflate adds the root to a parent only when asked and then
 * calls bind. bind requires every listed ID, takes the root itself as the frame layout rather than
 * looking it up, and returns an instance only if all the views were found.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * Exposes the three buttons and the two texts as final fields; the root stays private behind
 * getRoot.
 */
public final class DialogFragmentPunchResultBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button firstConfirmButton;
    @NonNull
    public final Button secondSaveButton;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final TextView titleText;

    /**
     * Private, so construction goes only through bind and every argument is already non-null.
     */
    private DialogFragmentPunchResultBinding(@NonNull FrameLayout rootView,
        @NonNull Button cancelButton, @NonNull Button firstConfirmButton,
        @NonNull Button secondSaveButton, @NonNull FrameLayout rootLayout,
        @NonNull AppCompatImageView imageState, @NonNull TextView contentText,
        @NonNull TextView titleText) {
      this.rootView = rootView;
      this.cancelButton = cancelButton;
      this.firstConfirmButton = firstConfirmButton;
      this.secondSaveButton = secondSaveButton;
      this.contentText = contentText;
      this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static DialogFragmentPunchResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      // Attaching is never left to the inflater, so bind receives the dialog's own root.
      View root = inflater.inflate(R.layout.dialog_fragment_punch_result, parent, false);
      // With attachToParent true, parent must not be null, since addView is called on it directly.
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @NonNull
    public static DialogFragmentPunchResultBinding bind(@NonNull View rootView) {
      // Each lookup records its ID so that a missing view can be reported by name.
      int id;
      // Any break jumps past the constructor to the error path, carrying the ID that just failed.
      missingId: {
        id = R.id.btn_cancel;
        Button cancelButton = rootView.findViewById(id);
        if (cancelButton == null) {
          break missingId;
        }

        id = R.id.btn_first_confirm;
        Button firstConfirmButton = rootView.findViewById(id);
        if (firstConfirmButton == null) {
          break missingId;
        }

        id = R.id.btn_second_save;
        Button secondSaveButton = rootView.findViewById(id);
        if (secondSaveButton == null) {
          break missingId;
        }

        // The frame layout is the root itself, so it is taken by a cast rather than found by ID
        // and cannot be missing. A root that is not a FrameLayout throws a ClassCastException
        // here.
        FrameLayout rootLayout = (FrameLayout) rootView;

        // img_state is required even though the image is not kept as a public field, so a layout
        // without it fails to bind.
        id = R.id.img_state;
        AppCompatImageView imageState = rootView.findViewById(id);
        if (imageState == null) {
          break missingId;
        }

        id = R.id.tv_content;
        TextView contentText = rootView.findViewById(id);
        if (contentText == null) {
          break missingId;
        }

        id = R.id.tv_title;
        TextView titleText = rootView.findViewById(id);
        if (titleText == null) {
          break missingId;
        }

        // Casting the root again is safe, because the cast above has already succeeded.
        return new DialogFragmentPunchResultBinding((FrameLayout) rootView, cancelButton,
            firstConfirmButton, secondSaveButton, rootLayout, imageState, contentText, titleText);
      }
      // Reports the first missing view in the order cancel, confirm, save, state image, content,
      // title.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
