package com.zalvara.tgj.machineowner.admin.newdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.tencent.mmkv.MMKV;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.server.ApiServer;
import com.zalvara.tgj.R;
import com.zalvara.tgj.machineowner.admin.worktime.WorkTimeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Managing one machine: its work-time row opens the work-time statistics for that machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewAdminMachineActivityTest {

    @Before
    public void startServer() throws Exception {
        ApiServer.startForApp();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        Fresco.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void workTimeRowOpensWorkTimeOfTheMachine() {
        MachineInfo info = new MachineInfo();
        info.setMid("m9");
        info.setName("挖掘机");
        info.setBind("gps-1");
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewAdminMachineActivity.class)
                .putExtra("bundle", bundle);
        NewAdminMachineActivity activity = Robolectric.buildActivity(NewAdminMachineActivity.class, intent).setup().get();

        activity.findViewById(R.id.work_time_btn).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkTimeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m9", next.getBundleExtra("bundle").getString("id"));
    }
}
