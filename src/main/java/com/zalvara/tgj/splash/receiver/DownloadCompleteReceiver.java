/*
 * Reacts to DownloadManager's completion broadcast: it reads the download id from the intent, asks
 * DownloadManager for that download's content Uri and passes the Uri to AppUtils.installApk.
 */
package com.zalvara.tgj.splash.receiver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalvara.tgj.common.utils.AppUtils;

public class DownloadCompleteReceiver extends BroadcastReceiver {
    private void handleDownloadComplete(Intent intent, Context context) {
        // If the intent carries no download id extra, -1 is used as the id.
        long downloadId=intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID,-1);
        DownloadManager downloadManager=(DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri uri=downloadManager.getUriForDownloadedFile(downloadId);
        AppUtils.installApk(context,uri);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        this.handleDownloadComplete(intent,context);
    }
}
