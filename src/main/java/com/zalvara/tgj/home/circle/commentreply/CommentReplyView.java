/*
 * Callbacks through which CommentReplyPresenter delivers loaded comments, replies, deletions and
 * business errors to the screen.
 */
package com.zalvara.tgj.home.circle.commentreply;

import com.zalvara.api.bean.Comments;

public interface CommentReplyView {
    void showComments(Comments comments);
    void showReplies(String parentId, Comments comments);
    void onCommentDeleted(String parentId, String commentId);
    void showBusinessError();
}
