/*
 * Edits the roles of one staff member. shouldReload asks the presenter for the member's roles,
 * showRoles fills the adapter, and the confirm button submits the ids of the selected roles. A
 * success shows a toast and closes the screen; a failure shows a toast and keeps the screen open
 * for another attempt.
 */
package com.zalvara.tgj.customer.authentication.stafflist.edit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.UserRoleBean;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.tgj.binding.EditStaffRoleBinding;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.customer.authentication.stafflist.i.RoleAdapter;

import java.util.ArrayList;
import java.util.List;

public class EditStaffRoleActivity extends BaseMvpActivity<EditStaffRolePresenter> implements EditStaffRoleView {

    private String title = "编辑角色";

    private RoleAdapter roleAdapter;

    /**
     * Read from the intent and used both to load the roles and to submit them.
     */
    private String userId;

    EditStaffRoleBinding binding;

    public static void start(Context context, String enterpriseId, String userId) {
        Intent intent = new Intent(context, EditStaffRoleActivity.class);
        intent.putExtra("enterpriseId", enterpriseId);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {
        if (getIntent() != null) {
            getIntent().getStringExtra("enterpriseId");
            userId = getIntent().getStringExtra("userId");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        binding = EditStaffRoleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initToolbarWithTitle(title);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvRoleList.setLayoutManager(layoutManager);

        roleAdapter = new RoleAdapter(this);
        binding.rvRoleList.setAdapter(roleAdapter);

        binding.btnConfirm.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                if (roleAdapter != null) {
                    List<UserRoleBean> roles = roleAdapter.getRoles();
                    List<String> list = new ArrayList<>();
                    // A null role list is treated like no selection.
                    if (roles== null) {
                        ToastUtils.getInstance().showToast(EditStaffRoleActivity.this, "请至少选择一个角色", false);
                        return;
                    }
                    for (UserRoleBean bean : roles) {
                        // A currentRole of 1 marks a selected role. With roles A=1, B=0 and C=1,
                        // the submitted list holds the ids of A and C.
                        if (bean.getCurrentRole() == 1) {
                            list.add(bean.getRoleId());
                        }
                    }

                    // With nothing selected, the same toast appears and no request is sent.
                    if (list.size()<=0) {
                        ToastUtils.getInstance().showToast(EditStaffRoleActivity.this, "请至少选择一个角色", false);
                        return;
                    }
                    presenter.submitRoles(userId, list);
                }
            }
        });
    }

    @Override
    protected boolean shouldReload() {
        // Requests the roles for userId; the presenter delivers them to showRoles.
        presenter.loadRoles(userId);
        return false;
    }

    @Override
    public EditStaffRolePresenter createPresenter() {
        return new EditStaffRolePresenter();
    }

    @Override
    public void showRoles(List<UserRoleBean> roleList) {
        // A null list is ignored, so the adapter keeps its current roles.
        if (roleList != null && roleAdapter != null) {
            roleAdapter.setRoles(roleList);
        }
    }

    @Override
    public void onEditSuccess() {
        ToastUtils.getInstance().showToast(this, "编辑角色成功", false);
        // Closing the screen returns to the previous one after a successful edit.
        finish();
    }

    @Override
    public void onEditFailed() {
        // The screen stays open so the user can change the selection and submit again.
        ToastUtils.getInstance().showToast(this, "编辑角色失败，请重新编辑", false);
    }
}
