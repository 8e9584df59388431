/*
 * Shows a list of projects in a RecyclerView, where each row displays a project's name and a tap
 * opens ProjectDetailRootActivity for that project. Rows are added through addProjects and removed
 * through clear. Both refresh the whole list, so the RecyclerView rebinds every row.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.projectlist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.ProjectListBean;
import com.zalvara.tgj.binding.ProjectListItemBinding;
import com.zalvara.tgj.machineowner.oa.project.manager.root.ProjectDetailRootActivity;

import java.util.ArrayList;
import java.util.List;

public class ProjectListAdapter extends RecyclerView.Adapter<ProjectListAdapter.ProjectListViewHolder> {

    Context context;
    /**
     * Created empty in the constructor and only grown by addProjects or emptied by clear, so it
     * holds every batch appended since the last clear.
     */
    List<ProjectListBean> projects;

    public ProjectListAdapter(Context context) {
        this.context = context;
        this.projects = new ArrayList<>();
    }


    @NonNull
    @Override
    public ProjectListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ProjectListItemBinding binding = ProjectListItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new ProjectListViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProjectListViewHolder holder, int position) {
        holder.binding.projectName.setText(projects.get(position).getProjectName());
        // Only the last row hides its divider line. Rows are recycled, so the else branch must
        // show the line again; otherwise a holder last used for the final row would keep the line
        // hidden at another position.
        if (position == projects.size() - 1) {
            holder.binding.deviceInSiteLine.setVisibility(View.GONE);
        } else {
            holder.binding.deviceInSiteLine.setVisibility(View.VISIBLE);
        }
        // The position is read again at click time through getBindingAdapterPosition instead of
        // using the bound position, so after the list changes the tap still opens the project the
        // row currently shows.
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            ProjectListBean project = projects.get(pos);
            ProjectDetailRootActivity.start(context, project.getId(), project.getProjectName(), project.isControls());
        });


    }

    /**
     * Appends to the existing rows rather than replacing them. A null list is ignored and causes
     * no refresh.
     */
    public void addProjects(List<ProjectListBean> projects) {
        if(projects!=null) {
            this.projects.addAll(projects);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return projects == null ? 0 : projects.size();
    }

    public void clear(){
        if(projects != null){
            projects.clear();
        }
        notifyDataSetChanged();
    }
    class ProjectListViewHolder extends RecyclerView.ViewHolder {
        ProjectListItemBinding binding;

        public ProjectListViewHolder(@NonNull ProjectListItemBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;
        }
    }
}
