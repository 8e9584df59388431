// Stand-in for the Getui push SDK's PushService (com.getui:gtsdk, not served; a push host, not
// rebuilt): the SDK's own service, which an app subclasses; it keeps no connection here.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }
}
