/*
 * Stores a string and notifies every listener on each set, even when the value is unchanged.
 */
package com.zalvara.tgj.customer.order.u;

public class ObservableValue extends ValueNotifier {

    private String value;

    public void setValue(String newValue) {
        this.value = newValue;
        notifyListeners(newValue);
    }
}
