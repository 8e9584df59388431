// Stand-in for the unidentified RecyclerView adapter library lib.recycler.adapter (no known
// artifact): its row holder, the base-rvadapter ViewHolder with visibility set by constant.
package lib.recycler.adapter.base.holder;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ItemViewHolder extends ViewHolder {
    public ItemViewHolder(Context context, View itemView) {
        super(context, itemView);
    }

    public ItemViewHolder setVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
