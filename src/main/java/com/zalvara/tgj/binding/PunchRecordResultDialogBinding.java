/*
 * Binds the dialog_fragment_punch_record_result layout, a FrameLayout root that holds a state
 * image, two text views and several buttons, to typed fields. inflate creates the tree and hands
 * its root to bind. bind checks seven IDs in a fixed order and throws on the first one that is
 * absent; otherwise it builds the binding. Each binding refers to one inflated dialog view tree.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * View binding for the dialog_fragment_punch_record_result layout.
 */
public final class PunchRecordResultDialogBinding implements ViewBinding {
  /**
   * The same FrameLayout instance that bind received as rootView.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final Button cancelBtn;

  @NonNull
  public final Button knowBtn;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final AppCompatImageView imgState;

  @NonNull
  public final LinearLayout twoBtnLayout;

  @NonNull
  public final Button positiveBtn;

  @NonNull
  public final TextView secondContentTv;

  private PunchRecordResultDialogBinding(@NonNull FrameLayout root, @NonNull Button cancelBtn,
      @NonNull Button knowBtn, @NonNull TextView contentTv, @NonNull AppCompatImageView imgState,
      @NonNull LinearLayout twoBtnLayout, @NonNull Button positiveBtn,
      @NonNull FrameLayout rootLayout, @NonNull TextView secondContentTv) {
    this.root = root;
    this.cancelBtn = cancelBtn;
    this.knowBtn = knowBtn;
    this.contentTv = contentTv;
    this.imgState = imgState;
    this.twoBtnLayout = twoBtnLayout;
    this.positiveBtn = positiveBtn;
    this.secondContentTv = secondContentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PunchRecordResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not allowed to attach, so root is the inflated layout and not the parent.
    // When attaching is requested it happens next, and parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_fragment_punch_record_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchRecordResultDialogBinding bind(@NonNull View rootView) {
    // The last ID attempted; after a break it identifies the view that was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first failure stops the rest, so the error always
      // names the earliest missing ID.
      id = R.id.btn_cancel;
      Button cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.btn_i_know;
      Button knowBtn = rootView.findViewById(id);
      if (knowBtn == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = rootView.findViewById(id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.img_state;
      AppCompatImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.ll_two_btn_layout;
      LinearLayout twoBtnLayout = rootView.findViewById(id);
      if (twoBtnLayout == null) {
        break missingId;
      }

      id = R.id.positive_btn;
      Button positiveBtn = rootView.findViewById(id);
      if (positiveBtn == null) {
        break missingId;
      }

      // The cast sits between two lookups, so a root that is not a FrameLayout throws a
      // ClassCastException here, even if second_content_tv is also absent.
      FrameLayout rootLayout = (FrameLayout) rootView;

      id = R.id.second_content_tv;
      TextView secondContentTv = rootView.findViewById(id);
      if (secondContentTv == null) {
        break missingId;
      }

      return new PunchRecordResultDialogBinding(rootLayout, cancelBtn, knowBtn,
          contentTv, imgState, twoBtnLayout, positiveBtn, rootLayout, secondContentTv);
    }
    // The resolved name, for example package:id/img_state, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
