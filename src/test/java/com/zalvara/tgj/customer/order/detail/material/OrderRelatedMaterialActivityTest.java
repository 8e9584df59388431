package com.zalvara.tgj.customer.order.detail.material;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.push.PushIntentRouter;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A child order's documents: the list marks what still waits for upload, and a missing one opens
 * its upload page.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderRelatedMaterialActivityTest {

    @Test
    public void aMissingDocumentOpensItsUpload() throws Exception {
        HomeActivity home = Steps.home("13900000039", R.id.main_home);
        PushIntentRouter router = PushIntentRouter.getInstance();
        router.setSession(UserSession.getInstance(home));
        Activity order = Steps.open(router.buildOrderDetailIntent(home, 6, new JSONObject().put("childOrderId", "child2")));
        AppUser.waitUntil(() -> Steps.shows(order, "650吨履带吊"));
        Steps.tap(order, R.id.order_related_file);
        Activity files = Steps.next(order);
        AppUser.waitUntil(() -> Steps.shows(files, "待上传"));
        Steps.tap(files, R.id.license);
        Activity upload = Steps.next(files);
        assertTrue(Steps.shows(upload, "使用许可证"));
        assertTrue(Steps.shows(upload, "点击上传"));
    }
}
