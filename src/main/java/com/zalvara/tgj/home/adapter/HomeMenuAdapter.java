/*
 * The home tab's menu grid: one cell per HomeMenuBean with its local icon, its name and, when the
 * menu carries a foot mark, that mark as a small tip. A menu with a foot mark counts as hot. A tap
 * hands the menu's name, url and the menu itself to the OnMenuClickListener.
 */
package com.zalvara.tgj.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.HomeMenuBean;
import com.zalvara.tgj.binding.HomeMenuItemBinding;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuAdapter extends RecyclerView.Adapter<HomeMenuAdapter.MenuViewHolder> {

    public interface OnMenuClickListener {
        void onMenuClick(boolean isHot, String name, String title, int position, String url, HomeMenuBean menu);
    }

    private final Context context;
    private final List<HomeMenuBean> items = new ArrayList<>();
    private OnMenuClickListener listener;

    public HomeMenuAdapter(Context context) {
        this.context = context;
    }

    public void setItems(List<HomeMenuBean> menus) {
        items.clear();
        items.addAll(menus);
        notifyDataSetChanged();
    }

    public void setOnMenuClickListener(OnMenuClickListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public MenuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MenuViewHolder(HomeMenuItemBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MenuViewHolder holder, int position) {
        HomeMenuBean menu = items.get(position);
        boolean isHot = !TextUtils.isEmpty(menu.getFootMark());
        holder.binding.menuTitle.setText(menu.getName());
        holder.binding.menuTip.setVisibility(isHot ? View.VISIBLE : View.GONE);
        holder.binding.menuTip.setText(menu.getFootMark());
        holder.binding.menuIcon.setImageResource(menu.getLocalIcon());
        holder.binding.getRoot().setOnClickListener(v -> {
            if (listener != null) {
                int current = holder.getAbsoluteAdapterPosition();
                if (current == RecyclerView.NO_POSITION) {
                    return;
                }
                HomeMenuBean clicked = items.get(current);
                listener.onMenuClick(isHot, clicked.getName(), clicked.getName(), current,
                        clicked.getUrl() == null ? "" : clicked.getUrl(), clicked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final HomeMenuItemBinding binding;

        MenuViewHolder(HomeMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
