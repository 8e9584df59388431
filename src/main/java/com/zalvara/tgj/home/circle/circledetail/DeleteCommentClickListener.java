/*
 * Click handler on one comment row that looks up the comment's id by position and opens the
 * fragment's delete-comment dialog.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.view.View;

class DeleteCommentClickListener implements View.OnClickListener{

    final CommentAdapter handler;
    final  int position;


    DeleteCommentClickListener(CommentAdapter handler,int position){
        this.handler = handler;
        this.position = position;

    }

    @Override
    public void onClick(View view) {
        // The id is read from the handler's list at click time, so the position must still fall
        // within commentList.
        String commentId = handler.commentList.get(position).getId();

        handler.fragment.showDeleteCommentDialog(commentId,handler.circle.getId(),position);
    }
}
