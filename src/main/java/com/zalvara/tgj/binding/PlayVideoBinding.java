/*
 * Gives typed access to the views of the video playback screen, whose root is a LinearLayout.
 * Callers either inflate the layout through one of the two inflate methods or pass an already
 * built tree to bind. Both paths end in bind, which resolves every required id in a fixed order
 * and builds the binding only when all of them exist. Each public field then points at one view
 * for the binding's lifetime, and the first id that cannot be found aborts the whole bind with a
 * NullPointerException naming it.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.RadiusTextureView;

public final class PlayVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the change_btn id, so the field name and the layout id differ.
   */
  @NonNull
  public final ImageButton changeButton;

  /**
   * Two RecyclerViews are bound: this one from the channel id and recyclerView from recycler_view,
   * so they are separate views.
   */
  @NonNull
  public final RecyclerView channel;

  @NonNull
  public final LinearLayout channelLayout;

  @NonNull
  public final ConstraintLayout consVagueLayout;

  @NonNull
  public final LinearLayout emptyHistory;

  @NonNull
  public final ImageView hkVideo;

  @NonNull
  public final ImageView horizontalBack;

  @NonNull
  public final AppCompatImageView imgVagueLandscape;

  @NonNull
  public final AppCompatImageView imgVaguePortrait;

  @NonNull
  public final TextView label;

  /**
   * Typed as plain View, so any view class placed under landscape_line satisfies bind.
   */
  @NonNull
  public final View landscapeLine;

  @NonNull
  public final ImageView noVideo;

  @NonNull
  public final TextView noVideoText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadiusTextureView textureView;

  @NonNull
  public final AppCompatTextView tvHeightVague;

  @NonNull
  public final AppCompatTextView tvLandscapeTitle;

  @NonNull
  public final AppCompatTextView tvStandardVague;

  @NonNull
  public final AppCompatTextView tvVagueInfo;

  @NonNull
  public final AppCompatImageView videoBg;

  @NonNull
  public final RelativeLayout videoLayout;

  private PlayVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageButton changeButton,
      @NonNull RecyclerView channel, @NonNull LinearLayout channelLayout,
      @NonNull ConstraintLayout consVagueLayout, @NonNull LinearLayout emptyHistory,
      @NonNull ImageView hkVideo, @NonNull ImageView horizontalBack,
      @NonNull AppCompatImageView imgVagueLandscape, @NonNull AppCompatImageView imgVaguePortrait,
      @NonNull TextView label, @NonNull View landscapeLine, @NonNull ImageView noVideo,
      @NonNull TextView noVideoText, @NonNull RecyclerView recyclerView,
      @NonNull RadiusTextureView textureView, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull AppBarLayout toolbarLayouts,
      @NonNull AppCompatTextView tvHeightVague, @NonNull AppCompatTextView tvLandscapeTitle,
      @NonNull AppCompatTextView tvStandardVague, @NonNull AppCompatTextView tvVagueInfo,
      @NonNull AppCompatImageView videoBg, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.changeButton = changeButton;
    this.channel = channel;
    this.channelLayout = channelLayout;
    this.consVagueLayout = consVagueLayout;
    this.emptyHistory = emptyHistory;
    this.hkVideo = hkVideo;
    this.horizontalBack = horizontalBack;
    this.imgVagueLandscape = imgVagueLandscape;
    this.imgVaguePortrait = imgVaguePortrait;
    this.label = label;
    this.landscapeLine = landscapeLine;
    this.noVideo = noVideo;
    this.noVideoText = noVideoText;
    this.recyclerView = recyclerView;
    this.textureView = textureView;
    this.tvHeightVague = tvHeightVague;
    this.tvLandscapeTitle = tvLandscapeTitle;
    this.tvStandardVague = tvStandardVague;
    this.tvVagueInfo = tvVagueInfo;
    this.videoBg = videoBg;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment. The caller must then add the returned
   * root to a hierarchy itself.
   */
  @NonNull
  public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, the inflater uses it only to build fitting layout params, because
    // attachToRoot is false here. With a null parent, no parent-based layout params are generated
    // for the root.
    View root = inflater.inflate(R.layout.playvideo, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation and before bind, so if bind throws, the view has already
      // been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. Example: if change_btn and
      // channel exist but channel_layout does not, id is left at channel_layout, the exception
      // names that entry, and views after it are never searched.
      id = R.id.change_btn;
      // findViewById searches rootView itself and all its descendants. A view with this id but of
      // an incompatible class fails with a ClassCastException on assignment instead of producing a
      // null.
      ImageButton changeButton = rootView.findViewById(id);
      if (changeButton == null) {
        break missingId;
      }

      id = R.id.channel;
      RecyclerView channel = rootView.findViewById(id);
      if (channel == null) {
        break missingId;
      }

      id = R.id.channel_layout;
      LinearLayout channelLayout = rootView.findViewById(id);
      if (channelLayout == null) {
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

      id = R.id.hk_video;
      ImageView hkVideo = rootView.findViewById(id);
      if (hkVideo == null) {
        break missingId;
      }

      id = R.id.horizontal_back;
      ImageView horizontalBack = rootView.findViewById(id);
      if (horizontalBack == null) {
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

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.landscape_line;
      View landscapeLine = rootView.findViewById(id);
      if (landscapeLine == null) {
        break missingId;
      }

      id = R.id.no_video;
      ImageView noVideo = rootView.findViewById(id);
      if (noVideo == null) {
        break missingId;
      }

      id = R.id.no_video_text;
      TextView noVideoText = rootView.findViewById(id);
      if (noVideoText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.texture_view;
      RadiusTextureView textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      // title, toolbar and toolbar_layouts are required like every other id; if any of them is
      // absent, bind throws before the constructor runs.
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_layouts;
      AppBarLayout toolbarLayouts = rootView.findViewById(id);
      if (toolbarLayouts == null) {
        break missingId;
      }

      id = R.id.tv_height_vague;
      AppCompatTextView tvHeightVague = rootView.findViewById(id);
      if (tvHeightVague == null) {
        break missingId;
      }

      id = R.id.tv_landscape_title;
      AppCompatTextView tvLandscapeTitle = rootView.findViewById(id);
      if (tvLandscapeTitle == null) {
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

      id = R.id.video_bg;
      AppCompatImageView videoBg = rootView.findViewById(id);
      if (videoBg == null) {
        break missingId;
      }

      // video_layout is the last lookup, so reaching the return below means all twenty-five views
      // were found.
      id = R.id.video_layout;
      RelativeLayout videoLayout = rootView.findViewById(id);
      if (videoLayout == null) {
        break missingId;
      }

      // The cast requires rootView to be a LinearLayout. Binding a tree with another root type
      // fails here with a ClassCastException, after all lookups have already succeeded.
      return new PlayVideoBinding((LinearLayout) rootView, changeButton, channel, channelLayout,
          consVagueLayout, emptyHistory, hkVideo, horizontalBack, imgVagueLandscape,
          imgVaguePortrait, label, landscapeLine, noVideo, noVideoText, recyclerView, textureView,
          title, toolbar, toolbarLayouts, tvHeightVague, tvLandscapeTitle, tvStandardVague,
          tvVagueInfo, videoBg, videoLayout);
    }
    // This is reached only through a break, with id holding the first missing entry. An id unknown
    // to the resources would make getResourceName throw Resources.NotFoundException instead of the
    // NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
