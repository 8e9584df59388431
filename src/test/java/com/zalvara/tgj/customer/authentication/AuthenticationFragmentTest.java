package com.zalvara.tgj.customer.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.dialog.PermissionMoreDialog;
import com.zalvara.tgj.customer.authentication.authresult.AuthResultActivity;
import com.zalvara.tgj.customer.authentication.authsuccess.AuthSuccessActivity;
import com.zalvara.tgj.customer.authentication.financeinfo.FinanceInfoActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.me.authorize.login.AuthorizeLoginActivity;
import com.zalvara.tgj.machineowner.OwnerHub;
import com.zalvara.tgj.machineowner.qrcode.ScanQRCodeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Job 50: past the settle-in page's hand-off, the company form submits and its result page opens;
 * job 20: the settled-in lessor then logs in on the web by scanning its code, and its company's
 * page reads its 收款账户 filled once saved; each company reads and saves its own account.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class AuthenticationFragmentTest {

    @Test
    public void theCompanyFormSubmitsAndItsResultShows() throws Exception {
        settleIn("13718000050", "上海吊装服务有限公司");
        // Approved at once, the result page goes on to the settled-in company's page.
        OnScreen.open(AuthSuccessActivity.class);

        // Job 20: settled in, the lessor scans a web login's code with the home tab's scan button
        // and confirms the login.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        // The result page marks the user a lessor at once; the scan button also needs the admin
        // right, which comes with the home's refresh of the profile.
        AppUser.waitUntil(() -> session.getUserInfo().getSupplier() == 2 && session.getUserInfo().getSupplierAdmin() == 1);
        home.findViewById(R.id.scan_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult scanner = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ScanQRCodeActivity.class.getName(), scanner.intent.getComponent().getClassName());
        shadowOf(home).receiveResult(scanner.intent, Activity.RESULT_OK, new Intent().putExtra("code", "web-login-1"));
        AuthorizeLoginActivity confirm = OnScreen.open(AuthorizeLoginActivity.class);
        confirm.findViewById(R.id.btn_login).performClick();
        AppUser.waitUntil(confirm::isFinishing);

        // Job 50: the company's page asks for its 收款账户 until the admin saves its five fields.
        AuthSuccessActivity company = AppUser.open(AuthSuccessActivity.class);
        OnScreen.waitFor(company, "请尽快补充填写");
        FinanceInfoActivity account = saveAccount(company, "6222020200112233445", "上海吊装服务有限公司", "中国工商银行", "上海市浦东新区世纪大道100号", "102290000011");
        OnScreen.png(account, "company-account");
        account.onBackPressed();
        AppUser.back();
        OnScreen.waitFor(company, "已填写");
        assertFalse(OnScreen.text(company.getWindow().getDecorView()).contains("请尽快补充填写"));
        OnScreen.png(company, "company-account-saved");
    }

    /**
     * Job 50: each company reads and changes its own 收款账户: another company's admin, who saved
     * none, saves its own as a new account, and the first company's stays as its admin saved it.
     */
    @Test
    public void eachCompanyReadsAndSavesItsOwnAccount() throws Exception {
        settleIn("13718000350", "成都吊装租赁有限公司");
        saveAccount(adminsPage("成都吊装租赁有限公司"), "6222000000000000350", "成都吊装租赁有限公司", "中国银行", "成都市高新区1号", "104651000001");
        settleIn("13718000351", "重庆起重有限公司");
        saveAccount(adminsPage("重庆起重有限公司"), "6222000000000000351", "重庆起重有限公司", "建设银行", "重庆市渝中区2号", "105653000002");
        AppUser.logIn("13718000350", "pass1234");
        OwnerHub.tap(OwnerHub.shows(adminsPage("成都吊装租赁有限公司"), "收款账户"));
        OnScreen.waitFor(AppUser.next(FinanceInfoActivity.class), "6222000000000000350");
    }

    /** The company's page of the admin logged in, once the home's refresh of the profile says so. */
    private static AuthSuccessActivity adminsPage(String company) {
        UserSession session = UserSession.getInstance(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(HomeActivity.class).setup();
        AppUser.waitUntil(() -> session.getUserInfo().getSupplierAdmin() == 1);
        AuthSuccessActivity page = AppUser.open(AuthSuccessActivity.class);
        OnScreen.waitFor(page, company);
        return page;
    }

    /**
     * Opens the 收款账户 from the company's page, taps 修改, types the five fields and saves; waits
     * until the saved account is read back.
     */
    private static FinanceInfoActivity saveAccount(AuthSuccessActivity company, String... typed) {
        OwnerHub.tap(OwnerHub.shows(company, "收款账户"));
        FinanceInfoActivity account = AppUser.next(FinanceInfoActivity.class);
        OwnerHub.tap(account, "修改");
        // The form is typed once 保存 shows, so that waiting for it can't let the saved account's
        // answer, if it comes late, empty what was typed.
        OwnerHub.shows(account, "保存");
        int[] fields = {R.id.account, R.id.account_name, R.id.sub_account_name, R.id.sub_account_address, R.id.sub_account_number};
        for (int i = 0; i < fields.length; i++) {
            ((EditText) account.findViewById(fields[i])).setText(typed[i]);
        }
        OwnerHub.tap(account, "保存");
        OwnerHub.toasted("提交成功");
        OnScreen.waitFor(account, typed[0]);
        return account;
    }

    /**
     * Logs in with the phone and settles the company in as a lessor on the settle-in form, as the
     * settle-in page hands over to it; waits for the result page.
     */
    public static void settleIn(String phone, String company) throws Exception {
        AppUser.logIn(phone, "pass1234");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The settle-in page hands over to the form as its authView bridge does.
        Bundle bundle = new Bundle();
        bundle.putInt("type", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthenticationActivity.class).putExtra("bundle", bundle);
        AuthenticationActivity form = Robolectric.buildActivity(AuthenticationActivity.class, intent).setup().get();
        ((EditText) form.findViewById(R.id.company_name)).setText(company);
        ((EditText) form.findViewById(R.id.contact_name)).setText("王工");
        ((EditText) form.findViewById(R.id.phone)).setText(phone);
        pick(form, R.id.business_license, "license.jpg");
        pick(form, R.id.authorization, "letter.jpg");
        OnScreen.png(form, "auth-form");
        form.findViewById(R.id.submit).performClick();
        // The form's photos go to storage and the form to the back end; the result page opens.
        AuthResultActivity result = OnScreen.open(AuthResultActivity.class);
        OnScreen.png(result, "auth-result");
    }

    private static void pick(AuthenticationActivity form, int image, String name) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        form.findViewById(image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The media permission notice comes first; its button goes on to the album.
        Fragment page = form.getSupportFragmentManager().findFragmentById(R.id.ui_container);
        for (Fragment child : page.getChildFragmentManager().getFragments()) {
            if (child instanceof PermissionMoreDialog) {
                ((PermissionMoreDialog) child).getDialog().findViewById(R.id.btn_permission_des_know).performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The album hands the picked photo back to the form (request code 1 for the licence, 3 for
        // the letter of authorisation).
        page.onActivityResult(image == R.id.business_license ? 1 : 3, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
    }
}
