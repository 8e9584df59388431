/*
 * Shows a company certification result and sends taps to the staff list, certification info, payee
 * account, and invite or quit flows. Each resume calls presenter.loadAuthInfo through
 * loadsDataOnResume. The presenter calls back showAuthInfo, which stores the AuthInfo, writes its
 * status into the stored UserInfo, and sets up the views by admin flag and bank info type. Most
 * click branches need authInfo and do nothing until the first load returns. For non-admins the
 * invite button becomes a quit button: a confirm dialog leads to presenter.submitQuit, then
 * onExitSuccess finishes the activity and clears the attendance cache.
 */
package com.zalvara.tgj.customer.authentication.authsuccess;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.AuthInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.AuthSuccessBinding;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.dialog.ConfirmDialog2;
import com.zalvara.tgj.customer.authentication.authinfo.AuthInfoActivity;
import com.zalvara.tgj.customer.authentication.financeinfo.FinanceInfoActivity;
import com.zalvara.tgj.customer.authentication.invitestaff.InviteStaffJoinActivity;
import com.zalvara.tgj.customer.authentication.stafflist.StaffListActivity;
import com.zalvara.tgj.customer.user.realname.RealNameEditActivity;

public class AuthSuccessFragment extends MvpFragment<AuthSuccessPresenter> implements AuthSuccessView {

    /**
     * Set only in showAuthInfo and null until the first load completes, which is why the click
     * branches and the quit dialog depend on the guards below.
     */
    AuthInfo authInfo;
    private boolean finishAfterLaunch = false;
    /**
     * Starts at 1, the "already filled" case. It is replaced by authInfo.getBankInfo() on each
     * load and passed as "type" to FinanceInfoActivity.
     */
    private int bankInfoType = 1;

    @SuppressLint("NonConstantResourceId")
    View.OnClickListener clickListener = v -> {
        Intent intent = null;

        switch (v.getId()) {
            case R.id.staff_list:
                if (authInfo == null) break;
                StaffListActivity.start(requireContext(), authInfo.getId());
                finishAfterLaunch = false;
                break;
            case R.id.auth_info:
                finishAfterLaunch = false;
                intent = new Intent(getActivity(), AuthInfoActivity.class);
                break;
            case R.id.gathering_account:
                if (authInfo == null) break;
                finishAfterLaunch = false;
                intent = new Intent(getActivity(), FinanceInfoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", bankInfoType);
                // The manager flag comes from the current user (1 means admin), not from AuthInfo,
                // so the finance screen sees the same role that showAuthInfo used.
                bundle.putInt("isManager", helper.getUserInfo().getSupplierAdmin());
                intent.putExtra("bundle", bundle);
                break;
            case R.id.btn_invite_staff_join:
                if (authInfo == null) break;
                if (helper.getUserInfo().getSupplierAdmin() == 1) {
                    // An admin with no real name is sent to name editing first, and the invite
                    // screen opens only once a name exists.
                    if (TextUtils.isEmpty(helper.getUserInfo().getName())) {
                        RealNameEditActivity.start(requireActivity());
                        // Returning leaves the lambda directly, so the flag update and the intent
                        // launch below are both skipped.
                        return;
                    }
                    InviteStaffJoinActivity.start(requireContext(), authInfo);
                } else {
                    // For non-admins this button was relabelled as a quit action in showAuthInfo,
                    // so a tap asks for confirmation instead of inviting.
                    showQuitDialog();
                }
                finishAfterLaunch = false;
                break;
        }

        // Only the auth_info and gathering_account branches leave an intent here. Every other
        // branch has already started its screen or shown a dialog.
        if (intent != null) {
            startActivity(intent);
            if (finishAfterLaunch) {
                requireActivity().finish();
            }
        }
    };

    /**
     * Called by the dialog with true on confirm and false on cancel. It only submits on confirm,
     * and it relies on authInfo being set because the dialog only opens after the null guard.
     */
    private void onQuitConfirmed(boolean confirm) {
        if (confirm) {
            presenter.submitQuit(authInfo.getId(), userInfo.getToken());
        }
    }

    private void showQuitDialog() {
        ConfirmDialog2 dialog = new ConfirmDialog2();
        dialog.setButtonTexts(getString(R.string.cancel), getString(R.string.confirm));
        dialog.setContent("确定退出该企业吗？");
        // Shows the company name under the question so the user sees which company they are
        // leaving.
        dialog.setSecondContent(authInfo.getCompany());
        dialog.setPositiveColor(R.color.FFF3B30);
        dialog.setConfirmListener(this::onQuitConfirmed);
        dialog.show(getFragmentManager(), null);
    }

    AuthSuccessBinding binding;

    /**
     * Always shows the same success image and text. Neither argument changes the output.
     */
    private void showAuthSuccess(int status, String reason) {
        binding.resultImage.setImageResource(R.drawable.icon_auth_result_success);
        binding.resultText.setText("您已完成出租方认证");
    }

    @Override
    public boolean loadsDataOnResume() {
        // Starts the load as a side effect and returns true so the base fragment treats this
        // screen as reloading on every resume.
        presenter.loadAuthInfo();
        return true;
    }

    @Override
    public boolean isRefreshEnabled() {
        return super.isRefreshEnabled();
    }

    @Override
    public void onExitSuccess() {
        ToastUtils.getInstance().showToast(requireContext(), "离职退出成功", false);
        // Finishes the activity first and then starts the cache cleanup. The cleanup runs on a
        // background executor, so it does not depend on the activity still being alive.
        requireActivity().finish();
        presenter.clearAttendanceCache();
    }

    @Override
    public AuthSuccessPresenter createPresenter() {
        return new AuthSuccessPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        if (arguments != null) {
            int type = arguments.getInt("type");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment manager adds the returned root to
        // the container itself.
        binding = AuthSuccessBinding.inflate(inflater, container, false);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        binding.authInfo.setOnClickListener(clickListener);
        binding.gatheringAccount.setOnClickListener(clickListener);
        binding.staffList.setOnClickListener(clickListener);
        binding.inviteStaffJoinButton.setOnClickListener(clickListener);

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the toolbar title on every resume, including when returning from a screen this
        // fragment opened.
        setToolbarTitle("");
    }

    @Override
    public void showAuthInfo(AuthInfo authInfo) {
        this.authInfo = authInfo;

        int status = authInfo.getStatus();
        UserInfo userInfo = UserSession.getInstance(getContext()).getUserInfo();
        // Writes the certification status into the stored user info and saves it, so later reads
        // from UserSession see the new status.
        userInfo.setSupplier(status);
        UserSession.getInstance(getContext()).saveUserInfo(userInfo);
        bankInfoType = authInfo.getBankInfo();

        showAuthSuccess(status, authInfo.getReason());

        //非管理员显示角色和隐藏员工信息
        int isAdmin = helper.getUserInfo().getSupplierAdmin();

        // Admins see the staff list and employee count with the role rows hidden. Non-admins see
        // their role, and their invite button becomes the quit button.
        if (isAdmin == 1) {
            binding.staffTopLine.setVisibility(View.VISIBLE);
            binding.staffList.setVisibility(View.VISIBLE);
            binding.staffInfo.setText(authInfo.getEmployeeCount() + "");

            binding.roleText.setVisibility(View.GONE);
            binding.staffRole.setVisibility(View.GONE);
            //判断是否补充挂账方账户
            if (bankInfoType != 1) {
                // For an admin with an incomplete payee account, the row shows an orange prompt
                // and stays enabled so the admin can fill it in.
                binding.gatheringAccountText.setText("请尽快补充填写");
                binding.gatheringAccountText.setTextColor(getResources().getColor(R.color.FFFFAE05));
                binding.authInfoImage.setBackgroundResource(R.drawable.icon_right_view);
                binding.gatheringAccount.setEnabled(true);
            }
        } else {
            binding.inviteStaffJoinButton.setText("离职退出");
            binding.roleText.setVisibility(View.VISIBLE);
            binding.staffRole.setVisibility(View.VISIBLE);
            binding.staffNumber.setText(authInfo.getRole());
            //判断是否补充挂账方账户
            if (bankInfoType != 1) {
                // For a non-admin with an incomplete account, the row is greyed, its arrow is
                // hidden and it is disabled, so the gathering_account branch cannot be reached.
                binding.gatheringAccountText.setText("未填写");
                binding.gatheringAccountText.setTextColor(getResources().getColor(R.color.light_black_9));
                binding.authInfoImage.setVisibility(View.GONE);
                binding.gatheringAccount.setEnabled(false);
            }
        }

        // Runs after the role branches and applies to both roles. For example, a non-admin with
        // type 1 gets the grey "filled" text, the grey arrow and an enabled row.
        if (bankInfoType == 1) {
            binding.gatheringAccountText.setText("已填写");
            binding.gatheringAccountText.setTextColor(getResources().getColor(R.color.light_black_9));
            binding.authInfoImage.setBackgroundResource(R.drawable.icon_gray_right_14x14);
            binding.authInfoImage.setVisibility(View.VISIBLE);
            binding.gatheringAccount.setEnabled(true);
        }

        // A missing company name shows as an empty string instead of keeping whatever text the
        // view held before.
        binding.companyName.setText(!TextUtils.isEmpty(authInfo.getCompany()) ? authInfo.getCompany() : "");
    }
}
