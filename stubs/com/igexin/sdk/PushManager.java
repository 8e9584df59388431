// Stand-in for the Getui push SDK's PushManager (com.getui:gtsdk, not served; a push service, not
// rebuilt). initialize() makes the client id once per install (kept in the app's preferences) and
// tells the app's GTIntentService subclass (found among the manifest's services) the id and that
// it is online. A message handed to deliverMessage() reaches that service as a pass-through
// message, as the SDK delivers one from the push server; sendFeedbackMessage() answers with its
// receipt there too.
package com.igexin.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Process;

import com.igexin.sdk.message.FeedbackCmdMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.io.Serializable;
import java.util.UUID;

public class PushManager {
    private static final String PREFS = "getui_push";
    private static final String KEY_CLIENT_ID = "client_id";
    private static final String APP_ID = "getui-stand-in";
    private static final PushManager INSTANCE = new PushManager();

    private boolean initialized;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        Context app = context.getApplicationContext();
        String clientId = getClientid(app);
        initialized = true;
        send(app, GTIntentService.EVENT_SERVICE_PID, Process.myPid());
        send(app, GTIntentService.EVENT_CLIENT_ID, clientId);
        send(app, GTIntentService.EVENT_ONLINE_STATE, Boolean.TRUE);
    }

    /** This install's client id, made on first use. */
    public String getClientid(Context context) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String clientId = prefs.getString(KEY_CLIENT_ID, null);
        if (clientId == null) {
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY_CLIENT_ID, clientId).apply();
        }
        return clientId;
    }

    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (!initialized || taskId == null || messageId == null) {
            return false;
        }
        Context app = context.getApplicationContext();
        send(app, GTIntentService.EVENT_COMMAND_RESULT, new FeedbackCmdMessage(APP_ID, taskId,
                String.valueOf(actionId), "0", System.currentTimeMillis(), getClientid(app)));
        return true;
    }

    /**
     * Stand-in entry: hands a pass-through message with this payload to the app's GTIntentService,
     * as the push server's would arrive. False before initialize() or without such a service.
     */
    public boolean deliverMessage(Context context, String taskId, byte[] payload) {
        if (!initialized) {
            return false;
        }
        Context app = context.getApplicationContext();
        GTTransmitMessage message = new GTTransmitMessage(APP_ID, taskId, UUID.randomUUID().toString(),
                app.getPackageName(), getClientid(app), payload);
        return send(app, GTIntentService.EVENT_MESSAGE_DATA, message);
    }

    private boolean send(Context app, int event, Serializable value) {
        ComponentName service = findIntentService(app);
        if (service == null) {
            return false;
        }
        Intent intent = new Intent().setComponent(service)
                .putExtra(GTIntentService.EXTRA_EVENT, event)
                .putExtra(GTIntentService.EXTRA_VALUE, value);
        return app.startService(intent) != null;
    }

    private static ComponentName findIntentService(Context app) {
        try {
            PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) {
                return null;
            }
            for (ServiceInfo service : info.services) {
                if (isIntentService(app, service.name)) {
                    return new ComponentName(app.getPackageName(), service.name);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return null;
    }

    private static boolean isIntentService(Context app, String name) {
        try {
            return GTIntentService.class.isAssignableFrom(Class.forName(name, false, app.getClassLoader()));
        } catch (ClassNotFoundException | LinkageError e) {
            return false;
        }
    }
}
