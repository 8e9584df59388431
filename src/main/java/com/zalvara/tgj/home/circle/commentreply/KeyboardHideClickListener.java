/*
 * Click handler for the mask shown while the keyboard is up; a tap hides the keyboard, and the
 * fragment's hide callback then clears the draft.
 */
package com.zalvara.tgj.home.circle.commentreply;

import android.view.View;

import com.zalvara.common.util.KeyboardUtils;

class KeyboardHideClickListener implements View.OnClickListener {
    final CommentReplyFragment fragment;

    KeyboardHideClickListener(CommentReplyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(fragment.inputText);
    }
}
