/*
 * Serializable supertype shared by the beans that extend it, giving them Java serialization.
 */
package com.zalvara.api.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
}
