// Stand-in for BigImageViewPager's ImagePreviewActivity (not served): the full-screen pager of the
// images ImagePreview was given, loaded by Glide (the error placeholder on failure), starting at
// its index; a tap closes it when click-close is on, and a close button shows when asked for.
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;
import cc.shinichi.library.view.photoview.PhotoView;

public class ImagePreviewActivity extends Activity {
    private ViewPager pager;
    private TextView indicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        List<ImageInfo> images = preview.getImageInfoList();
        if (images.isEmpty()) {
            finish();
            return;
        }
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setAdapter(new ImagePagerAdapter(images, preview));
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new TextView(this);
        indicator.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams top = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        top.topMargin = 48;
        root.addView(indicator, top);
        if (preview.isShowCloseButton()) {
            TextView close = new TextView(this);
            close.setText("关闭");
            close.setTextColor(Color.WHITE);
            close.setPadding(32, 24, 32, 24);
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position, images.size());
            }
        });
        pager.setCurrentItem(preview.getIndex(), false);
        showIndicator(preview.getIndex(), images.size());
        setContentView(root);
    }

    private void showIndicator(int position, int count) {
        indicator.setText(count > 1 ? (position + 1) + " / " + count : "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isFinishing()) {
            ImagePreview.getInstance().reset();
        }
    }

    private final class ImagePagerAdapter extends PagerAdapter {
        private final List<ImageInfo> images;
        private final ImagePreview preview;

        ImagePagerAdapter(List<ImageInfo> images, ImagePreview preview) {
            this.images = images;
            this.preview = preview;
        }

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PhotoView photo = new PhotoView(container.getContext());
            ImageInfo info = images.get(position);
            String url = info.getOriginUrl() != null ? info.getOriginUrl() : info.getThumbnailUrl();
            if (preview.getErrorPlaceHolder() != 0) {
                Glide.with(ImagePreviewActivity.this).load(url).error(preview.getErrorPlaceHolder()).into(photo);
            } else {
                Glide.with(ImagePreviewActivity.this).load(url).into(photo);
            }
            if (preview.isEnableClickClose()) {
                photo.setOnClickListener(v -> finish());
            }
            container.addView(photo);
            return photo;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
