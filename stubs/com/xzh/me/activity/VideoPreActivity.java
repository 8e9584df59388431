// Stand-in for the "xzh" media picker's VideoPreActivity (com.xzh.me, no known artifact): plays the
// picked video given in the "data" bundle ("media": a MediaItem; "from": the caller). Opened from
// the publish screen ("publishView") it also offers to remove the video, answering RESULT_OK.
package com.xzh.me.activity;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.xzh.me.bean.MediaItem;

public class VideoPreActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle data = getIntent().getBundleExtra("data");
        MediaItem media = data == null ? null : (MediaItem) data.getSerializable("media");
        if (media == null || media.getVideoUrl() == null) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        VideoView video = new VideoView(this);
        root.addView(video, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        if ("publishView".equals(data.getString("from"))) {
            TextView delete = new TextView(this);
            delete.setText("删除");
            delete.setTextColor(Color.WHITE);
            delete.setPadding(40, 40, 40, 40);
            delete.setOnClickListener(v -> {
                setResult(RESULT_OK);
                finish();
            });
            root.addView(delete, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
        video.setVideoURI(Uri.parse(media.getVideoUrl()));
        video.setOnPreparedListener(player -> video.start());
    }
}
