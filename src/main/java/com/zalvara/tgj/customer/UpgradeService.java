/*
 * Downloads an installation package in the background and, once its MD5 matches the value sent
 * with the start intent, hands it to AppUtils.installApk. onStartCommand reads the "download_url",
 * "apk_name" and "apk_md5" extras, empties the upgrade directory and starts one DownloadTask.
 * Requests that arrive while that task is still running are ignored. The task streams the response
 * to disk, reports percent progress through a "progress" broadcast and a silent notification, then
 * checks the hash on the worker thread. onPostExecute installs or deletes the file on the main
 * thread and stops the service either way.
 */
package com.zalvara.tgj.customer;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.zalvara.common.error.ErrorReporter;
import com.zalvara.tgj.R;
import com.zalvara.tgj.common.utils.AppUtils;
import com.zalvara.tgj.circlemodel.StoragePaths;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.log4j.Logger;

public class UpgradeService extends Service {

    private static final Logger logger = Logger.getLogger(UpgradeService.class);

    /**
     * The single current download; onStartCommand checks its status to refuse overlapping starts.
     */
    private DownloadTask downloadTask;
    private NotificationManager notificationManager;
    /**
     * Set from each accepted start intent and read later on the task's worker thread by
     * matchesExpectedMd5.
     */
    private String expectedMd5;

    private boolean matchesExpectedMd5(File file) {
        // With no expected hash, or only whitespace, every downloaded file is accepted; otherwise
        // a missing path or a directory fails.
        if (expectedMd5 == null || expectedMd5.trim().isEmpty()) return true;
        if (file == null || !file.isFile()) return false;
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[4 * 1024];
            int read;
            // Hashes the file in 4 KiB chunks, so memory use does not grow with package size.
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            StringBuilder hex = new StringBuilder();
            for (byte b : digest.digest()) {
                // Each byte becomes two lowercase hex digits from its high and low nibbles, e.g.
                // 0x0A gives "0a" and -1 (0xFF) gives "ff", so the 16-byte digest yields 32
                // characters.
                hex.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            // Compared case-insensitively against the trimmed expected value, so an upper-case
            // hash also matches.
            return hex.toString().equalsIgnoreCase(expectedMd5.trim());
        } catch (IOException | NoSuchAlgorithmException e) {
            logger.error(ErrorReporter.format(e));
            // A read failure counts as a mismatch, which makes onPostExecute delete the file.
            return false;
        }
    }

    /*递归删除文件*/
    public static void clearDirectory(File dir) {
        // Empties the directory but keeps the directory itself; a missing path, a plain file or an
        // empty directory is left as is, and any exception is logged rather than thrown.
        try {
            if (dir.exists() && dir.isDirectory()) {
                File[] files = dir.listFiles();
                if (files == null || files.length == 0) return;
                for (File file : files) {
                    deleteRecursive(file);
                }
            }
        } catch (Exception ex) {
            logger.fatal(ErrorReporter.format(ex));
        }
    }

    public static void deleteRecursive(File file) {
        try {
            if (!file.exists()) return;
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files == null || files.length == 0) {
                    file.delete();
                    return;
                }

                // Children go first because File.delete only removes a directory once it is empty.
                for (File f : files) {
                    deleteRecursive(f);
                }
                file.delete();
            }
        } catch (Exception ex) {
            logger.fatal(ErrorReporter.format(ex));
        }
    }

    private void startDownload(String url, String filePath) {
        // A new task per request, since an AsyncTask instance can only be executed once.
        downloadTask = new DownloadTask(filePath);
        downloadTask.execute(url);
    }

    @NonNull
    private NotificationCompat.Builder buildProgressNotification(Integer progress) {
        // Channels exist only from Android O; creating one again with the same id does not add a
        // second channel, so doing it on every progress update keeps a single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_id",
                    "channel_name", NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.canShowBadge();
            channel.getGroup();
            channel.enableVibration(false);
            channel.setSound(null, null);
            channel.setBypassDnd(false);
            getNotificationManager().createNotificationChannel(channel);
        }
        // Below O the compat builder ignores the channel id.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_id");
        builder.setContentTitle("更新升级");
        builder.setContentText("下载进度：" + progress + "%");
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // Silent and auto-cancelled so frequent updates under one notification id do not ring, and
        // a tap dismisses it.
        builder.setAutoCancel(true);
        builder.setSound(null);
        return builder;
    }

    private NotificationManager getNotificationManager() {
        // Looked up lazily and cached, since channel creation and both onProgressUpdate branches
        // need it.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    private void resetDownloadDir() {
        // 删除原有更新安装包
        File dir = new File(StoragePaths.upgradeDir);
        if(dir.exists()) {
            String[] files = dir.list();
            if(files != null && files.length > 0) {
                dir.delete();
            }
        }
        // mkdir creates only the last path segment, so the parent of upgradeDir must already exist
        // for this to succeed.
        dir.mkdir();
    }

    @Override
    public void onCreate() {
        // Runs once per service instance, before its first onStartCommand, so the directory is
        // prepared before any download.
        super.onCreate();
        // 删除原有更新安装包
        resetDownloadDir();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The base Service returns a sticky start mode, so after the process is killed the system
        // may restart the service with a null intent; such a start does nothing.
        if(intent == null) {
            logger.error("Upgrade service intent is null");
            return super.onStartCommand(intent, flags, startId);
        }
        // While a task is pending or running, the new intent's extras are dropped and the current
        // download continues.
        if (downloadTask != null && downloadTask.getStatus() != AsyncTask.Status.FINISHED) {
            return super.onStartCommand(intent, flags, startId);
        }
        String downloadUrl = intent.getStringExtra("download_url");
        String filename = intent.getStringExtra("apk_name");
        expectedMd5 = intent.getStringExtra("apk_md5");
        File hisDir = new File(StoragePaths.upgradeDir);
        clearDirectory(hisDir);
        // The path is plain concatenation, so upgradeDir has to end with a separator.
        startDownload(downloadUrl, StoragePaths.upgradeDir + filename);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Start-only service: binding is not supported.
        return null;
    }

    /**
     * Transfer runs in doInBackground; progress display and the install decision run in
     * onProgressUpdate and onPostExecute on the main thread.
     */
    private class DownloadTask extends AsyncTask<String, Integer, String> {

        private String filePath;
        File outputFile;
        /**
         * Stays false unless the whole stream was written and the hash check passed, so any
         * IOException leads to the delete branch.
         */
        private boolean verified;

        public DownloadTask(String filePath) {
            this.filePath = filePath;
        }

        @Override
        protected String doInBackground(String... url) {
            HttpURLConnection conn;
            BufferedInputStream in = null;
            FileOutputStream out = null;
            try {
                URL mURL = new URL(url[0]);
                conn = (HttpURLConnection) mURL.openConnection();
                conn.setRequestMethod("GET");
                // Connection setup waits at most 5000 ms; getContentLength below then opens the
                // connection and returns -1 when the server sends no length.
                conn.setConnectTimeout(5000);

                // 准备读取数据
                int totalLength = conn.getContentLength();
                in = new BufferedInputStream(conn.getInputStream());

                outputFile = new File(filePath);
                if (!outputFile.exists()) {
                    if (!outputFile.getParentFile().exists()) {
                        outputFile.getParentFile().mkdirs();
                    }
                    outputFile.createNewFile();
                }
                // FileOutputStream truncates an existing file, so a leftover file of the same name
                // is overwritten.
                out = new FileOutputStream(outputFile);

                long downloadLength = 0;
                byte[] buffer = new byte[4 * 1024];// 每次读取文件的大小
                int temp;
                // 不断读取
                while ((temp = in.read(buffer)) != -1) {
                    downloadLength += temp;// 累加总共下载了多少
                    // 更新通知栏
                    if (totalLength > 0) {
                        // downloadLength is a long so the multiplication cannot overflow:
                        // 1,500,000 of 3,000,000 bytes gives 150,000,000 / 3,000,000 = 50. With an
                        // unknown length nothing is published.
                        publishProgress((int) ((downloadLength * 100) / totalLength));
                    }
                    out.write(buffer, 0, temp);
                    out.flush();
                }
                out.flush();
                // Hashing here keeps the full file read off the main thread.
                verified = matchesExpectedMd5(outputFile);
                return null;
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {// 最后记得关闭那两个流
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // verified is written in doInBackground, and onPostExecute runs only after
            // doInBackground has returned.
            if (verified) {
                AppUtils.installApk(UpgradeService.this, this.filePath);
            } else {
                logger.error("Downloaded package does not match the expected MD5");
                if (outputFile != null && outputFile.exists()) {
                    outputFile.delete();
                }
            }
            // The service stops after every attempt, whatever the outcome.
            stopSelf();
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // 更新进度到界面
            Intent intent = new Intent();
            intent.putExtra("progress", values[0]);
            intent.setAction("progress");
            // Implicit broadcast with action "progress" and an int extra "progress", for a screen
            // that shows the percentage.
            sendBroadcast(intent);

            // Above 95 percent the notification is removed instead of updated, so it is gone
            // before the install step; cancelAll clears every notification this app posted.
            if (values[0] > 95) {
                getNotificationManager().cancelAll();
            } else {
                NotificationCompat.Builder builder = buildProgressNotification(values[0]);
                // The fixed id 3 makes each update replace the previous notification.
                getNotificationManager().notify(3, builder.build());
            }
        }
    }
}
