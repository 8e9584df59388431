// Stand-in for the unidentified adapter library lib.recycler.adapter (no known artifact): row taps.
package lib.recycler.adapter.base.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(View view, RecyclerView.ViewHolder holder, int position);

    boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position);
}
