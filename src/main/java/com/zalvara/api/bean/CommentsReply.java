/*
 * Holds one reply with the same display, text and flag fields as Comments, except for del and the
 * nested list, so replies do not nest further. Accessors store and return values unchanged.
 */
package com.zalvara.api.bean;

public class CommentsReply extends BaseBean {

    private int author;
    private String avatar;
    private String content;

    /**
     * createAt is a long that defaults to 0; any value is accepted.
     */
    private long createAt;
    private String id;

    private String nickname;
    private int remove;
    /**
     * replyNickname is a separate stored string; nothing here fills it in from another record.
     */
    private String replyNickname;

    public int getAuthor() {
        return author;
    }

    public String getAvatar() {
        return avatar;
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

    public String getNickname() {
        return nickname;
    }

    public int getRemove() {
        return remove;
    }

    public String getReplyNickname() {
        return replyNickname;
    }

    public void setAuthor(int author) {
        this.author = author;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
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

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemove(int remove) {
        this.remove = remove;
    }

    public void setReplyNickname(String replyNickname) {
        this.replyNickname = replyNickname;
    }

}
