/*
 * Bindable service whose binder declares no methods, so clients that bind get a handle to the
 * service but nothing to call through it.
 */
package com.galravio.bysk.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

public class CommunicationService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private final IBinder binder = new CommunicationBinder();

    public class CommunicationBinder extends Binder {
    }
}
