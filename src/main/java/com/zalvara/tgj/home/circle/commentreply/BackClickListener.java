/*
 * Handles the close button: hides the keyboard through the fragment, then finishes the hosting
 * activity with the close animation and no enter animation.
 */
package com.zalvara.tgj.home.circle.commentreply;

import android.view.View;

import com.zalvara.tgj.R;

class BackClickListener implements View.OnClickListener {

    final CommentReplyFragment fragment;

    BackClickListener(CommentReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.hideKeyboard();
        fragment.getActivity().finish();
        fragment.getActivity().overridePendingTransition(0, R.anim.activity_close);
    }

}
