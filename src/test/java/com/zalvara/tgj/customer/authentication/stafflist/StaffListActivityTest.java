package com.zalvara.tgj.customer.authentication.stafflist;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.ShareInviteCodeDialog;
import com.zalvara.tgj.customer.authentication.authsuccess.AuthSuccessActivity;
import com.zalvara.tgj.customer.authentication.invitestaff.InviteStaffJoinActivity;
import com.zalvara.tgj.customer.authentication.stafflist.edit.EditStaffRoleActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.message.MessageActivity;
import com.zalvara.tgj.home.message.MessageActivityTest;
import com.zalvara.tgj.machineowner.OwnerHub;
import com.zalvara.tgj.machineowner.lease.JoinEnterpriseTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 52: the company's staff list lists the staff, and a member removed from the company leaves
 * it; the admin agrees to a join request on its notice, the staff list opens with the new member,
 * whom the admin's company page counts, and the roles the admin gives the member are held and shown on the member's company page, where
 * the member leaves the company.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class StaffListActivityTest {

    @Test
    public void theStaffListShowsTheMembersAndARemovedOneLeavesIt() {
        UserSession session = AppUser.logInAsOwner("13718000052", "pass1234");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StaffListActivity.class)
                .putExtra("enterpriseId", session.getUserInfo().getSupplierId());
        StaffListActivity staff = Robolectric.buildActivity(StaffListActivity.class, intent).setup().get();
        OnScreen.waitFor(staff, "王工");
        OnScreen.waitFor(staff, "李工");
        OnScreen.png(staff, "staff");

        RecyclerView rows = staff.findViewById(R.id.rv_staff_list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (OnScreen.text(row).contains("李工")) {
                row.findViewById(R.id.tv_resign_quit).performClick();
            }
        }
        OwnerHub.tapDialog("离场退出");
        OwnerHub.tapDialog("确定");
        AppUser.waitUntil(() -> !OnScreen.text(staff.getWindow().getDecorView()).contains("李工"));
        OnScreen.waitFor(staff, "王工");
    }

    @Test
    public void anAgreedJoinRequestListsTheNewMemberWhoseRolesTheAdminSets() throws Exception {
        InviteStaffJoinActivity invite = JoinEnterpriseTest.invite("13718000252", "闵行吊装工程有限公司");
        // The invite is shared as a picture of the screen.
        invite.findViewById(R.id.btn_invite_share).performClick();
        AppUser.dialog(invite, ShareInviteCodeDialog.class);
        String code = JoinEnterpriseTest.code(invite);
        // The picture shows the code beside the company, as the screen does.
        assertEquals(code, ((TextView) invite.findViewById(R.id.tv_enterprise_invite_code_1)).getText().toString());
        JoinEnterpriseTest.askToJoin("13718000253", "孙工", code);
        MessageActivity messages = MessageActivityTest.openMessages("13718000252");
        OnScreen.tap(messages, "通知");
        OnScreen.waitFor(messages, "孙工（13718000253）申请加入闵行吊装工程有限公司");
        OnScreen.tap(messages, "同意");

        StaffListActivity staff = OnScreen.open(StaffListActivity.class);
        OnScreen.waitFor(staff, "孙工");
        OnScreen.waitFor(staff, "钱工");
        for (int round = 0; round < 2; round++) {
            RecyclerView rows = staff.findViewById(R.id.rv_staff_list);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if (OnScreen.text(rows.getChildAt(i)).contains("孙工")) {
                    rows.getChildAt(i).findViewById(R.id.tv_resign_quit).performClick();
                }
            }
            OwnerHub.tapDialog("修改角色");
            EditStaffRoleActivity roles = OnScreen.open(EditStaffRoleActivity.class);
            OnScreen.waitFor(roles, "财务人员");
            RecyclerView list = roles.findViewById(R.id.rv_role_list);
            AppUser.waitUntil(() -> list.getChildCount() == 2);
            View finance = OnScreen.text(list.getChildAt(0)).contains("财务人员") ? list.getChildAt(0) : list.getChildAt(1);
            if (round == 1) {
                // Reopened, the editor shows the role given.
                assertEquals(View.VISIBLE, finance.findViewById(R.id.img_checked).getVisibility());
                OnScreen.png(roles, "staff-roles");
                break;
            }
            finance.performClick();
            roles.findViewById(R.id.btn_confirm).performClick();
            OwnerHub.toasted("编辑角色成功");
            AppUser.waitUntil(roles::isFinishing);
        }

        // The admin's company page counts both members.
        AuthSuccessActivity admin = AppUser.open(AuthSuccessActivity.class);
        OnScreen.waitFor(admin.findViewById(R.id.tv_staff_info), "2");

        // The member's company page (as the profile opens it for a member) shows the role given;
        // the member leaves the company there.
        UserSession member = AppUser.logIn("13718000253", "pass1234");
        Robolectric.buildActivity(HomeActivity.class).setup();
        AppUser.waitUntil(() -> member.getUserInfo().getSupplier() == 2);
        AuthSuccessActivity company = AppUser.open(AuthSuccessActivity.class);
        OnScreen.waitFor(company, "闵行吊装工程有限公司");
        OnScreen.waitFor(company, "财务人员");
        OnScreen.tap(company, "离职退出");
        OwnerHub.tapDialog("确定");
        OwnerHub.toasted("离职退出成功");
    }
}
