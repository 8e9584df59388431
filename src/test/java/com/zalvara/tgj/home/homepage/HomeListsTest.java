package com.zalvara.tgj.home.homepage;

import static org.junit.Assert.assertEquals;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.homepage.transfer.TransportSupplierActivity;
import com.zalvara.tgj.home.homepage.wind.WindPowerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 18 and 19: the home tab's transport menu and wind-power tile list what the back end holds. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class HomeListsTest {

    @Test
    public void theTransportMenuListsTheSuppliers() {
        AppUser.logIn("13718000018", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OnScreen.tap(home, "转场运输");
        TransportSupplierActivity suppliers = OnScreen.open(TransportSupplierActivity.class);
        OnScreen.waitFor(suppliers, "沪通大件运输有限公司");
        OnScreen.png(suppliers, "transport");
    }

    @Test
    public void theWindPowerTileListsTheWindMachines() {
        AppUser.logIn("13718000019", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_wind_power_service).performClick();
        WindPowerActivity wind = OnScreen.open(WindPowerActivity.class);
        OnScreen.waitFor(wind, "风电安装履带吊 QUY650");
        OnScreen.png(wind, "wind");
        SmartRefreshLayout list = wind.findViewById(R.id.smart_refresh);
        OnScreen.pullDown(list);
        OnScreen.waitFor(wind, "风电安装履带吊 QUY650");
        assertEquals(RefreshState.None, list.getState());
    }
}
