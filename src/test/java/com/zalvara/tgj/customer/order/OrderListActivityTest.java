package com.zalvara.tgj.customer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 36: the owner tab's 租赁待确认 menu lists the lease orders waiting for confirmation, its tabs
 * count the orders of each status, a project picked keeps that project's orders, and an order
 * confirmed there moves from one count to the next.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListActivityTest {

    @Test
    public void theOwnersLeaseOrdersAreListedAndCountedByStatus() {
        HomeActivity home = Steps.home("13900000036", R.id.order, true);
        // The hub's first menus; the orders' menus lie below them, where tapText scrolls.
        AppUser.waitUntil(() -> Steps.shows(home, "我的机械"));
        Steps.tapText(home, "租赁待确认");
        Activity orders = Steps.next(home);
        AppUser.waitUntil(() -> Steps.shows(orders, "ZL-2024-001") && Steps.shows(orders, "ZL-2024-003"));
        TextView toConfirm = orders.findViewById(R.id.create_count);
        TextView inService = orders.findViewById(R.id.performance_count);
        AppUser.waitUntil(() -> "2".contentEquals(toConfirm.getText()) && "1".contentEquals(inService.getText()));
        // One project picked (全部项目): its orders alone, and their counts.
        Steps.tapText(orders, "全部项目");
        // The project names read on the list's white ground, each row within it.
        AppUser.waitUntil(() -> Steps.popup(orders).findViewById(R.id.rv_order_list_popup) != null);
        RecyclerView projects = Steps.popup(orders).findViewById(R.id.rv_order_list_popup);
        AppUser.waitUntil(() -> projects.getChildCount() == 2);
        assertEquals(Color.WHITE, ((ColorDrawable) projects.getBackground()).getColor());
        for (int i = 0; i < 2; i++) {
            View row = projects.getChildAt(i);
            assertTrue(row.getHeight() > 0 && row.getBottom() <= projects.getHeight());
        }
        Steps.tapInPopup(orders, "京津风电场二期");
        AppUser.waitUntil(() -> Steps.shows(orders, "ZL-2024-003") && !Steps.shows(orders, "ZL-2024-001")
                && "1".contentEquals(toConfirm.getText()) && "1".contentEquals(inService.getText()));

        Steps.tapText(orders, "ZL-2024-003");
        Activity order = Steps.next(orders);
        Steps.tap(order, R.id.tv_confirm_order);
        OwnerHub.tapDialog("立即确认");
        // Confirmed, the order is in service, where its settlement is handled.
        AppUser.waitUntil(() -> Steps.shows(order, "办理结算"));
        // Back on the project's list, it counts in service.
        Steps.returnTo(orders);
        AppUser.waitUntil(() -> "0".contentEquals(toConfirm.getText()) && "2".contentEquals(inService.getText()));
    }
}
