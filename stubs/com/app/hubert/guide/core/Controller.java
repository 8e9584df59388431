// Stand-in for NewbieGuide's Controller (not served): shows a guide's pages over the activity, one
// at a time, a tap moving to the next; a guide is shown once per label (remembered in the
// preferences "NewbieGuide").
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class Controller {
    private final Builder builder;
    private final SharedPreferences prefs;
    private FrameLayout shown;
    private int index;

    Controller(Builder builder) {
        this.builder = builder;
        prefs = builder.activity.getSharedPreferences("NewbieGuide", Context.MODE_PRIVATE);
    }

    public void show() {
        if (shown != null || builder.pages.isEmpty() || prefs.getBoolean(builder.label, false)) {
            return;
        }
        ViewGroup decor = (ViewGroup) builder.activity.getWindow().getDecorView();
        decor.post(() -> {
            shown = new FrameLayout(builder.activity);
            shown.setBackgroundColor(0xB2000000);
            shown.setClickable(true);
            shown.setOnClickListener(v -> next());
            decor.addView(shown, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            index = -1;
            prefs.edit().putBoolean(builder.label, true).apply();
            next();
            if (builder.listener != null) {
                builder.listener.onShowed(this);
            }
        });
    }

    private void next() {
        index++;
        if (index >= builder.pages.size()) {
            remove();
            return;
        }
        shown.removeAllViews();
        View page = LayoutInflater.from(builder.activity).inflate(builder.pages.get(index).getLayoutRes(), shown, false);
        shown.addView(page);
    }

    public void remove() {
        if (shown == null) {
            return;
        }
        ((ViewGroup) shown.getParent()).removeView(shown);
        shown = null;
        if (builder.listener != null) {
            builder.listener.onRemoved(this);
        }
    }
}
