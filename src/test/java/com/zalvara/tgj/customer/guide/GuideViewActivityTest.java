package com.zalvara.tgj.customer.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.tencent.mmkv.MMKV;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Job 3, first-run onboarding: the exit shows on the last page and records that the guide was seen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GuideViewActivityTest {

    @Test
    public void lastPageExitRecordsTheGuideAsSeen() {
        // TGJApplication sets up the preference store before any screen
        MMKV.initialize(RuntimeEnvironment.getApplication());
        GuideViewActivity activity = Robolectric.setupActivity(GuideViewActivity.class);
        ViewPager pager = activity.findViewById(R.id.viewPager1);
        View exit = activity.findViewById(R.id.layout_look);
        assertEquals(5, pager.getAdapter().getCount());
        assertEquals(View.INVISIBLE, exit.getVisibility());

        pager.setCurrentItem(4);
        assertEquals(View.VISIBLE, exit.getVisibility());
        exit.performClick();

        assertEquals("2.6.2", PreferenceUtils.getSharedValue(activity, "app_version_name", ""));
        assertTrue(activity.isFinishing());
    }
}
