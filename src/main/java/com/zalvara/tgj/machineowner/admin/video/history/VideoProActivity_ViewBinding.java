/*
 * Copies the views of a VideoProActivity layout into the activity's fields and later clears them.
 * The constructor looks up each view by resource id under the given source view and casts it to
 * the expected widget type. unbind then nulls the same fields and drops its own reference to the
 * activity. The constructor must run before the activity touches any of these fields, and unbind
 * may be called only once per instance.
 */
package com.zalvara.tgj.machineowner.admin.video.history;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class VideoProActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value is how unbind detects that it has
   * already run.
   */
  private VideoProActivity target;

  @UiThread
  public VideoProActivity_ViewBinding(VideoProActivity target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id, or a view of another type, makes Utils throw,
    // and the quoted field description names the field in the message. One bad id therefore stops
    // the whole binding.
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", TextureView.class);
    target.changeBtn = Utils.findRequiredViewAsType(source, R.id.change_btn, "field 'changeBtn'", ImageButton.class);
    target.videoLayout = Utils.findRequiredViewAsType(source, R.id.video_layout, "field 'videoLayout'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.playback_seek_bar, "field 'mSeekBar'", SeekBar.class);
    target.mNowTimeTv = Utils.findRequiredViewAsType(source, R.id.now_time_tv, "field 'mNowTimeTv'", TextView.class);
    target.mMaxTimeTv = Utils.findRequiredViewAsType(source, R.id.max_time_tv, "field 'mMaxTimeTv'", TextView.class);
    target.videoStateImg = Utils.findRequiredViewAsType(source, R.id.video_state_img, "field 'videoStateImg'", ImageView.class);
    target.stopResumeBtn = Utils.findRequiredViewAsType(source, R.id.stop_resume_btn, "field 'stopResumeBtn'", ImageView.class);
    target.stateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'stateLayout'", RelativeLayout.class);
    target.videoBg = Utils.findRequiredViewAsType(source, R.id.video_bg, "field 'videoBg'", RelativeLayout.class);
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageButton.class);
    target.imgHorizontal = Utils.findRequiredViewAsType(source, R.id.img_horizontal, "field 'imgHorizontal'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoProActivity target = this.target;
    // A second unbind throws, so each binding instance clears its target's fields exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be released while the activity object itself may still
    // be held elsewhere; any code that reads them after unbind sees null.
    target.sv = null;
    target.changeBtn = null;
    target.videoLayout = null;
    target.recyclerView = null;
    target.title = null;
    target.toolbar = null;
    target.mSeekBar = null;
    target.mNowTimeTv = null;
    target.mMaxTimeTv = null;
    target.videoStateImg = null;
    target.stopResumeBtn = null;
    target.stateLayout = null;
    target.videoBg = null;
    target.back_btn = null;
    target.imgHorizontal = null;
  }
}
