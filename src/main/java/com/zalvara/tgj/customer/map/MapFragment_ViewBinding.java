/*
 * Binds the views of a MapFragment's layout to its fields. The constructor looks up each view by
 * id in the given root view and assigns it to the matching field. unbind sets every field back to
 * null so the fragment stops holding the views. One binding object serves exactly one bind and one
 * unbind.
 */
package com.zalvara.tgj.customer.map;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zalvara.tgj.R;

public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between binding and unbind and is null afterwards; unbind uses that null to
   * detect a second call.
   */
  private MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view has another
    // type; the quoted text names the field in that error.
    target.findDevicesBtn = Utils.findRequiredViewAsType(source, R.id.find_devices_btn, "field 'findDevicesBtn'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.imgTitleDown = Utils.findRequiredViewAsType(source, R.id.img_title_down, "field 'imgTitleDown'", ImageView.class);
    target.rankBtn = Utils.findRequiredViewAsType(source, R.id.rank_btn, "field 'rankBtn'", ImageButton.class);
    target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refreshBtn'", ImageButton.class);
    target.rankRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rank_refresh_layout, "field 'rankRefreshLayout'", LinearLayout.class);
    // These three fields are bound as plain View with no type check, so any view with the id fits.
    target.appBarLayout = Utils.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'");
    target.appBarList = Utils.findRequiredView(source, R.id.app_bar_list, "field 'appBarList'");
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.msgTip = Utils.findRequiredViewAsType(source, R.id.msg_tip, "field 'msgTip'", ImageView.class);
    target.titleView = Utils.findRequiredView(source, R.id.title_view, "field 'titleView'");
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", LinearLayout.class);
    target.subscriberList = Utils.findRequiredViewAsType(source, R.id.subscriber_list, "field 'subscriberList'", ImageButton.class);
    target.machineList = Utils.findRequiredViewAsType(source, R.id.machine_list, "field 'machineList'", ImageButton.class);
    target.dragBtnLayout = Utils.findRequiredViewAsType(source, R.id.drag_btn_layout, "field 'dragBtnLayout'", RelativeLayout.class);
    target.moreType = Utils.findRequiredViewAsType(source, R.id.more_type, "field 'moreType'", ImageButton.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding no longer refers to the fragment; each field is released after
    // that.
    this.target = null;

    // Every field set in the constructor is cleared here, so a field added to one list must also
    // be added to the other.
    target.findDevicesBtn = null;
    target.mTabLayout = null;
    target.title = null;
    target.imgTitleDown = null;
    target.rankBtn = null;
    target.refreshBtn = null;
    target.rankRefreshLayout = null;
    target.appBarLayout = null;
    target.appBarList = null;
    target.back = null;
    target.msgTip = null;
    target.titleView = null;
    target.listLayout = null;
    target.subscriberList = null;
    target.machineList = null;
    target.dragBtnLayout = null;
    target.moreType = null;
    target.message = null;
  }
}
