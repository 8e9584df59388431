package com.zalvara.tgj.home.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.igexin.sdk.PushManager;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.push.GetuintentService;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.message.chat.MeSponsor.MeSponsorFragment;
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.ContractDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

/**
 * Jobs 28, 29 and 98: the bell on the home tab opens the messages; the notices list and open their
 * targets; a notice push opens the notice list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class MessageActivityTest {

    public static MessageActivity openMessages(String phone) {
        AppUser.logIn(phone, "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.message).performClick();
        return OnScreen.open(MessageActivity.class);
    }

    @Test
    public void theBellOpensTheMessagesWithTheContactTabs() {
        MessageActivity messages = openMessages("13718000028");
        OnScreen.waitFor(messages, "我发起的");
        OnScreen.png(messages, "messages");
    }

    @Test
    public void turningThePhoneKeepsOneListOfContacts() {
        AppUser.logIn("13718000128", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.message).performClick();
        Intent started;
        do {
            started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (!MessageActivity.class.getName().equals(started.getComponent().getClassName()));
        ActivityController<MessageActivity> messages = Robolectric.buildActivity(MessageActivity.class, started).setup();
        OnScreen.waitFor(messages.get(), "我发起的");
        // Turning the phone builds the screen again from its saved state.
        messages.recreate();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        OnScreen.waitFor(messages.get(), "我发起的");
        // Each part shows once, not laid over a copy of itself.
        Set<Class<?>> shown = new HashSet<>();
        for (Fragment part : messages.get().getSupportFragmentManager().getFragments()) {
            if (part.getView() != null && part.getView().isShown()) {
                assertTrue(part.getClass().getSimpleName() + " shows twice", shown.add(part.getClass()));
            }
        }
        assertTrue(shown.contains(MeSponsorFragment.class));
    }

    @Test
    public void aContractNoticeOpensTheContract() {
        MessageActivity messages = openMessages("13718000029");
        OnScreen.tap(messages, "通知");
        OnScreen.waitFor(messages, "合同 HT-2024-001 待您审批。");
        OnScreen.png(messages, "notices");
        ListView notices = messages.findViewById(R.id.notice_list);
        for (int i = 0; i < notices.getCount(); i++) {
            if (notices.getItemAtPosition(i) instanceof com.zalvara.api.bean.NoticeMessageBean
                    && ((com.zalvara.api.bean.NoticeMessageBean) notices.getItemAtPosition(i)).getType() == 6) {
                notices.performItemClick(notices.getChildAt(i), i, i);
            }
        }
        Intent opened = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContractDetailActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void aNoticePushOpensTheNoticeList() {
        AppUser.logIn("13718000098", "pass1234");
        // The push SDK runs once the user has agreed to the privacy terms.
        PushManager.getInstance().initialize(RuntimeEnvironment.getApplication());
        PushManager.getInstance().deliverMessage(RuntimeEnvironment.getApplication(), "task98",
                "{\"type\":4,\"target\":1}".getBytes(StandardCharsets.UTF_8));
        // Android runs the app's push service for each event the SDK hands it.
        for (Intent event; (event = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null; ) {
            Robolectric.buildService(GetuintentService.class, event).create().startCommand(0, 1);
        }
        MessageActivity messages = OnScreen.open(MessageActivity.class);
        OnScreen.waitFor(messages, "合同 HT-2024-001 待您审批。");
    }
}
