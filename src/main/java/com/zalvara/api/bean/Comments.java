/*
 * Holds one comment: author display fields, text, a creation value, int flags and a nested list of
 * CommentsReply entries, so a Comments object is the root of a two-level thread. Accessors are
 * plain and store or return values unchanged.
 */
package com.zalvara.api.bean;

import java.util.List;

public class Comments extends BaseBean {

    /**
     * author is an int, not a name or id string, and the class never checks its value.
     */
    private int author;
    private String avatar;
    private String content;

    private long createAt;
    /**
     * del and remove are separate int codes with no rule linking them here; setting one leaves the
     * other as it was.
     */
    private int del;
    private String id;

    /**
     * Replies live in this list. getList returns the same instance, and the list is null, not
     * empty, until setList is called.
     */
    private List<CommentsReply> list;
    private String nickname;
    private int remove;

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

    public int getDel() {
        return del;
    }

    public String getId() {
        return id;
    }

    public List<CommentsReply> getList() {
        return list;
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

    public void setDel(int del) {
        this.del = del;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<CommentsReply> list) {
        this.list = list;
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
