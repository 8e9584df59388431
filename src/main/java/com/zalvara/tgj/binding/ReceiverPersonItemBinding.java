/*
 * Binds the item_receiver_person_list_layout layout, which holds a delete image, an avatar and a
 * name text, to typed fields. inflate creates the tree, optionally adds it to parent, and then
 * delegates to bind. bind finds the three children in a fixed order and builds the binding only
 * when all of them are present. Otherwise it throws with the resource name of the first child that
 * is absent.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.tgj.R;

public final class ReceiverPersonItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imgDeleteReceiver;

  /**
   * The avatar is a Fresco SimpleDraweeView. findViewById's generic result is cast on assignment,
   * so a view with this id but a different class fails with ClassCastException.
   */
  @NonNull
  public final SimpleDraweeView imgReceiverAvatar;

  @NonNull
  public final AppCompatTextView tvReceiverName;

  private ReceiverPersonItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imgDeleteReceiver, @NonNull SimpleDraweeView imgReceiverAvatar,
      @NonNull AppCompatTextView tvReceiverName) {
    this.rootView = rootView;
    this.imgDeleteReceiver = imgDeleteReceiver;
    this.imgReceiverAvatar = imgReceiverAvatar;
    this.tvReceiverName = tvReceiverName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceiverPersonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null. With false, the view is returned
    // unattached but carries layout params derived from parent.
    View root = inflater.inflate(R.layout.item_receiver_person_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceiverPersonItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookup order is delete icon, avatar, then name. For example, a layout missing both the
    // avatar and the name reports img_receiver_avatar.
    missingId: {
      id = R.id.img_delete_receiver;
      AppCompatImageView imgDeleteReceiver = rootView.findViewById(R.id.img_delete_receiver);
      if (imgDeleteReceiver == null) {
        break missingId;
      }

      id = R.id.img_receiver_avatar;
      SimpleDraweeView imgReceiverAvatar = rootView.findViewById(R.id.img_receiver_avatar);
      if (imgReceiverAvatar == null) {
        break missingId;
      }

      id = R.id.tv_receiver_name;
      AppCompatTextView tvReceiverName = rootView.findViewById(R.id.tv_receiver_name);
      if (tvReceiverName == null) {
        break missingId;
      }

      // Reached only when all three views exist. The root itself must be a ConstraintLayout for
      // the cast to succeed.
      return new ReceiverPersonItemBinding((ConstraintLayout) rootView, imgDeleteReceiver,
          imgReceiverAvatar, tvReceiverName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
