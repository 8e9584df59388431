/*
 * Shows daily reports grouped by date. Each outer row shows a date and holds a nested vertical
 * list of that date's entries, built by a new SecondaryReportAdapter on every bind. Taps on inner
 * rows pass up through dispatchClick to the single OnReportClickListener, so callers register once
 * with setReportClickListener. Rows are appended with addReports and wiped with clear, and
 * setFooterVisible controls whether a "no more" footer appears under the last row.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.look.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.bean.DailyReportListRootBean;
import com.zalvara.tgj.binding.LookReportListItemBinding;

import java.util.ArrayList;
import java.util.List;

public class DailyReportAdapter extends RecyclerView.Adapter<DailyReportAdapter.DailyReportViewHolder> {

    /**
     * Date groups in display order. This list is created once and never reassigned; addReports
     * appends to it and clear empties it.
     */
    private List<DailyReportListRootBean.DailyReportList> reports = new ArrayList<>();
    private Context context;
    private SecondaryReportAdapter secondaryAdapter;
    private OnReportClickListener reportClickListener;
    private LinearLayoutManager layoutManager;
    /**
     * Starts true, so the footer shows under the last row until setFooterVisible(false) is called.
     */
    private boolean footerVisible = true;

    public DailyReportAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        if (reports != null) {
            reports.clear();
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull DailyReportViewHolder holder, final int position) {
        holder.binding.tvDailyReportDate.setText(reports.get(position).getDate());
        // A LinearLayoutManager can serve only one RecyclerView, so each bind builds its own
        // layout manager and inner adapter. The two fields keep only the most recently built pair.
        layoutManager = new LinearLayoutManager(context);
        secondaryAdapter = new SecondaryReportAdapter();
        // The lambda goes through dispatchClick, which reads reportClickListener at tap time. A
        // listener set after binding is therefore still reached.
        secondaryAdapter.setClickListener((reportId, reportTitle) -> dispatchClick(reportId, reportTitle));
        secondaryAdapter.setItems(reports.get(position).getList());
        holder.binding.rvReportSecondList.setLayoutManager(layoutManager);
        holder.binding.rvReportSecondList.setAdapter(secondaryAdapter);
        // The "no more" footer is only shown under the last item
        holder.binding.receiveNoMoreLayout.setVisibility(View.GONE);
        if (position == reports.size() - 1 && footerVisible) {
            holder.binding.receiveNoMoreLayout.setVisibility(View.VISIBLE);
        }

    }

    @NonNull
    @Override
    public DailyReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DailyReportViewHolder(LookReportListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
                false));
    }

    private void dispatchClick(String reportId, String reportTitle) {
        if (reportClickListener != null) {
            reportClickListener.onReportClick(reportId, reportTitle);
        }
    }


    class DailyReportViewHolder extends RecyclerView.ViewHolder {

        LookReportListItemBinding binding;

        public DailyReportViewHolder(@NonNull LookReportListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * New groups go after the existing ones, and every row is then redrawn.
     */
    public void addReports(List<DailyReportListRootBean.DailyReportList> reports) {
        this.reports.addAll(reports);
        notifyDataSetChanged();
    }

    public void setReportClickListener(OnReportClickListener reportClickListener) {
        this.reportClickListener = reportClickListener;
    }

    /**
     * Every row is rebound because the footer check is made in onBindViewHolder.
     */
    public void setFooterVisible(boolean footerVisible) {
        this.footerVisible = footerVisible;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return reports == null ? 0 : reports.size();
    }

    /**
     * Receives the id and title of the tapped inner report.
     */
    public interface OnReportClickListener {
        void onReportClick(String reportId, String reportTitle);
    }

}
