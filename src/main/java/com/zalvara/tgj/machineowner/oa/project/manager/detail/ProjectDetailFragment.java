/*
 * Shows a project's basic details: its name, status, address, and two contact names with their
 * phone numbers. It reads the project id from its arguments and asks ProjectDetailPresenter to
 * load the detail whenever loadsDataOnResume runs. The presenter then fills the views through
 * showDetail.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalvara.api.bean.ProjectDetailInfo;
import com.zalvara.tgj.binding.FragmentProjectDeatailInfoBinding;
import com.zalvara.tgj.common.base.MvpFragment;

public class ProjectDetailFragment extends MvpFragment<ProjectDetailPresenter> implements ProjectDetailView {

    String projectId;
    FragmentProjectDeatailInfoBinding binding;

    @Override
    public void showDetail(ProjectDetailInfo projectDetailInfo) {
        binding.projectNameInfoText.setText(projectDetailInfo.getProjectName());
        // State codes map to labels: 1 is not started, 2 is in service and 3 is ended. Any other
        // code leaves the status text unchanged.
        switch (projectDetailInfo.getState()) {
            case 1:
                binding.projectStatusInfoText.setText("待开工");
                break;
            case 2:
                binding.projectStatusInfoText.setText("服务中");
                break;
            case 3:
                binding.projectStatusInfoText.setText("已结束");
                break;
        }

        // An empty or null address or contact field is shown as "--", so the row never appears
        // blank. The project name is set as is, without this fallback.
        binding.projectAddressInfoText.setText(TextUtils.isEmpty(projectDetailInfo.getAddress()) ? "--" : projectDetailInfo.getAddress());

        binding.projectContactsInfoText.setText(TextUtils.isEmpty(projectDetailInfo.getCompanyContactName()) ? "--" : projectDetailInfo.getCompanyContactName());

        binding.projectContactsPhoneInfoText.setText(TextUtils.isEmpty(projectDetailInfo.getCompanyContactPhone()) ? "--" : projectDetailInfo.getCompanyContactPhone());

        binding.meContactsInfoText.setText(TextUtils.isEmpty(projectDetailInfo.getOwnContactName()) ? "--" : projectDetailInfo.getOwnContactName());

        binding.meContactsPhoneInfoText.setText(TextUtils.isEmpty(projectDetailInfo.getOwnContactPhone()) ? "--" : projectDetailInfo.getOwnContactPhone());


    }

    @Override
    public boolean loadsDataOnResume() {
        // Reloads the detail on every call of this hook and returns true to the base fragment.
        presenter.loadDetail(projectId);
        return true;
    }

    @Override
    public ProjectDetailPresenter createPresenter() {
        return new ProjectDetailPresenter();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Stays null when the fragment was created without a "projectId" argument, and is then
            // passed to the presenter unchanged.
            projectId = bundle.getString("projectId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding=FragmentProjectDeatailInfoBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

}
