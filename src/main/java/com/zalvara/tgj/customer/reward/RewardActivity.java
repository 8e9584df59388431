/*
 * Opens a share-app dialog as soon as the screen's data is set up, with an invite link taken from
 * UrlProvider. initData sets the layout, binds views and shows the dialog at once, and onResume
 * sets the toolbar title. When sharing fails, the activity shows a toast on the UI thread. The
 * success and action callbacks do nothing.
 */
package com.zalvara.tgj.customer.reward;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.ShareAppDialog;
import com.zalvara.tgj.circlemodel.UrlProvider;

public class RewardActivity extends BaseMvpActivity<RewardPresenter> implements RewardView {


    @Override
    protected void initViews() {

    }

    @Override
    protected boolean shouldReload() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_reward);
        ButterKnife.bind(this);
        ImageView imgShare = findViewById(R.id.img_share);
        // The dialog opens right after the layout is set, so every run of initData shows it again.
        showShareDialog(this, getSupportFragmentManager());
    }

    @Override
    public RewardPresenter createPresenter() {
        return new RewardPresenter();
    }

    public void showShareDialog(final Context context, FragmentManager fm) {
        final ShareAppDialog dialog = new ShareAppDialog();
        Bundle bundle = new Bundle();

        // A null or empty result from getUrl(5) makes TextUtils.isEmpty true, so the fixed invite
        // page below is used instead.
        String link = UrlProvider.getInstance().getUrl(5);
        bundle.putString("link", TextUtils.isEmpty(link) ?
                "https://web.app.example/app/invite-reward.html" : link);
        bundle.putString("title", "示例应用");
        bundle.putString("text", "欢迎使用，快来下载吧！");
        dialog.setArguments(bundle);

        dialog.setListener(new ShareAppDialog.ActionCallback() {
            @Override
            public void onActionSelected(int actionCode) {
            }
        });

        dialog.setCallback(new ShareAppDialog.ShareCallback() {
            @Override
            public void onShareSucceeded(int pos) {

            }

            @Override
            public void onShareFailed() {
                // runOnUiThread moves the toast onto the main thread, whichever thread reports the
                // failure.
                RewardActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.getInstance().showToast(context, R.string.share_error, false);
                    }
                });
            }
        });

        // With a null tag, the dialog cannot later be looked up by tag through fm.
        dialog.show(fm, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The title is set on every resume rather than once, so it is applied again when the user
        // returns to the screen.
        initToolbarWithTitle("邀请好友");
    }
}
