package com.zalvara.api;

import android.app.Application;
import android.content.Context;

import com.tencent.mmkv.MMKV;
import com.zalvara.api.bean.AddressInfo;
import com.zalvara.api.bean.BaseList;
import com.zalvara.api.bean.HttpResponse;
import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.exception.ApiException;
import com.zalvara.api.exception.BusinessException;
import com.zalvara.api.exception.LoginExpiredException;
import com.zalvara.api.exception.ParamException;
import com.zalvara.api.exception.UdidMissingException;
import com.zalvara.api.util.AesKeyHelper;
import com.zalvara.api.util.CrashHandler;
import com.zalvara.server.ApiServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import rx.Observable;
import rx.observers.TestSubscriber;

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

        AddressInfo address = addresses.getList().get(addresses.getList().size() - 1);
        assertEquals("Wang", address.getContact());
        assertEquals("1 Century Avenue", address.getAddress());
    }

    @Test
    public void serverStatusesReachTheCallerAsExceptions() throws Exception {
        assertTrue(error(client.submit(null)) instanceof ParamException);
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
