/*
 * Shows two enterprise-certification entries, one for the lessor and one for the lessee, and sends
 * a tap on either to the matching flow based on the cached user info. initData binds the views and
 * attaches LessorClickListener and LesseeClickListener, which read the userInfo field and call
 * openCertificationByType or start the lessee screens. shouldReload starts a presenter fetch when
 * a token exists and in the meantime loads the session's stored user info. showUserInfo later
 * replaces the field and persists it, so the click handlers see whichever value arrived last.
 */
package com.zalvara.tgj.home.me.lessee.cer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseMvpActivity;
import com.zalvara.tgj.common.dialog.SingleConfirmDialog;
import com.zalvara.tgj.common.utils.ActivityStack2;
import com.zalvara.tgj.customer.authentication.authresult.AuthResultActivity;
import com.zalvara.tgj.customer.authentication.authsuccess.AuthSuccessActivity;
import com.zalvara.tgj.machineowner.lease.LeaseSettledActivity;

/**
 * 企业服务认证（租赁方和承租方）
 *
 * @see #rlLessor
 * @see #rlLessee
 */
public class EnterpriseCertificationActivity extends BaseMvpActivity<EnterpriseCertificationPresenter>
    implements EnterpriseCertificationView {

    /**
     * Holds the ButterKnife binding created in initData; onDestroy calls unbind on it, so initData
     * must have run before the activity is destroyed.
     */
    Unbinder unbinder;

    /**
     * Starts the screen with no extras; nothing here reads the starting intent.
     */
    public static void start(Context activity) {
        activity.startActivity(new Intent(activity, EnterpriseCertificationActivity.class));
    }

    /**
     * 租赁方企业认证
     */
    @BindView(R.id.lessor_layout)
    RelativeLayout rlLessor;

    /**
     * 承租方企业认证
     */
    @BindView(R.id.lessee_layout)
    RelativeLayout rlLessee;

    /**
     * Last known user info, read by both click listeners on every tap. shouldReload sets it from
     * UserSession, and showUserInfo overwrites it once the fetch returns.
     */
    UserInfo userInfo;


    /**
     * 根据认证状态打开对应页面
     *
     * @param type 认证状态
     */
    final void openCertificationByType(int type) {
        // Stays null for the cases that show something directly (type 0, or type 1 with a supplier
        // name), so the final block starts nothing for them.
        Intent intent = null;
        switch (type) {
            case 0:
                LeaseSettledActivity.start(this);
                break;
            case 1:
                // For type 1, an empty supplier name opens AuthResultActivity just as type 3 does.
                // A non-empty name shows a dialog instead, with that name formatted into
                // enterprise_settlement_tip. This reads UserSession's stored user, not the userInfo
                // field.
                if (TextUtils.isEmpty(UserSession.getInstance(this).getUserInfo().getSupplierName())) {
                    intent = new Intent(this, AuthResultActivity.class);
                } else {
                    SingleConfirmDialog dialog = new SingleConfirmDialog();
                    dialog.setContentText("");
                    dialog.setSecondContentText(String.format(getResources().getString(R.string.enterprise_settlement_tip), UserSession.getInstance(this).getUserInfo().getSupplierName()));
                    dialog.setPositiveText(getResources().getString(R.string.i_know));
                    // Only a true status dismisses the dialog; a false callback leaves it showing.
                    dialog.setCallback((boolean status) -> {
                        if (status) {
                            dialog.dismiss();
                        }
                    });

                    dialog.show(getSupportFragmentManager(), null);
                }
                break;
            case 2:
                intent = new Intent(this, AuthSuccessActivity.class);
                break;
            case 3:
                intent = new Intent(this, AuthResultActivity.class);
                break;
            // Any other status value does nothing.
            default:
                break;
        }

        // Example: type 2 builds an AuthSuccessActivity intent and stores 2 under "type" inside a
        // Bundle placed in the "bundle" extra. The target therefore has to read the nested bundle,
        // not a top-level "type" extra.
        if (intent != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", type);
            intent.putExtra("bundle", bundle);
            startActivity(intent);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setContentView(R.layout.activity_enterprise_certification);
        initToolbarWithTitle("企业认证");
        // Pushes this activity onto ActivityStack2; nothing in this class pops it.
        ActivityStack2.getInstance().push(this);
        // Binding must come before the listener setup below, because rlLessor and rlLessee are
        // null until ButterKnife fills them.
        unbinder = ButterKnife.bind(this);

        rlLessor.setOnClickListener(new LessorClickListener(this));
        rlLessee.setOnClickListener(new LesseeClickListener(this));
    }

    @Override
    protected void initViews() {

    }

    /**
     * 创建presenter
     *
     * @return the presenter when created.
     */
    @Override
    public EnterpriseCertificationPresenter createPresenter() {
        return new EnterpriseCertificationPresenter();
    }


    /**
     * 是否需刷新页面
     *
     * @return boolean
     */
    @Override
    protected boolean shouldReload() {
        // Without a token no fetch is made, and userInfo stays whatever UserSession holds. The
        // fetch is asynchronous, so the assignment below runs before showUserInfo can replace it.
        if (hasToken()) {
            presenter.fetchUserInfo();
        }
        userInfo = UserSession.getInstance(this).getUserInfo();
        // Always returns true, so the reload step runs every time the base class asks.
        return true;
    }


    @Override
    public void showUserInfo(UserInfo info) {
        // Called from the presenter's fetch. Saving to UserSession means the next shouldReload
        // starts from this value.
        this.userInfo = info;
        UserSession.getInstance(this).saveUserInfo(info);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }
}
