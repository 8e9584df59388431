/*
 * Shows one tender either as an open call with a registration countdown and a share button, or as
 * a winning-bid publicity with a ranked candidate table. start puts tenderId and type into the
 * intent, initViews reads them, initData builds the layout and toolbar, and shouldReload asks the
 * presenter, which calls back showTenderDetail. The layout branch there depends on whether a
 * publicity date is present, not on type. The countdown is a loop on the main looper: the runnable
 * computes the time left and posts a message, and the handler draws it and reposts the runnable a
 * second later until the deadline passes; onDestroy breaks the loop.
 */
package com.zalvara.tgj.home.homepage.tender.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.zalvara.api.bean.TenderDetailBean;
import com.zalvara.api.bean.TenderPackageDetail;
import com.zalvara.api.bean.TenderTimeBean;
import com.zalvara.common.listener.SafeClickListener;
import com.zalvara.common.util.DateUtils;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.binding.TenderDetailBinding;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ShareDialog;
import com.zalvara.tgj.common.view.HighlightSpan;
import com.zalvara.tgj.home.homepage.tender.detail.adapter.PackageDetailAdapter;

import java.util.List;

/**
 * 招标、中标详情页
 */
public class TenderDetailActivity extends BaseMvpActivity<TenderDetailPresenter> implements TenderDetailView {

    /**
     * Both come from the intent; type 1, also the default when the extra is missing, shows the
     * share button and the announcement title.
     */
    private String tenderId;
    private int type;

    /**
     * Milliseconds to the deadline, recomputed from the clock on every tick and read by the
     * handler to decide whether to stop.
     */
    private long remainingMillis;
    /**
     * Epoch milliseconds parsed from the registration deadline; set before the first tick is
     * posted.
     */
    private long deadlineMillis;

    private TenderDetailBinding binding;

    /**
     * Null until the first result arrives; share refuses to run while it is null.
     */
    private TenderDetailBean tenderDetail;

    /**
     * Fixed text around the four numbers: prefix, days, unit, hours, separator, minutes,
     * separator, seconds.
     */
    private String countdownPrefix = "距报名结束还剩 ";
    private String dayUnit = " 天 ";
    private String hourSeparator = " : ";
    private String minuteSeparator = " : ";


    Runnable countdownRunnable = new Runnable() {
        @SuppressLint("DefaultLocale")
        @Override
        public void run() {
            remainingMillis = deadlineMillis - System.currentTimeMillis();
            // Splits the remainder into whole units with integer division, each unit minus the
            // larger ones already counted. Example: 90,061,000 ms gives days 1, hours 25 - 24 = 1,
            // minutes 1501 - 1440 - 60 = 1, seconds 90061 - 86400 - 3600 - 60 = 1, shown as 01 01
            // 01 01.
            Long days = remainingMillis / (1000 * 60 * 60 * 24);
            Long hours = remainingMillis / (1000 * 60 * 60) - days * 24;
            Long mins = remainingMillis / (1000 * 60) - days * 24 * 60 - hours * 60;
            Long seconds = remainingMillis / 1000 - days * 24 * 60 * 60 - hours * 60 * 60 - mins * 60;
            // Null once onDestroy has run; the check keeps a run from posting to a cleared
            // handler.
            if (countdownHandler != null){
                Message message = countdownHandler.obtainMessage();
                // Tag 1 is the only message kind the handler acts on; the formatted strings travel
                // in obj.
                message.what = 1;
                message.obj = new TenderTimeBean(
                        String.format("%02d", days),
                        String.format("%02d", hours),
                        String.format("%02d", mins),
                        String.format("%02d", seconds));
                countdownHandler.sendMessage(message);
            }
        }
    };

    /**
     * Bound to the main looper, so the view updates in handleMessage run on the UI thread.
     */
    private Handler countdownHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                TenderTimeBean bean = (TenderTimeBean) msg.obj;
                if (bean != null){
                    // The digits are drawn first; on the last tick they are then replaced at once
                    // by the closed text.
                    showCountdown(bean.getDay(), bean.getHour(), bean.getMin(), bean.getSecond());

                    // Zero or less means the deadline has passed: show the ended icon and text and
                    // drop any pending run; otherwise schedule the next tick one second later.
                    if (remainingMillis <= 0){
                        binding.imgTipIcon.setImageResource(R.mipmap.icon_rent_end);
                        binding.tvTipInfo.setText("报名已截止");
                        countdownHandler.removeCallbacks(countdownRunnable);
                    }else {
                        remainingMillis -= 1000;
                        countdownHandler.postDelayed(countdownRunnable, 1000);
                    }
                }else {
                    binding.imgTipIcon.setImageResource(R.mipmap.icon_rent_end);
                    binding.tvTipInfo.setText("报名已截止");
                    countdownHandler.removeCallbacks(countdownRunnable);
                }
            }
        }
    };

    private void showLoadError(){
        ToastUtils.getInstance().
                showToast(this,
                        "获取招标信息失败，请稍候再试",
                        false);
    }

    /**
     * Builds prefix, days, unit, hours, separator, minutes, separator, seconds, giving each number
     * its own bold span and HighlightSpan across its whole length, then puts the result on
     * tenderUnit; called once per tick, so the text is rebuilt every second.
     */
    private void showCountdown(String day, String hour, String minute, String second){
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(countdownPrefix);
        SpannableString singleDayText;
        StyleSpan singleDayStyle = new StyleSpan(Typeface.BOLD);
        HighlightSpan singleDaySpan = new HighlightSpan(ContextCompat.getColor(this, R.color.FFF3B30), ContextCompat.getColor(this, R.color.white));
        singleDayText = new SpannableString(day);
        singleDayText.setSpan(singleDaySpan, 0, day.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        singleDayText.setSpan(singleDayStyle, 0, day.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(singleDayText);
        builder.append(dayUnit);


        SpannableString singleHourText;
        StyleSpan singleHourStyle = new StyleSpan(Typeface.BOLD);
        HighlightSpan singleHourSpan = new HighlightSpan(ContextCompat.getColor(this, R.color.FFF3B30), ContextCompat.getColor(this, R.color.white));
        singleHourText = new SpannableString(hour);
        singleHourText.setSpan(singleHourSpan, 0, hour.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        singleHourText.setSpan(singleHourStyle, 0, hour.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(singleHourText);
        builder.append(hourSeparator);


        SpannableString singleMinuteText;
        StyleSpan singleMinuteStyle = new StyleSpan(Typeface.BOLD);
        HighlightSpan singleMinuteSpan = new HighlightSpan(ContextCompat.getColor(this, R.color.FFF3B30), ContextCompat.getColor(this, R.color.white));
        singleMinuteText = new SpannableString(minute);
        singleMinuteText.setSpan(singleMinuteSpan, 0, minute.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        singleMinuteText.setSpan(singleMinuteStyle, 0, minute.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(singleMinuteText);
        builder.append(minuteSeparator);


        SpannableString singleSecondText;
        StyleSpan singleSecondStyle = new StyleSpan(Typeface.BOLD);
        HighlightSpan singleSecondSpan = new HighlightSpan(ContextCompat.getColor(this, R.color.FFF3B30), ContextCompat.getColor(this, R.color.white));
        singleSecondText = new SpannableString(second);
        singleSecondText.setSpan(singleSecondSpan, 0, second.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        singleSecondText.setSpan(singleSecondStyle, 0, second.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.append(singleSecondText);
        // The movement method lets spans in the text get touches, and the transparent highlight
        // color keeps a tap from tinting the text.
        binding.tvTipInfo.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTipInfo.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        binding.tvTipInfo.setText(builder);
    }

    private void share(){
        // Nothing to share before the detail has loaded, so only a failure toast is shown.
        if (tenderDetail == null){
            runOnUiThread(this::showLoadError);
            return;
        }
        ShareDialog shareDialog = new ShareDialog();
        Bundle bundle = new Bundle();
        // Link is the provider's URL for key 29 with the tender id as the id query parameter, e.g.
        // id 42 gives that URL followed by ?id=42.
        String url = UrlProvider.getInstance().getUrl(29) + "?id=" + tenderDetail.getId();
        // The dialog reads these bundle keys; the title is fixed to the announcement wording, and
        // the share button is visible only when type is 1.
        bundle.putString("link", url);
        bundle.putString("title", "招标公告");
        bundle.putString("description", tenderDetail.getTenderName());
        bundle.putInt("pushImg", R.drawable.bg_bidding_invitation);
        shareDialog.setArguments(bundle);
        shareDialog.setShareInfo(NoOpShareListener.INSTANCE);
        shareDialog.setCallback(new ShareDialog.ShareCallback() {
            @Override
            public void onComplete(int type) {
                hasToken();
                runOnUiThread(this::showShareSuccess);
            }

            @Override
            public void onCancel() {
                runOnUiThread(this::showShareError);
            }

            private void showShareError(){
                ToastUtils.getInstance().showToast(TenderDetailActivity.this, R.string.share_error, false);
            }

            private void showShareSuccess(){
                ToastUtils.getInstance().showToast(TenderDetailActivity.this, R.string.share_success, false);
            }
        });
        shareDialog.show(getSupportFragmentManager(),null);

    }


    /**
     *  跳转此页
     * @param context 上下文
     * @param tenderId tenderId
     * @param type tenderId类型
     */
    public static void start(Context context, String tenderId, int type){
        // Extra keys must match the ones initViews reads: tenderId as a string and type as an int.
        Intent intent = new Intent(context, TenderDetailActivity.class);
        intent.putExtra("tenderId", tenderId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void initViews() {

        if (getIntent() != null){
            tenderId = getIntent().getStringExtra("tenderId");
            type = getIntent().getIntExtra("type", 1);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The binding is created here, and every later view update, including showTenderDetail and
        // the countdown, uses it.
        binding = TenderDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Type 1 gets the announcement title and a visible share icon; any other value gets the
        // publicity title and hides it, though the click listener is set in both cases.
        if (type == 1){
            initToolbarWithTitle("招标公告详情");
            binding.appbar.rightImage.setVisibility(View.VISIBLE);
            binding.appbar.rightImage.setImageResource(R.drawable.icon_share_view_1);
        }else {
            initToolbarWithTitle("中标公示详情");
            binding.appbar.rightImage.setVisibility(View.GONE);
        }
        binding.appbar.rightImage.setOnClickListener(new SafeClickListener() {
            @Override
            protected void onSafeClick(View view) {
                super.onSafeClick(view);
                share();
            }
        });
    }

    @Override
    protected boolean shouldReload() {
        // Starts the detail request for the id and type from the intent and returns false;
        // tenderId is null if the extra was missing.
        presenter.loadDetail(tenderId, type);
        return false;
    }

    @Override
    public void showTenderDetail(TenderDetailBean tenderDetail) {
        this.tenderDetail = tenderDetail;
        binding.tvTenderTitle.setText(tenderDetail.getTenderName());
        binding.tvTenderUnitInfo.setText(tenderDetail.getTenderingOrganization());
        binding.tvTenderProjectNameInfo.setText(tenderDetail.getProjectName());
        binding.tvTenderContractPersonInfo.setText(tenderDetail.getContacts());
        binding.tvTenderContractPhoneInfo.setText(tenderDetail.getPhone());
        // 如果中标公示日期为空，则为报名截止
        if (TextUtils.isEmpty(tenderDetail.getPublicityDate())){
            binding.tvTenderUpToTimeInfo.setText(tenderDetail.getRegistrationDeadline());
            binding.consWinningBidder.setVisibility(View.GONE);
            binding.tvTenderUpToTime.setVisibility(View.VISIBLE);
            binding.tvTenderUpToTimeInfo.setVisibility(View.VISIBLE);
            binding.tvTenderPublicityDate.setVisibility(View.GONE);
            binding.tvTenderPublicityDateInfo.setVisibility(View.GONE);
            binding.llTopTip.setVisibility(View.VISIBLE);

            // A time at or past the parsed deadline shows the ended state at once; otherwise the
            // deadline is stored and the runnable is posted with no delay, so the first tick draws
            // immediately.
            if (System.currentTimeMillis() >= DateUtils.parseDateTimeMillis(tenderDetail.getRegistrationDeadline())){
                binding.imgTipIcon.setImageResource(R.mipmap.icon_rent_end);
                binding.tvTipInfo.setText("报名已截止");
            }else {
                binding.imgTipIcon.setImageResource(R.mipmap.icon_countdown);
                this.deadlineMillis = DateUtils.parseDateTimeMillis(tenderDetail.getRegistrationDeadline());
                countdownHandler.post(countdownRunnable);
            }
        }else {  // 否则为中标公示详情
            binding.consWinningBidder.setVisibility(View.VISIBLE);
            binding.tvTenderUpToTime.setVisibility(View.GONE);
            binding.tvTenderUpToTimeInfo.setVisibility(View.GONE);
            binding.tvTenderPublicityDate.setVisibility(View.VISIBLE);
            binding.tvTenderPublicityDateInfo.setVisibility(View.VISIBLE);
            binding.llTopTip.setVisibility(View.GONE);
            binding.tvTenderPublicityDateInfo.setText(tenderDetail.getPublicityDate());
            binding.tvStandardPackage.setText(tenderDetail.getBidPackageName());
            TenderPackageDetail detailBean = new TenderPackageDetail("候选单位名称", "候选名次");
            List<TenderPackageDetail> bidPackageDetail = tenderDetail.getPublicityBidPackageDetail();
            // A header row of column titles goes in at index 0 of the detail's own list, changed
            // in place, so the adapter's first row labels the columns.
            bidPackageDetail.add(0, detailBean);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            binding.rvWinningBidderList.setLayoutManager(layoutManager);
            PackageDetailAdapter adapter = new PackageDetailAdapter(this, bidPackageDetail);
            binding.rvWinningBidderList.setAdapter(adapter);
        }
    }

    @Override
    public TenderDetailPresenter createPresenter() {
        return new TenderDetailPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (binding != null){
            binding = null;
        }
        // Removing the pending run and any queued tick stops the countdown loop, and nulling the
        // handler makes any later run skip posting.
        if (countdownHandler != null){
            countdownHandler.removeCallbacks(countdownRunnable);
            countdownHandler.removeMessages(1);
            countdownHandler = null;
        }
    }
}
