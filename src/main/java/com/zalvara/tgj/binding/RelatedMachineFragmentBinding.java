/*
 * Binds the fragment_related_machine layout, whose two children, a RecyclerView and an
 * EmptyOrErrorLayout, are both required. inflate builds the view tree and passes its root to bind.
 * bind looks up empty_error_layout, then rv_related_machine, and throws a NullPointerException
 * naming the first id it cannot find. The root must be a FrameLayout and is what getRoot returns.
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

public final class RelatedMachineFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyOrErrorLayout emptyErrorLayout;

  @NonNull
  public final RecyclerView rvRelatedMachine;

  private RelatedMachineFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyOrErrorLayout emptyErrorLayout, @NonNull RecyclerView rvRelatedMachine) {
    this.rootView = rootView;
    this.emptyErrorLayout = emptyErrorLayout;
    this.rvRelatedMachine = rvRelatedMachine;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelatedMachineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_related_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelatedMachineFragmentBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id still set, so the missing view can be named.
    int id;
    missingId: {
      id = R.id.empty_error_layout;
      EmptyOrErrorLayout emptyErrorLayout = rootView.findViewById(id);
      if (emptyErrorLayout == null) {
        break missingId;
      }

      id = R.id.rv_related_machine;
      RecyclerView rvRelatedMachine = rootView.findViewById(id);
      if (rvRelatedMachine == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the unchecked cast throws a ClassCastException if
      // the layout root is not a FrameLayout.
      return new RelatedMachineFragmentBinding((FrameLayout) rootView, emptyErrorLayout,
          rvRelatedMachine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
