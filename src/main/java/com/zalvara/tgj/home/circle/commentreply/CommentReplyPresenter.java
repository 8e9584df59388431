/*
 * Sends comment and reply requests for a circle post and deletes comments. Before handing results
 * to the attached CommentReplyView, it updates the comment counts in the shared CircleCache. Each
 * public method registers one request through addSubscription. On success the cache is updated
 * first and the view second. A BusinessException goes to showBusinessError, and any other failure
 * goes to the base class's handleError.
 */
package com.zalvara.tgj.home.circle.commentreply;

import android.text.TextUtils;

import com.zalvara.api.bean.Comments;
import com.zalvara.api.exception.BusinessException;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.CircleCache;
import rx.Observer;

public class CommentReplyPresenter extends BasePresenter<CommentReplyView> {

    /**
     * TextUtils.isEmpty is true for both null and "". So with no parentId the result is shown as a
     * top-level comment list, and otherwise as replies under parentId. Note the order of the
     * arguments passed to postComment: circleId, parentId, commentId.
     */
    public void loadComments(final String parentId, final String circleId, final String commentId) {
        addSubscription(apiService.postComment(circleId, parentId, commentId).subscribe(new Observer<Comments>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Comments comments) {
                // The cache count is raised before the view is told, so a view that reads
                // CircleCache while redrawing already sees the new count.
                CircleCache.getInstance().incrementCommentCount(circleId, comments);
                if (TextUtils.isEmpty(parentId)) {
                    getAttachedView().showComments(comments);
                } else {
                    getAttachedView().showReplies(parentId, comments);
                }
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BusinessException) {
                    getAttachedView().showBusinessError();
                } else {
                    handleError(e);
                }
            }
        }));
    }

    /**
     * Unlike loadComments, this always reports the result as replies under parentId. Only
     * commentId and replyId go to postComment with circleId; parentId only picks where the view
     * shows the result.
     */
    public void loadReplies(final String parentId, String commentId, final String circleId, String replyId) {
        addSubscription(apiService.postComment(circleId, commentId, replyId).subscribe(new Observer<Comments>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Comments comments) {
                CircleCache.getInstance().incrementCommentCount(circleId, comments);
                getAttachedView().showReplies(parentId, comments);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BusinessException) {
                    getAttachedView().showBusinessError();
                } else {
                    handleError(e);
                }
            }
        }));
    }

    /**
     * Only commentId is sent to the server. parentId is handed back so the view can find the
     * deleted row, and circleId picks which CircleCache count is lowered.
     */
    public void deleteComment(final String parentId, final String commentId, final String circleId) {
        addSubscription(apiService.deleteComment(commentId).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Void aVoid) {
                CircleCache.getInstance().decrementCommentCount(circleId, commentId);
                getAttachedView().onCommentDeleted(parentId, commentId);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BusinessException) {
                    getAttachedView().showBusinessError();
                } else {
                    handleError(e);
                }
            }
        }));
    }
}
