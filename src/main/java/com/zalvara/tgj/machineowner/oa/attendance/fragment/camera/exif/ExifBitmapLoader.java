/*
 * Loads a JPEG-style image file into a Bitmap turned upright according to its EXIF orientation
 * tag. loadRotatedBitmap reads the tag, asks buildExifMatrix for the matching rotate or mirror
 * transform, then decodes the file and redraws it through that matrix.
 */
package com.zalvara.tgj.machineowner.oa.attendance.fragment.camera.exif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.IOException;

public class ExifBitmapLoader {

    public static Bitmap loadRotatedBitmap(File imageFile) {
        try {
            ExifInterface exif = new ExifInterface(imageFile.getAbsolutePath());
            // A file without an orientation tag is treated as upright, so such images
            // are left unrotated.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            Matrix matrix = buildExifMatrix(orientation);
            Bitmap bitmapTmp = BitmapFactory.decodeFile(imageFile.getAbsolutePath());
            // Width and height come from the first decode, so the whole source image is copied;
            // the filter flag smooths pixels during rotation.
            return Bitmap.createBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()), 0, 0, bitmapTmp.getWidth(), bitmapTmp.getHeight(), matrix, true);
        } catch (IOException e) {
            // Only a failure to read the EXIF data lands here, and the caller then gets null.
            e.printStackTrace();
            return null;
        }
    }

    private static Matrix buildExifMatrix(int orientation) {
        Matrix matrix = new Matrix();
        if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
            matrix.postRotate(90);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
            matrix.postRotate(180);
        } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
            matrix.postRotate(270);
        } else if (orientation == ExifInterface.ORIENTATION_FLIP_HORIZONTAL) {
            matrix.postScale(-1, 1);
        } else if (orientation == ExifInterface.ORIENTATION_FLIP_VERTICAL) {
            matrix.postScale(1, -1);
        } else if (orientation == ExifInterface.ORIENTATION_TRANSPOSE) {
            matrix.postScale(-1, 1);
            matrix.postRotate(270);
        } else if (orientation == ExifInterface.ORIENTATION_TRANSVERSE) {
            matrix.postScale(-1, 1);
            matrix.postRotate(90);
        } else if (orientation != ExifInterface.ORIENTATION_NORMAL && orientation != ExifInterface.ORIENTATION_UNDEFINED) {
            throw new IllegalArgumentException("Invalid orientation: " + orientation);
        }
        return matrix;
    }
}
