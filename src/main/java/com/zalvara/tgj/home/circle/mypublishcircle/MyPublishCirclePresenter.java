/*
 * Loads the current user's published circle list page by page and deletes entries from it. It
 * keeps the shared CircleCache and any live CircleFragment in step with those deletions. Requests
 * are registered through addSubscription, and results reach the attached MyPublishCircleView by
 * list position so the view can update the right row. A BusinessException during a delete is
 * handled locally: a toast is shown, the circle is dropped from the cache and from CircleFragment,
 * and the view is updated. Other errors go to handleError.
 */
package com.zalvara.tgj.home.circle.mypublishcircle;

import com.zalvara.api.bean.MyCircleEquipmentList;
import com.zalvara.api.exception.BusinessException;
import com.zalvara.common.util.ToastUtils;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.CircleCache;
import com.zalvara.tgj.home.circle.CircleFragment;
import rx.Observer;
import rx.functions.Action1;

public class MyPublishCirclePresenter extends BasePresenter<MyPublishCircleView> {

    /**
     * Removes the circle from CircleCache and, only when a CircleFragment instance is alive, from
     * that fragment's list, so both agree without a reload. The toast is shown only when showToast
     * is true.
     */
    private void notifyCircleDeleted(final String circleId, boolean showToast) {
        if (showToast) {
            ToastUtils.getInstance().showToast(getContext(), "该圈子已被删除", false);
        }
        CircleCache.getInstance().removeCircle(circleId);
        if (CircleFragment.instance != null) {
            CircleFragment.instance.removeCircle(circleId);
        }
    }



    /**
     * Sends commentId and type to updatePraise. On success the same pair is applied to
     * CircleCache, and the view gets position and type.
     */
    public void deleteComment(final String commentId, final int type, final int position){
        addSubscription(apiService.updatePraise(commentId, type).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Void aVoid) {
                CircleCache.getInstance().updatePraise(commentId,type);
                getAttachedView().onCommentDeleted(position,type);

            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BusinessException) {
                    notifyCircleDeleted(commentId, true);
                    getAttachedView().onDeleteFailed(position);
                } else {
                    handleError(e);
                }
                e.printStackTrace();
            }
        }));
    }

    /**
     * 删除发布的 单个动态
     * */
    public void deleteCircle(final String circleId, final int position){
        addSubscription(apiService.deleteCircle(circleId).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Void aVoid) {
                notifyCircleDeleted(circleId, false);
                getAttachedView().onCircleDeleted(position);
            }

            @Override
            public void onError(Throwable e) {
                // On a business error the row is still removed through onCircleDeleted, just as on
                // success, after the circle is dropped from the cache and from CircleFragment.
                if (e instanceof BusinessException) {
                    notifyCircleDeleted(circleId, true);
                    getAttachedView().onCircleDeleted(position);
                } else {
                    handleError(e);
                }
                e.printStackTrace();
            }
        }));
    }


    /**
     * 加载返回的列表
     * */

    public void loadEquipmentList(final int page, final int pageSize) {
        // Uses the base class's subscribe helper with a RetryCallback. onRetry reissues the
        // request with the same page and pageSize, so a retry never moves to another page.
        addSubscription(apiService.getMyCircleEquipmentList(page, pageSize).subscribe(subscribe(new Action1<MyCircleEquipmentList>() {
            @Override
            public void call(MyCircleEquipmentList circleList) {
                getAttachedView().showEquipmentList(circleList);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadEquipmentList(page, pageSize);
            }
        })));
    }

}
