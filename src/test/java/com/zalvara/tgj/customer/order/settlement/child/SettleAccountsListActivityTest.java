package com.zalvara.tgj.customer.order.settlement.child;

import android.app.Activity;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 41: the child order's 结算单 row opens its statement: its total and its rent bills, each of
 * which opens read-only.
 */
@RunWith(RobolectricTestRunner.class)
public class SettleAccountsListActivityTest {

    @Test
    public void theStatementShowsItsTotalAndBills() {
        Activity order = Steps.childOrder("13900000041");
        // The row shows once the back end says the child order has a statement (existBill).
        AppUser.waitUntil(() -> order.findViewById(R.id.settle_accounts).isShown());
        Steps.tap(order, R.id.settle_accounts);
        Activity statement = Steps.next(order);
        AppUser.waitUntil(() -> Steps.shows(statement, "100,000"));
        AppUser.waitUntil(() -> Steps.shows(statement, "2024-02-01至2024-02-12"));
        // A bill the project confirmed opens read-only with its machine's types and cycle.
        Steps.tapText(statement, "查看结算单");
        Activity bill = Steps.next(statement);
        AppUser.waitUntil(() -> Steps.shows(bill, "起重机械-履带吊") && Steps.shows(bill, "2024-02-01至2024-02-12"));
    }
}
