/*
 * Binds the dialog_fragment_recognition_result layout, a FrameLayout holding a close image, a
 * button, a height-limited list and two text views. inflate builds the tree with parent-supplied
 * layout parameters and passes its root to bind, which finds each ID in order and throws on the
 * first missing one. Only the three-argument inflate exists, so callers always pass a parent,
 * which may be null, and an attach flag.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.MaxHeightLimitRecyclerView;

public final class RecognitionResultDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgCloseDialog;

  @NonNull
  public final Button positiveBtn;

  /**
   * The positiveBtn view under the name some callers read it by.
   */
  @NonNull
  public final Button positiveButton;

  @NonNull
  public final MaxHeightLimitRecyclerView rvInvoiceRecognitionFailed;

  @NonNull
  public final TextView tvRecognitionResult;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only by bind after all five lookups succeed, so every argument is non-null.
   */
  private RecognitionResultDialogBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgCloseDialog, @NonNull Button positiveBtn,
      @NonNull MaxHeightLimitRecyclerView rvInvoiceRecognitionFailed,
      @NonNull TextView tvRecognitionResult, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgCloseDialog = imgCloseDialog;
    this.positiveBtn = positiveBtn;
    this.positiveButton = positiveBtn;
    this.rvInvoiceRecognitionFailed = rvInvoiceRecognitionFailed;
    this.tvRecognitionResult = tvRecognitionResult;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecognitionResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns the FrameLayout root rather than parent.
    View root = inflater.inflate(R.layout.dialog_fragment_recognition_result, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecognitionResultDialogBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a FrameLayout throws
    // ClassCastException at once, ahead of any missing-view error.
    FrameLayout rootLayout = (FrameLayout) rootView;
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The first null lookup breaks here and the throw names it. With img_close_dialog present and
    // positive_btn absent, the message names positive_btn and later IDs are never checked.
    missingId: {
      id = R.id.img_close_dialog;
      ImageView imgCloseDialog = rootView.findViewById(id);
      if (imgCloseDialog == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      id = R.id.rv_invoice_recognition_failed;
      MaxHeightLimitRecyclerView rvInvoiceRecognitionFailed = rootView.findViewById(id);
      if (rvInvoiceRecognitionFailed == null) {
        break missingId;
      }

      id = R.id.tv_recognition_result;
      TextView tvRecognitionResult = rootView.findViewById(id);
      if (tvRecognitionResult == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new RecognitionResultDialogBinding(rootLayout, imgCloseDialog, positiveBtn,
          rvInvoiceRecognitionFailed, tvRecognitionResult, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
