/*
 * Opens NewSearchResultActivity from the device list's map button. The fragment's location and raw
 * search text go into a "bundle" extra under the same "latlng" and "parameter" keys the list
 * itself reads.
 */
package com.zalvara.tgj.customer.map.newlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalvara.tgj.customer.map.newsearchresult.NewSearchResultActivity;

class SearchResultClickListener implements View.OnClickListener {
    final NewDevicesListFragment fragment;

    SearchResultClickListener(NewDevicesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        //地图搜索功能
        Intent intent = new Intent(fragment.getActivity(), NewSearchResultActivity.class);
        // The values are read when the button is clicked, so they are whatever the fragment's
        // onCreate stored.
        Bundle bundle = new Bundle();
        bundle.putSerializable("latlng", fragment.location);
        bundle.putString("parameter", fragment.searchParameter);
        intent.putExtra("bundle", bundle);
        fragment.startActivity(intent);
    }
}
