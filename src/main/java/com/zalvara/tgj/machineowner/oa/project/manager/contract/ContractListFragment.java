/*
 * Shows a project's contracts in a list, taking the project id from the fragment arguments. It
 * asks ContractListPresenter to load them whenever the base fragment calls loadsDataOnResume.
 * Results come back through showContracts, which either fills ContractListAdapter or shows the
 * empty view. Any API, network or server error also shows the empty view, and tapping that view
 * requests the contracts again.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.contract;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.ProjectContractListBean;
import com.zalvara.common.listener.BaseClickListener;
import com.zalvara.tgj.binding.ProjectContractFragmentBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.machineowner.oa.project.manager.contract.adapter.ContractListAdapter;

import java.util.List;

public class ContractListFragment extends MvpFragment<ContractListPresenter> implements ContractListView{

    /**
     * Read from the "projectId" argument in onCreate. It stays null when no arguments were
     * supplied and is then passed to the presenter unchanged.
     */
    private String projectId;
    private ContractListAdapter adapter;
    private ProjectContractFragmentBinding binding;

    @Override
    public void showContracts(List<ProjectContractListBean> result) {
        // A null or empty result only shows the empty view, so the adapter keeps the rows it last
        // displayed.
        if (result == null || result.size() == 0) {
            binding.emptyErrorLayout.setVisibility(View.VISIBLE);
        } else {
            binding.emptyErrorLayout.setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setContracts(result);
            }
        }
    }

    @Override
    public boolean loadsDataOnResume() {
        presenter.loadContracts(projectId);
        return true;
    }

    @Override
    public ContractListPresenter createPresenter() {
        return new ContractListPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            projectId = getArguments().getString("projectId");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ProjectContractFragmentBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(requireContext());
        binding.contractList.setLayoutManager(linearLayoutManager);
        // The adapter is created only once the view exists, so showContracts skips filling it if
        // results arrive before onViewCreated.
        adapter=new ContractListAdapter(requireContext());
        binding.contractList.setAdapter(adapter);
        // The empty view doubles as a retry button: tapping it reloads the contracts with the same
        // project id.
        binding.emptyErrorLayout.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onViewClick(View v) {
                super.onViewClick(v);
                presenter.loadContracts(projectId);
            }
        });
    }

    /**
     * All three error callbacks show the empty view, which gives the user something to tap to
     * retry.
     */
    @Override
    public void showApiError(String msg) {
        binding.emptyErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkNotConnected() {
        binding.emptyErrorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerOrNetworkError() {
        binding.emptyErrorLayout.setVisibility(View.VISIBLE);
    }
}
