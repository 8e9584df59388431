/*
 * Wraps the views of the fragment_winning_list layout. inflate builds the view tree and passes it
 * to bind, which looks up the empty-or-error view, the RecyclerView and the SmartRefreshLayout by
 * id. It keeps them as final fields beside the RelativeLayout root. A caller can either inflate a
 * fresh tree or bind one that already exists, and both paths return an instance only after every
 * required view is found, so the public fields are never null.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class WinningListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyOrErrorLayout emptyOrErrorLayout;

  @NonNull
  public final RecyclerView tenderListView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private WinningListBinding(@NonNull RelativeLayout rootView,
      @NonNull EmptyOrErrorLayout emptyOrErrorLayout, @NonNull RecyclerView tenderListView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyOrErrorLayout = emptyOrErrorLayout;
    this.tenderListView = tenderListView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WinningListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, while
    // attaching stays under this method's own flag; attachToParent true needs a non-null parent,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_winning_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WinningListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so on break the id of the first missing view is still
    // held; e.g. if rv_tender_list is absent, the message names that id and smart_refresh is never
    // searched.
    missingId: {
      id = R.id.empty_or_error_layout;
      EmptyOrErrorLayout emptyOrErrorLayout = rootView.findViewById(id);
      if (emptyOrErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_tender_list;
      RecyclerView tenderListView = rootView.findViewById(id);
      if (tenderListView == null) {
        break missingId;
      }

      id = R.id.smart_refresh;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      return new WinningListBinding((RelativeLayout) rootView, emptyOrErrorLayout, tenderListView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
