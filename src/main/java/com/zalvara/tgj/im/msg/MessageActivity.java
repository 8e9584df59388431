/*
 * Hosts the message screen. Two radio buttons switch between a system-notice panel and a personal
 * panel, and instant messaging reconnects each time the screen resumes. initData binds the layout,
 * sends users without a token to the login screen, and wires the radio group. initViews and
 * onNewIntent pass the launch intent and any later intent to handlePushIntent. onPause resets a
 * per-user received-message counter kept in shared preferences.
 */
package com.zalvara.tgj.im.msg;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalvara.api.UserSession;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.im.ImManager;

public class MessageActivity extends BaseMvpActivity<MessagePresenter> {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.bg_1)
    ImageView bg1;
    @BindView(R.id.bg_2)
    ImageView bg2;
    @BindView(R.id.person_layout)
    FrameLayout personLayout;

    @BindView(R.id.sys_layout)
    FrameLayout sysLayout;

    /**
     * Only intents whose data URI has the scheme rong are read. A null intent, or an intent
     * without data or with another scheme, is ignored. Of the query parameters, only extra reaches
     * the log.
     */
    private void handlePushIntent(Intent intent) {
        if (intent != null) {
            if (intent.getData() != null && TextUtils.equals(intent.getData().getScheme(), "rong")) {
                Uri data = intent.getData();
                data.getQueryParameter("pushContent"); //push的消息
                String pushId = data.getQueryParameter("pushId"); //push的消息id
                String extra = data.getQueryParameter("extra");
                TextUtils.isEmpty(pushId);
                Log.i("TAG", "getPushMessage: " + extra);
            }
        }
    }

    @Override
    protected void initViews() {
        handlePushIntent(getIntent());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it
        // and fails if one is missing.
        setContentView(R.layout.activity_message);
        ButterKnife.bind(this);

        // Without a token, the login screen is started and the method returns early. The radio
        // listener is then never installed and rb2 is never checked, and this activity is not
        // finished here.
        if (!hasToken()) {
            Intent intent = new Intent(MessageActivity.this, LoginRegisterActivity.class);
            startActivity(intent);
            return;
        }

        // Tab rb_1 shows bg1 and sysLayout, and tab rb_2 shows bg2 and personLayout. The
        // unselected marker becomes INVISIBLE and keeps its space, while the unselected panel
        // becomes GONE and takes no space. Any other checked id changes nothing.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_1) {
                    bg1.setVisibility(View.VISIBLE);
                    bg2.setVisibility(View.INVISIBLE);
                    personLayout.setVisibility(View.GONE);

                    sysLayout.setVisibility(View.VISIBLE);

                } else if (checkedId == R.id.rb_2) {
                    bg1.setVisibility(View.INVISIBLE);
                    bg2.setVisibility(View.VISIBLE);
                    personLayout.setVisibility(View.VISIBLE);

                    sysLayout.setVisibility(View.GONE);
                }
            }
        });
        // This runs after the listener is attached, so selecting rb2 runs it and puts the panels
        // in the personal state. If the layout already checks rb2, no change fires and the
        // listener does not run.
        rb2.setChecked(true);


        getSupportFragmentManager();
    }

    @Override
    public MessagePresenter createPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handlePushIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Resets the counter stored under message_received_count_ plus the uid to 0; for uid 42
        // the key is message_received_count_42. It is skipped when there is no helper or no user
        // info.
        if (activityHelper != null && activityHelper.getUserInfo() != null) {
            PreferenceUtils.putSharedValue(this, "message_received_count_" + activityHelper.getUserInfo().getUid(), 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        initToolbar();
        // A new ImManager is created on every resume and connects with the user id from
        // UserSession's location store, so each return to the screen repeats the connect call.
        ImManager im = new ImManager(this);
        im.connect(this, UserSession.getLocationStore(MessageActivity.this).getUserId());
    }
}
