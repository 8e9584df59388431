/*
 * Callback that receives the new string each time an observed value is set.
 */
package com.zalvara.tgj.customer.order.u;

public interface ValueListener {
    void onValueChanged(String newValue);
}
