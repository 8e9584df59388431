package com.zalvara.tgj.im;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.net.Uri;
import android.os.Environment;

import androidx.core.content.FileProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

/** The file provider shares the app's external files under the authority the code names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TGJFileProviderTest {

    @Test
    public void sharesAnAvatarFileUnderTheProviderAuthority() {
        Application app = RuntimeEnvironment.getApplication();
        File avatar = new File(Environment.getExternalStorageDirectory(), "TGJ/Resources/Avatar/avatar.jpg");

        Uri uri = FileProvider.getUriForFile(app, "com.zalvara.tgj.provider", avatar);

        assertEquals("content://com.zalvara.tgj.provider/external/TGJ/Resources/Avatar/avatar.jpg", uri.toString());
        assertEquals("image/jpeg", app.getContentResolver().getType(uri));
    }
}
