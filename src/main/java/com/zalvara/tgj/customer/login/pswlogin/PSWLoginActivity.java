/*
 * Runs the password login screen: it takes a phone number and password, lets the user show or hide
 * the password, and requires a privacy-agreement checkbox before logging in. Edits in either field
 * call updateLoginButtonState, which enables the login button only once both inputs are long
 * enough. The agreement flag is kept in privacyAccepted and in the "privacy" shared preference, so
 * it survives across screens and launches. A login click is checked here, then passed to
 * PSWLoginPresenter. The presenter calls back through onLoginSuccess, which stores the session and
 * closes every activity in the stack.
 */
package com.zalvara.tgj.customer.login.pswlogin;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.LoginInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.PhoneUtils;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.utils.ActivityStack;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.customer.dynamicwebview.business.BusinessH5WebViewActivity;
import com.zalvara.tgj.customer.setting.psw.reset.ResetPSWActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;

public class PSWLoginActivity extends BaseMvpActivity<PSWLoginPresenter> implements LoginResultListener {
    @BindView(R.id.protocol_content)
    TextView tvProtocol;
    @BindView(R.id.check_protocol)
    ImageView protocolCheck;
    @BindView(R.id.input_phone_et)
    EditText inputPhoneEt;
    @BindView(R.id.input_psw_et)
    EditText inputPswEt;
    @BindView(R.id.show_plaintext_password_chk)
    CheckBox showPlaintextPasswordChk;
    @BindView(R.id.login_btn)
    Button loginBtn;

    /**
     * setupProtocolText fills this by appending the four strings below in order; its span offsets
     * assume that exact text, so changing any string means recomputing them.
     */
    SpannableStringBuilder protocolText = new SpannableStringBuilder();
    //协议文本
    String agreeText = "我已阅读并同意", userAgreementText = "《用户协议》", andText = "及", privacyPolicyText = "《示例网隐私政策》 ";
    //是否同意隐私政策
    boolean privacyAccepted = false;

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Enables the button and shows it fully opaque only when the trimmed phone has at least 11
     * characters and the trimmed password at least 8; otherwise it disables the button and dims it
     * to 0.3 alpha.
     */
    private void updateLoginButtonState(){
        // Example: an 11-digit phone with a 7-character password fails the second test, so the
        // button stays disabled; one more password character enables it.
        if(!TextUtils.isEmpty(inputPhoneEt.getText().toString().trim()) && inputPhoneEt.getText().toString().trim().length() >= 11
                && !TextUtils.isEmpty(inputPswEt.getText().toString().trim()) && (inputPswEt.getText().toString().trim().length() >= 8) ){
            loginBtn.setEnabled(true);
            loginBtn.setAlpha(1.0f);
        }else {
            loginBtn.setEnabled(false);
            loginBtn.setAlpha(0.3f);
        }
    }

    /**
     * Flips the flag, swaps the checkbox image to match, and writes the new value to the "privacy"
     * preference right away, so a later onResume reads back the same state.
     */
    private void toggleProtocolChecked(View view) {
        if (privacyAccepted == false) {
            protocolCheck.setImageResource(R.drawable.protocol_select);
            privacyAccepted = true;

            PreferenceUtils.putSharedValue(PSWLoginActivity.this, "privacy", true);

        } else {
            protocolCheck.setImageResource(R.drawable.protocol_unselect);
            privacyAccepted = false;

            PreferenceUtils.putSharedValue(PSWLoginActivity.this, "privacy", false);
        }

    }

    private void setupProtocolText() {
        // Both clickable spans open the same web screen with the same URL lookup and title.
        // updateDrawState only removes the underline; the colour comes from the separate
        // ForegroundColorSpans added below.
        ClickableSpan userAgreementSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PSWLoginActivity.this, BusinessH5WebViewActivity.class);
                String mUrl = UrlProvider.getInstance().getUrl(4);

                intent.putExtra("progress", true);
                intent.putExtra("url", mUrl);
                intent.putExtra("toolbar", 0);
                intent.putExtra("title", "示例网用户协议与隐私政策");

                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(PSWLoginActivity.this, BusinessH5WebViewActivity.class);
                String mUrl = UrlProvider.getInstance().getUrl(4);

                intent.putExtra("progress", true);
                intent.putExtra("url", mUrl);
                intent.putExtra("toolbar", 0);
                intent.putExtra("title", "示例网用户协议与隐私政策");

                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        protocolText.append(agreeText);
        protocolText.append(userAgreementText);
        protocolText.append(andText);
        protocolText.append(privacyPolicyText);
        // The first piece has 7 characters (indices 0 to 6), so the 6-character user-agreement
        // text covers 7 up to an exclusive end of 13. The single joining character sits at index
        // 13.
        protocolText.setSpan(userAgreementSpan, 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // The privacy-policy piece starts at 14 and has 10 characters including its trailing
        // space, so the end of 23 covers the 9 visible characters and leaves the space unlinked
        // and uncoloured.
        protocolText.setSpan(privacyPolicySpan, 14, 23, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //协议文本设置颜色
        ForegroundColorSpan agreeTextColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.FFFFAE05));
        protocolText.setSpan(agreeTextColor, 7, 13, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        ForegroundColorSpan privacyPolicyTextColor = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.FFFFAE05));
        protocolText.setSpan(privacyPolicyTextColor, 14, 23, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        //可点击的文本需要添加 LinkMovementMethod 方法。
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        //去除textview的点击块
        tvProtocol.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        //协议文本
        tvProtocol.setText(protocolText);
    }

    private void showProtocolNotCheckedTip() {
        ToastUtils.getInstance().showToast(this, "请先勾选同意用户协议及隐私政策", false);
    }

    /**
     * The show and hide branches set different input types. The selection is then placed
     * at the end so the cursor does not jump while the user toggles.
     */
    private void togglePasswordVisibility(boolean isShow) {
        if (isShow) {
            // 显示密码
            inputPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            // 隐藏密码
            inputPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // 光标移到文本末尾
        inputPswEt.setSelection(inputPswEt.getText().length());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login_psw);
        ButterKnife.bind(this);

        // Starts dimmed to match the look updateLoginButtonState gives a disabled button, since no
        // text has been entered yet.
        loginBtn.setAlpha(0.3f);
        showPlaintextPasswordChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                togglePasswordVisibility(isChecked);
            }
        });
        // Both watchers re-run the button check after every edit, so pasting text or deleting it
        // updates the button at once.
        inputPhoneEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        inputPswEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButtonState();
            }
        });
        // Uses the same value as the hide branch of togglePasswordVisibility, so the field starts
        // hidden to match the unchecked show-password box.
        inputPswEt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        setupProtocolText();
        protocolCheck.setOnClickListener(view -> toggleProtocolChecked(view));
    }

    @Override
    public PSWLoginPresenter createPresenter() {
        return new PSWLoginPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reloads the agreement from preferences each time the screen becomes visible, so a value
     * saved earlier or by another screen is reflected. The stored value is cast to Boolean, with
     * false as the default when nothing is saved.
     */
    @Override
    protected void onResume() {
        super.onResume();
        privacyAccepted = (Boolean) PreferenceUtils.getSharedValue(PSWLoginActivity.this, "privacy", false);
        if (privacyAccepted) {
            protocolCheck.setImageResource(R.drawable.protocol_select);

        } else {
            protocolCheck.setImageResource(R.drawable.protocol_unselect);
        }

    }

    /**
     * Every listed id is routed here, but only the login, exit and reset-password ids have cases;
     * clicks on the others match nothing and do nothing.
     */
    @OnClick({R.id.exit_btn, R.id.reset_psw_btn, R.id.login_tv, R.id.input_psw_et, R.id.show_plaintext_password_chk, R.id.login_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                KeyboardUtils.hideActivityKeyboard(this);
                // The agreement is checked before the phone number, so an unchecked box shows only
                // the agreement toast, even when the number is also invalid.
                if (!privacyAccepted) {
                    showProtocolNotCheckedTip();
                    return;
                }
                // This is a stricter check than the length test that enables the button: an
                // 11-character string can still be rejected here.
                if(!PhoneUtils.isValidPhone(inputPhoneEt.getText().toString().trim())){
                    ToastUtils.getInstance().showToast(this, R.string.phone_error, false);
                    return;
                }
                // Both values are trimmed, so leading or trailing spaces in the password are never
                // sent.
                presenter.login(inputPhoneEt.getText().toString().trim(), inputPswEt.getText().toString().trim());
                break;
            case R.id.exit_btn:
                finish();
                break;
            case R.id.reset_psw_btn:
                Intent intent = new Intent(this, ResetPSWActivity.class);
                // Opens the reset-password screen for a result with request code 0x10;
                // onActivityResult only forwards to super.
                startActivityForResult(intent, 0x10);
                break;
        }
    }


    /**
     * Called by the presenter after both the login and the user-info request succeed. It stores
     * the token and uid, sets the uid on the current user object, and saves the profile.
     */
    @Override
    public void onLoginSuccess(LoginInfo loginInfo, UserInfo userInfo) {
        UserSession.getInstance(this).saveToken(loginInfo.getToken());
        UserSession.getInstance(this).saveUid(loginInfo.getUid());
        UserSession.getInstance(this).getCurrentUser().setUid(loginInfo.getUid());
        UserSession.getInstance(this).saveUserInfo(userInfo);

        ToastUtils.getInstance().showToast(this, R.string.login_success, true);
        // Clears the cached circle data so nothing loaded before this login is reused.
        CircleCache.getInstance().clearCircles();

        presenter.registerPushClientId();

        // Finishes every activity tracked by ActivityStack, then this one explicitly, so the login
        // screens leave the back stack.
        ActivityStack.getInstance().finishAll();
        this.finish();
    }
}
