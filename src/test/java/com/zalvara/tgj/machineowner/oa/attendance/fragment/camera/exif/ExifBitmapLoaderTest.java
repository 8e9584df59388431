package com.zalvara.tgj.machineowner.oa.attendance.fragment.camera.exif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.exifinterface.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The punch photo is turned upright from its EXIF tag before it is shown and compressed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ExifBitmapLoaderTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private File photo(int orientation) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
        return file;
    }

    @Test
    public void turnsThePhotoByItsTag() throws Exception {
        Bitmap normal = ExifBitmapLoader.loadRotatedBitmap(photo(ExifInterface.ORIENTATION_NORMAL));
        assertEquals(40, normal.getWidth());

        Bitmap upside = ExifBitmapLoader.loadRotatedBitmap(photo(ExifInterface.ORIENTATION_ROTATE_180));
        assertEquals(40, upside.getWidth());

        Bitmap quarter = ExifBitmapLoader.loadRotatedBitmap(photo(ExifInterface.ORIENTATION_ROTATE_90));
        assertEquals(20, quarter.getWidth());
        assertEquals(40, quarter.getHeight());
    }

    @Test
    public void anUnreadableFileGivesNoBitmap() {
        assertNull(ExifBitmapLoader.loadRotatedBitmap(new File(folder.getRoot(), "missing.jpg")));
    }
}
