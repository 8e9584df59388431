/*
 * Binds one row of item_look_report_second_list_layout, which has a RelativeLayout root and three
 * AppCompatTextViews. inflate expands the row without attaching it, adds it to the parent when
 * asked, and hands the root to bind. bind resolves the text views by ID and throws an exception
 * naming the first one that is missing.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ItemLookReportSecondListLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the root view itself, not a separate child, so it is the same object that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * Filled from the view with ID tv_daily_report_content; reportTime and reportUserName use the
   * same tv_daily_report_ prefix.
   */
  @NonNull
  public final AppCompatTextView reportContent;

  @NonNull
  public final AppCompatTextView reportTime;

  @NonNull
  public final AppCompatTextView reportUserName;

  private ItemLookReportSecondListLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull AppCompatTextView reportContent,
      @NonNull AppCompatTextView reportTime, @NonNull AppCompatTextView reportUserName) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.reportContent = reportContent;
    this.reportTime = reportTime;
    this.reportUserName = reportUserName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLookReportSecondListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout parameters for the row root without attaching it; a true
    // attachToParent with a null parent throws a NullPointerException on the next step.
    View root = inflater.inflate(R.layout.item_look_report_second_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLookReportSecondListLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // rather than the missing-view exception.
      RelativeLayout contentLayout = (RelativeLayout) rootView;

      id = R.id.tv_daily_report_content;
      AppCompatTextView reportContent = rootView.findViewById(id);
      if (reportContent == null) {
        break missingId;
      }

      id = R.id.tv_daily_report_time;
      AppCompatTextView reportTime = rootView.findViewById(id);
      if (reportTime == null) {
        break missingId;
      }

      id = R.id.tv_daily_report_user_name;
      AppCompatTextView reportUserName = rootView.findViewById(id);
      if (reportUserName == null) {
        break missingId;
      }

      return new ItemLookReportSecondListLayoutBinding((RelativeLayout) rootView, contentLayout,
          reportContent, reportTime, reportUserName);
    }
    // Example: a missing tv_daily_report_time leaves id on that ID, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
