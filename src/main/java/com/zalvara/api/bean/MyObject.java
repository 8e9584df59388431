/*
 * Serializable type with no fields; instances carry only their class.
 */
package com.zalvara.api.bean;

import java.io.Serializable;

public class MyObject implements Serializable {
}
