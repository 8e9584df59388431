/*
 * Glide's circle crop, made with the context the avatar loaders have at hand.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

public class CircleTransformation extends CircleCrop {

    public CircleTransformation(Context context) {
        super();
    }
}
