/*
 * Wraps a row view with setter helpers that find child views by id and return the holder, so calls
 * can be chained. Every lookup goes through getView, which caches each child it finds in a
 * WeakReference keyed by id. viewType records the layout the row was inflated from, or -1 when
 * none was given.
 */
package com.zalvara.tgj.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public class CommonViewHolder extends RecyclerView.ViewHolder {
    /**
     * Once a cached reference is cleared, getView returns null for that id and does not search
     * again.
     */
    private SparseArray<WeakReference<View>> viewCache = new SparseArray<>();
    private int viewType;

    public CommonViewHolder(View itemView) {
        this(itemView, -1);
    }

    public CommonViewHolder(View itemView, int viewType) {
        super(itemView);
        this.viewType = viewType;
    }

    public int getViewType() {
        return viewType;
    }

    /**
     * Unlike setText, this method and setVisibility do not check for a missing view, so the id
     * must exist in the row.
     */
    public CommonViewHolder setImageResource(int viewId, int resId) {
        final ImageView view = getView(viewId);
        view.setImageResource(resId);
        return this;
    }

    public CommonViewHolder setChildClickListener(int viewId, View.OnClickListener listener) {
        final View view = getView(viewId);
        if (view != null)
            view.setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setItemClickListener(View.OnClickListener listener) {
        this.itemView.setOnClickListener(listener);
        return this;
    }

    public CommonViewHolder setText(int viewId, CharSequence text) {
        final TextView textView = (TextView) getView(viewId);
        // Null or empty text clears the view, so a recycled row shows no stale text.
        if (textView != null) {
            textView.setText(text);
        }
        return this;
    }

    public CommonViewHolder setTextColor(int viewId, int color) {
        final TextView textView = (TextView) getView(viewId);
        if (textView != null) {
            textView.setTextColor(color);
        }
        return this;
    }

    public CommonViewHolder setVisibility(int viewId, int visibility) {
        final View view = getView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    /**
     * The cast is unchecked, so a wrong expected type fails only where the caller uses the result.
     */
    public <T extends View> T getView(int id) {
        WeakReference<View> viewRef = viewCache.get(id);
        View view;
        if (viewRef == null) {
            view = this.itemView.findViewById(id);
            // A miss is not cached, so an absent id is searched for again on every call.
            if (view != null) {
                viewRef = new WeakReference<>(view);
                viewCache.put(id, viewRef);
            }
        } else {
            view = viewRef.get();
        }

        return (T) view;
    }
}
