/*
 * The vertical LinearLayoutManager of the video list.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class MyLinearLayoutManager extends LinearLayoutManager {

    public MyLinearLayoutManager(Context context) {
        super(context);
    }
}
