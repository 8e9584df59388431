/*
 * Receives callbacks from the Getui push SDK. It logs the client id, the online state,
 * notification arrivals and clicks, and command results. The main path is pass-through messages:
 * the payload bytes become a JSON string, and dispatchPayload reads a type, a target and params
 * from it. It then asks the PushIntentRouter singleton for a screen intent and starts it as a new
 * task, first bringing up HomeActivity when the app is not in the foreground. The UserSession
 * fetched in onCreate is handed to the router on every dispatch, so onCreate must have run before
 * any message is handled.
 */
package com.zalvara.tgj.common.push;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.igexin.sdk.message.BindAliasCmdMessage;
import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.igexin.sdk.message.SetTagCmdMessage;
import com.igexin.sdk.message.UnBindAliasCmdMessage;
import com.zalvara.api.UserSession;
import com.zalvara.tgj.home.HomeActivity;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GetuintentService extends GTIntentService {
    protected UserSession userSession;

    /**
     * 初始化
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Cached here and passed to PushIntentRouter on every payload, so the router always
        // receives the same session object.
        userSession = UserSession.getInstance(this);
    }

    /**
     * 接收 cid
     **/
    @Override
    public void onReceiveClientId(Context context, String clientid) {
        Log.e("GetuiSdk", "onReceiveClientId -> " + "clientid = " + clientid);
    }

    /**
     * 接收透传消息
     **/
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        // 第三方回执调用接口
        boolean result = PushManager.getInstance().sendFeedbackMessage(context, taskid, messageid, 90001);
        Log.d("GetuiSdk", "call sendFeedbackMessage = " + (result ? "success" : "failed"));

        Log.d("GetuiSdk", "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid);

        if (payload == null) {
            Log.e("GetuiSdk", "receiver payload = null");
        } else {
            // Decodes the bytes with the platform default charset. A null payload is logged and
            // nothing is dispatched.
            String data = new String(payload);
            Log.d("GetuiSdk", "receiver payload = " + data);
            dispatchPayload(context, data);
        }

        Log.d("GetuiSdk", "----------------------------------------------------------------------------------------------");
    }

    /**
     * cid 离线上线通知
     **/
    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d("GetuiSdk", "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    /**
     * 各种事件处理回执
     **/
    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d("GetuiSdk", "onReceiveCommandResult -> " + cmdMessage);

        int action = cmdMessage.getAction();

        // Each action code is paired with the command subtype it is cast to. Any other action is
        // only logged by the line above.
        if (action == 10009) {
            logSetTag((SetTagCmdMessage) cmdMessage);
        } else if (action == 10010) {
            logBindAlias((BindAliasCmdMessage) cmdMessage);
        } else if ((action == 10011)) {
            logUnbindAlias((UnBindAliasCmdMessage) cmdMessage);
        } else if ((action == 10006)) {
            logFeedback((FeedbackCmdMessage) cmdMessage);
        }
    }

    /**
     * 通知到达
     */
    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();

        Log.d("GetuiSdk", "onNotificationMessageArrived -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    /**
     * 通知点击
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkg = msg.getPkgName();
        String cid = msg.getClientId();
        Log.d("GetuiSdk", "onNotificationMessageClicked -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkg
                + "\ncid = " + cid + "\ntitle = " + msg.getTitle() + "\ncontent = " + msg.getContent());
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d("GetuiSdk", "onReceiveServicePid -> " + pid);
    }


    private void logBindAlias(BindAliasCmdMessage bindAliasCmdMessage) {
        String sn = bindAliasCmdMessage.getSn();
        String code = bindAliasCmdMessage.getCode();
    }

    private void logSetTag(SetTagCmdMessage setTagCmdMsg) {
        String sn = setTagCmdMsg.getSn();
        String code = setTagCmdMsg.getCode();
    }

    private void logUnbindAlias(UnBindAliasCmdMessage unBindAliasCmdMessage) {
        String sn = unBindAliasCmdMessage.getSn();
        String code = unBindAliasCmdMessage.getCode();
    }


    private void logFeedback(FeedbackCmdMessage feedbackCmdMessage) {
        String appid = feedbackCmdMessage.getAppid();
        String taskid = feedbackCmdMessage.getTaskId();
        String actionid = feedbackCmdMessage.getActionId();
        String result = feedbackCmdMessage.getResult();
        long timestamp = feedbackCmdMessage.getTimeStamp();
        String cid = feedbackCmdMessage.getClientId();

        Log.d("GetuiSdk", "onReceiveCommandResult -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nactionid = " + actionid + "\nresult = " + result
                + "\ncid = " + cid + "\ntimestamp = " + timestamp);
    }


    /**
     * 判断目标Activity是否在栈顶
     *
     * @return true:目标Activity处于栈顶;false:目标Activity不在栈顶。
     */
    public static boolean isTopActivity(Activity activity) {
        // Uses the activity's fully qualified class name, so this is true only when the running
        // task's top activity is this exact class.
        return isActivityNamedOnTop(activity, activity.getClass().getName());
    }

    /**
     * 通过名字判断Activity是否在栈顶
     *
     * @return true:该名字的Activity处于栈顶;false:不在栈顶或参数为空。
     */
    public static boolean isActivityNamedOnTop(Activity activity, String name) {
        if (activity == null || TextUtils.isEmpty(name))
            return false;
        ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
        // Asks only for the single most recent task, then compares its top activity's class name
        // with the name given.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(1);
        if (list != null && list.size() > 0) {
            if (name.equals(list.get(0).topActivity.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false only when a process named after this package is at IMPORTANCE_FOREGROUND. A
     * null process list, or no such process, counts as being in the background.
     */
    public static boolean isAppInBackground(Context context) {

        ActivityManager activityManager = (ActivityManager) context.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        String packageName = context.getApplicationContext().getPackageName();
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
        if (appProcesses == null)
            return true;
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(packageName)
                    && appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return false;
            }
        }
        return true;
    }

    private void dispatchPayload(Context context, String payload) {
        try {
            JSONObject json = new JSONObject(payload);
            // optInt gives 0 for a missing or non-numeric key, and 0 matches no case, so such a
            // payload starts nothing besides the possible HomeActivity launch. For example,
            // {"type":3} calls buildMessageIntent with target 0, and params stays null because
            // optJSONObject finds nothing.
            int type = json.optInt("type");
            int target = json.optInt("target");
            JSONObject params = json.optJSONObject("params");
            Intent intent = null;
            // Runs before the routing step, so a backgrounded app first gets HomeActivity in a new
            // task and the routed screen is then started on top of it. Malformed JSON throws in
            // the JSONObject constructor before this point, so nothing is launched at all.
            if (isAppInBackground(context)) {
                Intent homeIntent = new Intent(context, HomeActivity.class);
                homeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(homeIntent);
            }
            PushIntentRouter router = PushIntentRouter.getInstance();
            // The router is shared, so the session is set again on each dispatch, just before any
            // builder uses it.
            router.setSession(userSession);
            // For example, {"type":6,"target":3,"params":{...}} goes to buildOrderDetailIntent
            // with target 3 and those params. Types 5 and 7 pass only the target.
            switch (type) {
                case 1: {
                    intent = router.buildAuthIntent(context, target, params);
                    break;
                }
                case 2: {
                    intent = router.buildMachineIntent(context, target, params);
                    break;
                }
                case 3: {
                    intent = router.buildMessageIntent(context, target);
                    break;
                }
                case 4: {
                    intent = router.buildNoticeIntent(context, target, params);
                    break;
                }
                case 5: {
                    intent = router.resetHomeState(target);
                    break;
                }
                case 6: {
                    intent = router.buildOrderDetailIntent(context, target, params);
                    break;
                }
                case 7: {
                    intent = router.refreshCircleBadge(context, target);
                    break;
                }
                case 8: {
                    intent = router.buildConsultingIntent(context, target, params);
                    break;
                }
                case 9: {
                    intent = router.buildChatIntent(context, target, params);
                    break;
                }
                case 10: {
                    intent = router.buildTransferIntent(context, target, params);
                    break;
                }
                case 11: {
                    intent = router.buildTenderIntent(context, target, params);
                    break;
                }
                case 12: {
                    intent = router.buildContractIntent(context, target, params);
                }
            }
            // Any builder that returns null starts no further activity. FLAG_ACTIVITY_NEW_TASK is
            // needed because a service context has no activity task to start into.
            if (intent != null) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
        } catch (JSONException e1) {
            e1.printStackTrace();
        }
    }

}
