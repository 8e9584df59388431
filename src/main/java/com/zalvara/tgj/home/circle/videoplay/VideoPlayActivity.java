/*
 * Plays the circle video whose address the starter puts under "url" in the "bundle" extra, with
 * the platform's playback controls; the screen closes when the video ends.
 */
package com.zalvara.tgj.home.circle.videoplay;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.zalvara.tgj.R;
import com.zalvara.tgj.common.base.BaseActivity;

public class VideoPlayActivity extends BaseActivity {

    private VideoView videoView;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_play);
        videoView = findViewById(R.id.video_view);
        videoView.setMediaController(new MediaController(this));
        videoView.setOnCompletionListener(mp -> finish());
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void loadData() {
        Bundle bundle = getIntent().getBundleExtra("bundle");
        String url = bundle == null ? null : bundle.getString("url");
        if (url != null) {
            videoView.setVideoURI(Uri.parse(url));
            videoView.start();
        }
    }
}
