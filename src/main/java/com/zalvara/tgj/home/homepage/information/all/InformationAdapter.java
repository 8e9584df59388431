/*
 * Renders news records as rows showing title, publish time and cover image, and opens a detail
 * screen for the tapped row. The list only grows through addRecords and only empties through
 * clear, and both redraw the whole list. The click handler reads the same list by the holder's
 * current position.
 */
package com.zalvara.tgj.home.homepage.information.all;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.NewListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.HomeInformationItemBinding;
import com.zalvara.tgj.common.utils.ImageLoader;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.home.homepage.information.detail.InformationDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.InformationViewHolder> {
    /**
     * Starts empty and is never reassigned here, so appends from successive pages accumulate in
     * order.
     */
    List<NewListBean> records = new ArrayList<>();
    Context context;

    public InformationAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull InformationViewHolder holder, int position) {
        holder.binding.tvItemInformationTitle.setText(records.get(position).getTitle());
        // The second text view shows the publish time formatted to the minute, not any body text.
        holder.binding.tvItemInformationContent.setText(DateUtils.formatDateMinute(records.get(position).getPublishAt()));
        ImageLoader.loadRoundedImageWithBorder(context, records.get(position).getCover(), holder.binding.imgItemInformationIcon);

        holder.binding.getRoot().setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View v) {
                super.onSafeClick(v);
                // The position is read at click time rather than captured at bind time, so a row
                // keeps opening its own record after the list shifts. The URL is the provider's
                // value for 21 with the id appended; for example, id 42 gives that URL plus
                // ?id=42.
                int pos = holder.getAbsoluteAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                InformationDetailActivity.start(context, records.get(pos).getId(), context.getString(R.string.information_detail), UrlProvider.getInstance().getUrl(21) + "?id=" + records.get(pos).getId());
            }
        });
    }

    @NonNull
    @Override
    public InformationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HomeInformationItemBinding binding = HomeInformationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new InformationViewHolder(binding);
    }

    public void clear() {
        if (records != null) {
            records.clear();
            notifyDataSetChanged();
        }
    }

    public void addRecords(List<NewListBean> records) {
        // Appends instead of replacing, so callers must clear first when starting over.
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    class InformationViewHolder extends RecyclerView.ViewHolder {
        HomeInformationItemBinding binding;

        public InformationViewHolder(@NonNull HomeInformationItemBinding itemView) {
            super(itemView.getRoot());

            binding = itemView;
        }
    }
}
