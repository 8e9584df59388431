package com.zalvara.tgj.customer.collect;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.ListView;

import com.zalvara.api.ApiClient;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicBoolean;

/** Me > 我的收藏 lists the machine the user marked as a favourite on its detail page. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Test
    public void aFavouriteIsListed() {
        HomeActivity home = Steps.home("13900000034", R.id.me);
        AtomicBoolean saved = new AtomicBoolean();
        // What the machine detail page's 收藏 sends.
        ApiClient.getInstance(home).collect("machine-34").subscribe(v -> saved.set(true), e -> { });
        AppUser.waitUntil(saved::get);

        home.findViewById(R.id.collect_layout).performClick();
        Activity favourites = Steps.next(home);
        assertTrue(Steps.shows(favourites, "我的收藏"));
        ListView list = favourites.findViewById(R.id.collect_recycler_view);
        AppUser.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
    }
}
