package com.zalvara.tgj.home.homepage;

import static org.junit.Assert.assertTrue;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.homepage.information.all.AllInformationListActivity;
import com.zalvara.tgj.home.homepage.information.detail.InformationDetailActivity;
import com.zalvara.tgj.home.homepage.tender.TenderListActivity;
import com.zalvara.tgj.home.homepage.tender.detail.TenderDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 16 and 17: the news list and the tender list show what the back end holds, and a row opens
 * its detail. They start on the list, as the home tab's 全部资讯 and 招标信息 open it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NewsAndTendersTest {

    @After
    public void logOut() {
        OnScreen.logOut();
    }

    @Test
    public void theNewsListOpensAnArticle() {
        AppUser.logIn("13718000016", "pass1234");
        AllInformationListActivity news = Robolectric.buildActivity(AllInformationListActivity.class).setup().get();
        OnScreen.waitFor(news, "风电吊装市场需求回暖");
        OnScreen.png(news, "news");
        OnScreen.tap(news, "起重机械安全操作规范发布");
        InformationDetailActivity article = OnScreen.open(InformationDetailActivity.class);
        String shown = OnScreen.text(article.getWindow().getDecorView());
        assertTrue(shown, shown.contains("资讯详情"));
    }

    @Test
    public void theTendersListAndOpenTheirDetails() {
        AppUser.logIn("13718000017", "pass1234");
        TenderListActivity tenders = Robolectric.buildActivity(TenderListActivity.class).setup().get();
        OnScreen.waitFor(tenders, "沪苏高速扩建工程吊装设备租赁招标");
        OnScreen.png(tenders, "tenders");
        OnScreen.tap(tenders, "中标公示");
        OnScreen.waitFor(tenders, "京津风电场履带吊租赁中标公示");
        OnScreen.tap(tenders, "京津风电场履带吊租赁中标公示");
        TenderDetailActivity detail = OnScreen.open(TenderDetailActivity.class);
        OnScreen.waitFor(detail, "华北风电开发有限公司");
        OnScreen.png(detail, "tender-detail");
    }
}
