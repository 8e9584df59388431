/*
 * Binds the fragment_daily_report_type layout and exposes only the two RelativeLayouts found under
 * rl_look_daily_report_layout and rl_write_daily_report_layout. inflate builds the layout,
 * attaches it to parent if asked, then calls bind. bind requires all six ids, including four
 * TextViews it does not keep, and stops at the first missing one with an exception that names it.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class DailyReportTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout lookDailyReportLayout;

  @NonNull
  public final RelativeLayout writeDailyReportLayout;

  /**
   * The four TextView arguments match bind's lookups but are never assigned, so callers cannot
   * reach them through this object.
   */
  private DailyReportTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout lookDailyReportLayout,
      @NonNull RelativeLayout writeDailyReportLayout,
      @NonNull TextView tvLookDailyReport, @NonNull TextView tvLookDailyReportIcon,
      @NonNull TextView tvWriteDailyReport, @NonNull TextView tvWriteReportIcon) {
    this.rootView = rootView;
    this.lookDailyReportLayout = lookDailyReportLayout;
    this.writeDailyReportLayout = writeDailyReportLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Only the three-argument form exists. parent must be non-null when attachToParent is true, and
   * the root is added before bind runs, so it stays attached even if bind then throws.
   */
  @NonNull
  public static DailyReportTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_daily_report_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyReportTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Field names drop the rl_ prefix of these ids: lookDailyReportLayout comes from
      // rl_look_daily_report_layout.
      id = R.id.rl_look_daily_report_layout;
      RelativeLayout lookDailyReportLayout = (RelativeLayout) rootView.findViewById(id);
      if (lookDailyReportLayout == null) {
        break missingId;
      }

      id = R.id.rl_write_daily_report_layout;
      RelativeLayout writeDailyReportLayout = (RelativeLayout) rootView.findViewById(id);
      if (writeDailyReportLayout == null) {
        break missingId;
      }

      // The four TextView lookups serve only to make bind fail when one is absent; their results
      // reach the constructor but no field.
      id = R.id.tv_look_daily_report;
      TextView tvLookDailyReport = (TextView) rootView.findViewById(id);
      if (tvLookDailyReport == null) {
        break missingId;
      }

      id = R.id.tv_look_daily_report_icon;
      TextView tvLookDailyReportIcon = (TextView) rootView.findViewById(id);
      if (tvLookDailyReportIcon == null) {
        break missingId;
      }

      id = R.id.tv_write_daily_report;
      TextView tvWriteDailyReport = (TextView) rootView.findViewById(id);
      if (tvWriteDailyReport == null) {
        break missingId;
      }

      id = R.id.tv_write_report_icon;
      TextView tvWriteReportIcon = (TextView) rootView.findViewById(id);
      if (tvWriteReportIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all six lookups succeed, so a root of the
      // wrong type shows up as ClassCastException and not as a missing-view error.
      return new DailyReportTypeBinding((LinearLayout) rootView, lookDailyReportLayout,
          writeDailyReportLayout, tvLookDailyReport, tvLookDailyReportIcon, tvWriteDailyReport,
          tvWriteReportIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
