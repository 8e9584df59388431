package com.zalvara.tgj.customer.order.settlement.parent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 42: the lease order's 办理结算 opens its settlement tabs; each tab lists its bills, and a
 * submitted one opens to view (no 提交) and to change (with 提交), its bills' rows at the top of
 * the settlement screen; picked pending bills open there too.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentSettleListActivityTest {

    @Test
    public void theTabsListTheOrdersBills() {
        Activity order = Steps.leaseOrder("13900000042", "租赁服务中", "ZL-2024-002");
        Steps.tap(order, R.id.right_text);
        Activity settle = Steps.next(order);
        assertTrue(Steps.shows(settle, "待结算"));
        // The pending bill's machine: its name, alias and child order, and its bills to pick.
        AppUser.waitUntil(() -> Steps.shows(settle, "ZL-2024-002-1") && Steps.shows(settle, "1号履带吊"));
        assertTrue(Steps.shows(settle, "650吨履带吊"));
        Steps.tap(settle, R.id.layout_3);
        AppUser.waitUntil(() -> Steps.shows(settle, "JS-2024-002"));
        OwnerHub.tap(settle.getWindow().getDecorView(), "已提交");
        View submitted = settle.findViewById(R.id.rv_settle_submitted);
        OnScreen.waitFor(submitted, "单号：JS-2024-001");
        OnScreen.png(settle, "settle-submitted");
        OwnerHub.tap(submitted, "查看");
        Activity bill = Steps.next(settle);
        AppUser.waitUntil(() -> Steps.shows(bill, "2024-01-20至2024-01-31"));
        inTheWindow(bill, "JX-002");
        inTheWindow(bill, "起重机械-履带吊");
        OnScreen.png(bill, "settle-view");
        assertFalse(bill.findViewById(R.id.tv_submit).isShown());
        OwnerHub.tap(submitted, "修改");
        Activity change = Steps.next(settle);
        AppUser.waitUntil(() -> Steps.shows(change, "2024-01-20至2024-01-31"));
        assertTrue(change.findViewById(R.id.tv_submit).isShown());
        OnScreen.png(change, "settle-change");
        OwnerHub.tap(change, "结算附件");
        inTheWindow(change, "上传附件");
        OnScreen.png(change, "settle-change-annex");
    }

    @Test
    public void pickedPendingBillsOpenInTheirTables() {
        Activity order = Steps.leaseOrder("13900000042", "租赁服务中", "ZL-2024-002");
        Steps.tap(order, R.id.right_text);
        Activity settle = Steps.next(order);
        AppUser.waitUntil(() -> Steps.shows(settle, "1号履带吊"));
        RecyclerView bills = settle.findViewById(R.id.rv_one_machine_settle_monad);
        OwnerHub.tap(bills.getChildAt(0));
        OwnerHub.tap(bills.getChildAt(1));
        OwnerHub.tap(settle, "去结算");
        Activity transact = Steps.next(settle);
        inTheWindow(transact, "起重机械-履带吊");
        OnScreen.png(transact, "settle-pending-rent");
        OwnerHub.tap(transact, "其他费用");
        inTheWindow(transact, "JX-002");
        OwnerHub.shows(transact, "¥8,000.00");
        OnScreen.png(transact, "settle-pending-other");
    }

    /** The words show whole in the window as the screen opens, without scrolling down to them. */
    private static void inTheWindow(Activity screen, String words) {
        View decor = screen.getWindow().getDecorView();
        View[] shown = new View[1];
        AppUser.waitUntil(() -> (shown[0] = OwnerHub.find(decor, words)) != null && shown[0].getHeight() > 0);
        Rect in = new Rect();
        assertTrue(words + " is not in the window", shown[0].getGlobalVisibleRect(in)
                && in.width() == shown[0].getWidth() && in.height() == shown[0].getHeight());
    }
}
