/*
 * Click handler that sends a praise change for the fragment's current circle through the
 * fragment's presenter.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.view.View;

class PraiseClickListener implements View.OnClickListener{

    final CircleDetailFragment fragment;

    PraiseClickListener(CircleDetailFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // It sends 1 when the circle's praise value is 0 and sends 0 otherwise, so repeated clicks
        // alternate the value sent.
        if(fragment.circle.getPraise() == 0){
           ((CircleDetailPresenter)fragment.presenter).praiseCircle(fragment.circle.getId(),1);
       }else{
           ((CircleDetailPresenter)fragment.presenter).praiseCircle(fragment.circle.getId(),0);
       }
    }
}
