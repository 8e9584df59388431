package com.zalvara.tgj.home.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.circle.addcircle.AddCircleActivity;
import com.zalvara.tgj.home.circle.circledetail.CircleDetailActivity;
import com.zalvara.tgj.home.circle.commentreply.CommentReplyActivity;
import com.zalvara.tgj.home.circle.mypublishcircle.MyPublishCircleActivity;
import com.zalvara.tgj.home.circle.newcirclemessage.NewCircleMessageActivity;
import com.zalvara.tgj.home.circle.searchcircleresult.SearchCircleResultActivity;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Jobs 58 to 64: the machine-friends circle from the home tab; a post written there shows in the
 * feed, in its detail with its comments and their replies, among the user's own posts and in a
 * search by its type, and the user deletes it; the likes and comments that others gave the user's
 * posts count on the messages button, which opens them, and a message opens its post, or says
 * that it was deleted.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class CircleFragmentTest {

    @Test
    public void aPostWrittenInTheCircleShowsInTheFeedAndOneLikeCountsOne() {
        System.setProperty("baidu.location", "31.2,121.5");
        System.setProperty("baidu.location.address", "中国|上海市|上海市|浦东新区|||世纪大道|");
        // An owner: the machine published, 25吨汽车吊 of the type 汽车吊, can be linked to a post.
        AppUser.logInAsOwner("13718000060", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OnScreen.tap(home, "机友圈");
        CircleActivity circle = OnScreen.open(CircleActivity.class);
        OnScreen.png(circle, "circle-empty");

        circle.findViewById(R.id.publish).performClick();
        AddCircleActivity add = OnScreen.open(AddCircleActivity.class);
        OnScreen.png(add, "circle-add");
        // An empty post can't be published; once written, it can.
        assertFalse(add.findViewById(R.id.publish_circle).isEnabled());
        ((EditText) add.findViewById(R.id.input)).setText("今天吊装顺利完成");
        // Job 58: the post links the user's machine, whose row reads its type before its name.
        OnScreen.tap(add, "关联机械");
        View machines = OwnerHub.dialog("汽车吊25吨汽车吊");
        ListView rows = machines.findViewById(R.id.machine_recycler_view);
        View machine = OwnerHub.find(machines, "汽车吊25吨汽车吊");
        AppUser.waitUntil(() -> machine.isShown() && machine.getHeight() > 0);
        // The row shows the machine's picture beside its name, and its place.
        View place = OwnerHub.find(machines, "浦东新区世纪大道1号");
        View icon = rows.findViewById(R.id.machine_icon_view);
        int[] at = new int[2];
        machine.getLocationInWindow(at);
        assertTrue(place != null && place.getHeight() > 0 && icon.getHeight() > 0 && at[0] >= icon.getRight());
        rows.performItemClick(machine, rows.getPositionForView(machine), 0);
        OnScreen.waitFor(add.findViewById(R.id.select_machine_layout), "汽车吊25吨汽车吊");
        OnScreen.tap(add.findViewById(R.id.publish_circle), "发布");
        AppUser.waitUntil(add::isFinishing);

        OnScreen.waitFor(circle, "今天吊装顺利完成");
        OnScreen.waitFor(circle, "汽车吊 25吨汽车吊");
        // The post's place is the one its writer picked (none here), not its machine's.
        ListView feed = circle.findViewById(R.id.circle_list);
        View post = feed.getChildAt(feed.getHeaderViewsCount());
        OnScreen.waitFor(post, "汽车吊 25吨汽车吊");
        assertFalse(post.findViewById(R.id.address).isShown());
        // Coming back to the circle later, the feed reads the post back.
        CircleActivity later = Robolectric.buildActivity(CircleActivity.class).setup().get();
        OnScreen.waitFor(later, "今天吊装顺利完成");
        // The writer, who has no nickname, is named by the phone.
        OnScreen.waitFor(later.findViewById(R.id.nick_name), "13718000060");
        OnScreen.png(later, "circle");
        TextView likes = later.findViewById(R.id.praise_text);
        OnScreen.tap(likes, "点赞");
        AppUser.waitUntil(() -> !likes.getText().toString().equals("点赞"));
        assertEquals("1", likes.getText().toString());

        // The user's own post has its delete button, which takes the post away.
        View delete = later.findViewById(R.id.delete_circle);
        AppUser.waitUntil(delete::isShown);
        delete.performClick();
        OwnerHub.tapDialog("确定");
        AppUser.waitUntil(() -> !OnScreen.text(later.getWindow().getDecorView()).contains("今天吊装顺利完成"));
    }

    /** Opens the circle from the home tab and writes a post there, as a user does. */
    private CircleActivity writePost(String phone, String text) {
        System.setProperty("baidu.location", "31.2,121.5");
        System.setProperty("baidu.location.address", "中国|上海市|上海市|浦东新区|||世纪大道|");
        AppUser.logIn(phone, "pass1234");
        return writePost(Robolectric.buildActivity(HomeActivity.class).setup().get(), text);
    }

    private CircleActivity writePost(HomeActivity home, String text) {
        OnScreen.tap(home, "机友圈");
        CircleActivity circle = OnScreen.open(CircleActivity.class);
        circle.findViewById(R.id.publish).performClick();
        AddCircleActivity add = OnScreen.open(AddCircleActivity.class);
        ((EditText) add.findViewById(R.id.input)).setText(text);
        add.findViewById(R.id.publish_circle).performClick();
        AppUser.waitUntil(add::isFinishing);
        OnScreen.waitFor(circle, text);
        return circle;
    }

    @Test
    public void aPostOpensItsDetailWhereACommentShowsAndTakesAReply() {
        CircleActivity circle = writePost("13718000059", "塔吊转让");
        ListView feed = circle.findViewById(R.id.circle_list);
        feed.performItemClick(feed.getChildAt(feed.getHeaderViewsCount()), feed.getHeaderViewsCount(), 0);
        CircleDetailActivity detail = OnScreen.open(CircleDetailActivity.class);
        OnScreen.waitFor(detail, "塔吊转让");
        detail.findViewById(R.id.comment_layout_btn).performClick();
        assertFalse(detail.findViewById(R.id.send_comment).isEnabled());
        ((EditText) detail.findViewById(R.id.input_text)).setText("多少钱");
        OnScreen.tap(detail.findViewById(R.id.send_comment), "发送");
        OnScreen.waitFor(detail.findViewById(R.id.comment_listView), "多少钱");
        OnScreen.png(detail, "circle-detail");

        // Job 61: the comment opens its replies, where an empty reply can't be sent and a reply
        // written shows.
        OnScreen.tap(detail.findViewById(R.id.comment_listView), "多少钱");
        CommentReplyActivity replies = OnScreen.open(CommentReplyActivity.class);
        OnScreen.waitFor(replies.findViewById(R.id.comment_content), "多少钱");
        assertFalse(replies.findViewById(R.id.send_comment).isEnabled());
        ((EditText) replies.findViewById(R.id.input_text)).setText("月租三万");
        OnScreen.tap(replies.findViewById(R.id.send_comment), "发送");
        OnScreen.waitFor(replies.findViewById(R.id.machine_recycler_view), "月租三万");
        OnScreen.png(replies, "circle-reply");

        // Opened again, the post's detail reads back the comment with its reply under it, and counts both.
        feed.performItemClick(feed.getChildAt(feed.getHeaderViewsCount()), feed.getHeaderViewsCount(), 0);
        CircleDetailActivity again = OnScreen.open(CircleDetailActivity.class);
        OnScreen.waitFor(again.findViewById(R.id.comment_listView), "多少钱");
        OnScreen.waitFor(again.findViewById(R.id.comment_listView), "月租三万");
        assertEquals("2", ((TextView) again.findViewById(R.id.comment_text)).getText().toString());

        // The user's own comment has its 删除, which opens the bottom panel; its 删除 takes the comment away.
        OwnerHub.tap(again.findViewById(R.id.delete_comment));
        OwnerHub.tap(OwnerHub.dialog("取消"), "删除");
        AppUser.waitUntil(() -> !OnScreen.text(again.findViewById(R.id.comment_listView)).contains("多少钱"));
        // Opened again, the deleted comment, which has a reply, reads as deleted with its reply under it; the reply counts.
        feed.performItemClick(feed.getChildAt(feed.getHeaderViewsCount()), feed.getHeaderViewsCount(), 0);
        CircleDetailActivity reloaded = OnScreen.open(CircleDetailActivity.class);
        View comments = reloaded.findViewById(R.id.comment_listView);
        AppUser.waitUntil(() -> OnScreen.text(comments).indexOf("月租三万") > OnScreen.text(comments).indexOf("抱歉，该评论已删除")
                && OnScreen.text(comments).contains("抱歉，该评论已删除"));
        assertFalse(OnScreen.text(comments).contains("多少钱"));
        assertEquals("1", ((TextView) reloaded.findViewById(R.id.comment_text)).getText().toString());
        OnScreen.png(reloaded, "circle-detail-deleted-comment");
    }

    @Test
    public void myPostsListTheUsersPosts() {
        CircleActivity circle = writePost("13718000062", "履带吊出租");
        circle.findViewById(R.id.my_circle_list).performClick();
        MyPublishCircleActivity mine = OnScreen.open(MyPublishCircleActivity.class);
        OnScreen.waitFor(mine, "履带吊出租");
        OnScreen.png(mine, "circle-mine");
        // Each of them has its delete button.
        View delete = mine.findViewById(R.id.delete_circle);
        AppUser.waitUntil(delete::isShown);
        delete.performClick();
        OwnerHub.tapDialog("确定");
        AppUser.waitUntil(() -> !OnScreen.text(mine.getWindow().getDecorView()).contains("履带吊出租"));
    }

    @Test
    public void aSearchByTypeFindsThePostAndOneWithin10KmLeavesItOutFromFartherAway() {
        // The rental map locates the user (at Steps' point), who writes the post there.
        HomeActivity home = Steps.home("13718000064", R.id.pro_order);
        AppUser.waitUntil(() -> UserSession.getInstance(home).getLocation().getLatitude() != 0);
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.main_home);
        CircleActivity circle = writePost(home, "求租汽车吊");
        circle.findViewById(R.id.search).performClick();
        OnScreen.waitFor(circle.findViewById(R.id.search_layout), "出租");
        assertFalse(circle.findViewById(R.id.search_submit).isEnabled());
        OnScreen.tap(circle.findViewById(R.id.search_layout), "出租");
        OnScreen.tap(circle.findViewById(R.id.search_submit), "搜索");
        SearchCircleResultActivity result = OnScreen.open(SearchCircleResultActivity.class);
        OnScreen.waitFor(result, "求租汽车吊");
        OnScreen.png(result, "circle-search");

        // Job 64: the rental map locates the user again, 20 km north of the post: there the 10 km
        // search leaves the post out and the 50 km one finds it.
        System.setProperty("baidu.location", "40.095,116.404");
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.pro_order);
        AppUser.waitUntil(() -> UserSession.getInstance(home).getLocation().getLatitude() > 40);
        circle.findViewById(R.id.search).performClick();
        OnScreen.tap(circle.findViewById(R.id.distance_grid), "10km");
        OnScreen.tap(circle.findViewById(R.id.search_submit), "搜索");
        SearchCircleResultActivity near = OnScreen.open(SearchCircleResultActivity.class);
        AppUser.waitUntil(() -> near.findViewById(R.id.empty).isShown());
        assertFalse(OnScreen.text(near.getWindow().getDecorView()).contains("求租汽车吊"));
        OnScreen.png(near, "circle-search-10km");
        // The result page's own 筛选 searches again.
        OnScreen.tap(near, "筛选");
        OnScreen.tap(near.findViewById(R.id.distance_grid), "50km");
        OnScreen.tap(near.findViewById(R.id.search_submit), "搜索");
        OnScreen.waitFor(near, "求租汽车吊");
    }

    /** A user's pause before tapping the same button again: the app drops a repeat within 500 ms. */
    private static void pause() {
        long from = System.currentTimeMillis();
        AppUser.waitUntil(() -> System.currentTimeMillis() - from > 500);
    }

    @Test
    public void othersLikesAndCommentsCountOnTheMessagesButtonWhichOpensThemAndTheirPost() {
        writePost("13718000063", "招聘吊车司机");
        // Another user likes the post and comments on it.
        AppUser.logIn("13718000163", "pass1234");
        CircleActivity others = Robolectric.buildActivity(CircleActivity.class).setup().get();
        OnScreen.waitFor(others, "招聘吊车司机");
        TextView like = others.findViewById(R.id.praise_text);
        OnScreen.tap(like, "点赞");
        AppUser.waitUntil(() -> "1".contentEquals(like.getText()));
        ListView feed = others.findViewById(R.id.circle_list);
        feed.performItemClick(feed.getChildAt(feed.getHeaderViewsCount()), feed.getHeaderViewsCount(), 0);
        CircleDetailActivity detail = OnScreen.open(CircleDetailActivity.class);
        OnScreen.waitFor(detail, "招聘吊车司机");
        // The like's count shows whole on the line below the likers, inside their row.
        View likers = detail.findViewById(R.id.id_flowlayout);
        View liked = OwnerHub.find(likers, "1人觉得很赞");
        int[] row = new int[2];
        int[] words = new int[2];
        likers.getLocationInWindow(row);
        liked.getLocationInWindow(words);
        assertTrue(words[1] + liked.getHeight() <= row[1] + likers.getHeight());
        // Job 63: a comment that its writer deleted.
        detail.findViewById(R.id.comment_layout_btn).performClick();
        ((EditText) detail.findViewById(R.id.input_text)).setText("电话多少");
        OnScreen.tap(detail.findViewById(R.id.send_comment), "发送");
        OnScreen.waitFor(detail.findViewById(R.id.comment_listView), "电话多少");
        OwnerHub.tap(detail.findViewById(R.id.delete_comment));
        OwnerHub.tap(OwnerHub.dialog("取消"), "删除");
        AppUser.waitUntil(() -> !OnScreen.text(detail.findViewById(R.id.comment_listView)).contains("电话多少"));
        pause();
        detail.findViewById(R.id.comment_layout_btn).performClick();
        ((EditText) detail.findViewById(R.id.input_text)).setText("要求几年驾龄");
        OnScreen.tap(detail.findViewById(R.id.send_comment), "发送");
        OnScreen.waitFor(detail.findViewById(R.id.comment_listView), "要求几年驾龄");

        // The post's writer opens the circle from the home tab: its feed counts both, not the deleted comment.
        AppUser.logIn("13718000063", "pass1234");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OnScreen.tap(home, "机友圈");
        CircleActivity circle = OnScreen.open(CircleActivity.class);
        TextView count = circle.findViewById(R.id.number_message_views);
        AppUser.waitUntil(() -> count.isShown() && "2".contentEquals(count.getText()));
        circle.findViewById(R.id.message_list).performClick();
        NewCircleMessageActivity messages = OnScreen.open(NewCircleMessageActivity.class);
        OnScreen.waitFor(messages, "评论了你：要求几年驾龄");
        OnScreen.waitFor(messages, "赞了你");
        // The deleted comment's message shows as deleted, without its words.
        OnScreen.waitFor(messages, "该评论已删除");
        assertFalse(OnScreen.text(messages.getWindow().getDecorView()).contains("电话多少"));
        OnScreen.png(messages, "circle-messages");

        // A message opens its post.
        ListView rows = messages.findViewById(R.id.machine_recycler_view);
        View comment = OwnerHub.shows(messages, "评论了你：要求几年驾龄");
        rows.performItemClick(comment, rows.getPositionForView(comment), 0);
        OnScreen.waitFor(OnScreen.open(CircleDetailActivity.class), "招聘吊车司机");

        // Read there, they count no more in the feed's next answer.
        CircleActivity again = Robolectric.buildActivity(CircleActivity.class).setup().get();
        OnScreen.waitFor(again, "招聘吊车司机");
        assertFalse(again.findViewById(R.id.number_message_views).isShown());

        // Once the writer deleted the post, its message says so.
        OwnerHub.tap(again.findViewById(R.id.delete_circle));
        OwnerHub.tapDialog("确定");
        AppUser.waitUntil(() -> !OnScreen.text(again.getWindow().getDecorView()).contains("招聘吊车司机"));
        rows.performItemClick(comment, rows.getPositionForView(comment), 0);
        OwnerHub.dialog("内容已删除");
    }
}
