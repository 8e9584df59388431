/*
 * Shows the user's profile page: avatar, name, phone, two counters, a certification badge, a
 * profile-completion prompt and menu entries. onCreateView binds the views and attaches three
 * click listeners: one shared MenuClickListener for most entries, plus separate listeners for the
 * message icon and the certification button. onResume either asks the presenter for fresh user
 * info and unread state, which come back through the MeView callbacks, or redraws at once from the
 * stored session. updateUserView always reads from UserSession's local store, never from an
 * argument. A QR scan started by MenuClickListener returns here through onActivityResult with
 * request code 100.
 */
package com.zalvara.tgj.home.me;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.HaveNewInfoBean;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.MvpFragment;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.common.view.SettingMenu;
import com.zalvara.tgj.home.me.authorize.login.AuthorizeLoginActivity;

public class MeFragment extends MvpFragment<MePresenter> implements MeView {

    @BindView(R.id.scan_btn)
    ImageButton scanBtn;
    @BindView(R.id.msg_tip)
    ImageView msgTip;

    /**
     * These SettingMenu fields are set by findViewById in onCreateView rather than by ButterKnife,
     * so the binding's unbind leaves them pointing at the old views.
     */
    SettingMenu settingMenu;
    SettingMenu customerServiceMenu;

    @BindView(R.id.head_view)
    RelativeLayout headView;

    @BindView(R.id.no_certification_layout)
    RelativeLayout noCertificationLayout;
    @BindView(R.id.certification_ed)
    ImageView imgCertification;

    @BindView(R.id.avatar_view)
    SimpleDraweeView avatarView;

    @BindView(R.id.name_tv)
    TextView nameTv;

    @BindView(R.id.phone_tv)
    TextView phone_tv;

    @BindView(R.id.score_v1)
    TextView scoreV1;
    @BindView(R.id.score_v2)
    TextView scoreV2;

    @BindView(R.id.user_info)
    RelativeLayout userInfo;
    @BindView(R.id.close)
    ImageView close;

    @BindView(R.id.no_user_info_layout)
    LinearLayout noUserInfoLayout;
    @BindView(R.id.collect_layout)
    RelativeLayout collectLayout;
    @BindView(R.id.score_v1_layout)
    RelativeLayout scoreLayout;

    SettingMenu manageAddressMenu;

    @BindView(R.id.user_info_guide)
    RelativeLayout user_info_guide;

    SettingMenu rewardMenu;
    SettingMenu opinionMenu;
    SettingMenu aboutUsMenu;
    @BindView(R.id.message)
    ImageView message;
    @BindView(R.id.no_certification_btn)
    Button noCerBtn;

    /**
     * This one instance serves eleven views and tells them apart only by view id, so a view added
     * to the list in onCreateView also needs a matching case in MenuClickListener.
     */
    private View.OnClickListener clickListener = new MenuClickListener(this);

    private Unbinder unbinder;


    /**
     * Fills every profile view from the user info held in the session store. It must run after
     * onCreateView, because aboutUsMenu is assigned there and is dereferenced below.
     */
    private void updateUserView() {
        avatarView.setImageURI(UserSession.getLocationStore(getActivity()).getUserInfo().getAvatar());
        UserInfo userInfo = UserSession.getLocationStore(getActivity()).getUserInfo();
        nameTv.setText(userInfo.getNickname());
        phone_tv.setText(userInfo.getPhone());
        scoreV1.setText(String.valueOf(userInfo.getGoodwill()));
        scoreV2.setText(String.valueOf(userInfo.getFavoriteCount()));

        /**
         * 供应商与租客均为 2、仅供应商为 2、仅租客为 2 时分别显示对应认证标识，否则显示未认证
         */
        if (userInfo.getSupplier() == 2 && userInfo.getLeasee() == 2) {
            imgCertification.setVisibility(View.VISIBLE);
            noCertificationLayout.setVisibility(View.GONE);
            imgCertification.setImageResource(R.mipmap.supplier_and_lessee);

        } else if (userInfo.getSupplier() == 2 && userInfo.getLeasee() != 2) {
            imgCertification.setVisibility(View.VISIBLE);
            noCertificationLayout.setVisibility(View.GONE);
            imgCertification.setImageResource(R.mipmap.supplier);
        } else if (userInfo.getSupplier() != 2 && userInfo.getLeasee() == 2) {
            imgCertification.setVisibility(View.VISIBLE);
            noCertificationLayout.setVisibility(View.GONE);
            imgCertification.setImageResource(R.mipmap.lessee);
        } else {
            // Reached when neither value is 2, for example supplier 1 and lessee 0; the badge is
            // hidden and the not-certified layout with noCerBtn appears instead.
            imgCertification.setVisibility(View.GONE);
            noCertificationLayout.setVisibility(View.VISIBLE);
        }

        // The version text is refreshed on every redraw; a version name of 2.1.0, for example,
        // shows as V2.1.0.
        aboutUsMenu.setDesText("V" + AppUtils.getVersionName(getContext()));

        // Only a perfect value of exactly 3 hides the prompt. Because this runs on every redraw, a
        // prompt dismissed with the close button reappears on the next redraw while the value is
        // not 3.
        if (userInfo.getPerfect() == 3) {
            noUserInfoLayout.setVisibility(View.GONE);
        } else {
            noUserInfoLayout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void navigateToLogin(String redirectUrl) {
        // redirectUrl is passed on unchanged. The transition override placed right after the start
        // call gives the new screen the in_bottom enter animation and this screen no exit
        // animation.
        AuthorizeLoginActivity.start(requireContext(), redirectUrl);
        requireActivity().overridePendingTransition(R.anim.in_bottom, 0);
    }

    @Override
    public void showToast(String msg) {
        ToastUtils.getInstance().showToast(getActivity(), msg, false);
    }

    @Override
    public void onUserInfoUpdated(UserInfo userInfo) {
        // Saving must come first, because updateUserView rereads the store and ignores the
        // userInfo argument.
        UserSession.getLocationStore(getContext()).saveUserInfo(userInfo);
        if (getView() == null) {
            return;
        }
        updateUserView();
    }

    @Override
    public void showNewMessageTip(HaveNewInfoBean newInfoBean) {
        // A getUnread value of true shows the dot and false hides it; this is the only code that
        // changes msgTip.
        if (getView() == null) {
            return;
        }
        if (newInfoBean.getUnread()) {
            msgTip.setVisibility(View.VISIBLE);
        } else {
            msgTip.setVisibility(View.GONE);
        }
    }

    @Override
    public MePresenter createPresenter() {
        return new MePresenter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code MenuClickListener uses when it starts ScanQRCodeActivity.
        // resultCode is not checked, and a null data Intent is dropped without any message.
        if (requestCode == 100) {
            if (null != data) {
                String code = data.getStringExtra("code");
                // A null or empty code shows an error toast and stops here; any other string goes
                // to the presenter with the second argument fixed at 1.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.getInstance().showToast(getActivity(), "\u4e8c\u7ef4\u7801\u9519\u8bef", false);
                    return;
                }
                presenter.updateStatus(code, 1);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        // Binding must happen before the listener setup below, because the @BindView fields stay
        // null until this call.
        unbinder = ButterKnife.bind(this, view);
        manageAddressMenu = view.findViewById(R.id.manager_address);
        settingMenu = view.findViewById(R.id.setting_btn);
        customerServiceMenu = view.findViewById(R.id.customer_service);
        setStatusBarPadding(headView);
        rewardMenu = view.findViewById(R.id.reward);
        opinionMenu = view.findViewById(R.id.opinion);
        aboutUsMenu = view.findViewById(R.id.about_us);

        manageAddressMenu.setOnClickListener(clickListener);
        customerServiceMenu.setOnClickListener(clickListener);
        rewardMenu.setOnClickListener(clickListener);
        opinionMenu.setOnClickListener(clickListener);
        aboutUsMenu.setOnClickListener(clickListener);
        settingMenu.setOnClickListener(clickListener);
        scanBtn.setOnClickListener(clickListener);
        userInfo.setOnClickListener(clickListener);
        collectLayout.setOnClickListener(clickListener);
        close.setOnClickListener(clickListener);
        scoreLayout.setOnClickListener(clickListener);
        rewardMenu.setViewPointVisibility(View.VISIBLE);
        // The message icon and the certification button get their own listener classes, each of
        // which applies the same click filtering as MenuClickListener before it opens its screen.
        message.setOnClickListener(new MessageClickListener(this));
        noCerBtn.setOnClickListener(new CertificationClickListener(this));
        return view;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isUserLoggedIn comes from the base class. When logged in, the views are redrawn only
        // after the presenter reports back through onUserInfoUpdated. When logged out, the stored
        // info is drawn immediately.
        if (isUserLoggedIn()) {
            presenter.fetchUserInfo();
            presenter.checkNewInfo();
        } else {
            updateUserView();
        }
    }

    @Override
    public boolean loadsDataOnResume() {
        return true;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
