package com.zalvara.tgj.adapter;

/**
 * Tells a MultiTypeAdapter, for each item, which view type and layout its row uses and whether it
 * spans a full row, plus how many types exist.
 */
public interface ItemTypeProvider<T> {
    int getItemType(T data);

    boolean isFullSpan(T data);

    int getItemLayout(T data);

    int getViewTypeCount();
}
