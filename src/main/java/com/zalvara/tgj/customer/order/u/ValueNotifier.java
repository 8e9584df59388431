/*
 * Keeps listeners in registration order and pushes each new string to all of them. Duplicate
 * registrations are kept, and each copy is called.
 */
package com.zalvara.tgj.customer.order.u;

import java.util.ArrayList;
import java.util.List;

public abstract class ValueNotifier {

    private List<ValueListener> listeners = new ArrayList<>();

    public void addListener(ValueListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ValueListener listener) {
        listeners.remove(listener);
    }

    public void notifyListeners(String newValue) {
        // A listener must not add or remove listeners while this runs, because the for-each over
        // the ArrayList would throw ConcurrentModificationException.
        for (ValueListener l : listeners) {
            l.onValueChanged(newValue);
        }
    }
}
