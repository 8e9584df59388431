/*
 * Inflates or wraps the transfer operation-history dialog layout, a FrameLayout root holding a
 * button, a RecyclerView and a title. Only the three-argument inflate exists, so callers always
 * choose a parent and whether to attach. bind checks btn_i_know, rv_operation_history and tv_title
 * in that order and throws NullPointerException naming the first one that is absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class DialogFragmentTransfersOperationHistoryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnIKnow;

  /**
   * Refers to the same object that getRoot returns, not to a separate child view.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RecyclerView operationHistoryList;

  @NonNull
  public final TextView title;

  private DialogFragmentTransfersOperationHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnIKnow, @NonNull FrameLayout container,
      @NonNull RecyclerView operationHistoryList, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnIKnow = btnIKnow;
    this.container = container;
    this.operationHistoryList = operationHistoryList;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTransfersOperationHistoryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself; adding it to the parent happens only on
    // request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_transfers_operation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTransfersOperationHistoryBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.btn_i_know;
      Button btnIKnow = (Button) rootView.findViewById(id);
      if (btnIKnow == null) {
        break missingId;
      }

      // The root doubles as container, so this step does no lookup and cannot fail; id keeps
      // btn_i_know until the next assignment.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.rv_operation_history;
      RecyclerView operationHistoryList = (RecyclerView) rootView.findViewById(id);
      if (operationHistoryList == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogFragmentTransfersOperationHistoryBinding((FrameLayout) rootView, btnIKnow,
          container, operationHistoryList, title);
    }
    // id names whichever of the three lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
