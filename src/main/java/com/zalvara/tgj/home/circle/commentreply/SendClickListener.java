/*
 * Send button handler: hides the keyboard, reads the draft and asks the presenter to post it. When
 * a reply row was tapped, the draft goes out as an answer to replyToId; otherwise it answers the
 * comment.
 */
package com.zalvara.tgj.home.circle.commentreply;

import android.view.View;

import com.zalvara.common.util.KeyboardUtils;

class SendClickListener implements View.OnClickListener {

    final CommentReplyFragment fragment;
    /**
     * Id of the comment bound when this listener was created, sent as the parent in both cases.
     */
    final String commentId;

    SendClickListener(CommentReplyFragment fragment,String commentId) {
        this.fragment = fragment;
        this.commentId = commentId;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(fragment.inputText);
        String content = fragment.inputText.getText().toString();
        if (fragment.replyingToComment) {
            fragment.presenter.loadReplies(commentId, fragment.replyToId, fragment.circleId,content);

        } else {

            fragment.presenter.loadComments(commentId, fragment.circleId,content);
        }
    }
}
