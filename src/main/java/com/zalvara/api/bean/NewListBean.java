/*
 * Holds one list entry with text fields, counters and three long timestamps, exposed through
 * pass-through getters and setters with no null handling. toString prints every field, which is
 * useful when logging a whole entry.
 */
package com.zalvara.api.bean;

public class NewListBean extends BaseBean {

    private String id;
    private String author;
    private String title;
    private String content;
    private String description;
    private String cover;
    private int clicks;
    /**
     * publishAt, updateAt and createAt are stored as longs and stay 0 when never set; this class
     * does no unit conversion on them.
     */
    private long publishAt;
    private long updateAt;
    private long createAt;
    private int sort;
    private int status;
    /**
     * sort, status and del are plain ints with no range checks here; any meaning of their values
     * lies outside this class.
     */
    private int del;

    public String getAuthor() {
        return author;
    }

    public int getClicks() {
        return clicks;
    }

    public String getContent() {
        return content;
    }

    public String getCover() {
        return cover;
    }

    public long getCreateAt() {
        return createAt;
    }

    public int getDel() {
        return del;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public long getPublishAt() {
        return publishAt;
    }

    public int getSort() {
        return sort;
    }

    public int getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public long getUpdateAt() {
        return updateAt;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setClicks(int clicks) {
        this.clicks = clicks;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public void setDel(int del) {
        this.del = del;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPublishAt(long publishAt) {
        this.publishAt = publishAt;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateAt(long updateAt) {
        this.updateAt = updateAt;
    }

    @Override
    public String toString() {
        // Quotes String fields and leaves numbers bare, and a null String prints as null inside
        // the quotes. For example, with id 7, clicks 3 and everything else unset, the output
        // starts NewListBean{id='7', author='null' and later reads clicks=3, publishAt=0. The
        // whole content string is included, so the output can be long.
        return "NewListBean{" +
                "id='" + id + '\'' +
                ", author='" + author + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", description='" + description + '\'' +
                ", cover='" + cover + '\'' +
                ", clicks=" + clicks +
                ", publishAt=" + publishAt +
                ", updateAt=" + updateAt +
                ", createAt=" + createAt +
                ", sort=" + sort +
                ", status=" + status +
                ", del=" + del +
                '}';
    }
}
