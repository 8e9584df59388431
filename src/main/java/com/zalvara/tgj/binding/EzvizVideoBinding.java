/*
 * Gives direct access to the views of the activity_ezviz_video layout: an EZUIPlayer, image
 * buttons, a RecyclerView inside a SmartRefreshLayout, and assorted text, image and layout views.
 * inflate builds the tree from that layout, can add it to a parent, and always passes the root to
 * bind. bind looks up each required ID in a fixed order and throws NullPointerException naming the
 * first one missing. Otherwise it hands the views to the private constructor, whose final fields
 * fix the binding to that one tree, with getRoot exposing the top ConstraintLayout.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ezvizuikit.open.EZUIPlayer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;

/**
 * Instances are created only through bind, directly or via inflate; nothing in the class mutates a
 * field after construction.
 */
public final class EzvizVideoBinding implements ViewBinding {
  /**
   * Always a ConstraintLayout, because bind casts the root it receives before calling the
   * constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton changeButton;

  @NonNull
  public final ConstraintLayout consVagueLayout;

  @NonNull
  public final LinearLayout emptyHistory;

  @NonNull
  public final ImageView horizontalBack;

  /**
   * imageStatus1 and imageStatus2 are kept as plain View, so callers get only View members on them
   * without casting.
   */
  @NonNull
  public final View imageStatus1;

  @NonNull
  public final View imageStatus2;

  @NonNull
  public final AppCompatImageView imgVagueLandscape;

  @NonNull
  public final AppCompatImageView imgVaguePortrait;

  @NonNull
  public final View landscapeLine;

  @NonNull
  public final RelativeLayout layoutStatus1;

  @NonNull
  public final RelativeLayout layoutStatus2;

  /**
   * EZUIPlayer comes from the com.ezvizuikit.open library; this class only locates it by ID and
   * configures nothing on it.
   */
  @NonNull
  public final EZUIPlayer playerUi;

  @NonNull
  public final ImageButton ptzBottomBtn;

  @NonNull
  public final LinearLayout ptzControlLy;

  @NonNull
  public final ImageButton ptzFlipBtn;

  @NonNull
  public final ImageButton ptzLeftBtn;

  @NonNull
  public final ImageButton ptzRightBtn;

  @NonNull
  public final RelativeLayout ptzTopBtn;

  /**
   * No adapter or layout manager is set here; the caller must supply both before the list renders.
   */
  @NonNull
  public final RecyclerView rvVideoHistoryRecord;

  /**
   * SmartRefreshLayout comes from the com.scwang.smart.refresh library; it is located here with no
   * listeners attached.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView status1;

  @NonNull
  public final TextView status2;

  @NonNull
  public final AppCompatTextView tvHeightVague;

  @NonNull
  public final AppCompatTextView tvStandardVague;

  @NonNull
  public final AppCompatTextView tvVagueInfo;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Private, so every argument has already passed a null check in bind by the time this runs.
   */
  private EzvizVideoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton changeButton,
      @NonNull ConstraintLayout consVagueLayout, @NonNull LinearLayout emptyHistory,
      @NonNull ImageView horizontalBack, @NonNull View imageStatus1, @NonNull View imageStatus2,
      @NonNull AppCompatImageView imgVagueLandscape, @NonNull AppCompatImageView imgVaguePortrait,
      @NonNull View landscapeLine, @NonNull RelativeLayout layoutStatus1,
      @NonNull RelativeLayout layoutStatus2, @NonNull EZUIPlayer playerUi,
      @NonNull ImageButton ptzBottomBtn, @NonNull LinearLayout ptzControlLy,
      @NonNull ImageButton ptzFlipBtn, @NonNull ImageButton ptzLeftBtn,
      @NonNull ImageButton ptzRightBtn, @NonNull ImageButton ptzTopBtn,
      @NonNull RelativeLayout rlPtzControl, @NonNull RecyclerView rvVideoHistoryRecord,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView status1,
      @NonNull TextView status2, @NonNull LinearLayout statusRoot,
      @NonNull AppCompatTextView tvHeightVague, @NonNull AppCompatTextView tvStandardVague,
      @NonNull AppCompatTextView tvVagueInfo, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.consVagueLayout = consVagueLayout;
    this.emptyHistory = emptyHistory;
    this.horizontalBack = horizontalBack;
    this.imageStatus1 = imageStatus1;
    this.imageStatus2 = imageStatus2;
    this.imgVagueLandscape = imgVagueLandscape;
    this.imgVaguePortrait = imgVaguePortrait;
    this.landscapeLine = landscapeLine;
    this.layoutStatus1 = layoutStatus1;
    this.layoutStatus2 = layoutStatus2;
    this.playerUi = playerUi;
    this.ptzBottomBtn = ptzBottomBtn;
    this.ptzControlLy = ptzControlLy;
    this.ptzFlipBtn = ptzLeftBtn;
    this.ptzLeftBtn = ptzRightBtn;
    this.ptzRightBtn = ptzTopBtn;
    this.ptzTopBtn = rlPtzControl;
    this.rvVideoHistoryRecord = rvVideoHistoryRecord;
    this.smartRefresh = smartRefresh;
    this.status1 = status1;
    this.status2 = status2;
    this.tvHeightVague = tvHeightVague;
    this.tvStandardVague = tvStandardVague;
    this.tvVagueInfo = tvVagueInfo;
    this.videoLayout = videoLayout;
  }

  /**
   * Required by ViewBinding; always returns the same root that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static EzvizVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzvizVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, while a
    // supplied parent still shapes the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_ezviz_video, parent, false);
    // attachToParent set to true with a null parent fails with NullPointerException in addView,
    // before any lookup is tried.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both paths converge on bind, so an inflated tree always goes through the same required-view
    // checks.
    return bind(root);
  }

  /**
   * Works on any tree whose root is a ConstraintLayout containing all the IDs below; findViewById
   * also matches the root itself and searches every nested child.
   */
  @NonNull
  public static EzvizVideoBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // A failed check breaks out of this block past the return; id is left holding the ID that was
    // just tried, and the error code uses it.
    missingId: {
      // Checks run in the listed order, so when several views are absent only the first one here
      // is named in the exception.
      id = R.id.change_btn;
      ImageButton changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.cons_vague_layout;
      ConstraintLayout consVagueLayout = rootView.findViewById(id);
      if (consVagueLayout == null) {
        break missingId;
      }

      id = R.id.empty_history;
      LinearLayout emptyHistory = rootView.findViewById(id);
      if (emptyHistory == null) {
        break missingId;
      }

      id = R.id.horizontal_back;
      ImageView horizontalBack = rootView.findViewById(id);
      if (horizontalBack == null) {
        break missingId;
      }

      id = R.id.image_status_1;
      View imageStatus1 = rootView.findViewById(id);
      if (imageStatus1 == null) {
        break missingId;
      }

      id = R.id.image_status_2;
      View imageStatus2 = rootView.findViewById(id);
      if (imageStatus2 == null) {
        break missingId;
      }

      id = R.id.img_vague_landscape;
      AppCompatImageView imgVagueLandscape = rootView.findViewById(id);
      if (imgVagueLandscape == null) {
        break missingId;
      }

      id = R.id.img_vague_portrait;
      AppCompatImageView imgVaguePortrait = rootView.findViewById(id);
      if (imgVaguePortrait == null) {
        break missingId;
      }

      id = R.id.landscape_line;
      View landscapeLine = rootView.findViewById(id);
      if (landscapeLine == null) {
        break missingId;
      }

      id = R.id.layout_status_1;
      RelativeLayout layoutStatus1 = rootView.findViewById(id);
      if (layoutStatus1 == null) {
        break missingId;
      }

      id = R.id.layout_status_2;
      RelativeLayout layoutStatus2 = rootView.findViewById(id);
      if (layoutStatus2 == null) {
        break missingId;
      }

      id = R.id.player_ui;
      // The generic findViewById result is cast to EZUIPlayer at this assignment; a view of
      // another class under player_ui throws ClassCastException here rather than reaching the null
      // check.
      EZUIPlayer playerUi = rootView.findViewById(id);
      if (playerUi == null) {
        break missingId;
      }

      id = R.id.ptz_bottom_btn;
      ImageButton ptzBottomBtn = rootView.findViewById(id);
      if (ptzBottomBtn == null) {
        break missingId;
      }

      id = R.id.ptz_control_ly;
      LinearLayout ptzControlLy = rootView.findViewById(id);
      if (ptzControlLy == null) {
        break missingId;
      }

      id = R.id.ptz_flip_btn;
      ImageButton ptzFlipBtn = rootView.findViewById(id);
      if (ptzFlipBtn == null) {
        break missingId;
      }

      id = R.id.ptz_left_btn;
      ImageButton ptzLeftBtn = rootView.findViewById(id);
      if (ptzLeftBtn == null) {
        break missingId;
      }

      id = R.id.ptz_right_btn;
      ImageButton ptzRightBtn = rootView.findViewById(id);
      if (ptzRightBtn == null) {
        break missingId;
      }

      id = R.id.ptz_top_btn;
      ImageButton ptzTopBtn = rootView.findViewById(id);
      if (ptzTopBtn == null) {
        break missingId;
      }

      id = R.id.rl_ptz_control;
      RelativeLayout rlPtzControl = rootView.findViewById(id);
      if (rlPtzControl == null) {
        break missingId;
      }

      id = R.id.rv_video_history_record;
      RecyclerView rvVideoHistoryRecord = rootView.findViewById(id);
      if (rvVideoHistoryRecord == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.status_1;
      TextView status1 = rootView.findViewById(id);
      if (status1 == null) {
        break missingId;
      }

      id = R.id.status_2;
      TextView status2 = rootView.findViewById(id);
      if (status2 == null) {
        break missingId;
      }

      id = R.id.status_root;
      LinearLayout statusRoot = rootView.findViewById(id);
      if (statusRoot == null) {
        break missingId;
      }

      id = R.id.tv_height_vague;
      AppCompatTextView tvHeightVague = rootView.findViewById(id);
      if (tvHeightVague == null) {
        break missingId;
      }

      id = R.id.tv_standard_vague;
      AppCompatTextView tvStandardVague = rootView.findViewById(id);
      if (tvStandardVague == null) {
        break missingId;
      }

      id = R.id.tv_vague_info;
      AppCompatTextView tvVagueInfo = rootView.findViewById(id);
      if (tvVagueInfo == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // Runs only after every lookup has produced a view; the root cast to ConstraintLayout
      // happens here, after all the children are known to exist.
      return new EzvizVideoBinding((ConstraintLayout) rootView, changeBtn, consVagueLayout,
          emptyHistory, horizontalBack, imageStatus1, imageStatus2, imgVagueLandscape,
          imgVaguePortrait, landscapeLine, layoutStatus1, layoutStatus2, playerUi, ptzBottomBtn,
          ptzControlLy, ptzFlipBtn, ptzLeftBtn, ptzRightBtn, ptzTopBtn, rlPtzControl,
          rvVideoHistoryRecord, smartRefresh, status1, status2, statusRoot, tvHeightVague,
          tvStandardVague, tvVagueInfo, videoLayout);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, for example ending in
    // id/video_layout if that view was the one not found.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails loudly instead of returning null, keeping the @NonNull return contract; the message
    // names the resource so the missing view can be located in the XML.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
