/*
 * CircleTransformation under the name an avatar loader uses.
 */
package com.zalvara.tgj.common.view;

import android.content.Context;

public class AvatarTransformation extends CircleTransformation {

    public AvatarTransformation(Context context) {
        super(context);
    }
}
