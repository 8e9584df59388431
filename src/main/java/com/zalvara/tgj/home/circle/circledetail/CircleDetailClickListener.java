/*
 * Click handler that has the fragment's presenter load the circle again by the fragment's stored
 * circleId.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.view.View;

class CircleDetailClickListener implements View.OnClickListener{

    final CircleDetailFragment fragment;

    CircleDetailClickListener(CircleDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ((CircleDetailPresenter)fragment.presenter).loadCircle(fragment.circleId);
    }
}
