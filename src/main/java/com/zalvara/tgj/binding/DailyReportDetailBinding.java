/*
 * Binds R.layout.daily_report_detail, one daily report: project, machine, time, work done and left, pictures and recipients.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.zalvara.tgj.R;

public final class DailyReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView projectNameView;

  @NonNull
  public final TextView machineNoView;

  @NonNull
  public final TextView createTimeView;

  @NonNull
  public final TextView finishedView;

  @NonNull
  public final TextView unfinishedView;

  @NonNull
  public final TextView imageSectionTitle;

  @NonNull
  public final LinearLayout imageListLayout;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final RecyclerView recipientRecycler;

  private DailyReportDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView projectNameView,
      @NonNull TextView machineNoView,
      @NonNull TextView createTimeView,
      @NonNull TextView finishedView,
      @NonNull TextView unfinishedView,
      @NonNull TextView imageSectionTitle,
      @NonNull LinearLayout imageListLayout,
      @NonNull RecyclerView imageRecycler,
      @NonNull RecyclerView recipientRecycler) {
    this.rootView = rootView;
    this.projectNameView = projectNameView;
    this.machineNoView = machineNoView;
    this.createTimeView = createTimeView;
    this.finishedView = finishedView;
    this.unfinishedView = unfinishedView;
    this.imageSectionTitle = imageSectionTitle;
    this.imageListLayout = imageListLayout;
    this.imageRecycler = imageRecycler;
    this.recipientRecycler = recipientRecycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.daily_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyReportDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.project_name_view;
      TextView projectNameView = rootView.findViewById(id);
      if (projectNameView == null) {
        break missingId;
      }

      id = R.id.machine_no_view;
      TextView machineNoView = rootView.findViewById(id);
      if (machineNoView == null) {
        break missingId;
      }

      id = R.id.create_time_view;
      TextView createTimeView = rootView.findViewById(id);
      if (createTimeView == null) {
        break missingId;
      }

      id = R.id.finished_view;
      TextView finishedView = rootView.findViewById(id);
      if (finishedView == null) {
        break missingId;
      }

      id = R.id.unfinished_view;
      TextView unfinishedView = rootView.findViewById(id);
      if (unfinishedView == null) {
        break missingId;
      }

      id = R.id.image_section_title;
      TextView imageSectionTitle = rootView.findViewById(id);
      if (imageSectionTitle == null) {
        break missingId;
      }

      id = R.id.image_list_layout;
      LinearLayout imageListLayout = rootView.findViewById(id);
      if (imageListLayout == null) {
        break missingId;
      }

      id = R.id.image_recycler;
      RecyclerView imageRecycler = rootView.findViewById(id);
      if (imageRecycler == null) {
        break missingId;
      }

      id = R.id.recipient_recycler;
      RecyclerView recipientRecycler = rootView.findViewById(id);
      if (recipientRecycler == null) {
        break missingId;
      }

      return new DailyReportDetailBinding((LinearLayout) rootView, projectNameView, machineNoView, createTimeView, finishedView, unfinishedView, imageSectionTitle, imageListLayout, imageRecycler, recipientRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
