/*
 * Loads the circle likes and comments addressed to the user, either all new ones at once
 * (loadCircleMessages) or page by page (loadCircleMessagePage), and checks that a message's post
 * still exists before its detail is opened: a BusinessException from the detail request means it
 * was deleted.
 */
package com.zalvara.tgj.home.circle.newcirclemessage;

import com.zalvara.api.bean.Circle;
import com.zalvara.api.bean.MyCircleMessageList;
import com.zalvara.api.exception.BusinessException;
import com.zalvara.tgj.common.base.BasePresenter;
import com.zalvara.tgj.common.base.RetryCallback;

import rx.Observer;
import rx.functions.Action1;

public class NewCircleMessagePresenter extends BasePresenter<NewCircleMessageView> {

    public void loadCircleMessages() {
        addSubscription(apiService.getMyCircleMessages().subscribe(subscribe(new Action1<MyCircleMessageList>() {
            @Override
            public void call(MyCircleMessageList messageList) {
                getAttachedView().showMessages(messageList);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadCircleMessages();
            }
        })));
    }

    public void loadCircleMessagePage(final int page, final int pageSize) {
        addSubscription(apiService.getCircleMessagePage(page, pageSize).subscribe(subscribe(new Action1<MyCircleMessageList>() {
            @Override
            public void call(MyCircleMessageList messageList) {
                getAttachedView().showMessages(messageList);
            }
        }, new RetryCallback() {
            @Override
            public void onRetry() {
                loadCircleMessagePage(page, pageSize);
            }
        })));
    }

    public void checkCircleExists(final String circleId, final int position) {
        addSubscription(apiService.getCircle(circleId).subscribe(new Observer<Circle>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onNext(Circle circle) {
                getAttachedView().openCommentDetail(position);
            }

            @Override
            public void onError(Throwable e) {
                if (e instanceof BusinessException) {
                    getAttachedView().showContentDeleted(circleId);
                } else {
                    handleError(e);
                }
            }
        }));
    }
}
