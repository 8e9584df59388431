package com.zalvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.ShadowMMKV;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.admin.search.SearchActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Jobs that work because the back-end stand-in keeps what the app saves and answers it where the
 * app reads it, tried through the app's screens.
 */
@RunWith(RobolectricTestRunner.class)
public class BackEndJobsTest {

    /**
     * UserSession is one instance for the whole run, and MMKV's shadow keeps its values (its
     * resetter is not called for a shadow of the tests' own): no test leaves its login to the next.
     */
    @After
    public void logOut() {
        UserSession.getInstance(RuntimeEnvironment.getApplication()).clear();
        ShadowMMKV.reset();
    }

    @Test
    public void aUserWhoPublishedAMachineSeesTheOwnerHubOnTheMachineTab() {
        AppUser.logInAsOwner("13900000101", "secret");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((BottomNavigationView) home.findViewById(R.id.navigation)).setSelectedItemId(R.id.order);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, home.findViewById(R.id.mechanical_container).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.not_owner_layout).getVisibility());
    }

    @Test
    public void machinesPublishedOnThePublishFormAreWhatTheOwnersSearchFinds() {
        AppUser.logInAsOwner("13900000102", "secret");
        AppUser.publishMachine("{\"name\":\"SY75挖掘机\",\"secondTypeName\":\"挖掘机\",\"city\":\"上海市\","
                + "\"longitude\":\"121.4\",\"latitude\":\"31.1\"}");

        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.input);
        input.setText("汽车吊");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        AppUser.waitUntil(() -> texts(search.findViewById(R.id.list_recycler_view)).contains("25吨汽车吊"));
        assertFalse(texts(search.findViewById(R.id.list_recycler_view)).contains("SY75挖掘机"));
    }

    /** The texts a view and its children show. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        if (view instanceof TextView && view.isShown()) {
            texts.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts.toString();
    }
}
