package com.zalvara.tgj.customer.authentication.stafflist;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 52: the company's staff list, opened as an accepted join notice opens it, lists the staff,
 * and a member removed from the company leaves it.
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
}
