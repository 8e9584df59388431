/*
 * Binds the fragment_my_demand layout, whose root is a RelativeLayout. inflate expands the layout,
 * attaches it when asked and delegates to bind. bind requires seven children: the
 * EmptyOrErrorLayout, a NestedScrollView, a notice layout, the demand RecyclerView, a
 * SmartRefreshLayout and two banner TextViews. It throws an exception naming the first one it
 * cannot find, so a constructed binding always holds non-null references.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class FragmentMyDemandBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyOrErrorLayout emptyOrErrorLayout;

  @NonNull
  public final RecyclerView rvDemandList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView tvBanner2;

  /**
   * Private, so every instance comes from bind after all seven lookups have succeeded; the
   * argument order must match that call, because several arguments share a type.
   */
  private FragmentMyDemandBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyOrErrorLayout emptyOrErrorLayout, @NonNull NestedScrollView nestedView,
      @NonNull RelativeLayout noticeLayout, @NonNull RecyclerView rvDemandList,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull TextView tvBanner1,
      @NonNull TextView tvBanner2) {
    this.rootView = rootView;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.rvDemandList = rvDemandList;
    this.smartRefresh = smartRefresh;
    this.tvBanner2 = tvBanner2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDemandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root itself, the RelativeLayout
    // that bind casts; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_my_demand, parent, false);
    // Requires a non-null parent when true; a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDemandBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one ends in an exception naming its ID.
    int id;
    // IDs are tried in alphabetical order, so when several are missing the message names the one
    // that sorts first.
    missingId: {
      id = R.id.empty_or_error_layout;
      EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }

      id = R.id.nested_view;
      NestedScrollView nestedView = rootView.findViewById(id);
      if (nestedView == null) {
        break missingId;
      }

      id = R.id.notice_layout;
      RelativeLayout noticeLayout = rootView.findViewById(id);
      if (noticeLayout == null) {
        break missingId;
      }

      id = R.id.rv_demand_list;
      RecyclerView rvDemandList = rootView.findViewById(id);
      if (rvDemandList == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefresh = rootView.findViewById(id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.tv_banner1;
      TextView tvBanner1 = rootView.findViewById(id);
      if (tvBanner1 == null) {
        break missingId;
      }

      id = R.id.tv_banner2;
      TextView tvBanner2 = rootView.findViewById(id);
      if (tvBanner2 == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentMyDemandBinding((RelativeLayout) rootView, emptyOrErrorLayout, nestedView,
          noticeLayout, rvDemandList, smartRefresh, tvBanner1, tvBanner2);
    }
    // Example: with tv_banner1 absent, the lookups stop there and the message names tv_banner1;
    // tv_banner2 is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
