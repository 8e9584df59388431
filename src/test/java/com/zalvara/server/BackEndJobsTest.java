package com.zalvara.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalvara.api.bean.BSJVideoInfo;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.customer.map.type.SelectMachineTypeActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.machineowner.admin.newlist.NewMachineListActivity;
import com.zalvara.tgj.machineowner.admin.search.SearchActivity;
import com.zalvara.tgj.machineowner.admin.video.PlayVideoActivity;
import com.zalvara.tgj.machineowner.assets.transfers.signature.signing.SignatureActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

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

    @Test
    public void thePublishFormsTypePickerListsTheBackOfficesMachineTypes() {
        AppUser.logIn("13900000103", "secret");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectMachineTypeActivity.class)
                .putExtra("intentType", "publishMachine").putExtra("enterPage", "");
        SelectMachineTypeActivity picker = Robolectric.buildActivity(SelectMachineTypeActivity.class, intent).setup().get();

        AppUser.waitUntil(() -> texts(picker.findViewById(R.id.rv_machine_type_1)).contains("土石方机械"));
        assertTrue(texts(picker.findViewById(R.id.rv_machine_type_1)).contains("起重机械"));
    }

    @Test
    public void aSignatureDrawnOnThePadIsUploadedAndServedBackAtTheLinkTheScreenReturns() throws Exception {
        AppUser.logIn("13900000104", "secret");
        SignatureActivity pad = Robolectric.buildActivity(SignatureActivity.class).setup().get();
        View pathView = pad.findViewById(R.id.pathView);
        pathView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pathView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 80, 60, 0));
        pathView.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 80, 60, 0));
        pad.findViewById(R.id.confirm).performClick();

        AppUser.waitUntil(pad::isFinishing);
        String link = shadowOf(pad).getResultIntent().getStringExtra("filePath");
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(link).build()).execute()) {
            assertEquals(200, served.code());
            assertTrue(served.body().bytes().length > 0);
        }
    }

    @Test
    public void theMachineListsVideoButtonOpensThePlayerAtTheTerminalsAddress() {
        AppUser.logInAsOwner("13900000105", "secret");
        NewMachineListActivity list = Robolectric.buildActivity(NewMachineListActivity.class).setup().get();
        View rows = list.findViewById(R.id.list_recycler_view);
        AppUser.waitUntil(() -> texts(rows).contains("25吨汽车吊"));

        rows.findViewById(R.id.play_text).performClick();

        AppUser.waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent player = shadowOf(list).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), player.getComponent().getClassName());
        BSJVideoInfo terminal = (BSJVideoInfo) player.getSerializableExtra("info");
        assertEquals(System.getProperty("tgj.video.ip"), terminal.getDataIp());
        assertEquals(8900, terminal.getDataPort());
        assertEquals(8901, terminal.getVideoPort());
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
