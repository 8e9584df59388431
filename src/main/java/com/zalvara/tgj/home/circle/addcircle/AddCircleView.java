/*
 * What AddCirclePresenter reports back to the circle-post form.
 */
package com.zalvara.tgj.home.circle.addcircle;

import com.zalvara.api.bean.Circle;

public interface AddCircleView {

    void onUploadFailed();

    void onThumbUploaded();

    void onPublished(Circle res);
}
