/*
 * Shows a success screen after a user joins as a business manager and sends the user on when Done
 * is tapped. The caller uses start to pass a serializable BecomeBusinessBean in the intent extras.
 * initViews takes the business id from it, and initData inflates the layout, binds the views and
 * takes the name and stage name. shouldReload then builds the styled sentence. The Done listener
 * reads businessId back from this activity.
 */
package com.zalvara.tgj.home.find.business.join;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.bean.BecomeBusinessBean;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;

public class JoinSuccessActivity extends BaseMvpActivity<JoinSuccessPresenter> {

    @BindView(R.id.done)
    TextView tvDone;
    @BindView(R.id.tv_join_success_name)
    TextView tvName;

    /**
     * Key shared by start and both readers of the extras; changing it on one side alone would lose
     * the bean.
     */
    static String businessInfoKey = "businessInfo";
    Unbinder unbinder;

    String businessId;

    /**
     * greeting, message and the name defaults are joined around the name and stage name; the
     * defaults stay in place when no bean arrives.
     */
    String greeting = "恭喜，";
    String name = "张三";
    BecomeBusinessBean business;
    String message = "经理，你已经成功入驻示例平台并成为平台的业务经理，花名为";
    String stageName = "游戏机";


    /**
     * Builds greeting + name + message + stageName, with only the name and stage name black and
     * bold. Each span pair covers just its own SpannableString, so the plain text stays unstyled.
     * Separate span objects are needed because one span object holds a single range in the
     * builder. Both arguments must be non-null, since their lengths set the span ranges.
     */
    private void showSuccessText(String name, String stageName) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(greeting);
        StyleSpan boldFontSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan blackSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_3));
        SpannableString nickSpan = new SpannableString(name);
        nickSpan.setSpan(blackSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        nickSpan.setSpan(boldFontSpan, 0, name.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(nickSpan);
        spannableStringBuilder.append(message);

        StyleSpan boldSubFontSpan = new StyleSpan(Typeface.BOLD);
        ForegroundColorSpan blackSubSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.black_3));
        SpannableString stageNameSpan = new SpannableString(stageName);
        stageNameSpan.setSpan(blackSubSpan, 0, stageName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        stageNameSpan.setSpan(boldSubFontSpan, 0, stageName.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(stageNameSpan);

        tvName.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps touches from tinting the text.
        tvName.setHighlightColor(ContextCompat.getColor(this, R.color.transparent));
        tvName.setText(spannableStringBuilder);
    }

    public static void start(Context context, BecomeBusinessBean business) {
        Intent starter = new Intent(context, JoinSuccessActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable(businessInfoKey, business);
        starter.putExtras(bundle);
        context.startActivity(starter);
    }

    @Override
    protected void initViews() {
        // A missing extras bundle or bean leaves businessId null, and that null is what the Done
        // button passes on.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            business = (BecomeBusinessBean) extras.getSerializable(businessInfoKey);
        }
        if (business != null) {
            businessId = business.getId();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_join_success);
        unbinder = ButterKnife.bind(this);

        tvDone.setOnClickListener(new DoneClickListener(this));


        // If the bean is absent, the method returns early and the default name and stage name
        // stay.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            BecomeBusinessBean businessInfo = (BecomeBusinessBean) extras.getSerializable(businessInfoKey);
            if (businessInfo == null) {
                return;
            }
            name = businessInfo.getName();
            stageName = businessInfo.getStageName();
        }
    }

    @Override
    protected boolean shouldReload() {
        showSuccessText(name, stageName);
        return false;
    }


    @Override
    public JoinSuccessPresenter createPresenter() {
        return new JoinSuccessPresenter();
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
