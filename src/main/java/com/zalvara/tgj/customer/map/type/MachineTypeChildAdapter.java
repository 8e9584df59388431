/*
 * Adapter for the child types of a single parent type. Each bound row gets a click handler that
 * reports the fixed parent id, together with that child's id and name, to the listener registered
 * through setOnChildSelectedListener.
 */
package com.zalvara.tgj.customer.map.type;

import android.content.Context;
import android.view.View;

import com.zalvara.api.bean.MachineTypeChild;
import com.zalvara.tgj.R;

import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class MachineTypeChildAdapter extends CommonAdapter<MachineTypeChild> {

    private OnChildSelectedListener listener;
    /**
     * Fixed at construction, so every click from this adapter reports the same parent.
     */
    private String parentTypeId;

    /**
     * Creates an adapter for the child types of one parent type.
     *
     * @param context the context
     * @param parentTypeId the id of the parent type
     * @param layoutId the layout id
     * @param datas the datas
     */
    public MachineTypeChildAdapter(Context context, String parentTypeId, int layoutId, List<MachineTypeChild> datas) {
        super(context, layoutId, datas);
        this.parentTypeId = parentTypeId;
    }

    @Override
    public int getItemCount() {
        // Reports zero rows when getDatas() returns null, instead of throwing.
        return getDatas() == null ? 0 : getDatas().size();
    }

    @Override
    protected void convert(ViewHolder holder, final MachineTypeChild type, int position) {
        holder.setText(R.id.tv_type_name, type.getName());
        // The handler captures this row's item, so the click reports the child that was bound
        // here.
        holder.itemView.setOnClickListener(view -> onChildClicked(type, view));
    }

    private void onChildClicked(final MachineTypeChild type, View view) {
        // Clicks made before a listener is set are ignored.
        if (listener != null) {
            listener.onChildSelected(parentTypeId, type.getId(), type.getName());
        }
    }

    public interface OnChildSelectedListener {
        void onChildSelected(String parentId, String childId, String childName);
    }

    public void setOnChildSelectedListener(OnChildSelectedListener listener)
    {
        this.listener = listener;
    }
}
