/*
 * Binds the fragment_identification_code_recognition layout, a RelativeLayout root with four
 * required children, into typed fields. inflate creates the views and passes the root to bind.
 * bind checks each child in order and either constructs the binding or throws a
 * NullPointerException naming the first missing id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class FragmentIdentificationCodeRecognitionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnInquire;

  @NonNull
  public final EditText edIdentifierCode;

  @NonNull
  public final View viewTopLine;

  /**
   * tvIdentifierCode has to exist for bind to succeed, but it is not assigned to any field.
   */
  private FragmentIdentificationCodeRecognitionBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnInquire, @NonNull EditText edIdentifierCode,
      @NonNull TextView tvIdentifierCode, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.btnInquire = btnInquire;
    this.edIdentifierCode = edIdentifierCode;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIdentificationCodeRecognitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching, when requested, is done by hand below
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_identification_code_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIdentificationCodeRecognitionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_inquire;
      Button btnInquire = rootView.findViewById(id);
      if (btnInquire == null) {
        break missingId;
      }

      // The field edIdentifierCode is bound from the id ed_input_identifier_code, so the field
      // name and the layout id differ. When editing the layout, search for the id, not the field
      // name.
      id = R.id.ed_input_identifier_code;
      EditText edIdentifierCode = rootView.findViewById(id);
      if (edIdentifierCode == null) {
        break missingId;
      }

      id = R.id.tv_identifier_code;
      TextView tvIdentifierCode = rootView.findViewById(id);
      if (tvIdentifierCode == null) {
        break missingId;
      }

      id = R.id.view_top_line;
      View viewTopLine = rootView.findViewById(id);
      if (viewTopLine == null) {
        break missingId;
      }

      // Runs only when all four lookups succeeded. A root that is not a RelativeLayout throws
      // ClassCastException here.
      return new FragmentIdentificationCodeRecognitionBinding((RelativeLayout) rootView, btnInquire,
          edIdentifierCode, tvIdentifierCode, viewTopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
