package com.zalvara.tgj.home.circle;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.circle.addcircle.AddCircleActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 58 and 60: the machine-friends circle from the home tab; a post written there shows in the feed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CircleFragmentTest {

    @After
    public void logOut() {
        OnScreen.logOut();
        System.clearProperty("baidu.location");
        System.clearProperty("baidu.location.address");
    }

    @Test
    public void aPostWrittenInTheCircleShowsInTheFeedAndOneLikeCountsOne() {
        System.setProperty("baidu.location", "31.2,121.5");
        System.setProperty("baidu.location.address", "中国|上海市|上海市|浦东新区|||世纪大道|");
        AppUser.logIn("13718000060", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OnScreen.tap(home, "机友圈");
        CircleActivity circle = OnScreen.open(CircleActivity.class);
        OnScreen.png(circle, "circle-empty");

        circle.findViewById(R.id.publish).performClick();
        AddCircleActivity add = OnScreen.open(AddCircleActivity.class);
        OnScreen.png(add, "circle-add");
        ((EditText) add.findViewById(R.id.input)).setText("今天吊装顺利完成");
        add.findViewById(R.id.publish_circle).performClick();
        AppUser.waitUntil(add::isFinishing);

        OnScreen.waitFor(circle, "今天吊装顺利完成");
        // Coming back to the circle later, the feed reads the post back.
        CircleActivity later = Robolectric.buildActivity(CircleActivity.class).setup().get();
        OnScreen.waitFor(later, "今天吊装顺利完成");
        OnScreen.png(later, "circle");
        TextView likes = later.findViewById(R.id.praise_text);
        OnScreen.tap(likes, "点赞");
        AppUser.waitUntil(() -> !likes.getText().toString().equals("点赞"));
        assertEquals("1", likes.getText().toString());
    }
}
