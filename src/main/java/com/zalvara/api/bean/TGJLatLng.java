/*
 * A serializable latitude and longitude pair with public fields that can be built from doubles or
 * from decimal strings.
 */
package com.zalvara.api.bean;

import java.io.Serializable;

public class TGJLatLng implements Serializable {
  /**
   * 纬度
   */
  public double latitude;

  /**
   * 经度
   */
  public double longitude;

  public TGJLatLng(double latitude, double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  public TGJLatLng(String latitude, String longitude) {
    // Double.parseDouble trims surrounding whitespace, so " 31.2 " gives 31.2, but it throws
    // NullPointerException for null and NumberFormatException for text that is not a number.
    this.latitude = Double.parseDouble(latitude);
    this.longitude = Double.parseDouble(longitude);
  }
}
