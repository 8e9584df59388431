/*
 * Lists the places around the picked point, name over address, and marks the chosen row.
 */
package com.zalvara.tgj.im.baidu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiListAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private final List<PoiInfo> poiList;
    private int selectedPosition = 0;

    public PoiListAdapter(LayoutInflater inflater, List<PoiInfo> poiList) {
        this.inflater = inflater;
        this.poiList = poiList;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        return poiList.size();
    }

    @Override
    public Object getItem(int position) {
        return poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : inflater.inflate(android.R.layout.simple_list_item_activated_2, parent, false);
        PoiInfo info = poiList.get(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(info.name);
        ((TextView) view.findViewById(android.R.id.text2)).setText(info.address);
        view.setActivated(position == selectedPosition);
        return view;
    }
}
