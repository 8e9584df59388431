// Stand-in for the Baidu Map SDK's BitmapDescriptor (not served): a marker's image, a bitmap or a
// drawable resource read when the map first draws it.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class BitmapDescriptor {
    private Bitmap bitmap;
    private final int resourceId;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.resourceId = 0;
    }

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    Bitmap getBitmap(Context context) {
        if (bitmap == null && resourceId != 0 && context != null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId);
        }
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
