/*
 * Lists a project's settlement summaries. It reads the project id from its arguments, asks
 * SettlementPresenter for data, and feeds the returned list into SettlementAdapter inside a
 * RecyclerView. One overlay, emptyOrErrorLayout, serves both empty results and every kind of
 * failure, and tapping it repeats the request.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.settlement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.ProjectSettlementListBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.binding.ProjectSettlementBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.machineowner.oa.project.manager.settlement.adapter.SettlementAdapter;

import java.util.List;

/**
 * 结算
 */
public class ProjectSettlementFragment extends MvpFragment<SettlementPresenter> implements SettlementView {

  private ProjectSettlementBinding binding;
  private SettlementAdapter adapter;
  /**
   * Stays null when the fragment was created without arguments, and is then passed to the
   * presenter as it is.
   */
  private String projectId;

  /**
   * Issues a fresh settlement request for projectId on every call and reports true.
   */
  @Override
  public boolean loadsDataOnResume() {
    presenter.loadSettlement(projectId);
    return true;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      projectId = getArguments().getString("projectId");
    }
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    binding = ProjectSettlementBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    LinearLayoutManager manager = new LinearLayoutManager(requireContext());
    binding.rvSettleList.setLayoutManager(manager);
    adapter = new SettlementAdapter(requireContext());
    binding.rvSettleList.setAdapter(adapter);
    // The same overlay doubles as a retry button, re-requesting with the stored projectId.
    binding.emptyErrorLayout.setOnClickListener(new SafeClickListener() {
      @Override
      protected void onSafeClick(View v) {
        super.onSafeClick(v);
        presenter.loadSettlement(projectId);
      }
    });
  }

  @Override public SettlementPresenter createPresenter() {
    return new SettlementPresenter();
  }

  /**
   * The message is ignored, so API, connectivity and server failures all look the same to the
   * user.
   */
  @Override
  public void showApiError(String message) {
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

  @Override
  public void showSettlementList(List<ProjectSettlementListBean> items) {
    // An empty or null list shows the overlay and leaves the adapter's previous rows in place
    // behind it.
    if (items == null || items.size() == 0) {
      binding.emptyErrorLayout.setVisibility(View.VISIBLE);
    } else {
      binding.emptyErrorLayout.setVisibility(View.GONE);
      // adapter only exists once onViewCreated has run.
      if (adapter != null) {
        adapter.setItems(items);
      }
    }
  }
}
