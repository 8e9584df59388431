/*
 * Shows a list of user roles that the user selects by tapping. A role counts as selected when its
 * currentRole is 1. Tapping writes the flipped value straight into the bean and restyles the row
 * in place, so the selection lives in the beans themselves. Any number of roles can be selected at
 * once. The caller reads the result back through getRoles, which returns the same list with every
 * toggle applied.
 */
package com.zalvara.tgj.customer.authentication.stafflist.i;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.UserRoleBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.StaffRoleItemBinding;

import java.util.List;

/**
 * Selectable list of user roles
 */
public class RoleAdapter extends RecyclerView.Adapter<RoleAdapter.RoleViewHolder> {

    /**
     * Shared with the caller; toggles change these bean objects directly instead of a copy.
     */
    private List<UserRoleBean> roles;

    Context context;

    public RoleAdapter(Context context) {
        this.context = context;
    }

    class RoleViewHolder extends RecyclerView.ViewHolder {

        StaffRoleItemBinding binding;

        public RoleViewHolder(@NonNull StaffRoleItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Restyles the holder directly instead of asking for a rebind, so its colours and check mark
     * must stay in step with onBindViewHolder. Any value other than 1, such as 0 or 2, becomes 1.
     */
    private void toggleRole(int position, RoleViewHolder holder, View view) {

        if (roles.get(position).getCurrentRole() == 1) {
            roles.get(position).setCurrentRole(0);
            holder.binding.roleName.setTextColor(context.getResources().getColor(R.color.black_3));
            holder.binding.checkedImage.setVisibility(View.GONE);
        } else {
            roles.get(position).setCurrentRole(1);
            holder.binding.roleName.setTextColor(context.getResources().getColor(R.color.FFFFAE05));
            holder.binding.checkedImage.setVisibility(View.VISIBLE);
        }

    }

    /**
     * The live list, so it reflects every toggle made since setRoles.
     */
    public List<UserRoleBean> getRoles() {
        return roles;
    }

    @Override
    public void onBindViewHolder(@NonNull RoleViewHolder holder, int position) {

        holder.binding.roleName.setText(roles.get(position).getRoleName());

        // The same styling rule as toggleRole: 1 means the highlight colour with the check mark,
        // anything else means black text with no mark.
        if (roles.get(position).getCurrentRole() == 1) {
            holder.binding.roleName.setTextColor(context.getResources().getColor(R.color.FFFFAE05));
            holder.binding.checkedImage.setVisibility(View.VISIBLE);
        } else {
            holder.binding.roleName.setTextColor(context.getResources().getColor(R.color.black_3));
            holder.binding.checkedImage.setVisibility(View.GONE);
        }

        // Rebound on every bind so that a recycled holder toggles the role now at this position.
        holder.itemView.setOnClickListener(view -> toggleRole(position, holder, view));

        // The last row swaps the inner divider for a bottom line; with four roles, only position 3
        // shows bottomLine.
        if (position == roles.size() - 1) {
            holder.binding.viewLine.setVisibility(View.GONE);
            holder.binding.bottomLine.setVisibility(View.VISIBLE);
        } else {
            holder.binding.viewLine.setVisibility(View.VISIBLE);
            holder.binding.bottomLine.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RoleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor, not with the parent's context.
        StaffRoleItemBinding binding = StaffRoleItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new RoleViewHolder(binding);
    }

    /**
     * A null list is ignored, so the previous roles and their selections stay on screen.
     */
    public void setRoles(List<UserRoleBean> roles) {
        if (roles != null) {
            this.roles = roles;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return roles == null ? 0 : roles.size();
    }
}
