/*
 * Turns a parsed push payload into navigation. Each build method takes a push subtype number and
 * the payload JSON, then checks the stored user session. It then returns an Intent for the caller
 * to start, or sends the user to login and returns null. The session is
 * supplied through setSession on the shared instance, and until it holds a non-empty token and
 * user id, every guarded builder redirects to login. Some builders also write shared preference
 * flags or change the session's user record, and the circle builder updates a cached counter and
 * the home screen badge.
 */
package com.zalvara.tgj.common.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.MachineInfo;
import com.zalvara.api.bean.NewOrderInfo;
import com.zalvara.api.bean.OrderInfo;
import com.zalvara.api.bean.OrderListInfo;
import com.zalvara.api.bean.UserInfo;
import com.zalvara.common.util.PreferenceUtils;
import com.zalvara.tgj.R;
import com.zalvara.tgj.circlemodel.MachineVideoConfig;
import com.zalvara.tgj.circlemodel.UrlProvider;
import com.zalvara.tgj.common.base.BaseWebViewActivity;
import com.zalvara.tgj.common.base.H5WebViewActivity;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.customer.authentication.authresult.AuthResultActivity;
import com.zalvara.tgj.customer.authentication.authsuccess.AuthSuccessActivity;
import com.zalvara.tgj.customer.login.verification.LoginRegisterActivity;
import com.zalvara.tgj.customer.order.detail.act.OrderDetailActivity;
import com.zalvara.tgj.customer.order.detail.child.ChildOrderActivity;
import com.zalvara.tgj.customer.order.detail.parent.ParentOrderDetailActivity;
import com.zalvara.tgj.customer.order.settlement.child.SettleAccountsListActivity;
import com.zalvara.tgj.customer.order.settlement.parent.ParentSettleListActivity;
import com.zalvara.tgj.customer.order2.detail.act.NewOrderDetailActivity;
import com.zalvara.tgj.home.HomeActivity;
import com.zalvara.tgj.home.circle.CircleFragment;
import com.zalvara.tgj.home.message.MessageActivity;
import com.zalvara.tgj.home.price.consulting.details.ConsultingPriceDetailsActivity;
import com.zalvara.tgj.machineowner.admin.examinedetail.ExamineDetailActivity;
import com.zalvara.tgj.machineowner.admin.newdetail.NewAdminMachineActivity;
import com.zalvara.tgj.machineowner.admin.newlist.NewMachineListActivity;
import com.zalvara.tgj.machineowner.assets.transfers.ManagerAssetsTransfersActivity;
import com.zalvara.tgj.machineowner.collection.projectdetails.ProjectDetailsActivity;
import com.zalvara.tgj.machineowner.oa.contract.myapprove.detail.ContractDetailActivity;
import com.zalvara.tgj.machineowner.oa.demand.tender.detail.MyTenderDetailActivity;

import org.json.JSONObject;

/**
 * Holds one lazily created instance whose session field is shared by every caller of the builders.
 */
public class PushIntentRouter {
    /**
     * Set only through setSession; while it is null, isLoggedIn reports false.
     */
    private UserSession session;
    private static PushIntentRouter instance;

    /**
     * Creates the instance on the first call and returns the same object afterwards, so a session
     * set once is seen by every later builder call.
     */
    public static PushIntentRouter getInstance() {
        if (instance == null) {
            instance = new PushIntentRouter();
        }
        return instance;
    }

    // ========== 登录相关 ==========

    private void openLoginPage(Context context) {
        Intent intent = new Intent(context, LoginRegisterActivity.class);
        // Android requires this flag when an activity is started from a context that is not an
        // Activity, such as an application or service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Adds true under PushConfig.hasLoginKey for the login page to read.
        intent.putExtra(PushConfig.hasLoginKey, true);
        context.startActivity(intent);
    }

    protected boolean isLoggedIn() {
        // Both token and user id must be non-empty: a session with a token but an empty user id
        // still counts as logged out.
        if (session == null) {
            return false;
        }
        return !TextUtils.isEmpty(session.getToken()) && !TextUtils.isEmpty(session.getUserId());
    }

    // ========== 询价/新订单 ==========

    /**
     * 询价详情或新订单详情
     */
    public Intent buildConsultingIntent(Context context, int pushType, JSONObject data) {
        // Every guarded builder follows this pattern: when logged out, it starts the login page as
        // a side effect and returns null, so the caller gets no target to launch.
        if (!isLoggedIn()) {
            openLoginPage(context);
            return null;
        }
        Intent intent = null;
        switch (pushType) {
            case 1:    // 询价详情
                // The extras ConsultingPriceDetailsActivity.launch packs, status 0 making the page
                // fetch the inquiry; a missing eid yields optString's default rather than null.
                intent = new Intent(context, ConsultingPriceDetailsActivity.class);
                intent.putExtra("id", data.optString("eid"));
                intent.putExtra("orderStatusType", 0);
                break;
            case 2:    // 新订单详情
                // Only the id is filled in, and the bean travels in a nested Bundle under the
                // extra "bundle". Unlike the order intents, no NEW_TASK flag is added, so the
                // caller must start it from an Activity or add the flag itself.
                NewOrderInfo newOrderInfo = new NewOrderInfo();
                newOrderInfo.setId(data.optString("oid"));
                intent = new Intent(context, NewOrderDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("info", newOrderInfo);
                intent.putExtra("bundle", bundle);
                break;
        }
        return intent;
    }

    // ========== 订单相关 ==========

    /**
     * 根据订单推送小类型构建订单详情Intent
     */
    public Intent buildOrderDetailIntent(Context context, int pushType, JSONObject data) {
        if (!isLoggedIn()) {
            openLoginPage(context);
            return null;
        }
        Intent intent = null;
        switch (pushType) {
            case 1:    // 订单详情
                // Order payloads carry ids under different keys per subtype: oid for 1 and 2, pid
                // for 3, mainOrderId for 4, 5 and 9, and childOrderId for 6 to 8.
                String orderId = data.optString("oid");
                OrderInfo orderInfo = new OrderInfo();
                orderInfo.setId(orderId);

                intent = new Intent(context, OrderDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // The bean sits inside a nested Bundle under PushConfig keys, so the receiver must
                // first read the bundle extra and then the info entry.
                bundle.putSerializable(PushConfig.infoKey, orderInfo);
                intent.putExtra(PushConfig.bundleKey, bundle);
                break;
            case 2:    // 子订单结账详情
                String coid = data.optString("oid");

                intent = new Intent(context, SettleAccountsListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bu = new Bundle();
                bu.putString("orderId", coid);
                // putExtras copies the entries onto the intent itself, so orderId is a top-level
                // extra here, unlike the nested bundle in subtype 1.
                intent.putExtras(bu);
                break;
            case 3:    // 项目详情
                String pid = data.optString("pid");
                String pidName = data.optString("name");
                intent = new Intent(context, ProjectDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle projectBundle = new Bundle();
                projectBundle.putString("projectId", pid);
                projectBundle.putString("projectName", pidName);
                intent.putExtras(projectBundle);
                break;
            case 4:    // 父订单详情
            // Subtypes 4 and 5 share one target. status defaults to 1 when it is absent or not
            // numeric, and the same value is sent twice: inside the bean and as the type entry.
            case 5:
                String moid = data.optString("mainOrderId");
                int statu = data.optInt("status", 1);
                OrderListInfo info = new OrderListInfo();
                info.setId(moid);
                info.setMainStatus(statu);
                intent = new Intent(context, ParentOrderDetailActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle parentOrderBundle = new Bundle();
                parentOrderBundle.putSerializable("info", info);
                parentOrderBundle.putInt("type", statu);
                intent.putExtra("bundle", parentOrderBundle);
                break;
            case 6:    // 子订单详情
            // Subtypes 6, 7 and 8 open the same child order page, passing the id and the order
            // number as plain extras.
            case 7:
            case 8:
                String childOrderId = data.optString("childOrderId");
                String orNO = data.optString("childOrderNo");

                intent = new Intent(context, ChildOrderActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("childOrderId", childOrderId);
                intent.putExtra("childOrderNo", orNO);
                break;
            case 9:    // 父订单结账列表
                String mid = data.optString("mainOrderId");
                // Example: mainSettleStatus 2 becomes 3, while 1, 3 or any other value passes
                // through unchanged; a missing value gives 1.
                int m = data.optInt("mainSettleStatus", 1);
                if (m == 2) {// 结算状态2按3处理
                    m = 3;
                }
                intent = new Intent(context, ParentSettleListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle settleBundle = new Bundle();
                settleBundle.putString("orderId", mid);
                settleBundle.putInt("settleStatus", m);
                intent.putExtras(settleBundle);
                break;
        }
        return intent;
    }

    /**
     * 构建招标详情Intent
     */
    public Intent buildTenderIntent(Context context, int pushType, JSONObject data) {
        if (!isLoggedIn()) {
            openLoginPage(context);
            return null;
        }
        Intent intent = null;
        // Any subtype other than 1 returns null, and this intent carries no NEW_TASK flag.
        if (pushType == 1) {// 招标详情
            String tenderId = data.optString("tenderId");
            intent = new Intent(context, MyTenderDetailActivity.class);
            intent.putExtra("tenderId", tenderId);
        }
        return intent;
    }

    /**
     * Returns null for every subtype, so callers never get anything to launch from it.
     */
    public Intent resetHomeState(int pushType) {
        if (pushType == 1) {
            HomeActivity context = HomeActivity.instance;
        } else if (pushType == 2) {
            HomeActivity context = HomeActivity.instance;
        }
        return null;
    }

    // ========== 通知相关 ==========

    /**
     * 构建通知Intent
     */
    public Intent buildNoticeIntent(Context context, int pushType, JSONObject data) {
        if (!isLoggedIn()) {
            openLoginPage(context);
            return null;
        }
        Intent intent = null;
        switch (pushType) {
            case 1: // 消息通知
                // Subtype 1 writes three preference flags while building, so these writes happen
                // even if the caller never starts the intent.
                intent = new Intent(context, MessageActivity.class);
                PreferenceUtils.putSharedValue(context, "messagePage", false);
                PreferenceUtils.putSharedValue(context, "chatViewPage", false);
                PreferenceUtils.putSharedValue(context, "noticeClickView", true);
                break;
            case 2:   // 网页详情
                intent = new Intent(context, BaseWebViewActivity.class);
                // The title extra is the string resource id stored as an int, not resolved text,
                // so the receiver must read it as an int.
                intent.putExtra("title", R.string.toolbar_detail_str);
                intent.putExtra(PushConfig.urlKey, data.optString(PushConfig.urlKey));
                break;
        }
        return intent;
    }

    /**
     * 构建聊天通知Intent
     */
    public Intent buildChatIntent(Context context, int pushType, JSONObject data) {
        if (!isLoggedIn()) {
            openLoginPage(context);
            return null;
        }
        Intent intent = null;
        // Subtypes 1 and 2 behave the same: unlike the notice builder, only two flags are cleared,
        // and noticeClickView is left as it was.
        if (pushType == 1 || pushType == 2) {
            intent = new Intent(context, MessageActivity.class);
            PreferenceUtils.putSharedValue(context, "messagePage", false);
            PreferenceUtils.putSharedValue(context, "chatViewPage", false);
        }
        return intent;
    }

    // ========== 认证/审核相关 ==========

    /**
     * 构建认证相关Intent
     */
    public Intent buildAuthIntent(Context context, int pushType, JSONObject data) {
        // Login is checked per case here: subtypes 1 and 2 open web pages without any session,
        // while 3 and 4 require one.
        Intent intent = null;
        switch (pushType) {
            case 1:    // H5页面，无需登录
                // The target is the provider's URL for index 7 with the text "1" appended; subtype
                // 2 does the same with index 8.
                String url = UrlProvider.getInstance().getUrl(7) + "1";
                intent = new Intent(context, H5WebViewActivity.class);
                intent.putExtra(PushConfig.urlKey, url);
                break;
            case 2:    // H5页面，无需登录
                String url2 = UrlProvider.getInstance().getUrl(8) + "1";
                intent = new Intent(context, H5WebViewActivity.class);
                intent.putExtra(PushConfig.urlKey, url2);
                break;
            case 3:   // 成为管理员
                if (!isLoggedIn()) {
                    openLoginPage(context);
                    return null;
                }
                intent = new Intent(context, AuthSuccessActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // session is non-null here because isLoggedIn just passed. The stored user record,
                // or a new empty one if none exists, is marked with setSupplierAdmin(1) and saved
                // back while building, before any page is shown.
                UserInfo userInfo = session.getUserInfo();
                if (userInfo == null) {
                    userInfo = new UserInfo();
                }
                userInfo.setSupplierAdmin(1);
                session.setUserInfo(userInfo);
                // type defaults to 2 when absent, while subtype 4 reads the same key with a
                // default of 3.
                int type = data.optInt(PushConfig.typeKey, 2);
                Bundle bundle = new Bundle();
                bundle.putInt(PushConfig.typeKey, type);
                intent.putExtra(PushConfig.bundleKey, bundle);
                break;
            case 4:  // 认证结果
                if (!isLoggedIn()) {
                    openLoginPage(context);
                    return null;
                }
                intent = new Intent(context, AuthResultActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                int pushTypeOfInfo = data.optInt(PushConfig.typeKey, 3);
                Bundle authBundle = new Bundle();
                authBundle.putInt(PushConfig.typeKey, pushTypeOfInfo);
                intent.putExtra(PushConfig.bundleKey, authBundle);
                break;
        }
        return intent;
    }

    // ========== 圈子/其他 ==========

    /**
     * 圈子新消息
     */
    public Intent refreshCircleBadge(Context context, int pushType) {
        // Never returns an intent and needs no login; it only updates cached and on-screen state.
        Intent intent = null;
        if (pushType == 1) {
            // Adds one per push, for example 4 becomes 5, and the new value is captured for the UI
            // runnable.
            int messageNum = CircleCache.getInstance().getMessageNum() + 1;
            CircleCache.getInstance().setMessageNum(messageNum);
            // The badge update is posted with runOnUiThread because views must change on the main
            // thread; when no home instance exists, only the cache changes.
            Activity homeActivity = HomeActivity.instance;
            if (homeActivity != null) {
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        HomeActivity.instance.updateMessageBadgeOnUiThread(messageNum);
                        // The fragment is looked up when the runnable runs and is skipped if it is
                        // absent at that moment.
                        CircleFragment circleFragment = CircleFragment.instance;
                        if(circleFragment!=null){
                            circleFragment.updateMessageCount();
                        }

                    }
                };
                homeActivity.runOnUiThread(runnable);
            }
        }
        return intent;
    }


    // ========== 合同 ==========

    /**
     * 合同详情
     */
    public Intent buildContractIntent(Context context, int pushType, JSONObject data) {
        if (!isLoggedIn()) {
            openLoginPage(context);
            return null;
        }
        Intent intent = null;
        switch (pushType) {
            case 1:    // 合同详情
                // title is filled from contractNo, and contractType is always 1 for pushes.
                String contractId = data.optString("contractId");
                String title = data.optString("contractNo");
                String moneyType = data.optString("moneyType");
                intent = new Intent(context, ContractDetailActivity.class);
                intent.putExtra("contractId", contractId);
                intent.putExtra("title", title);
                intent.putExtra("moneyType", moneyType);
                intent.putExtra("contractType", 1);
                break;
        }
        return intent;
    }

    // ========== 设备管理 ==========

    /**
     * 设备管理
     */
    public Intent buildMachineIntent(Context context, int pushType, JSONObject data) {
        if (!isLoggedIn()) {
            openLoginPage(context);
            return null;
        }
        Intent intent = null;
        switch (pushType) {
            case 1:    // 新设备列表
                // Subtype 1 opens the list with no extras and does not read the payload.
                intent = new Intent(context, NewMachineListActivity.class);
                break;
            case 2:    // 审核详情
                intent = new Intent(context, ExamineDetailActivity.class);
                MachineInfo info = new MachineInfo();
                // Subtypes 2 and 3 both read the id from PushConfig.messageIdKey into setMid and
                // wrap the bean the same way as order details; they differ only in the target
                // page.
                info.setMid(data.optString(PushConfig.messageIdKey));
                Bundle bundle = new Bundle();
                bundle.putSerializable(PushConfig.infoKey, info);
                intent.putExtra(PushConfig.bundleKey, bundle);
                break;
            case 3:    // 设备详情
                intent = new Intent(context, NewAdminMachineActivity.class);
                MachineInfo machineInfo = new MachineInfo();
                machineInfo.setMid(data.optString(PushConfig.messageIdKey));
                Bundle machineBundle = new Bundle();
                machineBundle.putSerializable(PushConfig.infoKey, machineInfo);
                intent.putExtra(PushConfig.bundleKey, machineBundle);
                break;
        }
        return intent;
    }

    // ========== 资产调拨 ==========

    /**
     * 资产调拨
     */
    public Intent buildTransferIntent(Context context, int pushType, JSONObject data) {
        if (!isLoggedIn()) {
            openLoginPage(context);
            return null;
        }
        Intent intent = null;
        switch (pushType) {
            case 1:
            case 2:
                int status = data.optInt("status", 1);
                MachineVideoConfig.StatusCodes.codeZero = status;

                intent = new Intent(context, ManagerAssetsTransfersActivity.class);
                // The status is read from the payload for this extra, defaults to 1, and is sent
                // under the name settleStatus.
                intent.putExtra("settleStatus", data.optInt("status", 1));
                break;
        }
        return intent;
    }

    // ========== 消息 ==========

    /**
     * 消息
     */
    public Intent buildMessageIntent(Context context, int pushType) {
        if (!isLoggedIn()) {
            openLoginPage(context);
            return null;
        }
        Intent intent = null;

        HomeActivity homeActivity = HomeActivity.instance;
        // Both subtypes open the message page and set chatViewPage and noticeClickView to true;
        // they differ only in messagePage, which is true for 1 and false for 2.
        if (pushType == 1) {//  => 打开消息页面
            intent = new Intent(context, MessageActivity.class);
            PreferenceUtils.putSharedValue(context, "chatViewPage", true);
            PreferenceUtils.putSharedValue(context, "messagePage", true);
            PreferenceUtils.putSharedValue(context, "noticeClickView", true);
        } else if (pushType == 2) {//  => 消息列表
            intent = new Intent(context, MessageActivity.class);
            PreferenceUtils.putSharedValue(context, "chatViewPage", true);
            PreferenceUtils.putSharedValue(context, "messagePage", false);
            PreferenceUtils.putSharedValue(context, "noticeClickView", true);
        }

        return intent;
    }

    /**
     * Must be called on the shared instance before any guarded builder; otherwise isLoggedIn sees
     * null and every builder redirects to login.
     */
    public void setSession(UserSession session) {
        this.session = session;
    }
}
