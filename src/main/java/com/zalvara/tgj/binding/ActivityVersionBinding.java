package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

public final class ActivityVersionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView copyrightEnglish;

  @NonNull
  public final TextView appVersionTv;

  /**
   * The appVersionTv view under the name some callers read it by.
   */
  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView copyRightEnglishTv;

  @NonNull
  public final TextView tvBeianQueryLink;

  /**
   * The tvBeianQueryLink view under the name some callers read it by.
   */
  @NonNull
  public final TextView beianQueryLink;

  private ActivityVersionBinding(@NonNull LinearLayout rootView, @NonNull TextView appVersionTv,
      @NonNull TextView copyRightEnglishTv, @NonNull AppBarToolbarBinding toolbarLayout,
      @NonNull TextView tvBeian, @NonNull TextView tvBeianQuery,
      @NonNull TextView tvBeianQueryLink) {
    this.rootView = rootView;
    this.copyrightEnglish = rootView.findViewById(R.id.copyright_english);
    this.appVersionTv = appVersionTv;
    this.appVersion = appVersionTv;
    this.copyRightEnglishTv = copyRightEnglishTv;
    this.tvBeianQueryLink = tvBeianQueryLink;
    this.beianQueryLink = tvBeianQueryLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; the root is added to it only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_version, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVersionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Lookups run app_version_tv, copy_right_english_tv, toolbar_layout, tv_beian, tv_beian_query,
    // tv_beian_query_link; if both tv_beian and tv_beian_query are absent, only tv_beian is
    // reported, because the first break ends the block.
    missingId: {
      id = R.id.app_version_tv;
      TextView appVersionTv = (TextView) rootView.findViewById(id);
      if (appVersionTv == null) {
        break missingId;
      }

      id = R.id.copy_right_english_tv;
      TextView copyRightEnglishTv = (TextView) rootView.findViewById(id);
      if (copyRightEnglishTv == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      View toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // An exception thrown inside AppBarToolbarBinding.bind leaves this method directly rather
      // than through the missing-id message.
      AppBarToolbarBinding binding_toolbarLayout = AppBarToolbarBinding.bind(toolbarLayout);

      id = R.id.tv_beian;
      TextView tvBeian = (TextView) rootView.findViewById(id);
      if (tvBeian == null) {
        break missingId;
      }

      id = R.id.tv_beian_query;
      TextView tvBeianQuery = (TextView) rootView.findViewById(id);
      if (tvBeianQuery == null) {
        break missingId;
      }

      id = R.id.tv_beian_query_link;
      TextView tvBeianQueryLink = (TextView) rootView.findViewById(id);
      if (tvBeianQueryLink == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException after all
      // lookups succeed.
      return new ActivityVersionBinding((LinearLayout) rootView, appVersionTv, copyRightEnglishTv,
          binding_toolbarLayout, tvBeian, tvBeianQuery, tvBeianQueryLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
