package com.zalvara.tgj.home.circle.videoplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.zalvara.tgj.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowVideoView;

/** Jobs 58-62: a circle video opens full screen with the address the post hands over. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoPlayActivityTest {

    @Test
    public void playsTheHandedOverVideoAndClosesWhenItEnds() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://example.invalid/circle/1.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class).putExtra("bundle", bundle);
        VideoPlayActivity activity = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();

        ShadowVideoView video = Shadows.shadowOf((VideoView) activity.findViewById(R.id.video_view));
        assertEquals("https://example.invalid/circle/1.mp4", video.getVideoURIString());
        video.getOnCompletionListener().onCompletion(null);
        assertTrue(activity.isFinishing());
    }
}
