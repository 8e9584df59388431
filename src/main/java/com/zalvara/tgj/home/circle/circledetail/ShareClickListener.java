/*
 * Click handler that closes the keyboard and opens the shared share dialog for one circle.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.view.View;

import com.zalvara.api.bean.Circle;
import com.zalvara.common.util.KeyboardUtils;
import com.zalvara.tgj.common.utils.ShareHelper;

class ShareClickListener implements View.OnClickListener{

    final CircleDetailFragment fragment;
    final Circle circle;

    ShareClickListener(CircleDetailFragment fragment,Circle circle){
        this.fragment = fragment;
        this.circle = circle;
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden first so it does not stay open over the share dialog.
        KeyboardUtils.hideKeyboard(fragment.input_text);
        // The dialog gets the circle, the fragment's label helper and context, and the child
        // fragment manager that will host it.
        ShareHelper.getInstance().showShareDialog(circle,fragment.circleLabelHelper,fragment.getContext(),fragment.getChildFragmentManager());
    }
}
