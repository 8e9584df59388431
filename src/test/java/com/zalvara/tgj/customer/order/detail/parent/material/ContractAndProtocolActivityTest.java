package com.zalvara.tgj.customer.order.detail.parent.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.push.PushIntentRouter;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.customer.pdfview.PdfViewPreviewActivity;
import com.zalvara.tgj.home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The order's contracts: the order contract row opens its PDF preview at the signed address. */
@RunWith(RobolectricTestRunner.class)
public class ContractAndProtocolActivityTest {

    @Test
    public void theContractRowOpensItsPreview() throws Exception {
        HomeActivity home = Steps.home("13900000040", R.id.main_home);
        PushIntentRouter router = PushIntentRouter.getInstance();
        router.setSession(UserSession.getInstance(home));
        Activity order = Steps.open(router.buildOrderDetailIntent(home, 4,
                new JSONObject().put("mainOrderId", "order1").put("status", 1)));
        AppUser.waitUntil(() -> Steps.shows(order, "ZL-2024-001"));
        assertTrue(order.findViewById(R.id.order_contract_or_protocol).isShown());
        Steps.tap(order, R.id.order_contract_or_protocol);
        Activity contracts = Steps.next(order);
        AppUser.waitUntil(() -> Steps.shows(contracts, "HT-2024-001"));
        Steps.tapText(contracts, "HT-2024-001");
        AppUser.waitUntil(() -> Shadows.shadowOf(contracts).peekNextStartedActivity() != null);
        Intent preview = Shadows.shadowOf(contracts).getNextStartedActivity();
        assertEquals(PdfViewPreviewActivity.class.getName(), preview.getComponent().getClassName());
        assertTrue(preview.getBundleExtra("bundle").getString("url").contains("HT-2024-001.pdf"));
    }
}
