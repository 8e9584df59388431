package com.zalvara.tgj.home.me.lessee;

import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.ImageView;

import com.zalvara.tgj.AppUser;
import com.zalvara.tgj.R;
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

/**
 * Job 49: the home tab's 快速入驻 leads to the lessee certification, whose company form takes a
 * name and a licence photo from the album, submits, and opens its result page (which reads the
 * certification's status back: approved, as the back office reviews it).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class LesseeApproveActivityTest {

    @Test
    public void theCompanyFormSubmitsAndItsResultPageOpens() {
        HomeActivity home = Steps.home("13718000049", R.id.main_home);
        OnScreen.tap(home, "快速入驻");
        EnterpriseCertificationActivity certification = OnScreen.open(EnterpriseCertificationActivity.class);
        certification.findViewById(R.id.lessee_layout).performClick();
        EnterpriseApproveResultActivity result = certify(OnScreen.open(LesseeApproveActivity.class));
        OnScreen.waitFor(result, "上海建工机械租赁有限公司");
        OnScreen.png(result, "lessee-result");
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
