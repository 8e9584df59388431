/*
 * Form for applying as a business manager: it sizes a header image to the screen width, renders an
 * agreement line whose two protocol titles open web pages, and runs a resend countdown on the
 * verification-code label. Taps on the checkbox, join button and send label go to separate
 * listener classes, which read this activity's package-visible views, isProtocolChecked flag and
 * presenter, then call the presenter. Results come back through the BecomeBusinessView callbacks:
 * a sent code starts the countdown, and a successful join updates the session user and moves on to
 * JoinSuccessActivity.
 */
package com.zalvara.tgj.home.find.business.become;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.BecomeBusinessBean;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.customer.dynamicwebview.business.BusinessH5WebViewActivity;
import com.zalvara.tgj.home.find.business.join.JoinSuccessActivity;

/**
 * @Description 成为业务经理
 */
public class BecomeBusinessActivity extends BaseMvpActivity<BecomeBusinessPresenter> implements BecomeBusinessView {

    /**
     * These fields stay package-visible because BecomeBusinessActivity_ViewBinding assigns them
     * and the click listener classes read them; they are null before ButterKnife.bind in initData
     * and again after unbind in onDestroy.
     */
    @BindView(R.id.protocol_content)
    TextView tvProtocol;
    @BindView(R.id.send_verification)
    TextView tvSendVerification;
    @BindView(R.id.check_protocol)
    ImageView protocolCheck;
    @BindView(R.id.btn_join_business)
    Button immediatelyJoin;
    @BindView(R.id.verification_phone_detail)
    EditText edPhoneNumber;
    @BindView(R.id.invite_code_detail)
    EditText inviteCode;
    @BindView(R.id.business_name_detail)
    EditText name;
    @BindView(R.id.verification_number_detail)
    EditText verificationNumber;
    @BindView(R.id.img_become_title)
    ImageView imgTitle;

    /**
     * Holds the running resend countdown so onDestroy can cancel it; it stays null until the first
     * code request succeeds.
     */
    CountDownTimer countDownTimer;
    /**
     * Set by ButterKnife.bind in initData and used once in onDestroy; the binding throws if unbind
     * is called a second time.
     */
    Unbinder unbinder;
    /**
     * Filled only by setupProtocolText; the builder is never cleared, so running that method twice
     * would append the whole agreement line again.
     */
    final SpannableStringBuilder protocolText = new SpannableStringBuilder();
    final String agreeText = "同意";
    final String platformProtocolTitle = "《样例通平台业务经理合作协议》";
    final String conjunctionText =  "及";
    final String returnProtocolTitle = "《样例通业务经理返佣协议》 ";
    /**
     * Toggled together with the checkbox icon by ProtocolCheckListener and passed to the presenter
     * by JoinClickListener on submit; starts unchecked.
     */
    boolean isProtocolChecked = false;

    /**
     * Returns the default display's width in pixels, or 0 when no context is given.
     */
    public static int getScreenWidth(Context context) {
        if (context == null) {
            return 0;
        } else {
            WindowManager windowManager = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics metrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(metrics);
            return metrics.widthPixels;
        }
    }
    /**
     * Decodes the drawable only to read its pixel size, then gives the image view the full screen
     * width and a height that keeps the drawable's aspect ratio, so the FIT_XY scaling below does
     * not distort it.
     */
    private void fitTitleImage(){
        Bitmap bitmap = BitmapFactory.decodeResource(BecomeBusinessActivity.this.getResources(), R.drawable.become_business);
        //获取资源图片
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        int maxWidth = BecomeBusinessActivity.getScreenWidth(this);
        Log.e("====","" + srcWidth + " " + srcHeight + " " + maxWidth);
        // Multiplying before dividing keeps integer precision; for example, a 750 by 300 image on
        // a 1080-pixel-wide screen gives 1080 * 300 / 750 = 432.
        int dstHeight = maxWidth * srcHeight / srcWidth;
        //动态修改ImageViewHeight
        ViewGroup.LayoutParams para = imgTitle.getLayoutParams();
        para.height = dstHeight;
        para.width = maxWidth;
        imgTitle.setLayoutParams(para);
        imgTitle.setImageResource(R.drawable.become_business);
        imgTitle.setScaleType(ImageView.ScaleType.FIT_XY);
    }


    private void setupProtocolText() {

        // Opens the platform protocol page in BusinessH5WebViewActivity, passing the URL from
        // UrlProvider plus the progress, toolbar and title extras.
        final ClickableSpan platformProtocolSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(BecomeBusinessActivity.this, BusinessH5WebViewActivity.class);
                String url = UrlProvider.getInstance().getUrl(16);
                intent.putExtra("progress", true);
                intent.putExtra("url", url);
                intent.putExtra("toolbar", 0);
                intent.putExtra("title", "样例通平台业务经理合作协议");
                BecomeBusinessActivity.this.startActivity(intent);
            }

            // Overriding without calling super drops the default link color and underline, so the
            // titles get their color only from the ForegroundColorSpans added below.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Same flow for the second protocol title, with its own URL and page title.
        final ClickableSpan returnProtocol = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Intent intent = new Intent(BecomeBusinessActivity.this, BusinessH5WebViewActivity.class);
                String url = UrlProvider.getInstance().getUrl(17);
                intent.putExtra("progress", true);
                intent.putExtra("url", url);
                intent.putExtra("toolbar", 0);
                intent.putExtra("title", "样例通业务经理返佣协议");
                BecomeBusinessActivity.this.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };

        protocolText.append(agreeText);
        protocolText.append(platformProtocolTitle);
        protocolText.append(conjunctionText);
        protocolText.append(returnProtocolTitle);
        // Offsets are hard-coded from the string lengths: a 2-character prefix, a 15-character
        // platform title spanning [2, 17), the conjunction at 17, and [18, 31) covering the 13
        // title characters of the second title but not its trailing space; editing any of the four
        // strings means recomputing these offsets.
        protocolText.setSpan(platformProtocolSpan,2, 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        protocolText.setSpan(returnProtocol,18, 31, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        final ForegroundColorSpan platformProtocolSpan2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.FFFFAE05));
        protocolText.setSpan(platformProtocolSpan2, 2 , 17, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        final ForegroundColorSpan returnProtocol2 = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.FFFFAE05));
        protocolText.setSpan(returnProtocol2, 18 , 31, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        // LinkMovementMethod is what delivers taps to the ClickableSpans; the transparent
        // highlight hides the press background on the tapped title.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
        tvProtocol.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        tvProtocol.setText(protocolText);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, BecomeBusinessActivity.class);
        context.startActivity(intent);
    }

    /**
     * Counts 60 seconds down in 1-second ticks, disabling the label and showing the whole seconds
     * left. For example, 59990 ms remaining shows (59) because the division truncates. When the
     * count ends, the label is re-enabled with the plain resend text.
     */
    @Override
    public void onVerificationCodeRequested() {
        // 倒计时

        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            @SuppressLint("SetTextI18n")
            public void onTick(long millisUntilFinished) {
                tvSendVerification.setEnabled(false);
                tvSendVerification.setText("重新发送 (" + (millisUntilFinished / 1000L) + ")");
            }

            @Override
            public void onFinish() {
                tvSendVerification.setEnabled(true);
                tvSendVerification.setText("重新发送");
            }
        }.start();
    }

    @Override
    public void showBusinessDetail(BecomeBusinessBean bean) {
        // Marks the cached session user as a business manager and stores the stage name from the
        // response before opening the success screen; finishing removes this form from the back
        // stack.
        UserSession.getInstance(this).getUser().setBusinessManager(1);
        UserSession.getInstance(this).getUser().setStageName(bean.getStageName());
        JoinSuccessActivity.start(this, bean);
        this.finish();
    }

    @Override
    public void showNotBusiness() {
        ToastUtils.getInstance().showToast(this, getResources().getString(R.string.business_join_failed), false);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().showToast(this, msg, false);
    }

    @Override
    protected void initViews() {

    }

    /**
     * Order matters: the layout must be set before ButterKnife.bind, and binding must finish
     * before setupProtocolText and the listener setup, which all dereference bound view fields.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_become_business);
        unbinder = ButterKnife.bind(this);
        setupProtocolText();
        protocolCheck.setOnClickListener(new ProtocolCheckListener(this));
        immediatelyJoin.setOnClickListener(new JoinClickListener(this));
        tvSendVerification.setOnClickListener(new VerificationClickListener(this));
    }

    /**
     * Sets the toolbar title and sizes the header image here, using the imgTitle bound in
     * initData, and always reports false.
     */
    @Override
    protected boolean shouldReload() {
        initToolbarWithTitle("成为业务经理");
        fitTitleImage();
        return false;
    }

    @Override
    public BecomeBusinessPresenter createPresenter() {
        return new BecomeBusinessPresenter();
    }

    /**
     * Each error path dismisses any loading indicator before falling back to the base handling.
     */
    @Override
    public void showApiError(String msg) {
        this.hideLoading();
        super.showApiError(msg);
    }

    @Override
    public void showNetworkNotConnected() {
        this.hideLoading();
        super.showNetworkNotConnected();
    }

    @Override
    public void showServerOrNetworkError() {
        this.hideLoading();
        super.showServerOrNetworkError();
    }

    /**
     * The timer is cancelled before unbind because a later onTick or onFinish would write to
     * tvSendVerification, which unbind sets to null.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        unbinder.unbind();
        super.onDestroy();
    }
}
