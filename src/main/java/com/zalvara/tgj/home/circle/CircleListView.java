/*
 * Calls the presenter makes to show a page of circles, remove a circle or comment, mark a gap, or
 * show emptiness.
 */
package com.zalvara.tgj.home.circle;

import com.zalvara.api.bean.Circle;

import java.util.List;

public interface CircleListView {
    void showCircles(List<Circle> circles);

    void removeCircleAt(int position);

    void removeCommentAt(int position, int commentIndex);

    void showLayerBreak();

    void showEmpty();
}
