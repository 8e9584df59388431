/*
 * Plain holder of five public string fields, read and written directly without accessors.
 */
package com.zalvara.api.bean;

public class BackFiles {
  public String info;
  public String records;
  public String recordFileSize;
  public String session;
  public String status;
}
