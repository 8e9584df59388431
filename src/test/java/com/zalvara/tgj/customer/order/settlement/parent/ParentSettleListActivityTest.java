package com.zalvara.tgj.customer.order.settlement.parent;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.LocalDate;

/**
 * Job 42: the lease order's 办理结算 opens its settlement tabs; each tab lists its bills, and a
 * submitted one opens to view (no 提交) and to change (with 提交), its bills' rows at the top of
 * the settlement screen; picked pending bills open there too. Submitted from there, a change
 * changes the settlement, and picked bills make a new one that leaves them no longer pending.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentSettleListActivityTest {

    @Test
    public void theTabsListTheOrdersBills() {
        Activity order = Steps.leaseOrder("13900000042", "租赁服务中", "ZL-2024-002");
        Steps.tap(order, R.id.right_text);
        Activity settle = Steps.next(order);
        assertTrue(Steps.shows(settle, "待结算"));
        Steps.tap(settle, R.id.layout_3);
        AppUser.waitUntil(() -> Steps.shows(settle, "JS-2024-002"));
        OwnerHub.tap(settle.getWindow().getDecorView(), "已提交");
        RecyclerView submitted = settle.findViewById(R.id.rv_settle_submitted);
        OnScreen.waitFor(submitted, "单号：JS-2024-001");
        OnScreen.png(settle, "settle-submitted");
        OwnerHub.tap(row(submitted, "单号：JS-2024-001"), "查看");
        Activity bill = Steps.next(settle);
        AppUser.waitUntil(() -> Steps.shows(bill, "2024-01-20至2024-01-31"));
        inTheWindow(bill, "JX-002");
        inTheWindow(bill, "起重机械-履带吊");
        OnScreen.png(bill, "settle-view");
        assertFalse(bill.findViewById(R.id.tv_submit).isShown());
        OwnerHub.tap(row(submitted, "单号：JS-2024-001"), "修改");
        Activity change = Steps.next(settle);
        AppUser.waitUntil(() -> Steps.shows(change, "2024-01-20至2024-01-31"));
        assertTrue(change.findViewById(R.id.tv_submit).isShown());
        OnScreen.png(change, "settle-change");
        OwnerHub.tap(change, "结算附件");
        inTheWindow(change, "上传附件");
        OnScreen.png(change, "settle-change-annex");
        // A picture as the voucher and 2 of the bill's 3 shifts, submitted: the settlement takes
        // them, as its row and 查看 then show.
        Shadows.shadowOf(change.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        OwnerHub.tap(change, "上传附件");
        OwnerHub.tapDialog("图片");
        OwnerHub.pickPhoto(change);
        AppUser.waitUntil(() -> change.findViewById(R.id.img_delete_file).isShown());
        OwnerHub.tap(change, "租金");
        EditText shifts = (EditText) OwnerHub.shows(change, "3.0");
        shifts.requestFocus();
        shifts.setText("2");
        change.findViewById(R.id.tv_content_fine_explanation).requestFocus();
        OwnerHub.shows(change, "¥20,000.00");
        OwnerHub.tap(change, "提交");
        OwnerHub.toasted("提交成功");
        Steps.returnTo(settle);
        AppUser.waitUntil(() -> OwnerHub.find(row(submitted, "单号：JS-2024-001"), "¥20,000.00") != null);
        OwnerHub.tap(row(submitted, "单号：JS-2024-001"), "查看");
        Activity changed = Steps.next(settle);
        OwnerHub.shows(changed, "2.0");
        OwnerHub.shows(changed, "¥20,000.00");
        OwnerHub.tap(changed, "结算附件");
        inTheWindow(changed, "结算单附件.jpg");
        OnScreen.png(changed, "settle-changed-annex");
    }

    @Test
    public void pickedPendingBillsAreSettledFromTheirTables() {
        Activity order = Steps.leaseOrder("13900000042", "租赁服务中", "ZL-2024-002");
        Steps.tap(order, R.id.right_text);
        Activity settle = Steps.next(order);
        // The pending bill's machine: its name, alias and child order, and its bills to pick.
        AppUser.waitUntil(() -> Steps.shows(settle, "ZL-2024-002-1") && Steps.shows(settle, "1号履带吊"));
        assertTrue(Steps.shows(settle, "650吨履带吊"));
        RecyclerView bills = settle.findViewById(R.id.rv_one_machine_settle_monad);
        OwnerHub.tap(bills.getChildAt(0));
        OwnerHub.tap(bills.getChildAt(1));
        OwnerHub.tap(settle, "去结算");
        Activity transact = Steps.next(settle);
        inTheWindow(transact, "起重机械-履带吊");
        inTheWindow(transact, "QUY650");
        OnScreen.png(transact, "settle-pending-rent");
        OwnerHub.tap(transact, "其他费用");
        inTheWindow(transact, "JX-002");
        OwnerHub.shows(transact, "¥8,000.00");
        OnScreen.png(transact, "settle-pending-other");
        // Submitted, the picked bills make a new settlement of the order and are no longer pending.
        OwnerHub.tap(transact, "提交");
        OwnerHub.toasted("提交成功");
        Steps.returnTo(settle);
        View none = settle.findViewById(R.id.layout_empty);
        AppUser.waitUntil(() -> none.isShown() && none.getHeight() > 0);
        OnScreen.waitFor(none, "暂无数据");
        // Settled, the machine's bills are gone from the list, so none can be picked again.
        assertFalse(Steps.shows(settle, "1号履带吊"));
        OnScreen.png(settle, "settle-pending-none");
        OwnerHub.tap(settle.getWindow().getDecorView(), "已提交");
        RecyclerView submitted = settle.findViewById(R.id.rv_settle_submitted);
        String number = "单号：JS-" + LocalDate.now().getYear() + "-003";
        OnScreen.waitFor(submitted, number);
        OnScreen.waitFor(row(submitted, number), "¥113,000.00");
        OnScreen.png(settle, "settle-submitted-new");
    }

    /** The list's row that shows these words. */
    private static View row(RecyclerView list, String words) {
        View[] row = new View[1];
        AppUser.waitUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (OwnerHub.find(list.getChildAt(i), words) != null) {
                    row[0] = list.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        return row[0];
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
