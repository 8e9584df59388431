/*
 * Holds appraisal figures: float attitude, efficiency and skill, a double score, int counters such
 * as good, normal, bad, count, news, hasimages and star, a list of AppraiseInfo and a string id.
 * Two accessor pairs share one field each: getAppraiseVos/setAppraiseVos and getList/setList both
 * use list, and getId/setId and getmId/setmId both use mId.
 */
package com.zalvara.api.bean;

import java.util.ArrayList;
import java.util.List;

public class MachineAppraiseInfo extends BaseBean {
    private float attitude;
    private int bad;
    private int count;
    private float efficiency;
    private int good;
    private int hasimages;
    private List<AppraiseInfo> list;
    private int news;
    private int normal;
    private double score;
    private float skill;
    private int star;
    private String mId;

    public MachineAppraiseInfo() {
    }

    /**
     * When list is null this returns a fresh empty ArrayList that is not stored, so items added to
     * it are lost; add through setAppraiseVos or setList instead.
     */
    public List<AppraiseInfo> getAppraiseVos() {
        return this.list == null ? new ArrayList<>() : this.list;
    }

    public float getAttitude() {
        return this.attitude;
    }

    public int getBad() {
        return this.bad;
    }

    public int getCount() {
        return this.count;
    }

    public float getEfficiency() {
        return this.efficiency;
    }

    public int getGood() {
        return this.good;
    }

    public int getHasimages() {
        return this.hasimages;
    }

    /**
     * Returns an empty string for a null mId, whereas getmId returns the raw field.
     */
    public String getId() {
        return this.mId == null ? "" : this.mId;
    }

    public List<AppraiseInfo> getList() {
        return this.list;
    }

    public int getNews() {
        return this.news;
    }

    public int getNormal() {
        return this.normal;
    }

    public double getScore() {
        return this.score;
    }

    public float getSkill() {
        return this.skill;
    }

    public int getStar() {
        return this.star;
    }

    /**
     * Raw accessor, so it may return null.
     */
    public String getmId() {
        return this.mId;
    }

    public void setAppraiseVos(List<AppraiseInfo> list) {
        this.list = list;
    }

    public void setAttitude(float attitude) {
        this.attitude = attitude;
    }

    public void setBad(int bad) {
        this.bad = bad;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setEfficiency(float efficiency) {
        this.efficiency = efficiency;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public void setHasimages(int hasimages) {
        this.hasimages = hasimages;
    }

    /**
     * Stores null as an empty string, while setmId stores null unchanged; after setmId(null),
     * getId gives "" but getmId gives null.
     */
    public void setId(String id) {
        this.mId = id == null ? "" : id;
    }

    public void setList(List<AppraiseInfo> list) {
        this.list = list;
    }

    public void setNews(int news) {
        this.news = news;
    }

    public void setNormal(int normal) {
        this.normal = normal;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSkill(float skill) {
        this.skill = skill;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }
}
