/*
 * Binds the fragment_punch_record layout, rooted at a ConstraintLayout. The layout mixes AppCompat
 * image and text views, plain views used as lines, and two views from the com.necer calendar
 * library: a Miui10Calendar and a WeekBar. It has paired groups of views for an am side and a pm
 * side. inflate builds the tree and hands its root to bind. bind resolves twenty-five ids in
 * alphabetical order, builds a nested AppBarToolbarBinding for the app bar partway through, and
 * either returns a binding whose twenty-three public fields are non-null or throws and names the
 * first missing id.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.necer.calendar.Miui10Calendar;
import com.necer.view.WeekBar;
import com.zalvara.tgj.R;

public final class PunchRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Filled from the id cons_calender_state, whose spelling differs from the field name.
   */
  @NonNull
  public final ConstraintLayout calendarStateLayout;

  /**
   * Filled from the id dirvir and typed as a plain View.
   */
  @NonNull
  public final View dirvirView;

  @NonNull
  public final AppCompatImageView imgAmPunch;

  /**
   * Filled from img_calender_status. Unlike the am, pm and avatar images it is a plain ImageView,
   * so the layout may use either ImageView or a subclass on this id.
   */
  @NonNull
  public final ImageView imgCalendarStatus;

  @NonNull
  public final AppCompatImageView imgPmPunch;

  @NonNull
  public final AppCompatImageView imgUserAvatar;

  /**
   * A Miui10Calendar from com.necer. The lookup casts to this type, so any other view on the id
   * fails bind with ClassCastException.
   */
  @NonNull
  public final Miui10Calendar miui10Calendar;

  /**
   * segmentation_line and the am and pm variants below are bare Views, so they expose only View
   * methods.
   */
  @NonNull
  public final View segmentationLine;

  @NonNull
  public final View segmentationLineAm;

  @NonNull
  public final View segmentationLinePm;

  /**
   * The four am views here mirror the four pm views below, matched by name: location, new devices,
   * time and upload record.
   */
  @NonNull
  public final AppCompatTextView tvAmPunchLocation;

  @NonNull
  public final AppCompatTextView tvAmPunchNewDevices;

  @NonNull
  public final AppCompatTextView tvAmPunchTime;

  @NonNull
  public final AppCompatTextView tvAmUploadPunchRecord;

  @NonNull
  public final AppCompatTextView tvPmPunchLocation;

  @NonNull
  public final AppCompatTextView tvPmPunchNewDevices;

  @NonNull
  public final AppCompatTextView tvPmPunchTime;

  @NonNull
  public final AppCompatTextView tvPmUploadPunchRecord;

  @NonNull
  public final AppCompatTextView tvPunchDate;

  @NonNull
  public final AppCompatTextView tvUserCompanyName;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * Filled from view_punch_record_tip_line; the next field comes from
   * view_punch_record_tip_line_1.
   */
  @NonNull
  public final View punchRecordTipLine;

  @NonNull
  public final View punchRecordTipLine1;

  /**
   * Private and reached only from bind with every view non-null. The appBar and weekBar arguments
   * are accepted here but not stored in fields.
   */
  private PunchRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout calendarStateLayout, @NonNull View dirvirView,
      @NonNull AppCompatImageView imgAmPunch, @NonNull ImageView imgCalendarStatus,
      @NonNull AppCompatImageView imgPmPunch, @NonNull AppCompatImageView imgUserAvatar,
      @NonNull Miui10Calendar miui10Calendar, @NonNull AppBarToolbarBinding appBar,
      @NonNull View segmentationLine, @NonNull View segmentationLineAm,
      @NonNull View segmentationLinePm, @NonNull AppCompatTextView tvAmPunchLocation,
      @NonNull AppCompatTextView tvAmPunchNewDevices, @NonNull AppCompatTextView tvAmPunchTime,
      @NonNull AppCompatTextView tvAmUploadPunchRecord,
      @NonNull AppCompatTextView tvPmPunchLocation,
      @NonNull AppCompatTextView tvPmPunchNewDevices, @NonNull AppCompatTextView tvPmPunchTime,
      @NonNull AppCompatTextView tvPmUploadPunchRecord, @NonNull AppCompatTextView tvPunchDate,
      @NonNull AppCompatTextView tvUserCompanyName, @NonNull AppCompatTextView tvUserName,
      @NonNull View punchRecordTipLine, @NonNull View punchRecordTipLine1,
      @NonNull WeekBar weekBar) {
    this.rootView = rootView;
    this.calendarStateLayout = calendarStateLayout;
    this.dirvirView = dirvirView;
    this.imgAmPunch = imgAmPunch;
    this.imgCalendarStatus = imgCalendarStatus;
    this.imgPmPunch = imgPmPunch;
    this.imgUserAvatar = imgUserAvatar;
    this.miui10Calendar = miui10Calendar;
    this.segmentationLine = segmentationLine;
    this.segmentationLineAm = segmentationLineAm;
    this.segmentationLinePm = segmentationLinePm;
    this.tvAmPunchLocation = tvAmPunchLocation;
    this.tvAmPunchNewDevices = tvAmPunchNewDevices;
    this.tvAmPunchTime = tvAmPunchTime;
    this.tvAmUploadPunchRecord = tvAmUploadPunchRecord;
    this.tvPmPunchLocation = tvPmPunchLocation;
    this.tvPmPunchNewDevices = tvPmPunchNewDevices;
    this.tvPmPunchTime = tvPmPunchTime;
    this.tvPmUploadPunchRecord = tvPmUploadPunchRecord;
    this.tvPunchDate = tvPunchDate;
    this.tvUserCompanyName = tvUserCompanyName;
    this.tvUserName = tvUserName;
    this.punchRecordTipLine = punchRecordTipLine;
    this.punchRecordTipLine1 = punchRecordTipLine1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PunchRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes root the fragment's own top view, which a fragment returns from its
    // view creation step; parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_punch_record, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PunchRecordBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    // Lookups follow id names alphabetically, so if tv_user_name and img_user_avatar are both
    // missing, img_user_avatar is reported.
    missingId: {
      id = R.id.cons_calender_state;
      ConstraintLayout calendarStateLayout = rootView.findViewById(id);
      if (calendarStateLayout == null) {
        break missingId;
      }

      id = R.id.dirvir;
      View dirvirView = rootView.findViewById(id);
      if (dirvirView == null) {
        break missingId;
      }

      id = R.id.img_am_punch;
      AppCompatImageView imgAmPunch = rootView.findViewById(id);
      if (imgAmPunch == null) {
        break missingId;
      }

      id = R.id.img_calender_status;
      ImageView imgCalendarStatus = rootView.findViewById(id);
      if (imgCalendarStatus == null) {
        break missingId;
      }

      id = R.id.img_pm_punch;
      AppCompatImageView imgPmPunch = rootView.findViewById(id);
      if (imgPmPunch == null) {
        break missingId;
      }

      id = R.id.img_user_avatar;
      AppCompatImageView imgUserAvatar = rootView.findViewById(id);
      if (imgUserAvatar == null) {
        break missingId;
      }

      id = R.id.miui10Calendar;
      Miui10Calendar miui10Calendar = rootView.findViewById(id);
      if (miui10Calendar == null) {
        break missingId;
      }

      // The app bar is looked up eighth, between miui10Calendar and segmentation_line, and is
      // bound at once. An exception from its nested bind therefore stops the run before any tv_
      // ids are checked.
      id = R.id.punch_record_appbar;
      View punchRecordAppbar = rootView.findViewById(id);
      if (punchRecordAppbar == null) {
        break missingId;
      }
      AppBarToolbarBinding appBar = AppBarToolbarBinding.bind(punchRecordAppbar);

      id = R.id.segmentation_line;
      View segmentationLine = rootView.findViewById(id);
      if (segmentationLine == null) {
        break missingId;
      }

      id = R.id.segmentation_line_am;
      View segmentationLineAm = rootView.findViewById(id);
      if (segmentationLineAm == null) {
        break missingId;
      }

      id = R.id.segmentation_line_pm;
      View segmentationLinePm = rootView.findViewById(id);
      if (segmentationLinePm == null) {
        break missingId;
      }

      id = R.id.tv_am_punch_location;
      AppCompatTextView tvAmPunchLocation = rootView.findViewById(id);
      if (tvAmPunchLocation == null) {
        break missingId;
      }

      id = R.id.tv_am_punch_new_devices;
      AppCompatTextView tvAmPunchNewDevices = rootView.findViewById(id);
      if (tvAmPunchNewDevices == null) {
        break missingId;
      }

      id = R.id.tv_am_punch_time;
      AppCompatTextView tvAmPunchTime = rootView.findViewById(id);
      if (tvAmPunchTime == null) {
        break missingId;
      }

      id = R.id.tv_am_upload_punch_record;
      AppCompatTextView tvAmUploadPunchRecord = rootView.findViewById(id);
      if (tvAmUploadPunchRecord == null) {
        break missingId;
      }

      id = R.id.tv_pm_punch_location;
      AppCompatTextView tvPmPunchLocation = rootView.findViewById(id);
      if (tvPmPunchLocation == null) {
        break missingId;
      }

      id = R.id.tv_pm_punch_new_devices;
      AppCompatTextView tvPmPunchNewDevices = rootView.findViewById(id);
      if (tvPmPunchNewDevices == null) {
        break missingId;
      }

      id = R.id.tv_pm_punch_time;
      AppCompatTextView tvPmPunchTime = rootView.findViewById(id);
      if (tvPmPunchTime == null) {
        break missingId;
      }

      id = R.id.tv_pm_upload_punch_record;
      AppCompatTextView tvPmUploadPunchRecord = rootView.findViewById(id);
      if (tvPmUploadPunchRecord == null) {
        break missingId;
      }

      id = R.id.tv_punch_date;
      AppCompatTextView tvPunchDate = rootView.findViewById(id);
      if (tvPunchDate == null) {
        break missingId;
      }

      id = R.id.tv_user_company_name;
      AppCompatTextView tvUserCompanyName = rootView.findViewById(id);
      if (tvUserCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_punch_record_tip_line;
      View punchRecordTipLine = rootView.findViewById(id);
      if (punchRecordTipLine == null) {
        break missingId;
      }

      id = R.id.view_punch_record_tip_line_1;
      View punchRecordTipLine1 = rootView.findViewById(id);
      if (punchRecordTipLine1 == null) {
        break missingId;
      }

      // weekbar is the last id checked, so it is reported only when every earlier lookup
      // succeeded.
      id = R.id.weekbar;
      WeekBar weekBar = rootView.findViewById(id);
      if (weekBar == null) {
        break missingId;
      }

      // The cast runs only after all twenty-five lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PunchRecordBinding((ConstraintLayout) rootView, calendarStateLayout, dirvirView,
          imgAmPunch, imgCalendarStatus, imgPmPunch, imgUserAvatar, miui10Calendar, appBar,
          segmentationLine, segmentationLineAm, segmentationLinePm, tvAmPunchLocation,
          tvAmPunchNewDevices, tvAmPunchTime, tvAmUploadPunchRecord, tvPmPunchLocation,
          tvPmPunchNewDevices, tvPmPunchTime, tvPmUploadPunchRecord, tvPunchDate, tvUserCompanyName,
          tvUserName, punchRecordTipLine, punchRecordTipLine1, weekBar);
    }
    // Converts the int id left by the break into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
