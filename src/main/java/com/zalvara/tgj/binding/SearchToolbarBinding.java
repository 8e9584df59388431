/*
 * Binds a toolbar layout whose root is a LinearLayout, exposing back and clear icons and an
 * EditText. It has no inflate method: it only binds a view already in a tree, as
 * TenderSearchBinding does for its included toolbar. A missing ID throws a NullPointerException
 * naming it, which reaches the outer caller.
 */
package com.zalvara.tgj.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zalvara.tgj.R;

/**
 * @Description 搜索工具栏
 */
public final class SearchToolbarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView searchClose;

    @NonNull
    public final EditText searchEt;

    /**
     * The searchEt view under the name some callers read it by.
     */
    @NonNull
    public final EditText etSearch;

    /**
     * Assigns references only, relying on bind's checks.
     */
    private SearchToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
            @NonNull LinearLayout main, @NonNull ImageView searchClose, @NonNull EditText searchEt,
            @NonNull ImageView searchLabel) {
        this.rootView = rootView;
        this.back = back;
        this.searchClose = searchClose;
        this.searchEt = searchEt;
        this.etSearch = searchEt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SearchToolbarBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            // The cast runs before the search_close lookup, so a root that is not a LinearLayout
            // fails with ClassCastException even when back was found.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.search_close;
            ImageView searchClose = rootView.findViewById(id);
            if (searchClose == null) {
                break missingId;
            }

            id = R.id.search_et;
            EditText searchEt = rootView.findViewById(id);
            if (searchEt == null) {
                break missingId;
            }

            // search_label must be present for bind to succeed, although no field exposes it.
            id = R.id.search_label;
            ImageView searchLabel = rootView.findViewById(id);
            if (searchLabel == null) {
                break missingId;
            }

            // main is passed as both rootView and main, so getRoot returns the same LinearLayout
            // that bind received.
            return new SearchToolbarBinding(main, back, main, searchClose,
                    searchEt, searchLabel);
        }
        // Only the first missing ID, in lookup order, is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
