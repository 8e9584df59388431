/*
 * Supplies the factory that Glide's request manager retriever uses, so every RequestManager it
 * builds is a GlideRequestManager.
 */
package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.zalvara.tgj.GlideRequestManager;

final class GlideRequestManagerFactory implements RequestManagerRetriever.RequestManagerFactory {
  @Override
  @NonNull
  public RequestManager build(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
                         @NonNull RequestManagerTreeNode requestManagerTreeNode, @NonNull Context context) {
    // All four arguments are passed through unchanged.
    return new GlideRequestManager(glide, lifecycle, requestManagerTreeNode, context);
  }
}
