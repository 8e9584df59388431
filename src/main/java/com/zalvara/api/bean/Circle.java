/*
 * Circle holds one post-like record as plain mutable fields: text, author display data, media
 * lists, location, counters, and nested Comments and a Machine object, each reachable through a
 * getter and setter pair. Nothing here validates or converts values. Setters store exactly what
 * they receive and getters hand it back, so null strings and lists stay null and unset numbers
 * read as zero.
 */
package com.zalvara.api.bean;

import java.util.List;

public class Circle extends BaseBean {

    private String address;
    private String avatar;
    private int commentCount;
    /**
     * Nested comment records. getComments returns this same list instance, so adding to or
     * removing from it changes this object's state directly.
     */
    private List<Comments> comments;
    private String content;

    /**
     * Kept as a long with no unit conversion here; an unset value reads as 0.
     */
    private long createAt;
    private String id;

    private List<String> images;
    /**
     * Latitude and longitude are primitive doubles, so a record without coordinates cannot be told
     * apart from one that really sits at 0.0, 0.0.
     */
    private double latitude;
    private double longitude;
    private Machine machine;

    private String nickname;
    /**
     * praise and praiseCount are separate ints with no link kept between them. Setting one never
     * updates the other, and praiseCount is not tied to the size of praiseUsers.
     */
    private int praise;
    private int praiseCount;
    private List<String> praiseUsers;
    /**
     * remove, like type, is an int code the class never checks, so any value, including a negative
     * one, is accepted.
     */
    private int remove;
    private String share;
    private int type;

    private String video;
    private String videoThumb;

    public String getAddress() {
        return address;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public List<Comments> getComments() {
        return comments;
    }

    public String getContent() {
        return content;
    }

    public long getCreateAt() {
        return createAt;
    }

    public String getId() {
        return id;
    }

    public List<String> getImages() {
        return images;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public Machine getMachine() {
        return machine;
    }

    public String getNickname() {
        return nickname;
    }

    public int getPraise() {
        return praise;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public List<String> getPraiseUsers() {
        return praiseUsers;
    }

    public int getRemove() {
        return remove;
    }

    public String getShare() {
        return share;
    }

    public int getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public String getVideoThumb() {
        return videoThumb;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Stores the caller's list reference without copying, so later changes the caller makes to
     * that list show up here.
     */
    public void setComments(List<Comments> comments) {
        this.comments = comments;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setMachine(Machine machine) {
        this.machine = machine;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public void setPraiseUsers(List<String> praiseUsers) {
        this.praiseUsers = praiseUsers;
    }

    public void setRemove(int remove) {
        this.remove = remove;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVideoThumb(String videoThumb) {
        this.videoThumb = videoThumb;
    }

}
