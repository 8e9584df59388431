// Stand-in for Android-PickerView's OnDismissListener (com.bigkoo:pickerview 3.x, not served; the
// code calls it also as com.bigkoo.pickerview.c.b, with a = onDismiss).
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
