package com.zalvara.tgj.machineowner.lease;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.customer.authentication.AuthenticationFragmentTest;
import com.zalvara.tgj.customer.authentication.authsuccess.AuthSuccessActivity;
import com.zalvara.tgj.customer.authentication.invitestaff.InviteStaffJoinActivity;
import com.zalvara.tgj.customer.dynamicwebview.joinenterprise.JoinEnterpriseH5WebViewActivity;
import com.zalvara.tgj.customer.user.realname.RealNameEditActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.message.MessageActivity;
import com.zalvara.tgj.home.message.MessageActivityTest;
import com.zalvara.tgj.machineowner.OwnerHub;
import com.zalvara.tgj.machineowner.lease.join.JoinSettledEnterpriseActivity;
import com.zalvara.tgj.machineowner.lease.join.invitecode.EnterpriseInviteCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 51: a user joins a settled-in lessor's enterprise by its invite code (a wrong code is
 * refused), and the enterprise's admin gets the join request among the notices.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class JoinEnterpriseTest {

    @Test
    public void theJoinerEntersTheLessorsInviteCodeAndTheAdminIsAsked() throws Exception {
        String code = code(invite("13718000151", "浦江起重设备租赁有限公司"));
        askToJoin("13718000152", "赵工", code);

        MessageActivity messages = MessageActivityTest.openMessages("13718000151");
        OnScreen.tap(messages, "通知");
        OnScreen.waitFor(messages, "赵工（13718000152）申请加入浦江起重设备租赁有限公司");
        OnScreen.png(messages, "join-request");
    }

    /**
     * A lessor settles the company in and sets a real name; the company's page (as the profile
     * opens it once settled in) invites staff: returns the invite screen, which shows the code.
     */
    public static InviteStaffJoinActivity invite(String lessor, String company) throws Exception {
        AuthenticationFragmentTest.settleIn(lessor, company);
        Robolectric.buildActivity(HomeActivity.class).setup();
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        AppUser.waitUntil(() -> session.getUserInfo().getSupplierAdmin() == 1);
        AuthSuccessActivity enterprise = AppUser.open(AuthSuccessActivity.class);
        OnScreen.waitFor(enterprise, company);
        realName(enterprise, R.id.btn_invite_staff_join, "钱工");
        InviteStaffJoinActivity invite = OnScreen.open(InviteStaffJoinActivity.class);
        OnScreen.png(invite, "invite-staff");
        return invite;
    }

    /** The invite code that the invite screen shows. */
    public static String code(InviteStaffJoinActivity invite) {
        return ((TextView) invite.findViewById(R.id.tv_enterprise_invite_code)).getText().toString();
    }

    /**
     * A user logs in, sets a real name and joins on the lessor page (the profile's entry for users
     * not settled in) by the invite code; a wrong code is refused first.
     */
    public static void askToJoin(String joiner, String name, String code) {
        AppUser.logIn(joiner, "pass1234");
        LeaseSettledActivity lease = AppUser.open(LeaseSettledActivity.class);
        realName(lease, R.id.ll_join_settled_enterprise, name);
        JoinSettledEnterpriseActivity join = OnScreen.open(JoinSettledEnterpriseActivity.class);
        join.findViewById(R.id.rl_enterprise_invite_code_layout).performClick();
        EnterpriseInviteCodeActivity enter = OnScreen.open(EnterpriseInviteCodeActivity.class);
        ((EditText) enter.findViewById(R.id.et_invite_code)).setText("AAAAAA".equals(code) ? "BBBBBB" : "AAAAAA");
        enter.findViewById(R.id.btn_submit).performClick();
        OwnerHub.toasted("企业邀请码有误，请重新输入");
        // The app's click filter takes one tap of the button in each interval: the user taps again
        // once it has passed.
        AspectClickUtils clicks = AspectClickUtils.getInstance();
        AppUser.waitUntil(() -> System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clicks) > AspectClickUtils.getClickCount(clicks));
        ((EditText) enter.findViewById(R.id.et_invite_code)).setText(code.toLowerCase());
        enter.findViewById(R.id.btn_submit).performClick();
        JoinEnterpriseH5WebViewActivity page = OnScreen.open(JoinEnterpriseH5WebViewActivity.class);
        // A link to another site opens in the browser, and the page with the bridge stays.
        WebView web = page.findViewById(R.id.webview);
        String shown = shadowOf(web).getLastLoadedUrl();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertEquals(shown, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", shadowOf(page).getNextStartedActivity().getDataString());
        // The join page's button calls the app's joinCompany bridge with the enterprise it shows.
        page.joinCompany(Uri.parse(page.getIntent().getExtras().getString("url")).getQueryParameter("supplierId"));
        OwnerHub.toasted("已通知企业管理员，请耐心等待");
    }

    /** Taps the view, which asks for a real name first; enters it and taps the view again. */
    private static void realName(Activity screen, int view, String name) {
        screen.findViewById(view).performClick();
        RealNameEditActivity edit = OnScreen.open(RealNameEditActivity.class);
        ((EditText) edit.findViewById(R.id.edit_real_name_input)).setText(name);
        edit.findViewById(R.id.btn_real_name_submit).performClick();
        AppUser.waitUntil(edit::isFinishing);
        screen.findViewById(view).performClick();
    }
}
