/*
 * Shows the staff of one enterprise and lets the user open role editing for a member or remove
 * one. shouldReload shows the error layout when offline, and otherwise asks the presenter to load.
 * The presenter answers through showStaffList or showEmptyState. Selecting a staff row opens a
 * choice dialog, removal needs a second confirmation, and a successful removal reloads the list.
 * One EmptyOrErrorLayout serves both the empty and the error state and is toggled against the
 * RecyclerView.
 */
package com.zalvara.tgj.customer.authentication.stafflist;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.StaffListBean;
import com.zalvara.common.util.NetworkUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.ActivityStaffListBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.common.dialog.ThreeChoiceDialog;
import com.zalvara.tgj.common.view.EmptyOrErrorLayout;
import com.zalvara.tgj.customer.authentication.stafflist.edit.EditStaffRoleActivity;
import com.zalvara.tgj.customer.authentication.stafflist.i.StaffListAdapter;

import java.util.List;

public class StaffListActivity extends BaseMvpActivity<StaffListPresenter> implements StaffListView {

    private ActivityStaffListBinding binding;
    private StaffListAdapter adapter;

    /**
     * Overwritten in initViews by the intent extra, which is null if the extra is missing. The
     * value is passed unchanged to role editing and to removal.
     */
    private String enterpriseId = "";

    public static void start(Context context, String enterpriseId) {
        Intent intent = new Intent(context, StaffListActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            enterpriseId = getIntent().getStringExtra("enterpriseId");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = ActivityStaffListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvStaffList.setLayoutManager(layoutManager);

        adapter = new StaffListAdapter(this);
        binding.rvStaffList.setAdapter(adapter);

        // The adapter reports the id of the tapped staff member, which opens the action menu.
        adapter.setOnStaffSelectedListener(this::showStaffMenu);

        // Tapping the empty or error layout retries the load.
        binding.emptyOrErrorLayout.setOnClickListener(this::onRetryClick);
    }

    @Override
    protected boolean shouldReload() {
        initToolbarWithTitle(getString(R.string.staff_list));
        // When offline, this shows the error layout and returns true without sending any request.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            showErrorLayout(binding.emptyOrErrorLayout);
            return true;
        }
        presenter.loadStaffList();
        return false;
    }

    @Override
    public StaffListPresenter createPresenter() {
        return new StaffListPresenter();
    }

    @Override
    public void showStaffList(List<StaffListBean> staffList) {
        if (adapter != null) {
            adapter.setStaffList(staffList);
        }
        // hideErrorLayout also makes the list visible again, undoing the hide done by
        // showEmptyLayout or showErrorLayout.
        hideErrorLayout(binding.emptyOrErrorLayout);
    }

    @Override
    public void showEmptyState() {
        showEmptyLayout(binding.emptyOrErrorLayout);
    }

    @Override
    public void onRemoveSuccess() {
        // 重新加载列表
        presenter.loadStaffList();
        ToastUtils.getInstance().showToast(this, "离职退出成功", false);
    }

    @SuppressLint("ResourceType")
    public void showStaffMenu(String staffId) {
        ThreeChoiceDialog dialog = new ThreeChoiceDialog();
        dialog.setFirstButtonText(getString(R.string.edit_role));
        dialog.setSecondButtonText(getString(R.string.leaving_exit));
        dialog.setSecondButtonColor(getResources().getColor(R.color.FFF3B30));
        // staffId is captured so the chosen action applies to the member that was tapped.
        dialog.setListener(type -> onStaffMenuSelected(staffId, type));
        dialog.show(getSupportFragmentManager(), null);
    }

    private void onStaffMenuSelected(String staffId, int type) {
        // Type 2 asks for confirmation before removal, and type 1 opens role editing for this
        // enterprise and member. Any other type does nothing.
        if (type == 2) {
            ConfirmDialog2 dialog = new ConfirmDialog2();
            dialog.setContent(getString(R.string.remove_employee_from_the_business));
            dialog.setPositiveColor(R.color.FFF3B30);
            // The confirm callback passes a boolean, and removeStaff acts only when it is true.
            dialog.setConfirmListener(confirmed -> removeStaff(staffId, confirmed));
            dialog.show(getSupportFragmentManager(), null);
        } else if (type == 1) {
            EditStaffRoleActivity.start(this, enterpriseId, staffId);
        }
    }

    private void removeStaff(String staffId, boolean yes) {
        if (yes) {
            presenter.removeStaff(enterpriseId, staffId);
        }
    }

    private void onRetryClick(View view) {
        presenter.loadStaffList();
    }

    @Override
    public void showEmptyLayout(EmptyOrErrorLayout emptyLayout) {
        emptyLayout.setImgRes(R.drawable.img_no_data);
        emptyLayout.setErrorInfo("暂无数据");
        emptyLayout.setVisibility(View.VISIBLE);
        binding.rvStaffList.setVisibility(View.GONE);
    }

    @Override
    public void hideEmptyLayout(EmptyOrErrorLayout emptyOrErrorLayout) {
        emptyOrErrorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLayout(EmptyOrErrorLayout errorLayout) {
        errorLayout.setImgRes(R.drawable.ic_net_server_error);
        errorLayout.setErrorInfo("网络异常");
        errorLayout.setVisibility(View.VISIBLE);
        binding.rvStaffList.setVisibility(View.GONE);
    }

    @Override
    public void hideErrorLayout(EmptyOrErrorLayout emptyOrErrorLayout) {
        emptyOrErrorLayout.setVisibility(View.GONE);
        binding.rvStaffList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkNotConnected() {
        super.showNetworkNotConnected();
        showErrorLayout(binding.emptyOrErrorLayout);
    }

    @Override
    public void showServerOrNetworkError() {
        super.showServerOrNetworkError();
        showErrorLayout(binding.emptyOrErrorLayout);
    }
}
