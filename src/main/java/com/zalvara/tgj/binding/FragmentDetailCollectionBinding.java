/*
 * Binds R.layout.fragment_detail_collectionragment, a FrameLayout root holding an
 * EmptyOrErrorLayout and the RecyclerView for the collection plan. inflate creates the tree and
 * hands it to bind, which requires both ids in that order and throws a NullPointerException naming
 * the first one absent.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;

public final class FragmentDetailCollectionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyOrErrorLayout emptyErrorLayout;

  @NonNull
  public final RecyclerView rvCollectionPlan;

  private FragmentDetailCollectionBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyOrErrorLayout emptyErrorLayout, @NonNull RecyclerView rvCollectionPlan) {
    this.rootView = rootView;
    this.emptyErrorLayout = emptyErrorLayout;
    this.rvCollectionPlan = rvCollectionPlan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the new root itself, and the addView below attaches it
    // only on request; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_detail_collectionragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDetailCollectionBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.empty_error_layout;
      EmptyOrErrorLayout emptyErrorLayout;
      // An absent empty_error_layout stops the lookups here, so rv_collection_plan is not checked
      // and only this id is reported.
      if ((emptyErrorLayout = (EmptyOrErrorLayout) rootView.findViewById(id)) == null) {
        break missingId;
      }

      id = R.id.rv_collection_plan;
      RecyclerView rvCollectionPlan;
      if ((rvCollectionPlan = (RecyclerView) rootView.findViewById(id)) == null) {
        break missingId;
      }

      // The root must be a FrameLayout; otherwise this cast throws ClassCastException after both
      // lookups have succeeded.
      return new FragmentDetailCollectionBinding((FrameLayout) rootView, emptyErrorLayout,
          rvCollectionPlan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
