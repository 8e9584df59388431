/*
 * Sends circle-detail actions to apiService and routes each outcome back to the attached
 * CircleDetailView. Every method registers its request through addSubscription from BasePresenter.
 * On success it updates CircleCache first and then tells the view, so the cache already reflects
 * the change when the UI reacts. On failure a BusinessException goes to onBusinessError and
 * anything else to handleError.
 */
package com.zalvara.tgj.home.circle.circledetail;

import android.text.TextUtils;

import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.Comments;
import com.zalvara.api.exception.BusinessException;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.utils.CircleCache;
import rx.Observer;

/**
 * The type parameter binds this presenter to CircleDetailView, which is why getAttachedView can
 * call that interface's callbacks directly.
 */
public class CircleDetailPresenter extends BasePresenter<CircleDetailView> {


    /**
     * 点赞
     */
    public void praiseCircle(final String circleId, final int position) {
        // position is sent to apiService and to updatePraise, and the same value is passed back to
        // onCirclePraised.
        addSubscription(apiService.praiseCircle(circleId, position)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        CircleCache.getInstance().updatePraise(circleId, position);
                        getAttachedView().onCirclePraised(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only BusinessException gets the view's own callback; other errors go to
                        // the base class handler. Either way the trace is printed.
                        if (e instanceof BusinessException) {
                            getAttachedView().onBusinessError();
                        } else {
                            handleError(e);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 发布评论/回复
     */
    public void sendComment(final String pid, final String pcid, String content) {
        // apiService.sendComment receives pcid first and pid second, the reverse of this method's
        // parameter order.
        addSubscription(apiService.sendComment(pcid, pid, content)
                .subscribe(new Observer<Comments>() {
                    @Override
                    public void onNext(Comments comments) {
                        // The count for pcid is raised in the cache with the returned Comments
                        // before the view is updated.
                        CircleCache.getInstance().incrementCommentCount(pcid, comments);
                        // A null or empty pid shows the result as a top-level comment; otherwise
                        // it is added as a reply under pid.
                        if (TextUtils.isEmpty(pid)) {
                            getAttachedView().showComments(comments);
                        } else {
                            getAttachedView().showReplies(pid, comments);
                        }
                    }

                    // Unlike praise, delete and load, this error path does not print the stack
                    // trace.
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof BusinessException) {
                            getAttachedView().onBusinessError();
                        } else {
                            handleError(e);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 删除圈子
     */
    public void deleteCircle(final String cid, final int position) {
        addSubscription(apiService.deleteCircle(cid)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The circle leaves the cache before the view is told which position to
                        // drop. position only flows back to the view and is never sent to the
                        // server.
                        CircleCache.getInstance().removeCircle(cid);
                        getAttachedView().onCircleDeleted(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof BusinessException) {
                            getAttachedView().onBusinessError();
                        } else {
                            handleError(e);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 删除评论/回复
     */
    public void deleteComment(final String id, final String parentCid, final int position) {
        addSubscription(apiService.deleteComment(id)
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onNext(Void aVoid) {
                        // The decrement is keyed by parentCid and passes the deleted id; position
                        // is used only by the view.
                        CircleCache.getInstance().decrementCommentCount(parentCid, id);
                        getAttachedView().onCommentDeleted(position);
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof BusinessException) {
                            getAttachedView().onBusinessError();
                        } else {
                            // Non-business errors go to handleError with no trace printed here.
                            handleError(e);
                        }
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }

    /**
     * 加载圈子详情
     */
    public void loadCircle(String cid) {
        addSubscription(apiService.getCircleDetail(cid)
                .subscribe(new Observer<Circle>() {
                    @Override
                    public void onNext(Circle circle) {
                        // A null result is ignored, and the view receives no callback at all.
                        if (circle != null) {
                            getAttachedView().showCircle(circle);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof BusinessException) {
                            getAttachedView().onBusinessError();
                        } else {
                            handleError(e);
                        }
                        e.printStackTrace();
                    }

                    @Override
                    public void onCompleted() {

                    }
                }));
    }
}
