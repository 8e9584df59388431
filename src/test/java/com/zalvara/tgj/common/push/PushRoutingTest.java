package com.zalvara.tgj.common.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.common.base.BaseWebViewActivity;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Push routing: a notice push opens its web page when logged in, and the login page otherwise. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PushRoutingTest {

    @Test
    public void noticePushOpensItsPageOnlyWhenLoggedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UserSession session = UserSession.getInstance(app);
        PushIntentRouter router = PushIntentRouter.getInstance();
        JSONObject params = new JSONObject().put(PushConfig.urlKey, "http://localhost/notice/7");

        session.setToken("");
        router.setSession(session);
        assertNull(router.buildNoticeIntent(app, 2, params));
        Intent login = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginRegisterActivity.class.getName(), login.getComponent().getClassName());

        session.setToken("token");
        session.setUserId("user");
        Intent page = router.buildNoticeIntent(app, 2, params);
        assertEquals(BaseWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://localhost/notice/7", page.getStringExtra(PushConfig.urlKey));
    }
}
