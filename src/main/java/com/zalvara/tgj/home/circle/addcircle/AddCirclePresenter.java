/*
 * Publishes a circle post: uploads the picked photos, or the video and its first frame, to OSS,
 * puts their public URLs into the form's map ("images", or "video" and "videoThumb") and sends
 * the map to the server. The trailing "addpic" cell of the media grid is not uploaded.
 */
package com.zalvara.tgj.home.circle.addcircle;

import android.os.Handler;
import android.os.Looper;

import com.zalvara.api.bean.Circle;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.OssUtils;
import com.xzh.me.bean.MediaItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import rx.functions.Action1;

public class AddCirclePresenter extends BasePresenter<AddCircleView> {

    /**
     * The storage client answers on its own threads; each step goes on from the main thread.
     */
    private final Handler mainThread = new Handler(Looper.getMainLooper());

    public void uploadMediaList(final Map map, List<MediaItem> mediaItems) {
        final List<MediaItem> items = new ArrayList<>();
        for (MediaItem item : mediaItems) {
            if (item.getPath() != null && !"addpic".equals(item.getPath())) {
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            publish(map);
        } else if (items.get(0).getDuration() > 0) {
            final MediaItem video = items.get(0);
            upload(video.getPath(), ".mp4", new UploadStep() {
                @Override
                public void onUploaded(final String videoUrl) {
                    upload(video.getFirstFrame(), ".jpg", new UploadStep() {
                        @Override
                        public void onUploaded(String thumbUrl) {
                            getAttachedView().onThumbUploaded();
                            map.put("video", videoUrl);
                            map.put("videoThumb", thumbUrl);
                            publish(map);
                        }
                    });
                }
            });
        } else {
            uploadImages(map, items, new ArrayList<String>());
        }
    }

    private void uploadImages(final Map map, final List<MediaItem> items, final List<String> urls) {
        if (urls.size() == items.size()) {
            map.put("images", urls.toArray(new String[0]));
            publish(map);
            return;
        }
        upload(items.get(urls.size()).getPath(), ".jpg", new UploadStep() {
            @Override
            public void onUploaded(String url) {
                urls.add(url);
                uploadImages(map, items, urls);
            }
        });
    }

    private void publish(final Map map) {
        addSubscription(apiService.publishCircle(map)
                .subscribe(subscribe(new Action1<Circle>() {
                    @Override
                    public void call(Circle circle) {
                        getAttachedView().onPublished(circle);
                    }
                }, new RetryCallback() {
                    @Override
                    public void onRetry() {
                        publish(map);
                    }
                })));
    }

    private void upload(String path, String suffix, final UploadStep step) {
        OssUtils.getInstance().uploadPublicFile(TGJApplication.getInstance(), new OssUtils.UrlCallback() {
            @Override
            public void onSuccess(String url) {
                mainThread.post(() -> step.onUploaded(url));
            }

            @Override
            public void onUrl(String url) {
                mainThread.post(() -> step.onUploaded(url));
            }

            @Override
            public void onFailure() {
                mainThread.post(() -> getAttachedView().onUploadFailed());
            }

            @Override
            public void onProgress(long currentSize, long totalSize) {

            }
        }, "circle", UUID.randomUUID().toString().replace("-", "") + suffix, path);
    }

    private interface UploadStep {
        void onUploaded(String url);
    }
}
