/*
 * An adapter that serves both a ListView, as a ListAdapter, and a RecyclerView. List hosts are
 * told of changes through notifyListDataChanged, RecyclerViews through the usual notify calls.
 */
package com.zalvara.tgj.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ListBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ListAdapter {
    private final DataSetObservable observable = new DataSetObservable();

    public void notifyListDataChanged() {
        observable.notifyChanged();
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return getCount() == 0;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }
}
