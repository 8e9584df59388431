/*
 * Handles taps on most of the profile screen's entries through one listener shared by MeFragment.
 * Each tap is debounced and optionally filtered in handleClick, and it then reaches
 * handleMenuClick, which chooses a destination by view id. Most ids start a plain activity. The
 * scan button checks the user's roles before it starts the QR scanner for a result, and the close
 * button hides the profile prompt in place. The debounce state is shared through
 * AspectClickUtils.getInstance, and the scan result flows back to MeFragment.onActivityResult.
 */
package com.zalvara.tgj.home.me;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jhon.cameralibrary.util.LogUtils;
import com.zalvara.api.UserSession;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.clicks.AspectClickUtils;
import com.zalvara.tgj.common.utils.clicks.ClickConfig;
import com.zalvara.tgj.customer.address.AddressActivity;
import com.zalvara.tgj.customer.busihonor.BusiHonorActivity;
import com.zalvara.tgj.customer.collect.CollectActivity;
import com.zalvara.tgj.customer.customerservice.CustomerServiceActivity;
import com.zalvara.tgj.customer.opinion.OpinionViewActivity;
import com.zalvara.tgj.customer.reward.RewardActivity;
import com.zalvara.tgj.customer.setting.SettingActivity;
import com.zalvara.tgj.customer.setting.VersionActivity;
import com.zalvara.tgj.customer.user.UserInfoEditActivity;
import com.zalvara.tgj.machineowner.qrcode.ScanQRCodeActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class MenuClickListener implements View.OnClickListener {
    final MeFragment fragment;

    MenuClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    static {
        initJoinPoints();
    }

    /**
     * Runs once when the class loads; onClick relies on clickJoinPoint already being set.
     */
    private static void initJoinPoints() {
        Factory factory = new Factory("MeFragment.java", MenuClickListener.class);

        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
                "com.zalvara.tgj.home.me.MeFragment$6",
                "android.view.View", "v", "", "void"), 287);
    }

    private static final void handleMenuClick(MenuClickListener listener, View v, JoinPoint joinPoint) {
        Bundle bundle = new Bundle();
        Intent intent = null;
        // Dispatch is by view id only, and every view registered with this shared listener in
        // MeFragment.onCreateView is handled here.
        switch (v.getId()) {
            case R.id.opinion:
                intent = new Intent(listener.fragment.getActivity(), OpinionViewActivity.class);
                break;
            case R.id.reward:
                intent = new Intent(listener.fragment.getActivity(), RewardActivity.class);
                break;
            case R.id.manager_address:
                intent = new Intent(listener.fragment.getActivity(), AddressActivity.class);
                break;
            case R.id.customer_service:
                intent = new Intent(listener.fragment.getActivity(), CustomerServiceActivity.class);
                break;
            case R.id.setting_btn:
                intent = new Intent(listener.fragment.getActivity(), SettingActivity.class);
                break;
            case R.id.about_us:
                intent = new Intent(listener.fragment.getActivity(), VersionActivity.class);
                break;
            case R.id.scan_btn:
                // Role data comes from the stored session, not from a fresh fetch, so it reflects
                // the last save made by MeFragment.onUserInfoUpdated.
                UserInfo userInfo = UserSession.getLocationStore(listener.fragment.getActivity()).getUserInfo();
                // The scanner opens only when supplier is 2 and either supplierAdmin or isLogin is
                // 1. For example, supplier 2 with supplierAdmin 0 and isLogin 1 opens it, while
                // supplier 1 gets the toast below whatever the other two values are.
                if (userInfo.getSupplier() == 2) {
                    if (userInfo.getSupplierAdmin() == 1 || userInfo.getIsLogin() == 1) {
                        Intent qrCodeIntent = new Intent(listener.fragment.requireActivity(), ScanQRCodeActivity.class);
                        Bundle b = new Bundle();
                        b.putInt("isMeFragment", 1);
                        // The scanner receives its options nested in a Bundle under the bundle
                        // extra, not as top-level extras.
                        qrCodeIntent.putExtra("bundle", b);
                        qrCodeIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        // It is started from the fragment rather than the activity with request
                        // code 100, so the result is delivered to MeFragment.onActivityResult,
                        // which forwards the scanned code to the presenter.
                        listener.fragment.startActivityForResult(qrCodeIntent, 100);
                    } else {
                        // A supplier without admin or login rights gets a fixed toast, and nothing
                        // is started.
                        ToastUtils.getInstance().showToast(listener.fragment.requireContext(), "\u8bf7\u8054\u7cfb\u4f01\u4e1a\u7ba1\u7406\u5458\u6388\u6743", false);
                    }
                } else {
                    ToastUtils.getInstance().showToast(listener.fragment.requireContext(), "\u8bf7\u5b8c\u6210\u51fa\u79df\u65b9\u5165\u9a7b", false);
                }
                break;
            case R.id.user_info:
                intent = new Intent(listener.fragment.getActivity(), UserInfoEditActivity.class);
                break;
            case R.id.collect_layout:
                intent = new Intent(listener.fragment.getActivity(), CollectActivity.class);
                break;
            case R.id.score_v1_layout:
                intent = new Intent(listener.fragment.getActivity(), BusiHonorActivity.class);
                break;
            case R.id.close:
                // Hides the profile prompt without opening any screen. MeFragment.updateUserView
                // shows the prompt again on the next redraw unless perfect is 3.
                listener.fragment.noUserInfoLayout.setVisibility(View.GONE);
                break;
        }
        // Only cases that set intent get here. Scan, close and any id not listed start nothing at
        // this point.
        if (intent != null) {
            listener.fragment.startActivity(intent);
        }
    }

    private static final void handleClick(MenuClickListener listener, View v, JoinPoint joinPoint, AspectClickUtils aspectOfClick, ProceedingJoinPoint proceedingJoinPoint) {
        LogUtils.log("ProceedingJoinPoint", "onClick");
        try {
            // When ClickConfig is disabled, every tap is dispatched directly with no debounce and
            // no state update.
            if (!ClickConfig.getInstance().isEnabled()) {
                handleMenuClick(listener, v, proceedingJoinPoint);
                return;
            }


            // Ignore a click that comes too soon after the previous one
            View multipleView = (View) proceedingJoinPoint.getArgs()[0];
            // Drops a tap that arrives within the getClickCount window, in milliseconds, when no
            // view is stored or the stored view is this one, and pushes the last time forward on
            // each drop. With a 300 window, taps on Settings at 0, 200 and 450 ms open Settings
            // once. A tap on a different view than the stored one always passes.
            if (AspectClickUtils.getClickedView(aspectOfClick) != null) {
                if (AspectClickUtils.getClickedView(aspectOfClick) == multipleView) {
                    if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOfClick) < AspectClickUtils.getClickCount(aspectOfClick)) {
                        AspectClickUtils.setLastClickTime(aspectOfClick, System.currentTimeMillis());
                        return;
                    }
                }
            } else {
                if (System.currentTimeMillis() - AspectClickUtils.getLastClickTime(aspectOfClick) < AspectClickUtils.getClickCount(aspectOfClick)) {
                    AspectClickUtils.setLastClickTime(aspectOfClick, System.currentTimeMillis());
                    return;
                }
            }
            // The stored view, time, window and filter change only for taps that pass, and the new
            // window applies from the next tap onward.
            AspectClickUtils.setClickedView(aspectOfClick, multipleView);
            AspectClickUtils.setLastClickTime(aspectOfClick, System.currentTimeMillis());
            AspectClickUtils.setClickCount(aspectOfClick, ClickConfig.getInstance().getClickCountLimit());
            AspectClickUtils.setFilter(aspectOfClick, ClickConfig.getInstance().getFilter());

            if (AspectClickUtils.getFilter(aspectOfClick) == null) {
                handleMenuClick(listener, v, proceedingJoinPoint);
                return;
            }

            // A non-null filter can veto the view; a null filter lets every tap through.
            if (AspectClickUtils.getFilter(aspectOfClick).accept(multipleView)) {
                handleMenuClick(listener, v, proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            // Any Throwable from dispatch, such as a failed startActivity, is printed and
            // swallowed.
            throwable.printStackTrace();
        }
    }

    private static JoinPoint.StaticPart clickJoinPoint;

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        handleClick(this, v, joinPoint, AspectClickUtils.getInstance(), (ProceedingJoinPoint) joinPoint);
    }

}
