package com.zalvara.tgj.customer.map.type;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.detail.DetailActivity;
import com.zalvara.tgj.customer.dynamicwebview.exactfind.FindExactWebViewActivity;
import com.zalvara.tgj.customer.map.newlist.NewDevicesListActivity;
import com.zalvara.tgj.customer.map.newsearchresult.NewSearchResultActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.me.lessee.LesseeApproveActivity;
import com.zalvara.tgj.home.me.lessee.LesseeApproveActivityTest;
import com.zalvara.tgj.home.me.lessee.cer.EnterpriseCertificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Job 23: the precise find, opened from the map tab by a user certified as a lessee: a type
 * picked, the search page's form sent, the machines found list, show on the map and open their
 * detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class SelectMachineTypeActivityTest {

    @Test
    public void aTypePickedAndItsFormSentListTheMachinesFound() {
        System.setProperty("baidu.location", "31.2,121.5");
        HomeActivity home = AppUser.startApp();
        AppUser.logIn("13718000123", "pass1234");
        AppUser.publishMachine("{\"name\":\"25吨汽车吊 QY25K\",\"secondTypeName\":\"汽车吊\","
                + "\"longitude\":\"121.51\",\"latitude\":\"31.21\",\"phone\":\"13718000123\"}");
        AppUser.logIn("13718000023", "pass1234");
        // Certified as a lessee through the home tab's 快速入驻, the user finds machines on the map tab.
        OnScreen.waitFor(home, "快速入驻");
        OnScreen.tap(home, "快速入驻");
        OnScreen.open(EnterpriseCertificationActivity.class).findViewById(R.id.lessee_layout).performClick();
        LesseeApproveActivityTest.certify(OnScreen.open(LesseeApproveActivity.class)).finish();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.pro_order);
        home.findViewById(R.id.find_devices_btn).performClick();
        SelectMachineTypeActivity types = OnScreen.open(SelectMachineTypeActivity.class);
        OnScreen.waitFor(types, "汽车吊");
        OnScreen.tap(types, "汽车吊");
        FindExactWebViewActivity form = OnScreen.open(FindExactWebViewActivity.class);
        // A link to another site opens in the browser, and the page with the bridge stays.
        WebView web = form.findViewById(R.id.webview);
        String shown = shadowOf(web).getLastLoadedUrl();
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://elsewhere.example/"));
        assertEquals(shown, shadowOf(web).getLastLoadedUrl());
        assertEquals("https://elsewhere.example/", shadowOf(form).getNextStartedActivity().getDataString());
        // The search page sends its form as its searchMachine bridge does.
        form.searchMachine("{\"secondTypeName\":\"汽车吊\"}");
        NewDevicesListActivity found = OnScreen.open(NewDevicesListActivity.class);
        OnScreen.waitFor(found, "25吨汽车吊 QY25K");
        // Each machine found says how far it is from the map's centre.
        TextView distance = found.findViewById(R.id.distance_tv);
        AppUser.waitUntil(() -> distance.isShown() && distance.getText().toString().matches("[0-9]+\\.[0-9]{2}km"));
        OnScreen.png(found, "precise-find");

        found.findViewById(R.id.map_view).performClick();
        NewSearchResultActivity map = OnScreen.open(NewSearchResultActivity.class);
        OnScreen.png(map, "precise-find-map");

        ListView list = found.findViewById(R.id.devices_list_recycler_view);
        int row = 0;
        while (!(list.getItemAtPosition(row) instanceof MachineInfo
                && "25吨汽车吊 QY25K".equals(((MachineInfo) list.getItemAtPosition(row)).getName()))) {
            row++;
        }
        list.setSelection(row);
        list.performItemClick(list.getChildAt(row - list.getFirstVisiblePosition()), row, 0);
        DetailActivity detail = OnScreen.open(DetailActivity.class);
        OnScreen.waitFor(detail, "25吨汽车吊 QY25K");
    }
}
