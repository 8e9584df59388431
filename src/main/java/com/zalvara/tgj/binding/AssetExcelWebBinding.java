/*
 * Binds the asset spreadsheet web screen: an app bar with back button, title and toolbar, a switch
 * image, a progress bar, a WebView and an included empty-state panel. bind checks eight ids in a
 * fixed order, wrapping the included panel in an EmptyStateBinding as soon as it is found, and
 * throws naming the first absent id. Only the back button, panel, switch image, progress bar and
 * WebView become fields. inflate builds the screen tree and always finishes through bind.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

/**
 * this is generated from res/layout/activity_asset_excel_web.xml
 */
public final class AssetExcelWebBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView backBtn;

    /**
     * Wraps the included empty-state block found under error_layout_view, so its inner views are
     * reached through this nested binding.
     */
    @NonNull
    public final EmptyStateBinding errorLayout;

    @NonNull
    public final AppCompatImageView imgSwitch;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final WebView webview;

    /**
     * Private and called only from bind once every lookup has succeeded. It receives all found
     * views but keeps only some as fields.
     */
    private AssetExcelWebBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout appBarLayout,
        @NonNull ImageView backBtn, @NonNull EmptyStateBinding errorLayout, @NonNull AppCompatImageView imgSwitch,
        @NonNull ProgressBar progress, @NonNull TextView title, @NonNull Toolbar toolbar, @NonNull WebView webview) {
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.errorLayout = errorLayout;
        this.imgSwitch = imgSwitch;
        this.progress = progress;
        this.webview = webview;
    }

    @NonNull
    public static AssetExcelWebBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the exception identifies where the chain stopped. For
        // example, with the toolbar absent, viewId equals toolbar at the throw and the WebView is
        // never searched.
        int viewId;
        viewId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
        if (appBarLayout != null) {
            viewId = R.id.back_btn;
            ImageView backBtn = rootView.findViewById(R.id.back_btn);
            if (backBtn != null) {
                viewId = R.id.error_layout_view;
                View errorLayoutView = rootView.findViewById(R.id.error_layout_view);
                if (errorLayoutView != null) {
                    // The nested binding is built immediately after its root is found, ahead of
                    // the remaining lookups. Any error it raises therefore comes before img_switch
                    // is checked.
                    EmptyStateBinding errorLayout = EmptyStateBinding.bind(errorLayoutView);
                    viewId = R.id.img_switch;
                    AppCompatImageView imgSwitch = rootView.findViewById(R.id.img_switch);
                    if (imgSwitch != null) {
                        viewId = R.id.progress;
                        ProgressBar progress = rootView.findViewById(R.id.progress);
                        if (progress != null) {
                            viewId = R.id.title;
                            TextView title = rootView.findViewById(R.id.title);
                            // title must be present even though no field keeps it. A layout
                            // without it makes bind throw.
                            if (title != null) {
                                viewId = R.id.toolbar;
                                Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                                if (toolbar != null) {
                                    viewId = R.id.webview;
                                    WebView webview = rootView.findViewById(R.id.webview);
                                    if (webview != null) {
                                        // Assumes the screen's outermost element is a
                                        // RelativeLayout. Any other type fails the cast with
                                        // ClassCastException.
                                        return new AssetExcelWebBinding((RelativeLayout) rootView, appBarLayout, backBtn, errorLayout, imgSwitch, progress, title, toolbar, webview);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached on a null lookup. getResourceName gives the package:type/name text for the
        // message.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static AssetExcelWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // false defers attachment to the explicit check below while still letting root supply
        // layout parameters. With attachToRoot true, root must be non-null.
        View rootView = inflater.inflate(R.layout.activity_asset_excel_web, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static AssetExcelWebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
