/*
 * Callbacks that CircleDetailPresenter calls on its attached view once each request succeeds or
 * fails with a BusinessException.
 */
package com.zalvara.tgj.home.circle.circledetail;

import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.Comments;

public interface CircleDetailView {

    void onBusinessError();

    void onCirclePraised(int position);

    void showComments(Comments comment);

    void showReplies(String pid, Comments replier);

    void onCommentDeleted(int position);

    void onCircleDeleted(int position);

    void showCircle(Circle circle);
}
