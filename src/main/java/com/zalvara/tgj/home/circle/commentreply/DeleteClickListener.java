/*
 * Delete button handler for one reply row: asks the fragment to confirm deleting this reply under
 * the comment shown in the header.
 */
package com.zalvara.tgj.home.circle.commentreply;

import android.view.View;

import com.zalvara.api.bean.CommentsReply;

class DeleteClickListener implements View.OnClickListener {

    final CommentReplyFragment.ReplyAdapter adapter;
    final CommentsReply reply;

    DeleteClickListener(CommentReplyFragment.ReplyAdapter adapter, CommentsReply reply) {
      this.adapter = adapter;
        this.reply=reply;
    }

    @Override
    public void onClick(View v) {
        // replyTarget stays null until bindComments has bound a comment, and nothing happens
        // before then.
        if(adapter.fragment.replyTarget==null){
            return;
        }
        adapter.fragment.showDeleteConfirm(adapter.fragment.replyTarget.getId(),reply.getId());
    }
}
