/*
 * Asks the platform media scanner to scan the external storage root. When the scan reports a
 * content Uri, it broadcasts ACTION_MEDIA_SCANNER_SCAN_FILE with that Uri.
 */
package com.zalvara.common.util;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;

public class MediaScanUtils {
    /**
     * 通知其它应用刷新媒体索引
     * @param context
     */
    public static void refreshMediaLibrary(Context context) {
        String filePath = Environment.getExternalStorageDirectory().toString();
        // The MIME type array is null, so no types are supplied with the path.
        MediaScannerConnection.scanFile(context, new String[] { TextUtils.isEmpty(filePath)?"":filePath }, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        // The callback runs after the scan of that path; a null Uri sends no
                        // broadcast.
                        if (uri != null) {
                            Intent mediaScanIntent = new Intent(
                                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                            mediaScanIntent.setData(uri);
                            context.sendBroadcast(mediaScanIntent);
                        }
                    }
                });
    }

}
