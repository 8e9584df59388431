/*
 * Carries one review: a star rating, three integer sub-scores for efficiency, politeness and
 * timely payment, the text, images, and the reviewer's id, name, nickname and avatar. The string
 * getters and setters map null to an empty string, so images is the only field whose getter can
 * return null. The numeric ratings are ints that read 0 when unset, while score is kept as text.
 */
package com.zalvara.api.bean;

/**
 * 描述：评价
 */
public class AppraiseInfo extends BaseBean {

    private int appraiseStar; //评价星级
    private String avatar; //用户头像
    private int constructEfficiency; //施工效率
    private String content; //评价内容
    private String createAt; //创建时间
    private String icon; //图标
    /**
     * The array is stored and returned by reference without copying, so changing an element
     * through one holder changes it for every holder.
     */
    private String[] images; //评价图
    private String nickname;  //用户昵称
    private int politeAttitude; //礼貌态度
    private String rid; //评价主键id
    /**
     * score is a string, unlike the integer star and sub-score fields, so comparing it as a number
     * needs a parse by the caller.
     */
    private String score; //分数
    /**
     * time and createAt are separate strings; neither is parsed, and they are not checked against
     * each other here.
     */
    private String time;
    /**
     * timelyPayment and type are primitives, so they need no null handling and read 0 when unset.
     */
    private int timelyPayment;
    private int type;
    private String uid; //用户主键id
    private String uname; //用户名称

    public int getAppraiseStar() {
        return appraiseStar;
    }

    public String getAvatar() {
        if (avatar == null) return "";
        return avatar;
    }

    public int getConstructEfficiency() {
        return constructEfficiency;
    }

    public String getContent() {
        if (content == null) return "";
        return content;
    }

    public String getCreateAt() {
        if (createAt == null) return "";
        return createAt;
    }

    public String getIcon() {
        if (icon == null) return "";
        return icon;
    }

    /**
     * Callers must null-check before iterating, because unlike the string getters there is no
     * empty fallback here.
     */
    public String[] getImages() {
        return images;
    }

    public String getNickname() {
        if (nickname == null) return "";
        return nickname;
    }

    public int getPoliteAttitude() {
        return politeAttitude;
    }

    public String getRid() {
        if (rid == null) return "";
        return rid;
    }

    public String getScore() {
        if (score == null) return "";
        return score;
    }

    public String getTime() {
        if (time == null) return "";
        return time;
    }

    public int getTimelyPayment() {
        return timelyPayment;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        if (uid == null) return "";
        return uid;
    }

    public String getUname() {
        if (uname == null) return "";
        return uname;
    }

    public void setAppraiseStar(int appraiseStar) {
        this.appraiseStar = appraiseStar;
    }

    public void setAvatar(String avatar) {
        if (avatar == null) avatar = "";
        this.avatar = avatar;
    }

    public void setConstructEfficiency(int constructEfficiency) {
        this.constructEfficiency = constructEfficiency;
    }

    public void setContent(String content) {
        if (content == null) content = "";
        this.content = content;
    }

    public void setCreateAt(String createAt) {
        if (createAt == null) createAt = "";
        this.createAt = createAt;
    }

    public void setIcon(String icon) {
        if (icon == null) icon = "";
        this.icon = icon;
    }

    public void setImages(String[] images) {
        this.images = images;
    }

    public void setNickname(String nickname) {
        if (nickname == null) nickname = "";
        this.nickname = nickname;
    }

    public void setPoliteAttitude(int politeAttitude) {
        this.politeAttitude = politeAttitude;
    }

    public void setRid(String rid) {
        if (rid == null) rid = "";
        this.rid = rid;
    }

    public void setScore(String score) {
        if (score == null) score = "";
        this.score = score;
    }

    public void setTime(String time) {
        if (time == null) time = "";
        this.time = time;
    }

    public void setTimelyPayment(int timelyPayment) {
        this.timelyPayment = timelyPayment;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        if (uid == null) uid = "";
        this.uid = uid;
    }

    public void setUname(String uname) {
        if (uname == null) uname = "";
        this.uname = uname;
    }
}
