/*
 * Serves one item list through two interfaces: getView and getCount for list-style hosts, and
 * onCreateViewHolder and onBindViewHolder for RecyclerView. Every row is filled by the abstract
 * convert method on a CommonViewHolder. Without an ItemTypeProvider, every row uses the
 * constructor's single layout. With one, the provider chooses each row's view type and layout, and
 * whether the row spans a whole grid or staggered row. Both paths share the items list, and every
 * change calls refresh, which switches its notification style once onCreateViewHolder has run.
 */
package com.zalvara.tgj.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zalvara.tgj.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持多类型布局的通用BaseAdapter
 */
public abstract class MultiTypeAdapter<T> extends ListBaseAdapter {
    /**
     * Becomes true the first time onCreateViewHolder runs and is never reset; from then on refresh
     * uses notifyDataSetChanged instead of notifyListDataChanged.
     */
    private boolean notifyEnabled;
    private List<T> items;
    private Context context;
    private int layoutRes;
    private ItemTypeProvider<T> itemTypeProvider;
    /**
     * Position from the most recent getItemViewType call; onCreateViewHolder falls back on it to
     * pick a layout, since RecyclerView asks for a row's type just before creating a holder for
     * it.
     */
    private int lastPosition;

    public MultiTypeAdapter(Context context, List<T> items, int layoutRes) {
        this.context = context;
        // The caller's list is copied, and null becomes an empty list, so later changes to the
        // caller's list are not seen here.
        this.items = items == null ? new ArrayList<T>() : new ArrayList<>(items);
        this.layoutRes = layoutRes;
    }

    @NonNull
    private CommonViewHolder inflateViewHolder(ViewGroup parent, int layoutRes) {
        final View view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        CommonViewHolder holder = new CommonViewHolder(view, layoutRes);
        // Storing the holder as the view's tag lets getView get it back from a recycled
        // convertView.
        view.setTag(holder);
        return holder;
    }

    public void clear() {
        this.items.clear();
        this.refresh();
    }

    public void addAll(List<T> ts) {
        this.items.addAll(ts);
        this.refresh();
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    public List<T> getData() {
        return this.items;
    }

    @Override
    public T getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so an item's id changes when items are inserted or removed
        // before it.
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        lastPosition = position;
        if (itemTypeProvider != null)
            return itemTypeProvider.getItemType(items.get(position));
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        CommonViewHolder myViewHolder;
        if (view == null) {
            int layoutRes = this.layoutRes;
            if (itemTypeProvider != null) {
                // With a provider, a new row's layout comes from its item; the constructor's
                // layoutRes is only the fallback.
                layoutRes = itemTypeProvider.getItemLayout(items.get(position));
            }

            myViewHolder = inflateViewHolder(parent, layoutRes);
        } else {
            myViewHolder = (CommonViewHolder) view.getTag();
            if (itemTypeProvider != null) {
                final int layoutRes = itemTypeProvider.getItemLayout(items.get(position));
                // A recycled view inflated from another layout is not reused; a new holder with
                // the right layout replaces it.
                if (layoutRes != myViewHolder.getViewType()) {
                    myViewHolder = inflateViewHolder(parent, layoutRes);
                }
            }
        }

        convert(myViewHolder, items.get(position), position);
        return myViewHolder.itemView;
    }

    @Override
    public int getViewTypeCount() {
        if (itemTypeProvider != null)
            return itemTypeProvider.getViewTypeCount() + super.getViewTypeCount();
        return super.getViewTypeCount();
    }

    public void refresh() {
        if (notifyEnabled) {
            notifyDataSetChanged();
        } else {
            // Until a RecyclerView has created a holder, list-style notification is used.
            notifyListDataChanged();
        }
    }

    public void setItems(List<T> items) {
        // Unlike the constructor, this keeps the caller's list itself, so later clear and addAll
        // calls change that list too.
        this.items = items;
        this.refresh();
    }

    protected abstract void convert(CommonViewHolder holder, T item, int position);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Only GridLayoutManager needs a span lookup; staggered grids get full span per view in
        // onViewAttachedToWindow.
        if (itemTypeProvider != null && recyclerView != null) {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager instanceof GridLayoutManager) {
                final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
                final GridLayoutManager.SpanSizeLookup originalLookup = gridLayoutManager.getSpanSizeLookup();
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        // A full-span item takes the whole row; for example, with 3 spans it
                        // returns 3, and otherwise the previous lookup, or 1, decides.
                        boolean isFullSpan = itemTypeProvider.isFullSpan(items.get(position));
                        if (isFullSpan)
                            return gridLayoutManager.getSpanCount();
                        if (originalLookup != null) {
                            return originalLookup.getSpanSize(position);
                        }
                        return 1;
                    }
                });
                gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonViewHolder) {
            convert((CommonViewHolder) holder, items.get(position), position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // From this point on, refresh uses notifyDataSetChanged.
        notifyEnabled = true;
        View view;
        if (itemTypeProvider != null) {
            // A position tagged on the parent under R.id.view_position overrides lastPosition when
            // the layout is chosen; viewType itself never selects the layout.
            final Object position = parent.getTag(R.id.view_position);
            int layoutRes = itemTypeProvider.getItemLayout(items.get(lastPosition));
            if (position != null) {
                final int p = (int) position;
                layoutRes = itemTypeProvider.getItemLayout(items.get(p));
            }
            view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(layoutRes, parent, false);
        }
        // The one-argument constructor leaves viewType at -1; onBindViewHolder does not check it.
        return new CommonViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        if (itemTypeProvider == null)
            return;
        // The layout position is read at attach time, so the full-span flag follows the item
        // currently shown there.
        final int position = holder.getLayoutPosition();
        boolean isFullSpan = itemTypeProvider.isFullSpan(items.get(position));
        if (isFullSpan) {
            final ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            // Only staggered-grid rows are handled here; grid rows get their width from the span
            // lookup.
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) layoutParams;
                lp.setFullSpan(true);
            }
        }
    }

}
