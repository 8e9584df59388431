/*
 * Renders a tender package's supplier candidates as rows, each bound through a generated view
 * binding that the view holder keeps. Position 0 is styled as the header row, and every other row
 * shows its position as its sequence number.
 */
package com.zalvara.tgj.home.homepage.tender.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.TenderPackageDetail;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.TenderPackageItemBinding;

import java.util.List;

public class PackageDetailAdapter extends RecyclerView.Adapter<PackageDetailAdapter.PackageViewHolder> {
    private Context context;
    private List<TenderPackageDetail> tenders;

    public PackageDetailAdapter(Context context, List<TenderPackageDetail> tenders) {
        this.context = context;
        this.tenders = tenders;
    }

    @NonNull
    @Override
    public PackageDetailAdapter.PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TenderPackageItemBinding tenderListBinding = TenderPackageItemBinding.inflate(LayoutInflater.from(context), parent, false);
        return new PackageDetailAdapter.PackageViewHolder(tenderListBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull PackageDetailAdapter.PackageViewHolder holder, int position) {
        holder.binding.tvCandidateSupplierName.setText(tenders.get(position).getSupplierName());
        holder.binding.tvCandidateRanking.setText(tenders.get(position).getNo());
        // Row 0 keeps its own supplier and ranking text but gets the tinted background, the top
        // divider and the column label instead of a number. Holders are recycled, so both branches
        // set all three properties to stop header styling leaking into data rows. Data rows are
        // numbered by position, so the row at position 1 shows 1.
        if (position == 0) {
            holder.binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.FFF5F6F8));
            holder.binding.viewTopLine.setVisibility(View.VISIBLE);
            holder.binding.tvNo.setText("序号");
        } else {
            holder.binding.viewTopLine.setVisibility(View.GONE);
            holder.binding.getRoot().setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.binding.tvNo.setText(String.valueOf(position));
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows.
        return tenders == null ? 0 : tenders.size();
    }

    class PackageViewHolder extends RecyclerView.ViewHolder {
        private TenderPackageItemBinding binding;

        public PackageViewHolder(@NonNull TenderPackageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
