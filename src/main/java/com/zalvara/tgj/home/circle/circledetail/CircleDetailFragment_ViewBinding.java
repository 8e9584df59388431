/*
 * Connects CircleDetailFragment's view fields to the views in an inflated layout, and later clears
 * them. The constructor looks up each id under source, checks its type and assigns the result to
 * the matching fragment field. unbind drops every one of those references so the fragment holds no
 * views afterwards. The binding has to be created after the layout exists, and unbind may run only
 * once.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.FlowLayout;
import com.zalvara.tgj.common.view.NineGridTestLayout;
import com.zalvara.tgj.common.view.ShowMoreTextView;

/**
 * Implements Butter Knife's Unbinder; whoever creates the binding keeps this object so it can call
 * unbind when the views go away.
 */
public class CircleDetailFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings as
   * released.
   */
  private CircleDetailFragment target;

  @UiThread
  public CircleDetailFragment_ViewBinding(CircleDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing under source or
    // the view is not the given class. The quoted text names the field in that message. Bindings
    // run top to bottom, so a failure leaves earlier fields set and later ones untouched.
    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_view, "field 'avatarView'", SimpleDraweeView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nick_name, "field 'nickName'", TextView.class);
    target.circleType = Utils.findRequiredViewAsType(source, R.id.circle_type, "field 'circleType'", TextView.class);
    target.distance = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distance'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", ImageView.class);
    target.videoSrc = Utils.findRequiredViewAsType(source, R.id.video_src, "field 'videoSrc'", ImageView.class);
    // Field names do not always follow the ids: recyclerView receives the NineGridTestLayout with
    // id photo_listView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.photo_listView, "field 'recyclerView'", NineGridTestLayout.class);
    // content gets the ShowMoreTextView with id showmore.
    target.content = Utils.findRequiredViewAsType(source, R.id.showmore, "field 'content'", ShowMoreTextView.class);
    target.machine_view = Utils.findRequiredViewAsType(source, R.id.machine_view, "field 'machine_view'", RelativeLayout.class);
    target.machine_icon_view = Utils.findRequiredViewAsType(source, R.id.machine_icon_view, "field 'machine_icon_view'", ImageView.class);
    target.machine_name_tv = Utils.findRequiredViewAsType(source, R.id.machine_name_tv, "field 'machine_name_tv'", TextView.class);
    target.honor_describe_tv = Utils.findRequiredViewAsType(source, R.id.honor_describe_tv, "field 'honor_describe_tv'", TextView.class);
    target.delete_circle = Utils.findRequiredViewAsType(source, R.id.delete_circle, "field 'delete_circle'", TextView.class);
    target.praise = Utils.findRequiredViewAsType(source, R.id.praise, "field 'praise'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", ImageView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", ImageView.class);
    // praise_listView is the FlowLayout with id id_flowlayout. It is separate from the
    // LinearLayout with id flowlayout that is bound to the flowlayout field further down.
    target.praise_listView = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'praise_listView'", FlowLayout.class);
    target.comment_listView = Utils.findRequiredViewAsType(source, R.id.comment_listView, "field 'comment_listView'", RecyclerView.class);
    // findRequiredView takes no class, so only presence is checked and the field holds a plain
    // View.
    target.comment_empty = Utils.findRequiredView(source, R.id.comment_empty, "field 'comment_empty'");
    target.all_list = Utils.findRequiredViewAsType(source, R.id.all_list, "field 'all_list'", TextView.class);
    target.input_text_layout = Utils.findRequiredViewAsType(source, R.id.input_text_layout, "field 'input_text_layout'", RelativeLayout.class);
    target.input_text = Utils.findRequiredViewAsType(source, R.id.input_text, "field 'input_text'", EditText.class);
    target.send_comment = Utils.findRequiredViewAsType(source, R.id.send_comment, "field 'send_comment'", TextView.class);
    target.praise_text = Utils.findRequiredViewAsType(source, R.id.praise_text, "field 'praise_text'", TextView.class);
    target.comment_layout = Utils.findRequiredViewAsType(source, R.id.comment_layout, "field 'comment_layout'", LinearLayout.class);
    target.listLineView = Utils.findRequiredView(source, R.id.listLineView, "field 'listLineView'");
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.video_view_layout = Utils.findRequiredViewAsType(source, R.id.video_view_layout, "field 'video_view_layout'", RelativeLayout.class);
    target.praise_layout_btn = Utils.findRequiredViewAsType(source, R.id.praise_layout_btn, "field 'praise_layout_btn'", LinearLayout.class);
    target.comment_layout_btn = Utils.findRequiredViewAsType(source, R.id.comment_layout_btn, "field 'comment_layout_btn'", LinearLayout.class);
    target.share_layout_btn = Utils.findRequiredViewAsType(source, R.id.share_layout_btn, "field 'share_layout_btn'", LinearLayout.class);
    // error_layout, like comment_empty, listLineView and empty, is bound as a plain View with no
    // type check.
    target.error_layout = Utils.findRequiredView(source, R.id.error_layout, "field 'error_layout'");
    target.all_view = Utils.findRequiredViewAsType(source, R.id.all_view, "field 'all_view'", NestedScrollView.class);
    // singleImageView comes from id single_view, so a search by field name will not find it in the
    // layout.
    target.singleImageView = Utils.findRequiredViewAsType(source, R.id.single_view, "field 'singleImageView'", ImageView.class);
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.comment_text = Utils.findRequiredViewAsType(source, R.id.comment_text, "field 'comment_text'", TextView.class);
    target.flowlayout = Utils.findRequiredViewAsType(source, R.id.flowlayout, "field 'flowlayout'", LinearLayout.class);
    target.comment_label = Utils.findRequiredViewAsType(source, R.id.comment_label, "field 'comment_label'", TextView.class);
    target.mask = Utils.findRequiredViewAsType(source, R.id.mask, "field 'mask'", Button.class);
    target.photo_listView_layout = Utils.findRequiredViewAsType(source, R.id.photo_listView_layout, "field 'photo_listView_layout'", LinearLayout.class);
    target.top_view = Utils.findRequiredViewAsType(source, R.id.top_view, "field 'top_view'", RelativeLayout.class);
    // The toolbar id is bound as an androidx Toolbar; a framework Toolbar in the layout would fail
    // the type check.
    target.toolbarView = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarView'", Toolbar.class);
    // get is the last binding; a missing get button throws only after every field above has been
    // assigned.
    target.get = Utils.findRequiredViewAsType(source, R.id.get, "field 'get'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleDetailFragment target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call reaches the check above even though the local
    // copy is still used below.
    this.target = null;

    // Each field is set to null so the fragment does not keep the view hierarchy alive after
    // unbinding. Fragment code that reads these fields afterwards gets null.
    target.avatarView = null;
    target.nickName = null;
    target.circleType = null;
    target.distance = null;
    target.address = null;
    target.videoView = null;
    target.videoSrc = null;
    target.recyclerView = null;
    target.content = null;
    target.machine_view = null;
    target.machine_icon_view = null;
    target.machine_name_tv = null;
    target.honor_describe_tv = null;
    target.delete_circle = null;
    target.praise = null;
    target.comment = null;
    target.share = null;
    target.praise_listView = null;
    target.comment_listView = null;
    target.comment_empty = null;
    target.all_list = null;
    target.input_text_layout = null;
    target.input_text = null;
    target.send_comment = null;
    target.praise_text = null;
    target.comment_layout = null;
    target.listLineView = null;
    target.time = null;
    target.video_view_layout = null;
    target.praise_layout_btn = null;
    target.comment_layout_btn = null;
    target.share_layout_btn = null;
    target.error_layout = null;
    target.all_view = null;
    target.singleImageView = null;
    target.empty = null;
    target.comment_text = null;
    target.flowlayout = null;
    target.comment_label = null;
    target.mask = null;
    target.photo_listView_layout = null;
    target.top_view = null;
    target.toolbarView = null;
    target.get = null;
  }
}
