/*
 * Routes a tap on a home-screen menu to where it should go, using the menu's url as the key.
 * HomeFragment sends here every url that does not start with "http". The handler removes the
 * leading character and compares the rest with fixed menu names. A match then opens an activity,
 * shows a call dialog or asks the host HomeActivity to switch pages. Several entries check login
 * first and send a logged-out user to LoginRegisterActivity instead. Most branches cast the
 * activity to HomeActivity, so callers must pass that activity type.
 */
package com.zalvara.tgj.home.dashboard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.zalvara.tgj.common.base.BaseWebViewActivity;
import com.zalvara.tgj.common.dialog.CallDialog;
import com.zalvara.tgj.common.utils.CallUtils;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.customer.map.type.SelectMachineTypeActivity;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.circle.CircleActivity;
import com.zalvara.tgj.home.find.business.BusinessManagerActivity;
import com.zalvara.tgj.home.homepage.tender.TenderListActivity;
import com.zalvara.tgj.home.homepage.transfer.TransportSupplierActivity;
import com.zalvara.tgj.home.me.lessee.cer.EnterpriseCertificationActivity;

/**
 * 菜单点击事件处理器
 */
public class MenuClickHandler {

    /**
     * Created on the first getInstance call. The handler keeps no other state, so one instance
     * serves every caller.
     */
    private static MenuClickHandler instance;

    private MenuClickHandler() {}

    /**
     * 单例模式获取实例
     */
    public static MenuClickHandler getInstance() {
        if (instance == null) {
            instance = new MenuClickHandler();
        }
        return instance;
    }

    /**
     * 处理菜单点击
     */
    public void handleMenuClick(Activity activity, Context context, String url) {
        // Only the first character is removed, so "/转场运输" becomes "转场运输". An empty url is
        // ignored, like a name that matches no case.
        if (url.isEmpty()) {
            return;
        }
        String menuName = url.substring(1, url.length());

        switch (menuName) {
            case "招标信息":
                // A logged-out user is sent to the login screen with has_login set to true. This
                // code does not open the requested screen afterwards.
                if (!((HomeActivity) activity).isLoggedIn()) {
                    Intent intent = new Intent(context, LoginRegisterActivity.class);
                    intent.putExtra("has_login", true);
                    context.startActivity(intent);
                } else {
                    TenderListActivity.start(activity);
                }
                break;
            case "转场运输":
                TransportSupplierActivity.start(context);
                break;
            case "机友圈":
                context.startActivity(new Intent(context, CircleActivity.class));
                break;
            case "联系客服":
                CallDialog dialog = new CallDialog();
                // The dialog shows the number after a label prefix, while the listener dials the
                // bare number. Both literals must change together.
                dialog.setPhoneNumber("呼叫  " + "4000000000");
                dialog.setCallActionListener(new CallDialog.OnCallActionListener() {
                    @Override
                    public void onCallAction(int action) {
                        // The action value is ignored, so any action the dialog reports starts the
                        // call. The activity is cast to FragmentActivity for CallUtils.
                        CallUtils.getInstance().callPhoneFromActivity(
                                (FragmentActivity) activity, "4000000000");
                    }
                });
                // Shown on HomeActivity's support fragment manager with a null tag.
                dialog.show(((HomeActivity) activity).getSupportFragmentManager(), null);
                break;
            // This entry opens no new screen; it asks HomeActivity to switch to its order page.
            case "机械租赁":
                ((HomeActivity) activity).selectProOrderPage();
                break;
            case "快速入驻":
                if (!((HomeActivity) activity).isLoggedIn()) {
                    Intent intent = new Intent(context, LoginRegisterActivity.class);
                    intent.putExtra("has_login", true);
                    context.startActivity(intent);
                } else {
                    EnterpriseCertificationActivity.start(context);
                }
                break;
            case "发布机械":
                if (!((HomeActivity) activity).isLoggedIn()) {
                    Intent intent = new Intent(context, LoginRegisterActivity.class);
                    intent.putExtra("has_login", true);
                    context.startActivity(intent);
                } else {
                    // Launches the type picker with the mode string "publishMachine" and an empty
                    // second argument.
                    SelectMachineTypeActivity.launch(activity, "publishMachine", "");
                }
                break;
            case "智能终端":
                Intent intent = new Intent(activity, BaseWebViewActivity.class);
                // The page address is UrlProvider entry 6, and the progress flag is passed to
                // BaseWebViewActivity as true.
                intent.putExtra("url", UrlProvider.getInstance().getUrl(6));
                intent.putExtra("progress", true);
                activity.startActivity(intent);
                break;
            case "业务经理":
                if (!((HomeActivity) activity).isLoggedIn()) {
                    Intent loginIntent = new Intent(context, LoginRegisterActivity.class);
                    loginIntent.putExtra("has_login", true);
                    context.startActivity(loginIntent);
                } else {
                    context.startActivity(new Intent(context, BusinessManagerActivity.class));
                }
                break;
            // Names that match no case are ignored without any feedback. This includes server
            // menus whose urls are not listed here.
            default:
                break;
        }
    }
}
