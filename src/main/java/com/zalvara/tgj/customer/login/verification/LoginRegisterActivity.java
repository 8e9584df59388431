/*
 * Entry screen for phone sign-in or sign-up. The user enters a phone number and must tick the
 * agreement box before requesting a verification code or using one of three third-party sign-in
 * buttons; a separate button opens password login without that check. Clicks go to
 * LoginRegisterPresenter, whose results come back through LoginRegisterView and lead to
 * CheckVerificationActivity, to BindActivity, or on full success to finishing this screen.
 * toggleProtocol stores the tick in the 'privacy' preference and onResume reads it back, so the
 * choice survives leaving and returning.
 */
package com.zalvara.tgj.customer.login.verification;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.ThirdPartyBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ActivityStack;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.customer.dynamicwebview.business.BusinessH5WebViewActivity;
import com.zalvara.tgj.customer.login.bind.BindActivity;
import com.zalvara.tgj.customer.login.checkverification.CheckVerificationActivity;
import com.zalvara.tgj.customer.login.pswlogin.PSWLoginActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;

public class LoginRegisterActivity extends BaseMvpActivity<LoginRegisterPresenter> implements
        LoginRegisterView {
    @BindView(R.id.input_phone_et)
    EditText inputPhoneEt;
    @BindView(R.id.get_verification_code_btn)
    Button getVerificationCodeBtn;

    /**
     * Returned by ButterKnife.bind in initData and released in onDestroy.
     */
    Unbinder unbinder;
    /**
     * Appended to only by setupProtocolText, which initData calls once.
     */
    SpannableStringBuilder protocolText = new SpannableStringBuilder();
    @BindView(R.id.protocol_content)
    TextView tvProtocol;
    String agreeText = "我已阅读并同意";
    String userAgreementText = "《用户协议》";
    String andText = "及";
    /**
     * The trailing space falls outside the clickable span, because the span length uses the
     * trimmed text.
     */
    String privacyPolicyText = "《示例云隐私政策》 ";
    /**
     * Starts false, but every onResume replaces it with the 'privacy' preference.
     */
    boolean protocolChecked=false;
    @BindView(R.id.check_protocol)
    ImageView protocolCheck;
    @Override
    public void onThirdPartyLoginSuccess(ThirdPartyBean thirdPartyBean, UserInfo userInfo) {

        // Token, uid and profile are all stored in UserSession before the push client id is
        // registered, this screen finishes and ActivityStack.finishAll runs.
        UserSession.getInstance(this)
                .setToken(thirdPartyBean.getToken());
        UserSession.getInstance(this)
                .setUid(thirdPartyBean.getUid());
        UserSession.getInstance(this)
                .getCurrentUser()
                .setUid(thirdPartyBean.getUid());
        UserSession.getInstance(this)
                .setUserInfo(userInfo);
        presenter.uploadClientId();

        ToastUtils.getInstance().showToast(this, R.string.login_success, true);
        CircleCache.getInstance()
                .clearCircles();
        finish();
        ActivityStack.getInstance()
                .finishAll();
    }

    @Override
    public void onAuthCancelled() {
        ToastUtils.getInstance().showToast(this, R.string.author_cancel, false);
    }

    @Override
    public void onNeedBind(ThirdPartyBean thirdPartyBean, int type, String authorId) {
        // Passes the third-party result to BindActivity: 'type' carries the platform number the
        // presenter reported, 'author_id' the account id, and 'thirdPartyBean' the whole bean.
        Intent intent = new Intent(this, BindActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("author_id", authorId);
        intent.putExtra("thirdPartyBean", thirdPartyBean);
        startActivity(intent);
        // Unlike onVerificationSent and the phone_login_btn case, this path finishes the screen
        // instead of leaving it open behind the next one.
        finish();
        ActivityStack.getInstance()
                .addActivity(this);
    }

    @Override
    public void onAuthError() {
        ToastUtils.getInstance()
                .showToast(this, R.string.author_error, false);
    }

    @Override
    public void onVerificationSendFailed() {
        ToastUtils.getInstance()
                .showToast(this, R.string.send_verification_failed, false);
    }

    @Override
    public void onVerificationSent(String countryCode, String phone) {
        ToastUtils.getInstance()
                .showToast(this, R.string.send_verification_success, true);
        // The screen stays open and registers itself with ActivityStack, so going back from
        // verification shows it again with the entered number.
        Intent intent = new Intent(this, CheckVerificationActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("country_code", countryCode);
        startActivity(intent);
        ActivityStack.getInstance()
                .addActivity(this);
    }

    @Override
    public void onPhoneError() {
        ToastUtils.getInstance()
                .showToast(this, R.string.phone_error, false);
    }

    /**
     * 选择或取消同意隐私协议
     */
    private void toggleProtocol(View view){
        // Each tap flips the flag, swaps the tick image and saves the new state under 'privacy',
        // which onResume reads back.
        if (!protocolChecked) {
            protocolCheck.setImageResource(R.drawable.protocol_select);
            protocolChecked=true;
            PreferenceUtils.putSharedValue(this, "privacy", true);
        }else{
            protocolCheck.setImageResource(R.drawable.protocol_unselect);
            protocolChecked=false;
            PreferenceUtils.putSharedValue(this, "privacy", false);
        }
    }

    private void setupProtocolText() {
        //用户协议
        ClickableSpan span1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Opens BusinessH5WebViewActivity with the address from UrlProvider.getUrl(4), a
                // progress flag, toolbar value 0 and a fixed title.
                Intent intent = new Intent(LoginRegisterActivity.this, BusinessH5WebViewActivity.class);
                String url = UrlProvider.getInstance().getUrl(4);
                intent.putExtra("progress", true);
                intent.putExtra("url", url);
                intent.putExtra("toolbar", 0);
                intent.putExtra("title", "示例云用户协议与隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline without calling super, so the link colour also
                // comes only from the separate ForegroundColorSpan.
                ds.setUnderlineText(false);
            }
        };
        //隐私协议
        ClickableSpan span2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(LoginRegisterActivity.this, BusinessH5WebViewActivity.class);
                String url = UrlProvider.getInstance().getUrl(4);
                intent.putExtra("progress", true);
                intent.putExtra("url", url);
                intent.putExtra("toolbar", 0);
                intent.putExtra("title", "示例云用户协议与隐私政策");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // The four pieces are joined in this order, and every span offset below is a running sum
        // of their lengths.
        protocolText.append(agreeText);
        protocolText.append(userAgreementText);
        protocolText.append(andText);
        protocolText.append(privacyPolicyText);
        // Worked offsets: the agree text is 7 characters and the bracketed user-agreement text is
        // 6, so this span covers indices 7 to 13.
        protocolText.setSpan(span1, agreeText.length(), agreeText.length() + userAgreementText.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);
        // Starts at 7 + 6 + 1 = 14 and runs for the 9 characters of the trimmed privacy text to
        // 23, leaving the space at index 23 of the 24-character text unlinked.
        protocolText.setSpan(span2, agreeText.length() + userAgreementText.length() + andText.length(),
                agreeText.length() + userAgreementText.length() + andText.length() + privacyPolicyText.trim().length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

        // Because the clickable spans apply no colour, each link range gets its own colour span
        // with the same bounds as its ClickableSpan.
        ForegroundColorSpan colorSpan=new ForegroundColorSpan(ContextCompat.getColor(this, R.color.FFFFAE05));
        protocolText.setSpan(colorSpan, agreeText.length(), agreeText.length() + userAgreementText.length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan colorSpan1=new ForegroundColorSpan(ContextCompat.getColor(this, R.color.FFFFAE05));
        protocolText.setSpan(colorSpan1, agreeText.length() + userAgreementText.length() + andText.length(),
                agreeText.length() + userAgreementText.length() + andText.length() + privacyPolicyText.trim().length(), SpannableStringBuilder.SPAN_INCLUSIVE_INCLUSIVE);

        // LinkMovementMethod makes the ClickableSpans respond to taps, and the transparent
        // highlight hides the pressed-link background.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        tvProtocol.setText(protocolText);
    }

    /**
     * 没有勾选同意隐私协议完成后，点击登录按钮的提示
     */
    private void showProtocolNotChecked(){
        // Shown by every agreement-gated button in onViewClicked while the box is unticked.
        ToastUtils.getInstance().showToast(this,"请先勾选同意用户协议及隐私政策", false);
    }
    @Override
    protected void initViews() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout comes first, then the bind, so the required views exist; the returned
        // Unbinder is kept for onDestroy.
        setContentView(R.layout.activity_login_register);
        unbinder = ButterKnife.bind(this);
        getVerificationCodeBtn.setAlpha(0.3f);//按钮不可点击时的效果
        inputPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Only the trimmed length is tested. Eleven characters of any kind enable the
                // button, and ten or fewer lock it again.
                if (!TextUtils.isEmpty(inputPhoneEt.getText().toString().trim())&&inputPhoneEt.getText().toString().trim().length()>=11) {//手机号满足条件
                    getVerificationCodeBtn.setEnabled(true);//放开按钮可点击的限制
                    getVerificationCodeBtn.setAlpha(1f);//设置下按钮的样式
                } else {
                    getVerificationCodeBtn.setEnabled(false);//锁定不可点击
                    getVerificationCodeBtn.setAlpha(0.3f);//设置下按钮样式
                }
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }
        });

        //设置协议勾选后的上方文案
        setupProtocolText();
        // The tick image is wired by hand rather than through @OnClick, so the binding's unbind
        // does not detach this listener.
        protocolCheck.setOnClickListener(view -> {
            toggleProtocol(view);
        });
    }

    @OnClick({R.id.get_verification_code_btn, R.id.exit_btn, R.id.phone_login_btn,R.id.wechat_btn, R.id.micro_blog_btn, R.id.qq_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_btn:
                finish();
                break;
            case R.id.get_verification_code_btn:
                // The code request and the three third-party logins are refused with a toast until
                // the agreement box is ticked; exit_btn and phone_login_btn are not gated.
                if(!protocolChecked){
                    showProtocolNotChecked();
                    return;
                }
                // Sends the same trimmed text that the length check approved.
                presenter.sendVerificationCode(inputPhoneEt.getText().toString().trim());
                break;
            case R.id.phone_login_btn:
                Intent intent = new Intent(this, PSWLoginActivity.class);
                startActivity(intent);
                // The screen stays open underneath PSWLoginActivity and is registered with
                // ActivityStack, as on the verification path.
                ActivityStack.getInstance()
                        .addActivity(this);
                break;
            case R.id.wechat_btn:
                if(!protocolChecked){
                    showProtocolNotChecked();
                    return;
                }
                // The presenter receives 1, 2 or 3 depending on the button, so these numbers must
                // match what LoginRegisterPresenter.authorize expects.
                presenter.authorize(1);
                break;
            case R.id.qq_btn:
                if(!protocolChecked){
                    showProtocolNotChecked();
                    return;
                }
                presenter.authorize(2);
                break;
            case R.id.micro_blog_btn:
                if(!protocolChecked){
                    showProtocolNotChecked();
                    return;
                }
                presenter.authorize(3);
                break;

            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Releases the views bound in initData; a second unbind would throw.
        unbinder.unbind();
        super.onDestroy();
    }

    @Override
    public LoginRegisterPresenter createPresenter() {
        return new LoginRegisterPresenter();
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored value is read on every resume, so a change made earlier or on another screen
        // shows here, and false applies when nothing has been saved yet.
        protocolChecked = (Boolean) PreferenceUtils.getSharedValue(this, "privacy", false);
        if (protocolChecked) {
            protocolCheck.setImageResource(R.drawable.protocol_select);
        } else {
            protocolCheck.setImageResource(R.drawable.protocol_unselect);
        }
    }
}
