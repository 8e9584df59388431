/*
 * Holds five credential values (access key id, key secret, expiry, security token, status code) as
 * strings with getters and setters. The fields start with capital letters, while the accessors use
 * normal bean names, so the setter parameter names differ from the fields only in case.
 */
package com.zalvara.api.bean;

public class StsModelView extends BaseBean {

  //AccessKeyId
  private String AccessKeyId;
  //AccessKeySecret
  private String AccessKeySecret;
  //Expiration
  private String Expiration;
  //SecurityToken
  private String SecurityToken;
  //StatusCode
  private String StatusCode;

  public String getAccessKeyId() {
    return AccessKeyId;
  }

  public String getAccessKeySecret() {
    return AccessKeySecret;
  }

  /**
   * Expiry is kept as the raw string it was set with; nothing here parses it or checks it against
   * the clock.
   */
  public String getExpiration() {
    return Expiration;
  }

  public String getSecurityToken() {
    return SecurityToken;
  }

  public String getStatusCode() {
    return StatusCode;
  }

  public void setAccessKeyId(String accessKeyId) {
    AccessKeyId = accessKeyId;
  }

  public void setAccessKeySecret(String accessKeySecret) {
    AccessKeySecret = accessKeySecret;
  }

  public void setExpiration(String expiration) {
    Expiration = expiration;
  }

  public void setSecurityToken(String securityToken) {
    SecurityToken = securityToken;
  }

  public void setStatusCode(String statusCode) {
    StatusCode = statusCode;
  }
}
