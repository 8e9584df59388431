package com.zalvara.tgj.home.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.ShareAppDialog;
import com.zalvara.tgj.customer.busihonor.BusiHonorActivity;
import com.zalvara.tgj.customer.busihonor.HonorHelpActivity;
import com.zalvara.tgj.customer.customerservice.CustomerServiceActivity;
import com.zalvara.tgj.customer.opinion.OpinionViewActivity;
import com.zalvara.tgj.customer.reward.RewardActivity;
import com.zalvara.tgj.customer.setting.VersionActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 53 to 55: merchant honour, customer service, feedback, invite friends and about from the Me tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MeMenusTest {

    @Test
    public void feedbackIsSentAndAboutShowsTheVersion() {
        AppUser.logIn("13718000055", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        OnScreen.waitFor(home, "意见反馈");
        OnScreen.tap(home, "意见反馈");
        OpinionViewActivity opinion = OnScreen.open(OpinionViewActivity.class);
        ((EditText) opinion.findViewById(R.id.opinion_text)).setText("地图上希望能按吨位筛选");
        OnScreen.png(opinion, "opinion");
        OnScreen.tap(opinion, "提交");
        AppUser.waitUntil(opinion::isFinishing);

        OnScreen.tap(home, "关于我们");
        VersionActivity about = OnScreen.open(VersionActivity.class);
        OnScreen.waitFor(about, "版本号");
        OnScreen.png(about, "about");
    }

    @Test
    public void anInviteIsSharedToWeChat() {
        HomeActivity home = AppUser.startApp();
        AppUser.logIn("13718000155", "pass1234");
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        OnScreen.waitFor(home, "13718000155");
        OnScreen.tap(home, "邀请有礼");
        RewardActivity reward = OnScreen.open(RewardActivity.class);
        View sheet = AppUser.dialog(reward, ShareAppDialog.class).getDialog().getWindow().getDecorView();
        // The invite goes to WeChat's app (once the sheet has made its share), with the invite link.
        Intent[] sent = new Intent[1];
        AppUser.waitUntil(() -> {
            OwnerHub.tap(sheet, "微信");
            sent[0] = shadowOf(reward.getApplication()).getNextStartedActivity();
            return sent[0] != null && Intent.ACTION_SEND.equals(sent[0].getAction());
        });
        assertEquals("com.tencent.mm", sent[0].getPackage());
        assertTrue(sent[0].getStringExtra(Intent.EXTRA_TEXT).endsWith("/app/invite-reward.html"));
    }

    private HomeActivity meTab(String phone) {
        AppUser.logIn(phone, "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.me);
        OnScreen.waitFor(home, phone);
        return home;
    }

    @Test
    public void theHonourCounterOpensTheMerchantsHonour() {
        HomeActivity home = meTab("13718000053");
        // The counter shows the score of the user's honour record.
        OnScreen.waitFor(home.findViewById(R.id.score_v1), "86");
        OnScreen.tap(home, "商户荣誉");
        BusiHonorActivity honour = OnScreen.open(BusiHonorActivity.class);
        // The back office's honour record: the level, the score and the date it holds until.
        OnScreen.waitFor(honour, "白金会员");
        OnScreen.waitFor(honour, "86");
        OnScreen.waitFor(honour, "有效期至2027-12-31");
        OnScreen.png(honour, "honour");
        // Its help, once the back end named it, shows the help image that the file store serves.
        AppUser.waitUntil(() -> honour.findViewById(R.id.help) != null && honour.findViewById(R.id.help).isShown());
        honour.findViewById(R.id.help).performClick();
        HonorHelpActivity help = OnScreen.open(HonorHelpActivity.class);
        ImageView image = help.findViewById(R.id.img);
        AppUser.waitUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void customerServiceShowsItsContacts() {
        HomeActivity home = meTab("13718000054");
        home.findViewById(R.id.customer_service).performClick();
        CustomerServiceActivity service = OnScreen.open(CustomerServiceActivity.class);
        // The back office's contacts and introduction.
        for (String contact : new String[] {"400-820-6688", "tgj-kefu", "机械租赁服务号", "service@tgj.example", "工作日 9:00-18:00"}) {
            OnScreen.waitFor(service, contact);
        }
        OnScreen.png(service, "service");
    }
}
