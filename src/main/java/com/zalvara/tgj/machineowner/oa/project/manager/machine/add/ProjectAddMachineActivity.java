/*
 * Lets the user pick a machine to add to a project and returns it to the calling screen as the
 * "machineInfo" extra with RESULT_OK. Machines come from ProjectAddMachinePresenter and can be
 * filtered by a machine source chosen in a popup; choosing a source clears the list and reloads
 * it. A machine can be picked directly from the list or through ProjectAddSearchMachineActivity,
 * whose result is forwarded unchanged as this activity's result. Tapping the empty or error
 * layout, or a reload requested by the base activity, repeats the load with the current source
 * filter.
 */
package com.zalvara.tgj.machineowner.oa.project.manager.machine.add;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.PopupSelectInfoBean;
import com.zalvara.api.bean.ProjectOutMachineBean;
import com.zalvara.common.listener.BaseClickListener;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ProjectAddMachineBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.machineowner.assets.transfers.popup.PopupUtils;
import com.zalvara.tgj.machineowner.oa.project.manager.machine.search.ProjectAddSearchMachineActivity;
import com.zalvara.tgj.machineowner.oa.project.manager.overview.adapter.OutMachineAdapter;

import java.util.List;

public class ProjectAddMachineActivity extends BaseMvpActivity<ProjectAddMachinePresenter> implements ProjectAddMachineView {

    /**
     * Together with selectedSourceName, this holds the current filter. A null id means all sources
     * and is passed unchanged to the machine request and to the search screen.
     */
    private String selectedSourceName = null;
    private String selectedSourceId = null;
    private String projectId;
    private PopupWindow popupWindow;
    /**
     * The latest source list from the presenter, with the all-sources entry at index 0. It is
     * replaced each time the sources are loaded.
     */
    private List<PopupSelectInfoBean> sourceOptions;
    OutMachineAdapter adapter;
    ProjectAddMachineBinding binding;

    /**
     * Inserts an entry named "全部来源" (all sources) with a null id at the head of the received list,
     * so the caller's list is modified. The popup is then shown. The list is fetched anew on each
     * tap of the source text, so each fetched list gets this entry once.
     */
    @Override
    public void showSourceOptions(List<PopupSelectInfoBean> data) {


        PopupSelectInfoBean sourceInfoBean = new PopupSelectInfoBean();
        sourceInfoBean.setName("全部来源");
        sourceInfoBean.setId(null);
        data.add(0, sourceInfoBean);

        this.sourceOptions = data;

        showSourcePopup();

    }

    @Override
    public void showEmpty() {
        binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
    }

    @Override
    public void showMachines(List<ProjectOutMachineBean> machineInfos) {
        // An empty list shows the empty layout and leaves the adapter untouched.
        if (machineInfos.size() == 0) {
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.emptyOrErrorLayout.getRoot().setVisibility(View.GONE);
            if (adapter != null) {
                adapter.setMachines(machineInfos);

            }
        }

    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            projectId = getIntent().getStringExtra("projectId");

        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The content view is inflated and set before the listeners and the RecyclerView are set
        // up, because both read binding.
        binding = ProjectAddMachineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        bindClickListeners();
        setupRecyclerView();

    }

    private void bindClickListeners() {
        binding.tvMachineAllSource.setOnClickListener(new BaseClickListener() {
            @Override
            protected void onViewClick(View v) {
                // The source text works as a toggle. A tap while the popup is open closes it;
                // otherwise the sources are fetched, and the popup opens through
                // showSourceOptions.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    presenter.loadSources();
                }
            }
        });
        binding.tvMachineSearch.setOnClickListener(
                new BaseClickListener() {
                    @Override
                    protected void onViewClick(View v) {
                        Intent intent = new Intent(ProjectAddMachineActivity.this, ProjectAddSearchMachineActivity.class);
                        intent.putExtra("machineSourceId", selectedSourceId);
                        intent.putExtra("projectId", projectId);
                        // The search screen is launched through selectMachineLauncher, so a
                        // machine chosen there comes back here and is forwarded to this activity's
                        // caller.
                        selectMachineLauncher.launch(intent);
                    }
                }
        );
        binding.backBtn.setOnClickListener(
                this::onBackClick
        );
        binding.emptyOrErrorLayout.getRoot().setOnClickListener(
                this::onRefreshClick
        );
    }

    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvMachineList.setLayoutManager(linearLayoutManager);
        adapter = new OutMachineAdapter(this);
        // Tapping a list row ends the screen at once, returning the tapped machine as the result.
        adapter.setOutMachineListener(new OutMachineAdapter.OnOutMachineClickListener() {
            @Override
            public void onMachineClick(ProjectOutMachineBean machine) {
                Intent intent = new Intent();
                intent.putExtra("machineInfo", machine);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        binding.rvMachineList.setAdapter(adapter);
    }

    private void showSourcePopup() {
        // This guard matches the one in the click listener, so calling showSourceOptions while the
        // popup is open closes it instead of opening a second one.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        }

        // The current filter is marked again in the fresh list by its id, so the popup opens with
        // the chosen source checked. With no filter, nothing is marked here.
        if (!TextUtils.isEmpty(selectedSourceId)) {
            for (int i = 0; i < sourceOptions.size(); i++) {
                if (selectedSourceId.equals(sourceOptions.get(i).getId())) {
                    sourceOptions.get(i).setState(true);
                }
            }
        }
        // Styles the source text as open, with an up arrow; onSourceSelected later restores a down
        // arrow.
        binding.tvMachineAllSource.setTextColor(getResources().getColor(R.color.black_3));
        binding.tvMachineAllSource.setBackgroundResource(R.drawable.bg_select_address);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_up_12);
        // setCompoundDrawables draws nothing without bounds, so the bounds are first set to the
        // drawable's own size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        binding.tvMachineAllSource.setCompoundDrawables(null, null, drawable, null);

        // The app bar, its height and isFinishing() are passed to PopupUtils. The returned window
        // is kept so that later taps and onDestroy can close it.
        int keyboard_height = binding.appBarLayout.getHeight();
        popupWindow = PopupUtils.getInstance()
                .showTypePopup(this, binding.appBarLayout, keyboard_height, isFinishing(), sourceOptions, list -> onSourceSelected(list));
    }

    private void onSourceSelected(List list) {
        // The id is reset first, and then the last entry flagged by the popup wins because the
        // loop does not stop at the first match. For example, if entries 0 and 3 are flagged,
        // entry 3's name and id are kept. Choosing the all-sources entry gives a null id, which
        // means no filter.
        selectedSourceId = null;
        if (sourceOptions != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                if (((PopupSelectInfoBean) list.get(i)).isState()) {
                    selectedSourceName = ((PopupSelectInfoBean) list.get(i)).getName();
                    selectedSourceId = ((PopupSelectInfoBean) list.get(i)).getId();
                }
            }

            Drawable drawable;
            // The label falls back to "全部来源" when no name was chosen. Only a real source gets the
            // highlighted color, background and yellow arrow.
            if (TextUtils.isEmpty(selectedSourceName) || "全部来源".equals(selectedSourceName)) {
                selectedSourceName = "全部来源";
                binding.tvMachineAllSource.setTextColor(this.getResources().getColor(R.color.black_3));
                binding. tvMachineAllSource.setBackgroundResource(R.drawable.bg_select_address);
                drawable = getResources().getDrawable(R.drawable.icon_down_12);
            } else {

                binding.tvMachineAllSource.setTextColor(getResources().getColor(R.color.FFFFAE05));
                binding. tvMachineAllSource.setBackgroundResource(R.drawable.bg_selected_address);
                drawable = getResources().getDrawable(R.drawable.icon_down_yellow_12);

            }
            binding.tvMachineAllSource.setText(selectedSourceName);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding. tvMachineAllSource.setCompoundDrawables(null, null, drawable, null);
        } else {
            binding. tvMachineAllSource.setText("全部来源");
            binding.tvMachineAllSource.setTextColor(getResources().getColor(R.color.black_3));
            binding. tvMachineAllSource.setBackgroundResource(R.drawable.bg_select_address);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_down_12);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            binding.tvMachineAllSource.setCompoundDrawables(null, null, drawable, null);
        }
        // The list is cleared through the adapter and then reloaded for the new filter, with no
        // search key.
        if (adapter != null) {
            adapter.clear();
        }
        presenter.loadMachines(projectId, selectedSourceId, null);
    }

    private void onBackClick(View v) {
        finish();
    }

    @Override
    protected boolean shouldReload() {
        // Reloads with the current filter whenever the base activity calls this hook, and returns
        // false to it.
        presenter.loadMachines(projectId, selectedSourceId, null);
        return false;
    }

    private void onRefreshClick(View v) {
        presenter.loadMachines(projectId, selectedSourceId, null);
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is constructed
     * and before it starts, as the Activity Result API requires.
     */
    ActivityResultLauncher<Intent> selectMachineLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    Intent data = result.getData();
                    // Only RESULT_OK with a non-null machine is forwarded. A cancelled search or a
                    // missing extra leaves this screen open.
                    if (result.getResultCode() == RESULT_OK) {
                        if (data != null) {
                            ProjectOutMachineBean machine = (ProjectOutMachineBean) data.getSerializableExtra("machineInfo");

                            if (machine != null) {
                                Intent i = new Intent();
                                i.putExtra("machineInfo", machine);
                                setResult(RESULT_OK, i);
                                finish();

                            }
                        }
                    }
                }
            }
    );

    @Override
    public ProjectAddMachinePresenter createPresenter() {
        return new ProjectAddMachinePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a popup that is still open, so it does not outlive the activity's window.
        if (null != popupWindow && popupWindow.isShowing()) {
            popupWindow.dismiss();
            popupWindow = null;
        }
    }


}
