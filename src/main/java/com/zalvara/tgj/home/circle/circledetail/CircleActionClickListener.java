/*
 * Click handler for a circle's action button that opens the fragment's delete-content dialog with
 * the circle's id and the fragment's current position.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.view.View;

import com.zalvara.api.bean.Circle;

class CircleActionClickListener implements View.OnClickListener{

    final CircleDetailFragment fragment;
    final Circle circle ;

    CircleActionClickListener(CircleDetailFragment fragment,Circle circle){
        this.fragment = fragment;
        this.circle = circle;
    }

    @Override
    public void onClick(View view) {
        // The position is read from the fragment at click time, not stored here.
        fragment.showDeleteContentDialog(circle.getId(),fragment.position);

    }
}
