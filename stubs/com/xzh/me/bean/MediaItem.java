// Stand-in for the "xzh" media picker's MediaItem (com.xzh.me, no known artifact): one picked
// photo or video. The code imports it from com.xzh.me.bean and com.xzh.me.model; this is the one
// class, and the model names are aliases here: setUrl = setPath, setThumbnailPath = setFirstFrame,
// setFirstFrameTime = setDuration. A video has a duration above 0.
package com.xzh.me.bean;

import java.io.Serializable;

public class MediaItem implements Serializable {
    private String path;
    private String firstFrame;
    private long duration;
    private String mimeType;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUrl(String url) {
        setPath(url);
    }

    public String getFirstFrame() {
        return firstFrame;
    }

    public void setFirstFrame(String firstFrame) {
        this.firstFrame = firstFrame;
    }

    public void setThumbnailPath(String thumbnailPath) {
        setFirstFrame(thumbnailPath);
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setFirstFrameTime(long firstFrameTime) {
        setDuration(firstFrameTime);
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    /** The picture to show: a video's first frame, else the photo itself. */
    public String getImagePath() {
        return duration > 0 ? firstFrame : path;
    }

    /** The video's address, or null for a photo. */
    public String getVideoUrl() {
        return duration > 0 ? path : null;
    }
}
