package com.zalvara.tgj.im;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.home.OnScreen;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 105: the IM kit's conversation link opens the conversation under the title it carries, and
 * it alone; a push's link (push_message) opens PushActivity alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class ConversationActivityTest {

    @Test
    public void aConversationLinkOpensTheConversationUnderItsTitle() {
        AppUser.logIn("13718000105", "pass1234");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.zalvara.tgj/conversation/private?targetId=u2&title=王工"));
        assertEquals(ConversationActivity.class.getName(), handler(link));
        ConversationActivity chat = Robolectric.buildActivity(ConversationActivity.class,
                link.setClassName(RuntimeEnvironment.getApplication(), handler(link))).setup().get();
        OnScreen.waitFor(chat, "王工");
        OnScreen.png(chat, "conversation");

        assertEquals(PushActivity.class.getName(), handler(new Intent(Intent.ACTION_VIEW, Uri.parse("rong://com.zalvara.tgj/push_message?pushId=1"))));
    }

    /** The one screen the app's manifest hands this link to (a second one would make the phone ask). */
    private static String handler(Intent link) {
        List<ResolveInfo> screens = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(link, 0);
        assertEquals(1, screens.size());
        return screens.get(0).activityInfo.name;
    }
}
