package com.zalvara.tgj.home.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.homepage.information.all.AllInformationListActivity;
import com.zalvara.tgj.home.homepage.information.detail.InformationDetailActivity;
import com.zalvara.tgj.home.homepage.tender.TenderListActivity;
import com.zalvara.tgj.home.homepage.tender.detail.TenderDetailActivity;
import com.zalvara.tgj.home.homepage.tender.search.TenderSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 16 and 17: the home tab's 全部资讯 and 招标信息 (the back end's home page) open the news list
 * and the tender list, which show what the back end holds, and a row opens its detail: a call's
 * counts down to its registration deadline, a publicity's shows the winning bidders.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class NewsAndTendersTest {

    @Test
    public void theNewsListOpensAnArticle() {
        AppUser.logIn("13718000016", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OnScreen.waitFor(home, "全部资讯");
        OnScreen.tap(home, "全部资讯");
        AllInformationListActivity news = OnScreen.open(AllInformationListActivity.class);
        OnScreen.waitFor(news, "风电吊装市场需求回暖");
        OnScreen.png(news, "news");
        SmartRefreshLayout list = news.findViewById(R.id.smart_refresh);
        OnScreen.pullDown(list);
        OnScreen.waitFor(news, "风电吊装市场需求回暖");
        assertEquals(RefreshState.None, list.getState());
        OnScreen.tap(news, "起重机械安全操作规范发布");
        InformationDetailActivity article = OnScreen.open(InformationDetailActivity.class);
        String shown = OnScreen.text(article.getWindow().getDecorView());
        assertTrue(shown, shown.contains("资讯详情"));
    }

    @Test
    public void theTendersListAndOpenTheirDetails() {
        HomeActivity home = Steps.home("13718000017", R.id.main_home);
        OnScreen.waitFor(home, "招标信息");
        OnScreen.tap(home, "招标信息");
        TenderListActivity tenders = OnScreen.open(TenderListActivity.class);
        OnScreen.waitFor(tenders, "沪苏高速扩建工程吊装设备租赁招标");
        OnScreen.png(tenders, "tenders");
        SmartRefreshLayout calls = tenders.getSupportFragmentManager().findFragmentByTag("tender_list").requireView().findViewById(R.id.smart_refresh);
        OnScreen.pullDown(calls);
        OnScreen.waitFor(tenders, "沪苏高速扩建工程吊装设备租赁招标");
        assertEquals(RefreshState.None, calls.getState());
        // A call for tenders counts down to its registration deadline.
        OnScreen.tap(tenders, "沪苏高速扩建工程吊装设备租赁招标");
        TenderDetailActivity call = OnScreen.open(TenderDetailActivity.class);
        OnScreen.waitFor(call, "距报名结束还剩");
        OnScreen.png(call, "tender-call");
        OnScreen.tap(tenders, "中标公示");
        OnScreen.waitFor(tenders, "京津风电场履带吊租赁中标公示");
        SmartRefreshLayout awards = tenders.getSupportFragmentManager().findFragmentByTag("tender_detail").requireView().findViewById(R.id.smart_refresh);
        OnScreen.pullDown(awards);
        OnScreen.waitFor(tenders, "京津风电场履带吊租赁中标公示");
        assertEquals(RefreshState.None, awards.getState());
        OnScreen.tap(tenders, "京津风电场履带吊租赁中标公示");
        TenderDetailActivity detail = OnScreen.open(TenderDetailActivity.class);
        OnScreen.waitFor(detail, "北方重型机械租赁有限公司");
        OnScreen.png(detail, "tender-detail");
        // The search screen's list refreshes the same way.
        tenders.findViewById(R.id.right_image).performClick();
        TenderSearchActivity search = OnScreen.open(TenderSearchActivity.class);
        OnScreen.waitFor(search, "沪苏高速扩建工程吊装设备租赁招标");
        SmartRefreshLayout found = search.findViewById(R.id.smart_refresh);
        OnScreen.pullDown(found);
        OnScreen.waitFor(search, "沪苏高速扩建工程吊装设备租赁招标");
        assertEquals(RefreshState.None, found.getState());
    }
}
