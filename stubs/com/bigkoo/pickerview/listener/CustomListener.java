// Stand-in for Android-PickerView's CustomListener (not served; the code calls it also as
// com.bigkoo.pickerview.c.a, with a = customLayout): wires the app's own picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
