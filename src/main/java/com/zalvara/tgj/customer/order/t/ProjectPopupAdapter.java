/*
 * Lists projects in a popup as single-text rows and reports the tapped project through an optional
 * listener. The list can be given at construction or later through setProjects. Each bind sets the
 * name and the click handler, and shows the divider on every row except the last.
 */
package com.zalvara.tgj.customer.order.t;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.OrderProjectInfoBean;
import com.zalvara.tgj.R;

import java.util.List;

public class ProjectPopupAdapter extends RecyclerView.Adapter<ProjectPopupAdapter.ProjectViewHolder> {

    Context context;
    List<OrderProjectInfoBean> projects;
    OnProjectSelectedListener listener;

    public ProjectPopupAdapter(Context context, List<OrderProjectInfoBean> projects) {
        this.context = context;
        this.projects = projects;
    }

    /**
     * Leaves projects null, so the adapter shows zero rows until setProjects is called.
     */
    public ProjectPopupAdapter(Context context) {
        this.context = context;
    }

    /**
     * Only replaces the list reference and does not notify the RecyclerView itself.
     */
    public void setProjects(List<OrderProjectInfoBean> projects) {
        this.projects = projects;
    }

    public void setListener(OnProjectSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows, so the bind step never reads a null list.
        if(null == projects || projects.isEmpty()) {
            return 0;
        }

        return projects.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectViewHolder projectViewHolder, int position) {
        projectViewHolder.nameView.setText(projects.get(position).getName());
        // The lambda captures the position this row had when it was bound and looks up that index
        // when tapped.
        projectViewHolder.itemView.setOnClickListener((View view) -> onItemClick(position, view));

        // Hides the divider only on the final row: with 4 projects, rows 0 to 2 show it and row 3
        // hides it.
        if (position == (projects.size() - 1)) {
            projectViewHolder.divider.setVisibility(View.GONE);
        } else {
            projectViewHolder.divider.setVisibility(View.VISIBLE);
        }
    }

    private void onItemClick(int position, View view) {
        // Without a listener set, a tap is ignored.
        if (null != listener) {
            listener.onProjectSelected(projects.get(position));
        }
    }

    @NonNull
    @Override
    public ProjectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_order_list_popup, parent, false);
        return new ProjectViewHolder(view);
    }

    class ProjectViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        View divider;

        public ProjectViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.tv_order_list_project_name);
            LinearLayout linearLayout = itemView.findViewById(R.id.ll_order_popup_root);
            divider = itemView.findViewById(R.id.line);
        }
    }

    public interface OnProjectSelectedListener {
        void onProjectSelected(OrderProjectInfoBean project);
    }
}
