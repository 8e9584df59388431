package com.zalvara.api;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.zalvara.api.bean.AddressInfo;
import com.zalvara.api.bean.AllNewListBean;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.Receiver;
import com.zalvara.api.bean.Sponsor;
import com.zalvara.api.bean.ThirdPartyBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.api.exception.ApiException;
import com.zalvara.api.exception.BusinessException;
import com.zalvara.api.exception.LoginExpiredException;
import com.zalvara.api.exception.UdidMissingException;
import com.zalvara.api.util.AesKeyHelper;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.server.ApiServer;

import cn.smssdk.SMSSDK;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.observers.TestSubscriber;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * ApiClient against the server stand-in, set up as TGJApplication does (MMKV, CrashHandler) and
 * signed in as SplashActivity and the login screens do it: device report for a udid, key
 * exchange, password login.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    private ApiClient client;
    private UserSession session;

    @Before
    public void signIn() throws Exception {
        ApiServer.startForApp();
        Context context = RuntimeEnvironment.getApplication();
        MMKV.initialize(context);
        CrashHandler.getInstance().init(context);
        client = ApiClient.getInstance(context);
        session = UserSession.getInstance(context);
        HttpResponse device = next(client.getDeviceInfo());
        session.setUdid(device.getRes().getUdid());
        next(client.getHttpResponseAlt(AesKeyHelper.getInstance(context).getAesKey()));
        LoginInfo login = next(client.loginByPassword("13800000000", "secret"));
        session.setToken(login.getToken());
        session.setUid(login.getUid());
    }

    @Test
    public void savedAddressComesBackInTheList() throws Exception {
        next(client.addAddress("Wang", "13800000000", "Shanghai", "1 Century Avenue", "121.5", "31.2"));

        BaseList<AddressInfo> addresses = next(client.getAddressList());

        AddressInfo address = addresses.getList().get(0);
        assertEquals("Wang", address.getContact());
        assertEquals("1 Century Avenue", address.getAddress());
    }

    @Test
    public void aFormValueWithAPlusOrAPercentSignIsSavedAsTyped() throws Exception {
        next(client.addAddress("Wang", "+8613800000000", "Shanghai", "Gate 5+6, 100% sure", "121.5", "31.2"));

        AddressInfo address = next(client.getAddressList()).getList().get(0);
        assertEquals("+8613800000000", address.getPhone());
        assertEquals("Gate 5+6, 100% sure", address.getAddress());
    }

    @Test
    public void accountChangesReachTheUserThatTheLoginScreensAndGetInfoRead() throws Exception {
        LoginInfo login = signIn("13800000017");
        assertEquals(1, next(client.checkRegisterState("13800000017")).getIsRegister());
        assertEquals(0, next(client.checkRegisterState("13800000018")).getIsRegister());

        next(client.updateUserInfo("Wang", null, 1, "1990-01-01", "http://img/wang.jpg"));
        next(client.updateRealName("王五"));
        next(client.modifyPhone("13800000018"));
        UserInfo user = next(client.getUserInfo());
        assertEquals("Wang", user.getNickname());
        assertEquals("王五", user.getName());
        assertEquals("13800000018", user.getPhone());

        // A code counts only when the SMS service sent it to that phone.
        SMSSDK.getVerificationCode("86", "13800000018");
        String sent = System.getProperty("smssdk.sent.8613800000018");
        assertEquals(400, (int) ((ApiException) error(client.verifySmsCode("key", "13800000018", "86", "0000"))).getCode());
        next(client.verifySmsCode("key", "13800000018", "86", sent));

        // A WeChat account is unknown until a phone is bound to it, then it signs in as that user.
        assertEquals(1, next(client.checkThirdParty("wx-17", "Wang", "", 4)).getStatus());
        next(client.bindPhone("13800000018", 4, "wx-17"));
        ThirdPartyBean wechat = next(client.checkThirdParty("wx-17", "Wang", "", 4));
        assertEquals(2, wechat.getStatus());
        assertEquals(login.getUid(), wechat.getUid());

        next(client.logOffAccount());
        assertEquals(0, next(client.checkRegisterState("13800000018")).getIsRegister());
        assertTrue(error(client.getUserInfo()) instanceof LoginExpiredException);
    }

    @Test
    public void aMachineSavedOnThePublishPathIsWhatTheSearchFavouriteAndContactPathsRead() throws Exception {
        signIn("13800000021");
        HashMap<String, Object> form = new HashMap<>();
        form.put("name", "SR150旋挖钻机");
        next(client.publishBusinessOrder(form));
        form.put("name", "QY25汽车吊");
        next(client.publishBusinessOrder(form));
        List<MachineInfo> found = next(client.search("旋挖", 1, 20)).getList();
        assertEquals(1, found.size());
        String mid = found.get(0).getMid();

        signIn("13800000022");
        next(client.collect(mid));
        assertEquals("SR150旋挖钻机", next(client.getCollectList(31.2, 121.5)).getList().get(0).getName());
        assertEquals("13800000021", next(client.getPrivacyInfo(mid)).getRelationNum());
        Sponsor call = next(client.getSponsorList(1, 20)).getList().get(0);
        assertEquals("SR150旋挖钻机", call.getName());
        next(client.cancelCollect(mid));
        assertTrue(next(client.getCollectList(31.2, 121.5)).getList().isEmpty());

        signIn("13800000021");
        Receiver received = next(client.getReceiverList(1, 20)).getList().get(0);
        assertEquals(mid, received.getMid());
        assertEquals("13800000022", received.getContacts());
        next(client.deleteSponsor(call.getId()));
        assertTrue(next(client.getReceiverList(1, 20)).getList().isEmpty());
    }

    @Test
    public void listsKeepTheBackOfficesRecordsThatHoldTheFieldsSentPageByPage() throws Exception {
        assertEquals(2, next(client.searchTenders("3", "", 1, 20)).getList().size());
        assertEquals("tender1", next(client.searchTenders("1", "沪苏", 1, 20)).getList().get(0).getId());
        assertTrue(next(client.searchTenders("2", "沪苏", 1, 20)).getList().isEmpty());
        assertEquals("tender2", next(client.searchTenders("3", "风电", 1, 20)).getList().get(0).getId());
        assertEquals("tender2", next(client.getTenderList(2, 1, 20)).getList().get(0).getId());

        AllNewListBean second = next(client.getAllNewsList(2, 1));
        assertEquals(2, second.getPages());
        assertEquals("news1", second.getRecords().get(0).getId());
    }

    @Test
    public void aFileUploadedToTheFileCentreIsServedBackAtItsUrl() throws Exception {
        File sign = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sign.png");
        Files.write(sign.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 0, (byte) 0xff});

        String url = next(client.uploadImage(sign)).getUrl();

        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            assertArrayEquals(Files.readAllBytes(sign.toPath()), served.body().bytes());
        }
    }

    @Test
    public void serverStatusesReachTheCallerAsExceptions() throws Exception {
        // An empty save is refused with a message (203 is for an envelope or key the server cannot read).
        assertEquals("请填写完整信息", ((ApiException) error(client.submit(null))).getMsg());
        assertEquals(404, (int) ((ApiException) error(client.getDemandDetail("missing"))).getCode());

        session.setUdid("unknown-device");
        assertTrue(error(client.deleteCircle("r1")) instanceof BusinessException);
        assertEquals(334, (int) ((ApiException) error(client.getAddressList())).getCode());

        session.setUdid(next(client.getDeviceInfo()).getRes().getUdid());
        next(client.getHttpResponseAlt(AesKeyHelper.getInstance(RuntimeEnvironment.getApplication()).getAesKey()));
        session.setToken("expired");
        assertTrue(error(client.getAddressList()) instanceof LoginExpiredException);
    }

    @Test
    public void requestWithoutUdidIsStoppedBeforeItIsSent() throws Exception {
        session.setUdid("");
        assertTrue(error(client.getAddressList()) instanceof UdidMissingException);
    }

    private LoginInfo signIn(String phone) throws InterruptedException {
        LoginInfo login = next(client.loginByPassword(phone, "secret"));
        session.setToken(login.getToken());
        session.setUid(login.getUid());
        return login;
    }

    private static <T> TestSubscriber<T> run(Observable<T> observable) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        long end = System.currentTimeMillis() + 20000;
        while (subscriber.getOnNextEvents().isEmpty() && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(5);
        }
        return subscriber;
    }

    private static <T> T next(Observable<T> observable) throws InterruptedException {
        TestSubscriber<T> subscriber = run(observable);
        subscriber.assertNoErrors();
        return subscriber.getOnNextEvents().get(0);
    }

    private static Throwable error(Observable<?> observable) throws InterruptedException {
        return run(observable).getOnErrorEvents().get(0);
    }
}
