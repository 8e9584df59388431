/*
 * Routes image display calls to the object returned by d_2.g() and builds one shared option set
 * for it. getImageLoader ignores its Context, and displayImage passes uri, view, options and
 * listener unchanged to d.
 */
package com.zalvara.tgj.common.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.zalvara.tgj.R;

import f.g.a.b.c;
import f.g.a.b.d_2;
import f.g.a.b.l.b;
import f.g.a.b.o.a;

public class ImageLoadUtils {

    public static void displayImage(Context ctx, ImageView view, String uri, c options, a listener){
        getImageLoader(ctx).d(uri, view, options, listener);
    }

    public static d_2 getImageLoader(Context ctx) {
        return d_2.g();
    }

    public static c buildDisplayOptions(){
        // RGB_565 stores 2 bytes per pixel with no alpha channel; bg_machine_default is passed to
        // three different setters.
        c result = new c.b()
                .v(true)
                .w(true)
                .B(R.drawable.bg_machine_default)
                .C(R.drawable.bg_machine_default)
                .D(R.drawable.bg_machine_default)
                .z(1)
                .t(Bitmap.Config.RGB_565).y(new b(18))
                .u();
        return result;
    }

}
