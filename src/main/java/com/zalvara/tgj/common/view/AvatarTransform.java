/*
 * CircleTransformation under the name an avatar loader uses.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;

public class AvatarTransform extends CircleTransformation {

    public AvatarTransform(Context context) {
        super(context);
    }
}
