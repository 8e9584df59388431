/*
 * Binds one item of a report list: a ConstraintLayout root with a date label, a nested
 * RecyclerView for second-level entries, and views with ids receive_no_more_layout and no_more.
 * inflate builds the item from its layout resource and passes it to bind. bind resolves four ids
 * in order and throws a NullPointerException naming the first one missing.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class LookReportListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout receiveNoMoreLayout;

  @NonNull
  public final RecyclerView rvReportSecondList;

  /**
   * The rvReportSecondList view under the name some callers read it by.
   */
  @NonNull
  public final RecyclerView reportSecondList;

  @NonNull
  public final AppCompatTextView tvDailyReportDate;

  /**
   * The tvDailyReportDate view under the name some callers read it by.
   */
  @NonNull
  public final AppCompatTextView dailyReportDate;

  private LookReportListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView noMore,
      @NonNull RelativeLayout receiveNoMoreLayout, @NonNull RecyclerView rvReportSecondList,
      @NonNull AppCompatTextView tvDailyReportDate) {
    this.rootView = rootView;
    this.receiveNoMoreLayout = receiveNoMoreLayout;
    this.rvReportSecondList = rvReportSecondList;
    this.reportSecondList = rvReportSecondList;
    this.tvDailyReportDate = tvDailyReportDate;
    this.dailyReportDate = tvDailyReportDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookReportListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; with attachToParent true, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_look_report_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookReportListItemBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first one that is missing is reported by its id.
    int id;
    missingId: {
      // no_more is checked first, so a layout lacking both no_more and receive_no_more_layout
      // reports only no_more.
      id = R.id.no_more;
      TextView noMore = rootView.findViewById(id);
      if (noMore == null) {
        break missingId;
      }

      id = R.id.receive_no_more_layout;
      RelativeLayout receiveNoMoreLayout = rootView.findViewById(id);
      if (receiveNoMoreLayout == null) {
        break missingId;
      }

      id = R.id.rv_report_second_list;
      RecyclerView rvReportSecondList = rootView.findViewById(id);
      if (rvReportSecondList == null) {
        break missingId;
      }

      id = R.id.tv_daily_report_date;
      // The declared type is AppCompatTextView, so the view with this id must be one or a
      // subclass; a plain TextView would throw ClassCastException on assignment.
      AppCompatTextView tvDailyReportDate = rootView.findViewById(id);
      if (tvDailyReportDate == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root type.
      return new LookReportListItemBinding((ConstraintLayout) rootView, noMore,
          receiveNoMoreLayout, rvReportSecondList, tvDailyReportDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
