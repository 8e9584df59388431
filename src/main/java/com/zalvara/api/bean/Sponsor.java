/*
 * Holds one sponsor record as plain fields with a getter and setter for each; nothing is checked
 * or converted. The start date is a boxed Long, so it stays null until it is set, while every
 * other field is a String that also defaults to null.
 */
package com.zalvara.api.bean;

/**
 * 广告赞助商
 */
public class Sponsor extends BaseBean {

  //头像
  private String avatar;
  //开始赞助日期
  private Long callAt;
  //公司名称
  private String company;
  //联系方式
  private String contacts;
  //id
  private String id;
  //id
  private String mid;
  //姓名
  private String name;
  //type
  private String type;

  public String getAvatar() {
    return avatar;
  }

  /**
   * Returns the boxed value as stored; a caller that unboxes it into a long gets a
   * NullPointerException if the date was never set.
   */
  public Long getCallAt() {
    return callAt;
  }

  public String getCompany() {
    return company;
  }

  public String getContacts() {
    return contacts;
  }

  public String getId() {
    return id;
  }

  public String getMid() {
    return mid;
  }

  public String getName() {
    return name;
  }

  public String getType() {
    return type;
  }

  public void setAvatar(String avatar) {
    this.avatar = avatar;
  }

  public void setCallAt(Long callAt) {
    this.callAt = callAt;
  }

  public void setCompany(String company) {
    this.company = company;
  }

  public void setContacts(String contacts) {
    this.contacts = contacts;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setMid(String mid) {
    this.mid = mid;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setType(String type) {
    this.type = type;
  }
}
