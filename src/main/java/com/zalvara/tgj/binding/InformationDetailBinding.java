/*
 * Binds the information detail screen: an included empty-state panel, a progress bar, a title with
 * a right-hand title, a toolbar inside a LinearLayout and an app bar, and a WebView. bind checks
 * the ids in a fixed order and wraps the included panel in an EmptyStateBinding right after
 * finding it. It throws with the resource name of the first id that is missing. Only the panel,
 * progress bar, toolbar container and WebView are kept. inflate creates the tree and always
 * validates it through bind.
 */
package com.zalvara.tgj.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.zalvara.tgj.R;

/**
 * this is generated from res/layout/activity_information_detail.xml
 */
public final class InformationDetailBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EmptyStateBinding errorLayout;

    @NonNull
    public final ProgressBar progress;

    /**
     * Holds the LinearLayout found under toolbar_layout, the container that wraps the toolbar.
     */
    @NonNull
    public final LinearLayout toolbarLayout;

    @NonNull
    public final WebView webview;

    /**
     * Private and called only from bind. rootLayout and rootView arrive as the same cast root, and
     * toolbarLayoutView is stored in the toolbarLayout field.
     */
    private InformationDetailBinding(@NonNull RelativeLayout rootView, @NonNull EmptyStateBinding errorLayout,
        @NonNull ProgressBar progress, @NonNull TextView title, @NonNull TextView titleRight,
        @NonNull Toolbar toolbar, @NonNull LinearLayout toolbarLayoutView, @NonNull AppBarLayout toolbarView,
        @NonNull RelativeLayout rootLayout, @NonNull WebView webview) {
        this.rootView = rootView;
        this.errorLayout = errorLayout;
        this.progress = progress;
        this.toolbarLayout = toolbarLayoutView;
        this.webview = webview;
    }

    @NonNull
    public static InformationDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the failure names the right view. For example, if
        // title_right is absent, viewId equals it at the throw and the toolbar lookups are
        // skipped.
        int viewId;
        viewId = R.id.error_layout_view;
        View errorLayoutView = rootView.findViewById(R.id.error_layout_view);
        if (errorLayoutView != null) {
            // Wraps the included panel before the other lookups. Any error from the nested bind
            // therefore appears before progress is checked.
            EmptyStateBinding errorLayout = EmptyStateBinding.bind(errorLayoutView);
            viewId = R.id.progress;
            ProgressBar progress = rootView.findViewById(R.id.progress);
            if (progress != null) {
                viewId = R.id.title;
                TextView title = rootView.findViewById(R.id.title);
                if (title != null) {
                    viewId = R.id.title_right;
                    TextView titleRight = rootView.findViewById(R.id.title_right);
                    if (titleRight != null) {
                        viewId = R.id.toolbar;
                        Toolbar toolbar = rootView.findViewById(R.id.toolbar);
                        if (toolbar != null) {
                            viewId = R.id.toolbar_layout;
                            LinearLayout toolbarLayoutView = rootView.findViewById(R.id.toolbar_layout);
                            if (toolbarLayoutView != null) {
                                viewId = R.id.toolbarView;
                                AppBarLayout toolbarView = rootView.findViewById(R.id.toolbarView);
                                if (toolbarView != null) {
                                    // The cast happens before the WebView lookup. A root that is
                                    // not a RelativeLayout therefore throws ClassCastException
                                    // even if webview is also missing.
                                    RelativeLayout rootLayout = (RelativeLayout) rootView;
                                    viewId = R.id.webview;
                                    WebView webview = rootView.findViewById(R.id.webview);
                                    if (webview != null) {
                                        // The same RelativeLayout is passed twice, once as the
                                        // stored root and once as rootLayout.
                                        return new InformationDetailBinding(rootLayout, errorLayout, progress, title, titleRight, toolbar, toolbarLayoutView, toolbarView, rootLayout, webview);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup reaches here. The message uses the id's full resource name.
        String resourceName = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Inflates against root without attaching, then adds the tree only when attachToRoot is
        // true. That case requires root to be non-null.
        View rootView = inflater.inflate(R.layout.activity_information_detail, root, false);
        if (attachToRoot) {
            root.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static InformationDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
}
