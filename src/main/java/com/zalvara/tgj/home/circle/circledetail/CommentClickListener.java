/*
 * Click handler that prepares the fragment's comment input for a top-level comment on this circle,
 * then focuses the field and opens the keyboard.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.view.View;

import com.zalvara.api.bean.Circle;
import com.zalvara.common.util.KeyboardUtils;

class CommentClickListener implements View.OnClickListener{

    final CircleDetailFragment fragment ;
    final Circle circle;

    CommentClickListener(CircleDetailFragment fragment,Circle circle){
        this.fragment = fragment;
        this.circle = circle;
    }

    @Override
    public void onClick(View view) {
        // The null third argument sets up the input for the circle itself rather than for a
        // particular comment.
        fragment.setupCommentInput("" ,circle.getId(), null);

        // The field gets focus before the keyboard opens, so typing goes into it.
        fragment.input_text.requestFocus();
        KeyboardUtils.showKeyboard(fragment.input_text);



    }
}
