/*
 * Binds a RelativeLayout subtree holding a tip TextView and an ImageView. It offers only bind, so
 * it works on a tree that is already inflated, as MiddleSelectAssetBinding does with its
 * empty_or_error_layout child. bind finds empty_tip_tv, then img, and throws a
 * NullPointerException naming the first one missing.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class EmptyOrErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final View ivEmpty;

  @NonNull
  public final View errorInfo;

  @NonNull
  public final View image;

  @NonNull
  public final View emptyText;

  @NonNull
  public final View emptyImage;

  /**
   * tipView holds the view found under empty_tip_tv.
   */
  @NonNull
  public final TextView tipView;

  @NonNull
  public final ImageView img;

  private EmptyOrErrorBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvTip,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.tvEmpty = rootView.findViewById(R.id.tv_empty);
    this.ivEmpty = rootView.findViewById(R.id.iv_empty);
    this.errorInfo = rootView.findViewById(R.id.error_info);
    this.image = rootView.findViewById(R.id.image);
    this.emptyText = rootView.findViewById(R.id.empty_text);
    this.emptyImage = rootView.findViewById(R.id.empty_image);
    this.tipView = tvTip;
    this.img = img;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyOrErrorBinding bind(@NonNull View rootView) {
    // id holds the view id being looked up, so a missing view can be named.
    int id;
    missingId: {
      id = R.id.empty_tip_tv;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root passed in must itself be a RelativeLayout, or this cast throws
      // ClassCastException.
      return new EmptyOrErrorBinding((RelativeLayout) rootView, tvTip, img);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
