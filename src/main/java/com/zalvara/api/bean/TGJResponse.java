/*
 * Adds a single generic payload, of type T, to whatever BaseList provides.
 */
package com.zalvara.api.bean;

public class TGJResponse<T> extends BaseList {
  private T res;

  public T getResponse() {
    return res;
  }

  public void setResponse(T response) {
    res = response;
  }
}
