/*
 * Binds activity_ezviz_record_playback, a RelativeLayout screen with an EZUIPlayer, a SeekBar, two
 * time TextViews, image buttons, image views and nested RelativeLayouts. inflate creates the view
 * tree and passes it to bind. bind resolves ten ids in a fixed order before constructing the
 * binding, and the first missing id aborts with an exception. The final fields then give direct
 * access to the player, the seek bar and the controls.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ezvizuikit.open.EZUIPlayer;
import com.zalvara.tgj.R;

/**
 * 萤石云视频回放布局的视图绑定
 */
public final class EzvizRecordPlaybackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView totalTimeTv;

  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final ImageButton changeBtn;

  @NonNull
  public final TextView maxTimeTv;

  @NonNull
  public final TextView nowTimeTv;

  @NonNull
  public final SeekBar playbackSeekBar;

  /**
   * EZUIPlayer is a library view class. The view at player_ui must be that class or a subclass, or
   * the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EZUIPlayer playerUi;

  @NonNull
  public final RelativeLayout stateLayout;

  /**
   * stopResumeBtn and videoStateImg are ImageViews, while backBtn and changeBtn are ImageButtons.
   * The layout must match each declared type, since bind casts to exactly these.
   */
  @NonNull
  public final ImageView stopResumeBtn;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final ImageView videoStateImg;

  private EzvizRecordPlaybackBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton backBtn, @NonNull ImageButton changeBtn, @NonNull TextView maxTimeTv,
      @NonNull TextView nowTimeTv, @NonNull SeekBar playbackSeekBar, @NonNull EZUIPlayer playerUi,
      @NonNull RelativeLayout stateLayout, @NonNull ImageView stopResumeBtn,
      @NonNull RelativeLayout videoLayout, @NonNull ImageView videoStateImg) {
    this.rootView = rootView;
    this.totalTimeTv = rootView.findViewById(R.id.total_time_tv);
    this.backBtn = backBtn;
    this.changeBtn = changeBtn;
    this.maxTimeTv = maxTimeTv;
    this.nowTimeTv = nowTimeTv;
    this.playbackSeekBar = playbackSeekBar;
    this.playerUi = playerUi;
    this.stateLayout = stateLayout;
    this.stopResumeBtn = stopResumeBtn;
    this.videoLayout = videoLayout;
    this.videoStateImg = videoStateImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EzvizRecordPlaybackBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned detached. Its layout_ attributes
    // produce no LayoutParams until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EzvizRecordPlaybackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params because attach is false. The view is added below on
    // request, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ezviz_record_playback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EzvizRecordPlaybackBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the exception below.
    int id;
    missingId: {
      // Suppose back_btn is present but both change_btn and player_ui are missing. Then id holds
      // change_btn at the break, the message names it, and player_ui is never searched.
      id = R.id.back_btn;
      ImageButton backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.change_btn;
      ImageButton changeBtn = rootView.findViewById(id);
      if (changeBtn == null) {
        break missingId;
      }

      id = R.id.max_time_tv;
      TextView maxTimeTv = rootView.findViewById(id);
      if (maxTimeTv == null) {
        break missingId;
      }

      id = R.id.now_time_tv;
      TextView nowTimeTv = rootView.findViewById(id);
      if (nowTimeTv == null) {
        break missingId;
      }

      id = R.id.playback_seek_bar;
      SeekBar playbackSeekBar = rootView.findViewById(id);
      if (playbackSeekBar == null) {
        break missingId;
      }

      id = R.id.player_ui;
      EZUIPlayer playerUi = rootView.findViewById(id);
      if (playerUi == null) {
        break missingId;
      }

      id = R.id.state_layout;
      RelativeLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.stop_resume_btn;
      ImageView stopResumeBtn = rootView.findViewById(id);
      if (stopResumeBtn == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.video_state_img;
      ImageView videoStateImg = rootView.findViewById(id);
      if (videoStateImg == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout. The argument order must
      // match the constructor, where maxTimeTv precedes nowTimeTv; both are TextViews, so a swap
      // would compile and show each time in the other's field.
      return new EzvizRecordPlaybackBinding((RelativeLayout) rootView, backBtn, changeBtn,
          maxTimeTv, nowTimeTv, playbackSeekBar, playerUi, stateLayout, stopResumeBtn, videoLayout,
          videoStateImg);
    }
    // Reached only through a break. The numeric id becomes its package:id/name form, e.g. ending
    // in id/player_ui, which names the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
