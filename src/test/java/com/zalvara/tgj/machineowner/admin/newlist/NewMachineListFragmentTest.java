package com.zalvara.tgj.machineowner.admin.newlist;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The machine list's work-duration text: unknown below zero, minutes under an hour, else hours and minutes. */
@RunWith(RobolectricTestRunner.class)
public class NewMachineListFragmentTest {

    @Test
    public void durationIsShownInHoursAndRemainingMinutes() {
        assertEquals("未知", NewMachineListFragment.formatDuration(-1));
        assertEquals("0分钟", NewMachineListFragment.formatDuration(0));
        assertEquals("59分钟", NewMachineListFragment.formatDuration(59));
        assertEquals("1小时0分钟", NewMachineListFragment.formatDuration(60));
        assertEquals("2小时15分钟", NewMachineListFragment.formatDuration(135));
    }
}
