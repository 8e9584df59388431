/*
 * Hosts a project's four-tab detail screen: details, machines, contracts and settlement. Launch
 * extras supply the project id, name and operate flag; initData builds the layout, and
 * shouldReload creates the tabs and wires selection so that each tab swaps its lazily built
 * fragment into fragment_root. Every tab switch, and every refresh from the machine list, asks
 * ProjectDetailPresenter for machine and contract counts, which come back through showTabCounts to
 * rewrite the tab captions.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.root;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.android.material.tabs.TabLayout;
import com.zalvara.api.bean.ProjectMachineAndContractNumber;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityProjectDetailRootBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.contract.ContractListFragment;
import com.zalvara.tgj.machineowner.oa.project.manager.detail.ProjectDetailFragment;
import com.zalvara.tgj.machineowner.oa.project.manager.overview.MachineListFragment;
import com.zalvara.tgj.machineowner.oa.project.manager.refresh.RefreshListener;
import com.zalvara.tgj.machineowner.oa.project.manager.settlement.ProjectSettlementFragment;

import java.util.Random;

public class ProjectDetailRootActivity extends BaseMvpActivity<ProjectDetailPresenter> implements
        TabCountsView {

  /**
   * Static and shared by all instances; showTabCounts replaces it, and its order must match the
   * positions handled in showTab.
   */
  public static String[] tabTitles = {"详情", "机械", "合同", "结算"};
  private String projectId;
  private String projectName;

  ActivityProjectDetailRootBinding binding;

  private ProjectDetailFragment detailFragment;
  private MachineListFragment machineFragment;
  private ContractListFragment contractFragment;
  private ProjectSettlementFragment settlementFragment;
  private int isOperateProject;
  private int currentTab;


  private Handler handler = new Handler(new Handler.Callback() {
    @Override
    public boolean handleMessage(@NonNull Message msg) {
      int loop = new Random().nextInt(30);
      tabTitles = new String[]{"详情", "机械 (" + loop + ")", "合同 (" + (loop + 1) + ")", "结算"};
      for (int i = 0; i < tabTitles.length; i++) {
        if (binding.tabLayout.getTabAt(i) != null) {
          ((TextView) binding.tabLayout.getTabAt(i).getCustomView()
                  .findViewById(R.id.tv_project_tab_name))
                  .setText(tabTitles[i]);
        }
      }
      hideLoading();
      return false;
    }
  });


  /**
   * Each fragment is built once with its arguments and then reused; replace swaps it into
   * fragment_root, so only one tab's content is attached at a time.
   */
  private void showTab(int position) {
    switch (position) {
      // default covers position 0 and any position outside 1 to 3, all of which fall back to the
      // details fragment.
      default:
        if (detailFragment == null) {
          detailFragment = new ProjectDetailFragment();
          Bundle detailPropertyArguments = new Bundle();
          detailPropertyArguments.putString("projectId", projectId);
          detailFragment.setArguments(detailPropertyArguments);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_root, detailFragment).commit();
        break;
      case 1:
        if (machineFragment == null) {
          machineFragment = new MachineListFragment();
          Bundle machineArguments = new Bundle();
          machineArguments.putString("projectId", projectId);
          machineArguments.putInt("isOperateProject", isOperateProject);
          machineFragment.setArguments(machineArguments);
          // Whenever the machine list calls onRefresh, the tab counts are reloaded; the presenter
          // check skips the call if none exists yet.
          machineFragment.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh() {
              if (presenter != null) {
                presenter.loadCounts(projectId);
              }
            }
          });
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_root, machineFragment).commit();
        break;
      case 2:
        if (contractFragment == null) {
          contractFragment = new ContractListFragment();
          Bundle contractsArguments = new Bundle();
          contractsArguments.putString("projectId", projectId);
          contractFragment.setArguments(contractsArguments);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_root, contractFragment).commit();
        break;
      case 3:
        // ProjectSettlementFragment reads this same projectId key in its onCreate.
        if (settlementFragment == null) {
          settlementFragment = new ProjectSettlementFragment();
          Bundle contractsArguments = new Bundle();
          contractsArguments.putString("projectId", projectId);
          settlementFragment.setArguments(contractsArguments);
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_root, settlementFragment).commit();
        break;
    }
  }

  /**
   * The extra keys here must match those read back in initViews.
   */
  public static void start(Context context, String projectId, String projectName, int isOperateProject) {
    Intent intent = new Intent(context, ProjectDetailRootActivity.class);
    intent.putExtra("projectId", projectId);
    intent.putExtra("projectName", projectName);
    intent.putExtra("isOperateProject", isOperateProject);
    context.startActivity(intent);
  }


  @Override
  public ProjectDetailPresenter createPresenter() {
    return new ProjectDetailPresenter();
  }

  @Override
  public void showTabCounts(ProjectMachineAndContractNumber numbers) {
    // A zero count drops the number and leaves a trailing space: 0 machines gives "机械 ", while 5
    // gives "机械 (5)".
    String machineCount = numbers.getMachineCount() == 0 ? "机械 " : "机械 (" + numbers.getMachineCount() + ")";
    String contractCount = numbers.getContractCount() == 0 ? "合同 " : "合同 (" + numbers.getContractCount() + ")";
    tabTitles = new String[]{"详情", machineCount, contractCount, "结算"};
    // Captions are written into each tab's custom view; the null check skips positions whose tabs
    // do not exist yet, such as when counts arrive before shouldReload has added them.
    for (int i = 0; i < tabTitles.length; i++) {
      if (binding.tabLayout.getTabAt(i) != null) {
        ((TextView) binding.tabLayout.getTabAt(i).getCustomView()
                .findViewById(R.id.tv_project_tab_name))
                .setText(tabTitles[i]);
      }
    }
  }

  @Override
  protected void initViews() {
    if (getIntent() != null) {
      projectId = getIntent().getStringExtra("projectId");
      projectName = getIntent().getStringExtra("projectName");
      // isOperateProject falls back to 0 when the extra is absent and is only forwarded to the
      // machine tab.
      isOperateProject = getIntent().getIntExtra("isOperateProject", 0);
    }
  }

  @RequiresApi(api = Build.VERSION_CODES.N)
  @Override
  protected void initData(Bundle savedInstance) {
    // The binding is created here, so this must run before shouldReload or showTabCounts, which
    // both dereference binding.
    binding = ActivityProjectDetailRootBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    // projectName comes from initViews, so that method must already have run.
    initToolbarWithTitle(projectName);
  }


  @Override
  protected boolean shouldReload() {
    // The listener must be in place before any tab is selected; otherwise the first tab's fragment
    // would not be shown and no counts would be loaded.
    binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        showTab(tab.getPosition());
        currentTab = tab.getPosition();
        // Every tab is restyled on each selection: the chosen one dark with medium weight, the
        // rest grey with regular weight. This relies on every tab having the custom view that the
        // loop below supplies.
        for (int i = 0; i < binding.tabLayout.getTabCount(); i++) {
          TextView tab_name =
                  binding.tabLayout
                          .getTabAt(i)
                          .getCustomView()
                          .findViewById(R.id.tv_project_tab_name);
          if (i == tab.getPosition()) {
            tab_name.setTextColor(getResources().getColor(R.color.black_3));
            setTextFontWeightMedium(tab_name);
          } else {
            tab_name.setTextColor(getResources().getColor(R.color.FF8B8B8B));
            setTextFontWeightRegular(tab_name);
          }
        }
        // Counts are fetched again on every tab switch, not just once.
        if (presenter != null) {
          presenter.loadCounts(projectId);
        }
      }

      @Override
      public void onTabUnselected(TabLayout.Tab tab) {

      }

      @Override
      public void onTabReselected(TabLayout.Tab tab) {
      }
    });
    // Each title gets one custom view inflated from oa_projrct_tab_layout; its tv_project_tab_name
    // is what onTabSelected and showTabCounts later look up.
    tabTitles = new String[]{"详情", "机械", "合同", "结算"};
    for (String tabName : tabTitles) {
      View view = LayoutInflater.from(this).inflate(R.layout.oa_projrct_tab_layout,null);
      TextView tab_name = view.findViewById(R.id.tv_project_tab_name);
      tab_name.setText(tabName);
      binding.tabLayout.addTab(binding.tabLayout.newTab().setCustomView(view));
    }
    // getTabAt(0) is non-null here because the four tabs were just added.
    TabLayout.Tab tab = binding.tabLayout.getTabAt(0);
    tab.select();
    return false;
  }
}
