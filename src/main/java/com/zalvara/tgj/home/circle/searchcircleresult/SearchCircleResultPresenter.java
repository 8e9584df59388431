/*
 * Loads circle posts of one type within one distance of the stored location, page by page, and
 * acts on a row: a like toggle (deleteCircleItem, type 1 likes, 0 unlikes) or the removal of the
 * user's own post (removeCircleEntry). Successes are applied to CircleCache before the view is
 * told; a BusinessException on a like means the post is gone.
 */
package com.zalvara.tgj.home.circle.searchcircleresult;

import com.zalvara.api.UserSession;
import com.zalvara.api.bean.MyCircleEquipmentList;
import com.zalvara.api.bean.TGJLocation;
import com.zalvara.api.exception.BusinessException;
import com.zalvara.tgj.TGJApplication;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;
import com.zalvara.tgj.common.utils.CircleCache;

import rx.Observer;
import rx.functions.Action1;

public class SearchCircleResultPresenter extends BasePresenter<SearchCircleResultView> {

    public void loadEquipmentList(final int page, final int pageSize, final int circleType, final int distance) {
        TGJLocation location = UserSession.getInstance(TGJApplication.getInstance()).getLocation();
        // ApiClient hands these on in circle/filter's order: type, distance, longitude, latitude.
        addSubscription(apiService.getMyCircleEquipments(page, pageSize, circleType, distance,
                location.getLongitude(), location.getLatitude()).subscribe(subscribe(new Action1<MyCircleEquipmentList>() {
            @Override
            public void call(MyCircleEquipmentList list) {
                getAttachedView().showEquipmentList(list);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadEquipmentList(page, pageSize, circleType, distance);
            }
        })));
    }

    public void deleteCircleItem(final String circleId, final int type, final int position) {
        addSubscription(apiService.updatePraise(circleId, type).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Void aVoid) {
                CircleCache.getInstance().updatePraise(circleId, type);
                getAttachedView().showDeleteSuccess(position, type);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BusinessException) {
                    CircleCache.getInstance().removeCircle(circleId);
                    getAttachedView().showDeleteFailure(position);
                } else {
                    handleError(e);
                }
            }
        }));
    }

    public void removeCircleEntry(final String circleId, final int position) {
        addSubscription(apiService.deleteCircle(circleId).subscribe(new Observer<Void>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Void aVoid) {
                CircleCache.getInstance().removeCircle(circleId);
                getAttachedView().showRemoveSuccess(position);
            }

            @Override
            public void onError(Throwable e) {
                handleError(e);
            }
        }));
    }
}
