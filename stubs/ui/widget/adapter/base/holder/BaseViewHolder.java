// Stand-in for the unidentified adapter library ui.widget.adapter (no known artifact): a row
// holder over an inflated view, as the base-rvadapter ViewHolder.
package ui.widget.adapter.base.holder;

import android.content.Context;
import android.view.View;

import com.zhy.adapter.recyclerview.base.ViewHolder;

public class BaseViewHolder extends ViewHolder {
    public BaseViewHolder(Context context, View itemView) {
        super(context, itemView);
    }
}
