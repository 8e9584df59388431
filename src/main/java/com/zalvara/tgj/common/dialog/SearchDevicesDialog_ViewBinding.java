/*
 * Connects seven views in the SearchDevicesDialog layout to its onViewClicked method and removes
 * those connections on unbind. Each view is found by id and given a ButterKnife debouncing click
 * listener that forwards the clicked view. The views are kept in fields so unbind can detach their
 * listeners. The constructor must run first, and unbind may run only once.
 */
package com.zalvara.tgj.common.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalvara.tgj.R;

public class SearchDevicesDialog_ViewBinding implements Unbinder {
  private SearchDevicesDialog target;

  /**
   * Each field keeps its view only so unbind can remove the listener set on it.
   */
  private View closeBtnView;
  private View crawlerTvView;
  private View truckCraneTvView;
  private View towerTvView;
  private View excavatingTvView;
  private View truckTvView;
  private View chooseLayoutView;

  @UiThread
  public SearchDevicesDialog_ViewBinding(SearchDevicesDialog target, View source) {
    this.target = target;

    View view;
    // Each id is required; a missing one throws, naming onViewClicked in the message, so the
    // layout must contain all seven.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'onViewClicked'");
    closeBtnView = view;
    // The anonymous listener captures the constructor parameter target, not the field, so only
    // removing the listeners in unbind stops the views from referencing the dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.crawler_tv, "method 'onViewClicked'");
    crawlerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.truck_crane_tv, "method 'onViewClicked'");
    truckCraneTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tower_tv, "method 'onViewClicked'");
    towerTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.excavating_tv, "method 'onViewClicked'");
    excavatingTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.truck_tv, "method 'onViewClicked'");
    truckTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_layout, "method 'onViewClicked'");
    chooseLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Once target has been nulled, a repeat call throws instead of detaching listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing each listener and dropping the view lets the destroyed views and the dialog be
    // collected independently.
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;
    crawlerTvView.setOnClickListener(null);
    crawlerTvView = null;
    truckCraneTvView.setOnClickListener(null);
    truckCraneTvView = null;
    towerTvView.setOnClickListener(null);
    towerTvView = null;
    excavatingTvView.setOnClickListener(null);
    excavatingTvView = null;
    truckTvView.setOnClickListener(null);
    truckTvView = null;
    chooseLayoutView.setOnClickListener(null);
    chooseLayoutView = null;
  }
}
