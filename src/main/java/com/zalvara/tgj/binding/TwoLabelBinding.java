/*
 * Wraps a layout whose LinearLayout root holds two RelativeLayout containers, two TextView labels
 * and two plain views. There is no inflate method, so bind must be given a view that already
 * contains these ids. bind checks all six ids in order and throws, naming the first one that is
 * absent; otherwise it casts the root and builds the object.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class TwoLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layoutOne;

  @NonNull
  public final RelativeLayout layoutTwo;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textLabelTwo;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  private TwoLabelBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout layoutOne,
      @NonNull RelativeLayout layoutTwo, @NonNull TextView textLabel,
      @NonNull TextView textLabelTwo, @NonNull View viewOne, @NonNull View viewTwo) {
    this.rootView = rootView;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.textLabel = textLabel;
    this.textLabelTwo = textLabelTwo;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Every view found here is also stored as a field, so nothing is checked without being exposed.
   */
  @NonNull
  public static TwoLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_1;
      RelativeLayout layoutOne = (RelativeLayout) rootView.findViewById(id);
      if (layoutOne == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout layoutTwo = (RelativeLayout) rootView.findViewById(id);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = (TextView) rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_label2;
      TextView textLabelTwo = (TextView) rootView.findViewById(id);
      if (textLabelTwo == null) {
        break missingId;
      }

      id = R.id.view_1;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = R.id.view_2;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      // The LinearLayout cast comes last, so a root of another type fails with ClassCastException
      // only after all six ids have been found.
      return new TwoLabelBinding((LinearLayout) rootView, layoutOne, layoutTwo, textLabel,
          textLabelTwo, viewOne, viewTwo);
    }
    // For example, if text_label2 is absent, id was last set to R.id.text_label2, so the message
    // names that entry and not text_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
