package com.zalvara.tgj.customer.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.CallPhoneDialog;
import com.zalvara.tgj.common.dialog.DeleteConfirmDialog;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.homepage.wind.WindPowerActivity;
import com.zalvara.tgj.home.message.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Job 24: the detail page of a machine published through the app, opened from the home tab's
 * wind-power list, shows the machine, which its 收藏 marks as a favourite;
 * job 30: calling its owner there records the contacts, which the messages list under 我发起的
 * for the caller and 我收到的 for the owner, each side calling the other and deleting them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class DetailActivityTest {

    @Test
    public void theDetailShowsTheMachineAndItsCallsListOnBothSidesUntilDeleted() {
        AppUser.logIn("13718000124", "pass1234");
        AppUser.publishMachine("{\"name\":\"风电吊装履带吊 SCC8000\",\"secondTypeName\":\"履带吊\",\"windPower\":1,"
                + "\"province\":\"河北省\",\"city\":\"张家口市\",\"longitude\":\"114.9\",\"latitude\":\"40.8\","
                + "\"phone\":\"13718000124\"}");
        AppUser.logIn("13718000024", "pass1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CALL_PHONE");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_wind_power_service).performClick();
        WindPowerActivity wind = OnScreen.open(WindPowerActivity.class);
        OnScreen.waitFor(wind, "风电吊装履带吊 SCC8000");
        OnScreen.tap(wind, "风电吊装履带吊 SCC8000");
        DetailActivity detail = OnScreen.open(DetailActivity.class);
        OnScreen.waitFor(detail, "风电吊装履带吊 SCC8000");
        OnScreen.waitFor(detail, "履带吊");
        OnScreen.png(detail, "detail");
        // Its 收藏 marks the machine as a favourite, and says so.
        OnScreen.tap(detail.findViewById(R.id.collect_btn), "收藏");
        OnScreen.waitFor(detail.findViewById(R.id.collect_btn), "已收藏");
        assertEquals("收藏成功", AppUser.toast());

        // The user calls twice; each call is a contact.
        for (int call = 0; call < 2; call++) {
            detail.findViewById(R.id.im_btn).performClick();
            confirm(detail.getSupportFragmentManager(), CallPhoneDialog.class);
            assertEquals("tel:13718000124", dialled());
        }

        home.findViewById(R.id.message).performClick();
        MessageActivity messages = OnScreen.open(MessageActivity.class);
        ListView sent = messages.findViewById(R.id.sponsor_list);
        AppUser.waitUntil(() -> rows(sent) == 2);
        OnScreen.png(messages, "contacts");
        sent.getChildAt(1).findViewById(R.id.call_phone).performClick();
        confirm(messages.getSupportFragmentManager(), CallPhoneDialog.class);
        assertEquals("tel:13718000124", dialled());
        sent.getOnItemLongClickListener().onItemLongClick(sent, sent.getChildAt(1), 1, 0);
        confirm(messages.getSupportFragmentManager(), DeleteConfirmDialog.class);
        AppUser.waitUntil(() -> rows(sent) == 1);

        // The owner finds the call under 我收到的, calls back and deletes it.
        AppUser.logIn("13718000124", "pass1234");
        MessageActivity ownersMessages = Robolectric.buildActivity(MessageActivity.class).setup().get();
        OnScreen.tap(ownersMessages, "我收到的");
        ListView received = ownersMessages.findViewById(R.id.receive_list);
        OnScreen.waitFor(received, "风电吊装履带吊 SCC8000");
        received.getChildAt(1).findViewById(R.id.receive_call_phone).performClick();
        confirm(ownersMessages.getSupportFragmentManager(), CallPhoneDialog.class);
        assertEquals("tel:13718000024", dialled());
        received.getOnItemLongClickListener().onItemLongClick(received, received.getChildAt(1), 1, 0);
        confirm(ownersMessages.getSupportFragmentManager(), DeleteConfirmDialog.class);
        AppUser.waitUntil(() -> !OnScreen.text(received).contains("风电吊装履带吊 SCC8000"));
    }

    @Test
    public void aMachineWithoutPhotosCountsItsOnePlaceholderPage() {
        AppUser.logIn("13718000125", "pass1234");
        AppUser.publishMachine("{\"name\":\"风电吊装汽车吊 QY130\",\"secondTypeName\":\"汽车吊\",\"windPower\":1,"
                + "\"province\":\"河北省\",\"city\":\"张家口市\",\"longitude\":\"114.9\",\"latitude\":\"40.8\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.rl_wind_power_service).performClick();
        WindPowerActivity wind = OnScreen.open(WindPowerActivity.class);
        OnScreen.waitFor(wind, "风电吊装汽车吊 QY130");
        OnScreen.tap(wind, "风电吊装汽车吊 QY130");
        DetailActivity detail = OnScreen.open(DetailActivity.class);
        OnScreen.waitFor(detail, "风电吊装汽车吊 QY130");
        // The banner shows one empty page, and its counter counts that page.
        OnScreen.waitFor(detail.findViewById(R.id.index_tv), "1/1");
    }

    /** The rows of a contact list that show a machine. */
    private static int rows(ListView list) {
        return OnScreen.text(list).split("风电吊装履带吊 SCC8000", -1).length - 1;
    }

    /** Presses the positive button of the dialog of this type that the screen shows. */
    private static void confirm(FragmentManager screen, Class<? extends DialogFragment> type) {
        DialogFragment[] shown = new DialogFragment[1];
        AppUser.waitUntil(() -> (shown[0] = find(screen, type)) != null);
        shown[0].getDialog().findViewById(R.id.positive_btn).performClick();
    }

    private static DialogFragment find(FragmentManager manager, Class<? extends DialogFragment> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment) && fragment.isAdded()) {
                return (DialogFragment) fragment;
            }
            DialogFragment inner = find(fragment.getChildFragmentManager(), type);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The number the app dials next (its call intent), waiting for the back end's answer. */
    private static String dialled() {
        Intent[] call = new Intent[1];
        AppUser.waitUntil(() -> {
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (Intent.ACTION_CALL.equals(next.getAction())) {
                    call[0] = next;
                }
            }
            return call[0] != null;
        });
        return call[0].getDataString();
    }
}
