/*
 * Asks the system media scanner to index a batch of files and releases the connection once every
 * file has reported back. Calls must run in order: scanFiles, then the scanner's
 * onMediaScannerConnected, then one onScanCompleted per path. paths and mimeTypes are parallel
 * arrays, and the path count stored in fileCount decides when to disconnect.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
        // 需要扫描的文件路径
        private String[] paths;
        private String[] mimeTypes;

        private MediaScannerConnection connection = null;
        private int scannedCount = 0;
        // 本次需要扫描的文件数量
        private int fileCount = 0;

        // 构造方法
        public MediaScanHelper(Context context) {
            connection = new MediaScannerConnection(context, this);
        }

        public void scanFiles(String[] paths, String[] mimeTypes) {
            this.paths = paths;
            this.mimeTypes = mimeTypes;
            fileCount = paths == null ? 0 : paths.length;
            connection.connect();
        }

        @Override
        public void onMediaScannerConnected() {
            for (int i = 0; i < paths.length; i++) {
                connection.scanFile(paths[i], mimeTypes[i]);
            }
            // The arrays are dropped after queuing, since completion is tracked by count alone.
            paths = null;
            mimeTypes = null;
        }

        @Override
        public void onScanCompleted(String path, Uri uri) {
            ++scannedCount;
            // 如果媒体库将全部给定的路径扫描完成，则断开与媒体库的连接
            if (scannedCount == fileCount) {
                connection.disconnect();
                scannedCount = 0;
            }
        }

}
