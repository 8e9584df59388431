/*
 * Holds typed references to the four child views of the hk_video_list_history_item_layout row plus
 * its RelativeLayout root. inflate builds the row, attaches it to a parent if asked, and passes it
 * to bind. bind looks up the end time, play background, size and start time views in that order
 * and throws at the first missing one. It returns a holder only when all four are found.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class HkVideoListHistoryItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView endTimeText;

  /**
   * Found under play_bg and typed as RelativeLayout, so a view of another class there fails the
   * lookup's assignment in bind.
   */
  @NonNull
  public final RelativeLayout playBackground;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView startTimeText;

  private HkVideoListHistoryItemBinding(@NonNull RelativeLayout root,
      @NonNull TextView endTimeText, @NonNull RelativeLayout playBackground,
      @NonNull TextView sizeText, @NonNull TextView startTimeText) {
    this.root = root;
    this.endTimeText = endTimeText;
    this.playBackground = playBackground;
    this.sizeText = sizeText;
    this.startTimeText = startTimeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static HkVideoListHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the row root itself comes back, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.hk_video_list_history_item_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HkVideoListHistoryItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.end_time_tv;
      TextView endTimeText = rootView.findViewById(id);
      if (endTimeText == null) {
        break missingId;
      }

      id = R.id.play_bg;
      RelativeLayout playBackground = rootView.findViewById(id);
      if (playBackground == null) {
        break missingId;
      }

      id = R.id.size_tv;
      TextView sizeText = rootView.findViewById(id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeText = rootView.findViewById(id);
      if (startTimeText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; otherwise this cast throws ClassCastException after all
      // four lookups have succeeded.
      return new HkVideoListHistoryItemBinding((RelativeLayout) rootView, endTimeText,
          playBackground, sizeText, startTimeText);
    }
    // id holds the first lookup that failed, for example end_time_tv when both it and size_tv are
    // missing, because end_time_tv is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
