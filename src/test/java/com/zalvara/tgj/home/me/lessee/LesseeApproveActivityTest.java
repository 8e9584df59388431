package com.zalvara.tgj.home.me.lessee;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.customer.Steps;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.OnScreen;
import com.zalvara.tgj.home.me.lessee.cer.EnterpriseCertificationActivity;
import com.zalvara.tgj.home.me.lessee.result.EnterpriseApproveResultActivity;
import com.zalvara.tgj.machineowner.OwnerHub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 49: the home tab's 快速入驻 leads to the lessee certification, whose company form takes a
 * name and a licence photo from the album, submits, and opens its result page (which reads the
 * certification's status back: approved, as the back office reviews it) with the enterprise's
 * code; another user certifies by that code on the code tab (a code that no enterprise holds is
 * refused first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LesseeApproveActivityTest {

    @Test
    public void theCompanyFormSubmitsAndItsResultPageOpens() {
        EnterpriseApproveResultActivity result = certify(lesseeApproval("13718000049"));
        OnScreen.waitFor(result, "上海建工机械租赁有限公司");
        OnScreen.png(result, "lessee-result");
        String code = ((TextView) result.findViewById(R.id.tv_copy_content_code)).getText().toString();
        assertTrue(code, code.matches("[A-Z0-9]{6}"));

        LesseeApproveActivity form = lesseeApproval("13718000149");
        OnScreen.tap(form, "企业标识码");
        EditText identifier = form.idFragment.getView().findViewById(R.id.ed_input_enterprise_identifier);
        // No code holds a 0.
        identifier.setText("000000");
        OnScreen.tap(form, "提交认证");
        OwnerHub.toasted("输入的企业识别码有误，请重新输入");
        // The app's click filter takes one tap of the button in each interval: the user taps again
        // once it has passed.
        AspectClickUtils clicks = AspectClickUtils.getInstance();
        AppUser.waitUntil(() -> System.currentTimeMillis() - AspectClickUtils.getLastClickTime(clicks) > AspectClickUtils.getClickCount(clicks));
        identifier.setText(code.toLowerCase());
        OnScreen.tap(form, "提交认证");
        AppUser.waitUntil(() -> ShadowDialog.getLatestDialog() != null && OnScreen.text(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains("企业识别码: " + code));
        OnScreen.waitFor(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "上海建工机械租赁有限公司");
        OwnerHub.tapDialog("立即认证");
        EnterpriseApproveResultActivity joined = OnScreen.open(EnterpriseApproveResultActivity.class);
        OnScreen.waitFor(joined, "恭喜您，认证通过");
        OnScreen.waitFor(joined, "上海建工机械租赁有限公司");
    }

    /** Logs in and opens the lessee certification as the home tab's 快速入驻 leads to it. */
    private static LesseeApproveActivity lesseeApproval(String phone) {
        HomeActivity home = Steps.home(phone, R.id.main_home);
        OnScreen.tap(home, "快速入驻");
        EnterpriseCertificationActivity certification = OnScreen.open(EnterpriseCertificationActivity.class);
        certification.findViewById(R.id.lessee_layout).performClick();
        return OnScreen.open(LesseeApproveActivity.class);
    }

    /**
     * Fills the company form with a name and a licence photo from the album, submits it and
     * returns its result page once that shows the certification approved.
     */
    public static EnterpriseApproveResultActivity certify(LesseeApproveActivity form) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ((EditText) form.findViewById(R.id.edit_enterprise_name)).setText("上海建工机械租赁有限公司");
        form.findViewById(R.id.img_enterprise_license).performClick();
        OwnerHub.tapDialog("相册");
        OwnerHub.pickPhoto(form);
        // Once uploaded, the licence shows in its box, stretched to fit.
        ImageView licence = form.findViewById(R.id.img_enterprise_license);
        AppUser.waitUntil(() -> licence.getScaleType() == ImageView.ScaleType.FIT_XY);
        OnScreen.png(form, "lessee-form");
        form.findViewById(R.id.enterprise_sub_auth).performClick();
        EnterpriseApproveResultActivity result = OnScreen.open(EnterpriseApproveResultActivity.class);
        OnScreen.waitFor(result, "恭喜您，认证通过");
        return result;
    }
}
