/*
 * Shows an enterprise lessee approval result in one of three states, pending, passed or rejected,
 * by starting a presenter load each time shouldReload is called. The presenter answers through
 * showPending, showAuthPassed or showAuthFailed and then updateLeaseeStatus. Each show method
 * toggles the same result image, texts, pass panel and reauth button. Views must be bound in
 * initData before any answer arrives, and the click listeners built here call back into
 * previewLicense.
 */
package com.zalvara.tgj.home.me.lessee.result;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.DensityUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.OssUtils;

import java.util.List;
import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.tool.ui.ToastUtil;

public class EnterpriseApproveResultActivity extends BaseMvpActivity<EnterpriseApproveResultPresenter> implements EnterpriseApproveResultView {

    public static void start(Context context) {
        Intent starter = new Intent(context, EnterpriseApproveResultActivity.class);
        context.startActivity(starter);
    }

    Unbinder unbinder;

    @BindView(R.id.approve_result_image)
    ImageView imgApproveImg;
    @BindView(R.id.approve_result_text)
    TextView tvResultStatus;
    @BindView(R.id.approve_result_reason)
    TextView tvResultReason;
    @BindView(R.id.auth_success)
    LinearLayout authPassLayout;
    @BindView(R.id.approve_reauth)
    Button approveReauth;
    @BindView(R.id.tv_click_copy)
    TextView tvClickCopy;
    @BindView(R.id.tv_copy_content_code)
    TextView tvCopyContent;
    @BindView(R.id.tv_enterprise_name)
    TextView tvEnterpriseName;
    @BindView(R.id.rl_license_layout)
    RelativeLayout rlLicenseLayout;
    @BindView(R.id.rl_license_line)
    View licenseLine;

    @Override
    protected void initViews() {
    }


    @Override
    protected void initData(Bundle savedInstanceState) {

        // The layout must be set before ButterKnife.bind, which fails if any required view is
        // missing from the current content.
        setContentView(R.layout.activity_enterprise_approve_result);
        unbinder = ButterKnife.bind(this);
        initToolbar();

    }

    @Override
    protected boolean shouldReload() {
        // The load is asynchronous: results arrive later through the view callbacks, and true is
        // always returned right away.
        presenter.loadApproveStatus();
        return true;
    }

    @Override
    public EnterpriseApproveResultPresenter createPresenter() {
        return new EnterpriseApproveResultPresenter();
    }

    public void previewLicense(String licenseUrl) {
        // The preview opens only from the OssUtils callback, so nothing appears until that lookup
        // answers.
        OssUtils.getInstance().getSignedUrl(this, licenseUrl, new OssUtils.UploadCallback() {
            @Override
            public void onUrlsReady(String objectKey, List<String> signedUrls) {
                // On success the callback's objectKey, not the signedUrls list, is the value that
                // reaches the P call, and V runs last, after the other setters.
                ImagePreview preview = ImagePreview.getInstance();
                preview.setContext(EnterpriseApproveResultActivity.this);
                preview.setIndex(0);
                preview.setImage(objectKey);
                preview.setShowCloseButton(false);
                preview.setShowDownButton(false);
                preview.setEnableClickClose(true);
                preview.setEnableDragClose(true);
                preview.start();
            }

            @Override
            public void onFailure() {
                ToastUtil.getInstance()._short(EnterpriseApproveResultActivity.this, "图片加载失败");
            }
        });

    }


    @Override
    public void showAuthPassed(String name, String businessLicense, String code) {
        // Both casts require the image and the pass panel to sit in a LinearLayout parent; any
        // other parent type throws ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgApproveImg.getLayoutParams();
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) authPassLayout.getLayoutParams();
        // The 32 dp top margins are converted to pixels, and the setLayoutParams calls below are
        // what apply them.
        layoutParams.setMargins(0, DensityUtils.dp2px(this, 32.0F), 0, 0);
        layoutParams1.setMargins(0, DensityUtils.dp2px(this, 32.0F), 0, 0);
        imgApproveImg.setLayoutParams(layoutParams);
        authPassLayout.setLayoutParams(layoutParams1);
        imgApproveImg.setImageResource(R.drawable.icon_auth_result_success);
        tvResultStatus.setText("恭喜您，认证通过");
        tvResultReason.setText("您的相关资料已经通过平台审核，符合平台要求");
        authPassLayout.setVisibility(View.VISIBLE);
        approveReauth.setVisibility(View.GONE);
        tvEnterpriseName.setText(name);
        tvCopyContent.setText(code);
        // A null or empty license hides the row and its divider, while the listener below is still
        // attached to the hidden row.
        if (TextUtils.isEmpty(businessLicense)) {
            rlLicenseLayout.setVisibility(View.GONE);
            licenseLine.setVisibility(View.GONE);
        }
        // Each listener captures the license and code values passed to this call.
        rlLicenseLayout.setOnClickListener(new LicenseClickListener(this, businessLicense));
        tvClickCopy.setOnClickListener(new CopyClickListener(this, code));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void updateLeaseeStatus(int status) {
        // Only the lessee status changes in the cached user info, and saving it lets later readers
        // of UserSession see the server's value.
        UserInfo userInfo = UserSession.getInstance(this).getUserInfo();
        userInfo.setLeasee(status);
        UserSession.getInstance(this).saveUserInfo(userInfo);
    }

    @Override
    public void showPending() {
        // Hiding both the pass panel and the reauth button leaves no controls from another state
        // visible.
        imgApproveImg.setImageResource(R.drawable.icon_auth_result_wait);
        tvResultStatus.setText("信息待审核");
        tvResultReason.setText("您的相关认证信息已提交平台审核，审核周期1～3个工作日，请耐心等待。如有疑问，请联系平台客服");
        approveReauth.setVisibility(View.GONE);
        authPassLayout.setVisibility(View.GONE);
    }

    @Override
    public void showAuthFailed(String reason) {
        imgApproveImg.setImageResource(R.drawable.icon_auth_result_error);
        tvResultStatus.setText("认证失败，请修改后重新提交");
        // String concatenation shows a null reason as the text null.
        tvResultReason.setText("驳回原因：" + reason);
        approveReauth.setVisibility(View.VISIBLE);
        authPassLayout.setVisibility(View.GONE);
        approveReauth.setOnClickListener(new ReauthClickListener(this));
    }
}
