package com.zalvara.tgj.home.me;

import android.widget.EditText;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.busihonor.BusiHonorActivity;
import com.zalvara.tgj.customer.customerservice.CustomerServiceActivity;
import com.zalvara.tgj.customer.opinion.OpinionViewActivity;
import com.zalvara.tgj.customer.setting.VersionActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 53 to 55: merchant honour, customer service, feedback and about from the Me tab. */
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
        OnScreen.tap(home, "商户荣誉");
        BusiHonorActivity honour = OnScreen.open(BusiHonorActivity.class);
        OnScreen.waitFor(honour, "有效期");
        OnScreen.png(honour, "honour");
    }

    @Test
    public void customerServiceShowsItsContacts() {
        HomeActivity home = meTab("13718000054");
        home.findViewById(R.id.customer_service).performClick();
        CustomerServiceActivity service = OnScreen.open(CustomerServiceActivity.class);
        OnScreen.waitFor(service, "服务详情");
        OnScreen.png(service, "service");
    }
}
