/*
 * Binds a LinearLayout holding four repeated groups, each made of a RelativeLayout, two TextViews
 * and a plain View. There is no inflate method, so callers must inflate or include the layout
 * themselves and pass its root to bind. bind resolves all sixteen ids in a fixed order and throws,
 * naming the first one missing. The fields then give direct access to each group's views.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * 四组标签布局的视图绑定
 */
public final class LabelGridItemBinding implements ViewBinding {
  /**
   * The same view bind received, cast to LinearLayout; getRoot returns this instance.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View tabIndicator4;

  @NonNull
  public final View tabIndicator3;

  @NonNull
  public final View tabIndicator2;

  @NonNull
  public final View tabIndicator1;

  @NonNull
  public final TextView tabText1;

  @NonNull
  public final TextView cancelCount;

  @NonNull
  public final TextView finishedCount;

  @NonNull
  public final TextView performanceCount;

  @NonNull
  public final TextView createCount;

  /**
   * The first group uses unsuffixed ids for its text views (label_num, text_label) but suffixed
   * ones for its containers (layout_1, view_1). Groups two to four add 2, 3 or 4 to every id, so
   * keep this split in mind when editing the layout.
   */
  @NonNull
  public final TextView labelNum;

  @NonNull
  public final TextView labelNum2;

  @NonNull
  public final TextView labelNum3;

  @NonNull
  public final TextView labelNum4;

  @NonNull
  public final RelativeLayout layout1;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final RelativeLayout layout3;

  @NonNull
  public final RelativeLayout layout4;

  @NonNull
  public final TextView textLabel;

  @NonNull
  public final TextView textLabel2;

  /**
   * The textLabel2 view under the name some callers read it by.
   */
  @NonNull
  public final TextView tabText2;

  @NonNull
  public final TextView textLabel3;

  /**
   * The textLabel3 view under the name some callers read it by.
   */
  @NonNull
  public final TextView tabText3;

  @NonNull
  public final TextView textLabel4;

  /**
   * The textLabel4 view under the name some callers read it by.
   */
  @NonNull
  public final TextView tabText4;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * There are sixteen parameters, many of one type. Their order must track the argument list in
   * bind (labelNum to labelNum4, then layout1 to layout4, and so on), or a swap compiles but wires
   * the wrong view.
   */
  private LabelGridItemBinding(@NonNull LinearLayout rootView, @NonNull TextView labelNum,
      @NonNull TextView labelNum2, @NonNull TextView labelNum3, @NonNull TextView labelNum4,
      @NonNull RelativeLayout layout1, @NonNull RelativeLayout layout2,
      @NonNull RelativeLayout layout3, @NonNull RelativeLayout layout4, @NonNull TextView textLabel,
      @NonNull TextView textLabel2, @NonNull TextView textLabel3, @NonNull TextView textLabel4,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4) {
    this.rootView = rootView;
    this.tabIndicator4 = rootView.findViewById(R.id.tab_indicator4);
    this.tabIndicator3 = rootView.findViewById(R.id.tab_indicator3);
    this.tabIndicator2 = rootView.findViewById(R.id.tab_indicator2);
    this.tabIndicator1 = rootView.findViewById(R.id.tab_indicator1);
    this.tabText1 = rootView.findViewById(R.id.tab_text1);
    this.cancelCount = rootView.findViewById(R.id.cancel_count);
    this.finishedCount = rootView.findViewById(R.id.finished_count);
    this.performanceCount = rootView.findViewById(R.id.performance_count);
    this.createCount = rootView.findViewById(R.id.create_count);
    this.labelNum = labelNum;
    this.labelNum2 = labelNum2;
    this.labelNum3 = labelNum3;
    this.labelNum4 = labelNum4;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.layout4 = layout4;
    this.textLabel = textLabel;
    this.textLabel2 = textLabel2;
    this.tabText2 = textLabel2;
    this.textLabel3 = textLabel3;
    this.tabText3 = textLabel3;
    this.textLabel4 = textLabel4;
    this.tabText4 = textLabel4;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * rootView may be an included layout's root or a view inflated elsewhere. findViewById searches
   * it and its descendants, so every id must sit under it; if an id repeats, the first match wins.
   */
  @NonNull
  public static LabelGridItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Lookups run by kind, not by group: the four label_num ids, then the layouts, the text
      // labels and the views. If both label_num3 and view_2 are missing, the message reports
      // label_num3.
      id = R.id.label_num;
      TextView labelNum = rootView.findViewById(id);
      if (labelNum == null) {
        break missingId;
      }

      id = R.id.label_num2;
      TextView labelNum2 = rootView.findViewById(id);
      if (labelNum2 == null) {
        break missingId;
      }

      id = R.id.label_num3;
      TextView labelNum3 = rootView.findViewById(id);
      if (labelNum3 == null) {
        break missingId;
      }

      id = R.id.label_num4;
      TextView labelNum4 = rootView.findViewById(id);
      if (labelNum4 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      RelativeLayout layout1 = rootView.findViewById(id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      RelativeLayout layout2 = rootView.findViewById(id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_3;
      RelativeLayout layout3 = rootView.findViewById(id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.layout_4;
      RelativeLayout layout4 = rootView.findViewById(id);
      if (layout4 == null) {
        break missingId;
      }

      id = R.id.text_label;
      TextView textLabel = rootView.findViewById(id);
      if (textLabel == null) {
        break missingId;
      }

      id = R.id.text_label2;
      TextView textLabel2 = rootView.findViewById(id);
      if (textLabel2 == null) {
        break missingId;
      }

      id = R.id.text_label3;
      TextView textLabel3 = rootView.findViewById(id);
      if (textLabel3 == null) {
        break missingId;
      }

      id = R.id.text_label4;
      TextView textLabel4 = rootView.findViewById(id);
      if (textLabel4 == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = rootView.findViewById(id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view_4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root passed in is a LinearLayout.
      return new LabelGridItemBinding((LinearLayout) rootView, labelNum, labelNum2, labelNum3,
          labelNum4, layout1, layout2, layout3, layout4, textLabel, textLabel2, textLabel3,
          textLabel4, view1, view2, view3, view4);
    }
    // Reached only through a break. The numeric id is turned into its package:id/name form, so the
    // message shows, e.g., id/view_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
