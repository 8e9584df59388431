/*
 * Binds a SearchFragment's view fields to views found by id in a given root view, and later clears
 * them so the fragment holds no view references. The constructor must run before unbind, and
 * unbind may run only once.
 */
package com.zalvara.tgj.customer.search;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.MyTrackView;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  @UiThread
  public SearchFragment_ViewBinding(SearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the quoted
    // field name goes into that error message.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", TextView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    target.locationCityTv = Utils.findRequiredViewAsType(source, R.id.location_city_tv, "field 'locationCityTv'", TextView.class);
    target.cityListRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_list_recycler_view, "field 'cityListRecyclerView'", RecyclerView.class);
    target.trackView = Utils.findRequiredViewAsType(source, R.id.track_view, "field 'trackView'", MyTrackView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.backBtn = null;
    target.locationCityTv = null;
    target.cityListRecyclerView = null;
    target.trackView = null;
  }
}
