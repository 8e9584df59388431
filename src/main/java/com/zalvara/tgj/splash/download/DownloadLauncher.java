/*
 * Starts an APK update download. It registers a receiver for the system download-complete
 * broadcast, then runs a DownloadTask on a new thread, which enqueues the download and posts its
 * progress to the caller's Handler.
 */
package com.zalvara.tgj.splash.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;

import com.zalvara.tgj.splash.receiver.DownloadCompleteReceiver;

public class DownloadLauncher {
    private DownloadLauncher(){

    }
    private static DownloadLauncher instance;
    public static DownloadLauncher getInstance(){
        if(instance==null){
            synchronized (DownloadLauncher.class){
                instance=new DownloadLauncher();
            }
        }
        return instance;
    }


    /**
     * The receiver is registered before the worker thread starts, so it is in place before the
     * download is enqueued; notificationMode passes through unchanged to DownloadTask.
     */
    public void start(Context context, Handler handler, String url, int notificationMode){
        context.registerReceiver(new DownloadCompleteReceiver(),
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        new Thread(new DownloadTask(context,url,handler,notificationMode)).start();
    }
}
