package com.zalvara.tgj.customer.guide;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 3, first-run onboarding over the home screen: the exit shows on the last page, records that
 * the guide was seen and leaves the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideViewActivityTest {

    @Test
    public void lastPageExitRecordsTheGuideAsSeen() {
        AppUser.startApp();
        GuideViewActivity guide = AppUser.next(GuideViewActivity.class);
        ViewPager pager = guide.findViewById(R.id.viewPager1);
        View exit = guide.findViewById(R.id.layout_look);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, exit.getVisibility());

        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();

        assertEquals("2.6.2", PreferenceUtils.getSharedValue(guide, "app_version_name", ""));
        assertEquals(HomeActivity.class, AppUser.back().getClass());
    }
}
