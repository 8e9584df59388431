package com.zalvara.tgj.customer.order.detail.parent.material;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.github.barteksc.pdfviewer.PDFView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

/**
 * Job 40: the lease order's contracts row lists its contract, whose row opens its PDF preview at
 * the signed address, which shows the contract's page: the PDF fills the screen under its title,
 * and 签字 shows the pad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ContractAndProtocolActivityTest {

    @Test
    public void theContractRowOpensItsPreview() {
        Activity order = Steps.leaseOrder("13900000040", "租赁待确认", "ZL-2024-001");
        Steps.tap(order, R.id.order_contract_or_protocol);
        Activity contracts = Steps.next(order);
        AppUser.waitUntil(() -> Steps.shows(contracts, "HT-2024-001"));
        Steps.tapText(contracts, "HT-2024-001");
        AppUser.waitUntil(() -> Shadows.shadowOf(contracts).peekNextStartedActivity() != null);
        Intent preview = Shadows.shadowOf(contracts).peekNextStartedActivity();
        String url = preview.getBundleExtra("bundle").getString("url");
        assertTrue(url, url.startsWith("http") && url.contains("HT-2024-001.pdf") && url.contains("Expires="));
        Activity pdf = Steps.next(contracts);
        assertTrue(Steps.shows(pdf, "查看合同") && inWindow(pdf.findViewById(R.id.title)));
        // The back end's file store serves the contract, and the preview shows its page.
        PDFView document = pdf.findViewById(R.id.pdfView);
        AppUser.waitUntil(() -> document.getPageCount() == 1);
        assertTrue("the PDF takes the room", document.getHeight() > pdf.getWindow().getDecorView().getHeight() / 2);
        assertFalse(pdf.findViewById(R.id.pathView).isShown());
        assertTrue(inWindow(pdf.findViewById(R.id.sign)));
        Steps.tap(pdf, R.id.sign);
        assertTrue("签字 shows the signature pad", inWindow(pdf.findViewById(R.id.pathView)));
    }

    private static boolean inWindow(View view) {
        Rect shown = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(shown) && shown.height() == view.getHeight();
    }
}
