/*
 * Wires a SuggestionFragment's fields to the views of its layout: the search box with its cancel
 * and clear buttons, the suggestion list with its empty-result layout, a confirm bar with address
 * text, and a Baidu TextureMapView with its title and refresh controls. The constructor resolves
 * every field from the root view. unbind nulls them all so the fragment no longer references
 * destroyed views, and it may be called only once.
 */
package com.zalvara.tgj.customer.search.suggestion;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.zalvara.tgj.R;

public class SuggestionFragment_ViewBinding implements Unbinder {
  private SuggestionFragment target;

  @UiThread
  public SuggestionFragment_ViewBinding(SuggestionFragment target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the found view is not the stated class,
    // and it names the field in the message. Here searchEt is an EditText, unlike the TextView in
    // the plain search screen.
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.cancel_btn, "field 'cancelBtn'", TextView.class);
    target.cleanBtn = Utils.findRequiredViewAsType(source, R.id.clean_btn, "field 'cleanBtn'", ImageButton.class);
    target.mSuggestionRecyclerView = Utils.findRequiredViewAsType(source, R.id.suggestion_recycler_view, "field 'mSuggestionRecyclerView'", RecyclerView.class);
    // The field emptyNoAddressLayout is bound to the id empty_payout, so renaming either side must
    // keep this pairing.
    target.emptyNoAddressLayout = Utils.findRequiredViewAsType(source, R.id.empty_payout, "field 'emptyNoAddressLayout'", RelativeLayout.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    target.rvLayout = Utils.findRequiredViewAsType(source, R.id.rv_layout, "field 'rvLayout'", RelativeLayout.class);
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mapView'", TextureMapView.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageButton.class);
    target.showRvTv = Utils.findRequiredViewAsType(source, R.id.show_rv_tv, "field 'showRvTv'", TextView.class);
    target.mapTitleLayout = Utils.findRequiredViewAsType(source, R.id.map_title_layout, "field 'mapTitleLayout'", LinearLayout.class);
    target.mapLayout = Utils.findRequiredViewAsType(source, R.id.map_layout, "field 'mapLayout'", RelativeLayout.class);
    target.refreshBtn = Utils.findRequiredViewAsType(source, R.id.refresh_btn, "field 'refreshBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SuggestionFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind fail fast with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.cancelBtn = null;
    target.cleanBtn = null;
    target.mSuggestionRecyclerView = null;
    target.emptyNoAddressLayout = null;
    target.addressTv = null;
    target.confirmBtn = null;
    target.rvLayout = null;
    // Only the reference is dropped here; unbind does not pause or destroy the map view itself.
    target.mapView = null;
    target.backBtn = null;
    target.showRvTv = null;
    target.mapTitleLayout = null;
    target.mapLayout = null;
    target.refreshBtn = null;
  }
}
