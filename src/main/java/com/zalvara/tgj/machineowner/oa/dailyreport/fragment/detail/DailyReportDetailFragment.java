/*
 * Shows one daily report. It reads reportId and title from its arguments and asks the presenter to
 * load the report whenever loadsDataOnResume runs. It then fills its views as the presenter calls
 * back through the view interface. onCreateView must build the image and recipient adapters before
 * any callback arrives, because showImages and showRecipients pass their data straight to them.
 * Empty project and machine fields are shown as "/", and the toolbar falls back to the report's
 * own title when none was passed in.
 */
package com.zalvara.tgj.machineowner.oa.dailyreport.fragment.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.zalvara.api.bean.DailyReportDetailBean;
import com.zalvara.api.bean.StaffListBean;
import com.zalvara.common.util.DateUtils;
import com.zalvara.tgj.binding.DailyReportDetailBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.machineowner.oa.dailyreport.fragment.write.adapter.StaffAdapter;

import java.util.List;

public class DailyReportDetailFragment extends MvpFragment<DailyReportDetailPresenter> implements DailyReportDetailView {


    /**
     * Set from the arguments in onCreate; stays null if the arguments or the key are missing.
     */
    private String reportId;
    /**
     * An empty string when not passed, which makes showDetail use the report's own title.
     */
    private String title;
    private DailyReportDetailBinding binding;
    private StaffAdapter recipientAdapter;
    private DailyReportImageAdapter imageAdapter;

    public DailyReportDetailFragment() {
        // Required empty public constructor
    }

    @Override
    public void showRecipients(List<StaffListBean> staffListBeans) {
            // Replaces the adapter's whole list; the presenter only calls this with a non-null
            // list.
            recipientAdapter.setStaffList(staffListBeans);
    }

    @Override
    public void hideImageList() {
        // The grid and its section title are hidden together, so no empty heading is left behind.
        binding.imageListLayout.setVisibility(View.GONE);
        binding.imageSectionTitle.setVisibility(View.GONE);
    }

    @Override
    public void showImages(List<String> images) {
        imageAdapter.setImages(images);
    }

    @Override
    public void showDetail(DailyReportDetailBean report) {
        // Only a missing passed-in title is replaced. Example: opened with title "",
        // setToolbarTitle(report.getTitle()) runs; opened with a non-empty title, the toolbar
        // keeps it.
        if(TextUtils.isEmpty(title)){
            setToolbarTitle(report.getTitle());
        }
        binding.projectNameView.setText(TextUtils.isEmpty(report.getProjectName()) ? "/"  : report.getProjectName());
        binding.machineNoView.setText(TextUtils.isEmpty(report.getMachineNo()) ? "/" : report.getMachineNo());
        binding.createTimeView.setText(DateUtils.formatDateMinute(report.getCreateAt()));
        binding.finishedView.setText(report.getFinished());
        binding.unfinishedView.setText(!TextUtils.isEmpty(report.getUnfinished()) ? report.getUnfinished() : "/");
    }

    @Override
    public void showEmptyState() {

    }

    @Override
    public boolean loadsDataOnResume() {
        // Sets the title from the arguments and starts a fresh detail request each time this is
        // called.
        setToolbarTitle(title);
        presenter.loadDetail(reportId);
        return false;
    }

    @Override
    public DailyReportDetailPresenter createPresenter() {
        return new DailyReportDetailPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null) {
            title = getArguments().getString("title", "");
            reportId = getArguments().getString("reportId");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = DailyReportDetailBinding.inflate(inflater, container, false);

        // Report images are laid out three per row.
        GridLayoutManager imageLayoutManager = new GridLayoutManager(requireContext(), 3);
        imageAdapter = new DailyReportImageAdapter(requireContext());
        binding.imageRecycler.setLayoutManager(imageLayoutManager);
        binding.imageRecycler.setAdapter(imageAdapter);

        // Recipients are laid out five per row.
        GridLayoutManager recipientLayoutManager = new GridLayoutManager(requireContext(), 5);
        recipientAdapter = new StaffAdapter(requireContext(), false);
        binding.recipientRecycler.setLayoutManager(recipientLayoutManager);
        binding.recipientRecycler.setAdapter(recipientAdapter);

        return binding.getRoot();
    }
}
