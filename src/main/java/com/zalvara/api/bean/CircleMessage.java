/*
 * Carries one message record that points to other records by string ids, with sender display
 * fields, text, a thumbnail reference and int type codes. It is a plain container: setters store
 * values as given and getters return them unchanged, with no null handling.
 */
package com.zalvara.api.bean;

public class CircleMessage extends BaseBean {

    private String avatar;

    private String circleId;
    private String commentId;
    private String content;

    /**
     * An unset createAt reads as 0, which orders before any positive value.
     */
    private long createAt;
    /**
     * del, thumbType and type are int codes the class never checks, so any value is accepted and
     * an unset one is 0.
     */
    private int del;
    private String id;

    private String nickname;
    /**
     * parentId is just another id string. Nothing here checks that it, circleId or commentId is
     * non-null or refers to an existing record.
     */
    private String parentId;
    private String thumb;

    private int thumbType;
    private int type;

    public String getAvatar() {
        return avatar;
    }

    public String getCircleId() {
        return circleId;
    }

    public String getCommentId() {
        return commentId;
    }

    public String getContent() {
        return content;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getDel() {
        return del;
    }

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getParentId() {
        return parentId;
    }

    public String getThumb() {
        return thumb;
    }

    public int getThumbType() {
        return thumbType;
    }

    public int getType() {
        return type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setThumbType(int thumbType) {
        this.thumbType = thumbType;
    }

    public void setType(int type) {
        this.type = type;
    }

}
