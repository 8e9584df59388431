/*
 * Copies an existing image into the shared photo collection and reports the outcome with a toast.
 * saveImage picks the route: on the isQ() branch it streams the bytes into a new MediaStore row on
 * an IO thread, and otherwise it copies the file straight into a DCIM folder on the calling
 * thread. Both routes end in showSaveResult, where an empty path means failure. The fixed MIME
 * type drives both the file suffix and the MediaStore MIME column.
 */
package com.zalvara.tgj.common.utils;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.PictureContentResolver;
import com.luck.picture.lib.PictureMediaScannerConnection;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.thread.PictureThreadUtils;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.luck.picture.lib.tools.SdkVersionUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.luck.picture.lib.tools.ValueOf;
import com.zalvara.tgj.R;

import java.io.File;

public class ImageSaver {
    private static ImageSaver instance;
    private String mimeType = "image/jpeg";
    private ImageSaver() {
    }
    public static ImageSaver getInstance(){
        if (instance == null){
            instance = new ImageSaver();
        }
        return instance;
    }
    /**
     * A non-empty path is first handed to a media scan so the gallery indexes the new file, and
     * only then does the success toast show that path after a line break.
     */
    private void showSaveResult(Context context,String path){
        if (TextUtils.isEmpty(path)){
            com.zalvara.common.util.ToastUtils.getInstance().showToast(context,context.getString(R.string.picture_save_error),false);
        }else {
            new PictureMediaScannerConnection(context, path, null);
            com.zalvara.common.util.ToastUtils.getInstance().showToast(context,context.getString(R.string.picture_save_success) + "\n" + path,false);
        }
    }
    /**
     * 保存相册
     */
    private void saveToGalleryLegacy(Context context,String path) {
        // This is reached only from saveImage's non-isQ branch, so the isQ() test below is false
        // here and only storage state decides: mounted storage gives DCIM/Camera/, and otherwise
        // the app-specific Pictures folder is used directly.
        String suffix = PictureMimeType.getLastImgSuffix(mimeType);
        String SDPath;
        File file;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        } else {
            file = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        }
        if (null != file) {
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        if (null == file) {
            showSaveResult(context, "");
            return;
        }
        if (SdkVersionUtils.isQ() || !state.equals(Environment.MEDIA_MOUNTED)) {
            SDPath = file.getAbsolutePath();
        } else {
            //create folder on sd card
            String CAMERA = "Camera";
            SDPath = file.getAbsolutePath() + File.separator + CAMERA + File.separator;
        }
        File dirPath = new File(SDPath);
        // create folder
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }
        String fileNameJpg = DateUtils.getCreateFileName("IMG_") + suffix;
        File outFile = new File(dirPath, fileNameJpg);
        PictureFileUtils.copyFile(path, outFile.getAbsolutePath());
        showSaveResult(context,outFile.getAbsolutePath());
    }

    private void saveImageViaMediaStore(Context context,final Uri uri) {
        ContentValues values = new ContentValues();
        // The new row gets a generated display name, the current time in milliseconds as text, the
        // fixed MIME type and the DCIM/Camera relative path.
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, DateUtils.getCreateFileName("IMG_"));
        values.put(MediaStore.Images.Media.DATE_TAKEN, ValueOf.toString(System.currentTimeMillis()));
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeType);
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/" + "Camera");
        final Uri outUri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null Uri means no row was created, so nothing is copied and the error toast shows at
        // once.
        if (outUri == null) {
            ToastUtils.s(context, context.getString(R.string.picture_save_error));
            return;
        }
        PictureThreadUtils.executeByIo(new PictureThreadUtils.SimpleTask<String>() {
            @Override
            public String doInBackground() {
                try {
                    if (PictureFileUtils.writeFileFromIS(PictureContentResolver.getContentResolverOpenInputStream(context, uri),
                            PictureContentResolver.getContentResolverOpenOutputStream(context, outUri))) {
                        return PictureFileUtils.getPath(context, outUri);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A failed or thrown copy returns an empty string, which showSaveResult turns into
                // the error toast.
                context.getContentResolver().delete(outUri, null, null);
                return "";
            }
            @Override
            public void onSuccess(String result) {
                PictureThreadUtils.cancel(PictureThreadUtils.getIoPool());
                showSaveResult(context,result);
            }
        });
    }
    public void saveImage(Activity activity,String path){
        if (SdkVersionUtils.isQ()) {
            saveImageViaMediaStore(activity, PictureMimeType.isContent(path) ? Uri.parse(path) : Uri.fromFile(new File(path)));
        } else {
            saveToGalleryLegacy(activity,path);
        }
    }
}
