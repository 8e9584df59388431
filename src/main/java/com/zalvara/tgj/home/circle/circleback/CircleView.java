/*
 * Callbacks CirclePresenter uses to push results to the screen: showing the list or its empty
 * state, removing circles and comments, updating praise, showing a new comment and reporting a
 * cache gap.
 */
package com.zalvara.tgj.home.circle.circleback;

import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.Comments;

import java.util.List;

public interface CircleView {
    void showEmpty();

    void showCircles(List<Circle> circles);

    void removeCircle(int position);

    void updatePraise(int position, int praise);

    void removeComment(int commentPosition, int position);

    void onGapDetected();

    void showComments(int commentPosition, Comments model);
}
