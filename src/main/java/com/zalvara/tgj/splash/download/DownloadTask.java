/*
 * Downloads TGJ.apk into the app's external Downloads directory through the system
 * DownloadManager, on a worker thread, and reports its progress. run() enqueues the request built
 * by createRequest, then queryStatus loops on the same thread. On each pass it looks up the
 * download by its id and sends one Handler message. It stops when the download succeeds or fails,
 * when its row disappears, or when a query throws. Message codes are the DownloadManager status
 * constants, and only the running message carries an object: the percent as an Integer.
 */
package com.zalvara.tgj.splash.download;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.zalvara.tgj.R;

import java.io.File;

public class DownloadTask implements Runnable{
    private Context context;
    private Handler handler;
    private String url;
    private int notificationMode;
    public DownloadTask(Context context, String url, Handler handler, int notificationMode){
        this.context=context;
        this.url=url;
        this.handler=handler;
        this.notificationMode=notificationMode;
    }

    /**
     * Any earlier TGJ.apk at this path is deleted first, so a stale copy is not left where the
     * request will write the new file.
     */
    private DownloadManager.Request createRequest(String url){
        File file=new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)
        .getAbsolutePath()+File.separator
        + "TGJ.apk");

        if(file.exists()){
            file.delete();
        }
        DownloadManager.Request request=new DownloadManager.Request(Uri.parse(url));
        request.setDestinationInExternalFilesDir(context,
                Environment.DIRECTORY_DOWNLOADS,
                "TGJ.apk");
        request.setTitle(context.getString(R.string.application_update));
        request.setDescription(context.getString(R.string.downloading));
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                |DownloadManager.Request.NETWORK_MOBILE);
        request.setVisibleInDownloadsUi(true);
        // Mode 1 shows a notification only once the download has finished; any other value shows
        // it while the download runs and keeps it after it completes.
        if(notificationMode==1){
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION);
        }
        else {
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        return request;
    }

    // Polls the download and reports each status to the handler, using the DownloadManager status as the message code
    @SuppressLint("Range")
    private void queryStatus(long id, DownloadManager manager) {
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(id);
        boolean downloading = true;
        Cursor cursor = null;
        int progress;
        int status;
        Message message;
        // Each pass opens a fresh cursor and closes it before the next pass. Any exception is
        // printed and ends the loop, with no failure message sent to the handler.
        while (downloading) {
            try {
                cursor = manager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                    switch (status) {
                        case DownloadManager.STATUS_PENDING:
                            handler.obtainMessage(DownloadManager.STATUS_PENDING).sendToTarget();
                            break;
                        case DownloadManager.STATUS_PAUSED:
                            message = handler.obtainMessage(DownloadManager.STATUS_PAUSED);
                            message.sendToTarget();
                            break;
                        case DownloadManager.STATUS_RUNNING:
                            int totalSize = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                            int downloadSoFar = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                            // The percent is bytes so far divided by the total, times 100,
                            // truncated; for example, 3,500,000 of 7,000,000 bytes gives 50. While
                            // the total is not yet known it is not positive, so 0 is sent and no
                            // division by zero occurs.
                            progress = totalSize > 0 ? (int) ((downloadSoFar * 1.0f / totalSize) * 100) : 0;
                            // The progress is boxed into Message.obj, so the receiving handler
                            // must read obj rather than arg1.
                            message = handler.obtainMessage(DownloadManager.STATUS_RUNNING, progress);
                            message.sendToTarget();
                            break;
                        case DownloadManager.STATUS_SUCCESSFUL:
                            handler.obtainMessage(DownloadManager.STATUS_SUCCESSFUL).sendToTarget();
                            downloading = false;
                            break;
                        case DownloadManager.STATUS_FAILED:
                            handler.obtainMessage(DownloadManager.STATUS_FAILED).sendToTarget();
                            downloading = false;
                            break;
                    }
                } else {
                    // If the query returns no row, polling stops silently, without sending any
                    // status to the handler.
                    downloading = false;
                }
                if(cursor!=null){
                    cursor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }


    private long startDownload(){
        DownloadManager downloadManager=(DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // queryStatus blocks until the download ends, so the id is returned only afterwards, and
        // run() discards it.
        long id=downloadManager.enqueue(createRequest(url));
        queryStatus(id,downloadManager);
        return id;
    }

    @Override
    public void run() {
        startDownload();
    }
}
